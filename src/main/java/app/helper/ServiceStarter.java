/*
 * Starts intent services with a "receiver" string extra plus optional extras. On Android O and
 * later they are started as foreground services, and on earlier versions as plain services. Also
 * supplies the notification channel id used on O and later, where the channel is registered again
 * on each request.
 */
package app.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

public abstract class ServiceStarter {
    private static final String logTag = LogTags.tagFor(ServiceStarter.class);

    /**
     * The channel id is the package name plus "_channel_id", and IMPORTANCE_NONE keeps
     * notifications on it hidden. The method needs API 26, so older devices must reach it only
     * through getChannelId; registering again with the same id does not create a second channel.
     */
    public static String createChannel() {
        String id = DCApplication.getAppContext().getApplicationContext()
                .getPackageName() + "_channel_id";
        NotificationChannel channel = new  NotificationChannel(id,
                "background service",
                NotificationManager.IMPORTANCE_NONE);
        channel.setLightColor(Color.BLUE);
        channel.setLockscreenVisibility(
                Notification.VISIBILITY_PRIVATE
        );
        NotificationManager notificationManager = (NotificationManager)
                DCApplication.getAppContext()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.createNotificationChannel(channel);
        return id;
    }

    public static String getChannelId() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            return createChannel();
        } else {
            // Before O there are no channels, so this string is returned without any channel being
            // registered.
            return "background service";
        }
    }

    public static void startService(Context context,
                                    String receiver,
                                    Class intentServiceClass,
                                    Bundle extras) {
        LogTags.warn(
                logTag,
                "Starting " + intentServiceClass.getName()
        );

        Intent i = new Intent(context, intentServiceClass);

        // The receiver extra is put first and the caller's extras after it, so an extras bundle
        // that has its own "receiver" key replaces this value.
        i.putExtra("receiver", receiver);

        if (extras != null) {
            i.putExtras(extras);
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // A service started this way must call startForeground shortly afterwards, or the
            // system stops it.
            context.startForegroundService(i);
        } else {
            context.startService(i);
        }
    }
}
