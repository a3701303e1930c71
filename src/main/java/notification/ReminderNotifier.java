/*
 * Wraps the reminder bundle in an intent for the app's launch activity and posts one
 * auto-cancelling notification on the reminder channel. The title decides both the notification id
 * and the PendingIntent request code.
 */
package notification;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import app.helper.NotificationChannels;

/**
 * Posts the notification of a reminder (title, subtitle, reminder_type); a tap opens the app
 * with the reminder's extras.
 */
public final class ReminderNotifier {

    private ReminderNotifier() {
    }

    public static void showNotification(Bundle reminder) {
        Context context = DCApplication.getAppContext();
        String title = reminder.getString("title");

        Intent open = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // getLaunchIntentForPackage returns null when the package has no launcher activity. The
        // fallback intent is only limited to the package, so the extras still travel with it.
        if (open == null) {
            open = new Intent().setPackage(context.getPackageName());
        }
        open.putExtras(reminder);
        // A null title gives id 0. Two reminders with the same title share an id, so the later one
        // replaces the earlier notification. Under FLAG_UPDATE_CURRENT it also overwrites the
        // earlier tap intent's extras.
        int id = title == null ? 0 : title.hashCode();
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        NotificationCompat.Builder builder = NotificationBuilderHelper.create(context, NotificationChannels.createChannel("_reminder_channel_id", "Reminder Notifications Channel"))
                .setSmallIcon(DCApplication.instance.getNotificationIcon())
                .setContentTitle(title)
                .setContentText(reminder.getString("subtitle"))
                .setContentIntent(tap)
                .setAutoCancel(true);
        NotificationManagerCompat.from(context).notify(id, builder.build());
    }
}
