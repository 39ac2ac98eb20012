/*
 * Posts notifications under one id. The constructor gets the system NotificationManager, and each
 * notifySingleLine call builds a notification and posts it under that id. A later call therefore
 * replaces what an earlier one showed. On Android 8 and later the call first registers the app's
 * channel, which the builder then uses.
 */
package com.dalberio.dayuwen_student.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Shows a notification under a fixed id, so a later one with the same id replaces it.
 */
public class NotifyUtil {
    private static final String CHANNEL_ID = "dayuwen_student_notify";
    private static final String CHANNEL_NAME = "通知";

    private final Context mContext;
    private final int mNotifyId;
    private final NotificationManager mManager;

    public NotifyUtil(Context context, int id) {
        mContext = context;
        mNotifyId = id;
        mManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * A one-line notification that opens pendingIntent when tapped and then goes away. sound,
     * vibrate and lights choose the default alerts it uses.
     */
    public void notifySingleLine(PendingIntent pendingIntent, int smallIcon, String ticker,
                                       String title, String content, boolean sound,
                                       boolean vibrate, boolean lights) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On Android 8 and later a notification is only shown if its channel is registered.
            // Creating a channel that already exists does not reset its user settings, so
            // registering again on each call does no harm.
            mManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The flags are OR-ed together. Sound and vibrate without lights give DEFAULT_SOUND |
        // DEFAULT_VIBRATE, and all three false leave 0, so no default alert is used.
        int defaults = 0;
        if (sound) {
            defaults |= Notification.DEFAULT_SOUND;
        }
        if (vibrate) {
            defaults |= Notification.DEFAULT_VIBRATE;
        }
        if (lights) {
            defaults |= Notification.DEFAULT_LIGHTS;
        }
        Notification notification = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setContentIntent(pendingIntent)
                .setSmallIcon(smallIcon)
                .setTicker(ticker)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setDefaults(defaults)
                .setAutoCancel(true)
                .build();
        mManager.notify(mNotifyId, notification);
    }
}
