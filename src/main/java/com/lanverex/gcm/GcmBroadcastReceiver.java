/*
 * Runs on the main thread for each push. It forwards the unchanged intent to the handler service
 * and does no work itself.
 */
package com.lanverex.gcm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.support.v4.content.WakefulBroadcastReceiver;

/**
 * Receives push messages and hands each to GcmMessageHandler, keeping the device awake until it
 * has posted the notification.
 */
public class GcmBroadcastReceiver extends WakefulBroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // An explicit component in this app's own package, so the push intent reaches only the
        // handler service.
        ComponentName handler = new ComponentName(context.getPackageName(), GcmMessageHandler.class.getName());
        // startWakefulService takes a wake lock before starting the service. The lock lasts until
        // the service completes the wakeful intent.
        startWakefulService(context, intent.setComponent(handler));
        // Reports the broadcast as handled to the sender.
        setResultCode(Activity.RESULT_OK);
    }
}
