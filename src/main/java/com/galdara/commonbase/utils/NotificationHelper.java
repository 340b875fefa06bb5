/*
 * Shows or updates a progress notification. On Android 8.0 and later it first creates the
 * low-importance channel when that channel does not exist. Callers report progress by calling
 * again with the same id.
 */
package com.galdara.commonbase.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.galdara.commonbase.R;

/**
 * 通知栏：下载进度通知（8.0 以上先建好对应的通知渠道）。
 */
public class NotificationHelper {

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static void showProgressNotification(Context context, String title, String text, int id,
                                                String channelId, int progress, int max) {
        NotificationManager manager = getNotificationManager(context);
        // The channel is created once per channelId and reused after that. Versions before 8.0
        // have no channels, and there the id is not used for one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && manager.getNotificationChannel(channelId) == null) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(R.string.base_download_channel), NotificationManager.IMPORTANCE_LOW));
        }
        // The bar shows progress out of max. It can't be swiped away while progress < max, so 40
        // of 100 stays on screen and 100 of 100 can be dismissed. OnlyAlertOnce keeps repeated
        // updates silent.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, channelId)
                .setSmallIcon(R.drawable.ic_launch)
                .setContentTitle(title)
                .setContentText(text)
                .setProgress(max, progress, false)
                .setOnlyAlertOnce(true)
                .setOngoing(progress < max);
        // Calling again with the same id replaces the existing notification instead of adding a
        // new one.
        manager.notify(id, builder.build());
    }
}
