// Stand-in for Fabric, which starts its kits with the app. There is no Fabric service, so the
// stand-in kits have nothing to start.
package io.fabric.sdk.android;

import android.content.Context;

public final class Fabric {

    private Fabric() {
    }

    public static Fabric with(Context context, Kit... kits) {
        // A new object on each call; Fabric's with sets up one shared instance and starts each
        // kit.
        return new Fabric();
    }
}
