package notification;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The reminder MyWorker hands over is posted as a notification whose tap opens the app with the
 * reminder's kind, as BaseNavActivity reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderNotifierTest {

    @Test
    public void postsTheReminderWithItsKind() {
        Bundle reminder = new Bundle();
        reminder.putString("title", "Spring regatta");
        reminder.putString("subtitle", "Starts at 9:00");
        reminder.putInt("reminder_type", ReminderScheduler.ReminderType.CheckIn.getValue());

        ReminderNotifier.showNotification(reminder);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals("Spring regatta", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Starts at 9:00", notification.extras.getString(Notification.EXTRA_TEXT));
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(ReminderScheduler.ReminderType.CheckIn,
                ReminderScheduler.ReminderType.fromValue(tap.getIntExtra("reminder_type", -1)));
    }
}
