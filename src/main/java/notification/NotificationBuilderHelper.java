package notification;

import android.content.Context;

import androidx.core.app.NotificationCompat;

/**
 * Builders of the app's notifications on a channel.
 */
public final class NotificationBuilderHelper {

    private NotificationBuilderHelper() {
    }

    public static NotificationCompat.Builder create(Context context, String channelId) {
        return new NotificationCompat.Builder(context, channelId);
    }
}
