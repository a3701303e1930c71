package notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import app.checkin.CheckInMapFragment;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.service.AutoCheckInService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import server.SeedServer;

/**
 * A check-in event's reminder from the start: the full sync schedules it with WorkManager, which runs
 * MyWorker at its time; the check-in service it starts posts the reminder, and a tap on it opens the
 * app on the event's check-in screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Test
    public void aCheckInReminderRunsMyWorkerPostsItsNotificationAndItsTapOpensTheEvent() throws Exception {
        // the club's open day (registration 610) is on now; Ann signs in and her directory syncs
        // with its reminder due in 20 seconds, after the sync however slow (WorkManager waits for the
        // real time)
        server.signIn();
        server.saveLogin();
        long now = System.currentTimeMillis();
        Map<String, String> openDay = server.row("checkinEvent", "registrationId", "610");
        openDay.put("checkInTime", utc(now - 3_600_000));
        openDay.put("checkInEndTime", utc(now + 3_600_000));
        openDay.put("checkOutTime", utc(now + 7_200_000));
        openDay.put("reminderTime", utc(now + 20_000));
        server.runFullSync();

        // at its time WorkManager runs MyWorker, which starts the auto check-in service
        Application app = ApplicationProvider.getApplicationContext();
        SeedServer.await(() -> started(app) != null);
        Robolectric.buildService(AutoCheckInService.class, started(app)).create().startCommand(0, 1);
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        SeedServer.await(() -> reminder(notifications) != null);
        assertEquals(app.getString(R.string.checkin_autocheckin_notif_body),
                reminder(notifications).extras.getString(Notification.EXTRA_TEXT));

        Intent tap = shadowOf(reminder(notifications).contentIntent).getSavedIntent();
        FragmentActivity opened = (FragmentActivity) SeedServer.launch(tap.getExtras());
        Fragment shown = opened.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
        assertTrue(String.valueOf(shown), shown instanceof CheckInMapFragment);
        assertEquals("checkIn610", shown.getTag());
    }

    // the auto check-in service MyWorker started
    private static Intent started(Application app) {
        for (Intent service : shadowOf(app).getAllStartedServices()) {
            if (service.getComponent().getClassName().equals(AutoCheckInService.class.getName())) {
                return service;
            }
        }
        return null;
    }

    private static Notification reminder(NotificationManager notifications) {
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            if (ApplicationProvider.getApplicationContext().getString(R.string.checkin_autocheckin_notif_title)
                    .equals(posted.extras.getString(Notification.EXTRA_TITLE))) {
                return posted;
            }
        }
        return null;
    }

    private static String utc(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
