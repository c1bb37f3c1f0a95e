// Stand-in for Google Cloud Messaging's client. There is no messaging service to register with,
// so register hands out a new registration id at once; pushes arrive as the
// com.google.android.c2dm.intent.RECEIVE broadcast.
package com.google.android.gms.gcm;

import android.content.Context;

import java.io.IOException;
import java.util.UUID;

public class GoogleCloudMessaging {

    private static GoogleCloudMessaging instance;

    public static synchronized GoogleCloudMessaging getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleCloudMessaging();
        }
        return instance;
    }

    public String register(String... senderIds) throws IOException {
        // Never throws here; GCM's register blocks on the network and throws IOException when it
        // fails.
        return UUID.randomUUID().toString();
    }
}
