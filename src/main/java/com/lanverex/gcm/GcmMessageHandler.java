/*
 * Shows a status-bar notification for each incoming push message intent. onHandleIntent reads the
 * "title" and "item_id" extras, builds the text from the notification string resource, and passes
 * both to showNotification. showNotification posts a notification whose tap opens LoginActivity in
 * a fresh task, carrying the item id as an int extra named "gcm_item_id".
 */
package com.lanverex.gcm;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.lanverex.LoginActivity;
import com.lanverex.R;

public class GcmMessageHandler extends IntentService {
    NotificationManager notificationManager;
    NotificationCompat.Builder notificationBuilder;
    /**
     * The id is always 1, so each new message replaces the notification already shown instead of
     * adding another.
     */
    int notificationId = 1;

    public GcmMessageHandler() {
        super("GcmMessageHandler");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Bundle bundle = intent.getExtras();
        showNotification(getString(R.string.notification, bundle.getString("title")), bundle.getString("item_id"));
        // Runs only after showNotification returns, so the notification is already posted (or
        // skipped) by then.
        GcmBroadcastReceiver.completeWakefulIntent(intent);
    }

    public void showNotification(String message, String id) {
        try {
            Intent resultIntent = new Intent();
            // Integer.parseInt throws NumberFormatException for a missing or non-numeric item_id;
            // the empty catch below then ends the method, so no notification is shown for that
            // message.
            resultIntent.putExtra("gcm_item_id", Integer.parseInt(id));
            resultIntent.setClass(this, LoginActivity.class);
            // NEW_TASK is needed to start an activity from a service context; CLEAR_TASK drops any
            // existing task so LoginActivity becomes its root.
            resultIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // FLAG_CANCEL_CURRENT with the fixed request code 1 replaces any earlier pending
            // intent, so a tap delivers the newest item id and not a stale one.
            PendingIntent resultPendingIntent = PendingIntent.getActivity(this, 1, resultIntent, PendingIntent.FLAG_CANCEL_CURRENT);

            notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            notificationBuilder = new NotificationCompat.Builder(this);
            notificationBuilder.setContentTitle(getString(R.string.app_name));
            notificationBuilder.setContentText(message);
            notificationBuilder.setSmallIcon(R.drawable.ic_launcher);
            notificationBuilder.setContentIntent(resultPendingIntent);
            // The notification is removed from the status bar once the user taps it.
            notificationBuilder.setAutoCancel(true);
            notificationManager.notify(notificationId, notificationBuilder.build());
        } catch (NumberFormatException ignore) {
        }
    }
}
