// Stand-in for Crashlytics, the crash-report kit. There is no crash-report service: crashes are
// left to the platform's own handling.
package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

public class Crashlytics extends Kit {
}
