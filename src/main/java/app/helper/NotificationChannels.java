/*
 * Supplies notification channel ids for error and push notifications. createChannel builds the id
 * from the package name plus an infix, registers a high-importance channel with a red light and
 * private lock-screen visibility, and returns the id. The label methods return that id on Android
 * O and later, and a fixed channel name below O, where NotificationChannel is not available.
 */
package app.helper;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

public abstract class NotificationChannels {

    /**
     * Calls createChannel without a version check, so it needs Android O or later.
     */
    public static String errorChannelId() {
        return createChannel("_error_notification_channel_id", "Error Notifications Channel");
    }

    public static String createChannel(final String infix, final String channelName) {
        // For example, package "a.b" with infix "_push_channel_id" gives "a.b_push_channel_id".
        String channelId = DCApplication.C().getApplicationContext().getPackageName() + infix;
        String channelLabel = channelName;
        int importance = NotificationManager.IMPORTANCE_HIGH;
        NotificationChannel mChannel = new NotificationChannel(channelId, channelLabel, importance);
        mChannel.setLightColor(android.graphics.Color.RED);
        mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager notifManager = (NotificationManager) DCApplication.C().getSystemService(Context.NOTIFICATION_SERVICE);
        // Runs every time an id is requested, so the channel is registered again on each call.
        notifManager.createNotificationChannel(mChannel);
        return channelId;
    }

    /**
     * The channel of the synchronization error notifications: the error channel.
     */
    public static String syncChannelId() {
        // Goes through errorChannelLabelCompat, so below O this returns the channel name rather
        // than an id.
        return errorChannelLabelCompat();
    }

    public static String pushChannelId() {
        return createChannel("_push_channel_id", "Push Notifications Channel");
    }

    public static String errorChannelLabel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return errorChannelId();
        } else {
            return "Error Notifications Channel";
        }
    }

    public static String errorChannelLabelCompat() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return errorChannelId();
        } else {
            return "Error Notifications Channel";
        }
    }

    public static String pushChannelLabel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return pushChannelId();
        } else {
            return "Push Notifications Channel";
        }
    }
}
