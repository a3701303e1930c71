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

import app.checkin.CalendarFragment;
import app.checkin.CheckInMapFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import calendar.CalendarRow;
import com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview.BaseDatePagingAdapter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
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
 * Reminders from the start, on a tennis club's directory: a check-in event's reminder (the full sync
 * schedules it with WorkManager, which runs MyWorker at its time; the check-in service it starts posts
 * the reminder, and a tap on it opens the app on the event's check-in screen), and a calendar event's
 * reminder from the server (the sync after the one that brought it reschedules it from the item cache;
 * MyWorker posts it at its time, and a tap opens the calendar at the event).
 */
@RunWith(RobolectricTestRunner.class)
public class ReminderTest {
    @Rule
    public final SeedServer server = new SeedServer("src/test/resources/reminders.xml");

    @Test
    public void aCheckInReminderRunsMyWorkerPostsItsNotificationAndItsTapOpensTheEvent() throws Exception {
        // the club's open day (registration 710) is on now; Ann signs in and her directory syncs
        // with its reminder due in 20 seconds, after the sync however slow (WorkManager waits for the
        // real time)
        server.signIn();
        server.saveLogin();
        long now = System.currentTimeMillis();
        Map<String, String> openDay = server.row("checkinEvent", "registrationId", "710");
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
        String title = app.getString(R.string.checkin_autocheckin_notif_title);
        SeedServer.await(() -> posted(notifications, title) != null);
        // nothing was checked in: the reminder says what is true with or without automatic check-in
        assertEquals("Check-in", title);
        assertEquals("Check-in for your event is open.", posted(notifications, title).extras.getString(Notification.EXTRA_TEXT));

        Intent tap = shadowOf(posted(notifications, title).contentIntent).getSavedIntent();
        FragmentActivity opened = (FragmentActivity) SeedServer.launch(tap.getExtras());
        Fragment shown = opened.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
        assertTrue(String.valueOf(shown), shown instanceof CheckInMapFragment);
        assertEquals("checkIn710", shown.getTag());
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

    @Test
    public void anEventsReminderFromTheServerIsPostedAtItsTimeAndItsTapOpensTheCalendarAtTheEvent() throws Exception {
        // the ladder night's reminder is due in 20 seconds; the sync brings it into the item cache and
        // the next one schedules it from there
        server.signIn();
        server.saveLogin();
        server.row("event", "eventId", "1").put("reminderTime", utc(System.currentTimeMillis() + 20_000));
        server.runFullSync();
        server.runFullSync();

        NotificationManager notifications = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        SeedServer.await(() -> posted(notifications, "Ladder night") != null);
        Intent tap = shadowOf(posted(notifications, "Ladder night").contentIntent).getSavedIntent();
        FragmentActivity opened = (FragmentActivity) SeedServer.launch(tap.getExtras());
        assertTrue(SeedServer.content(opened) instanceof CalendarFragment);
        RecyclerView list = opened.findViewById(R.id.recyclerview);
        SeedServer.await(() -> "Ladder night".equals(firstShown(list)));
    }

    // the name of the event in the list's first row shown (null for a date's header)
    private static String firstShown(RecyclerView list) {
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        CalendarRow row = first < 0 ? null : ((BaseDatePagingAdapter) list.getAdapter()).getItem(first);
        return row instanceof AppSubItem.WithCalPagingInfo && ((AppSubItem.WithCalPagingInfo) row).appSubItem != null
                ? ((AppSubItem.WithCalPagingInfo) row).appSubItem.getName() : null;
    }

    private static Notification posted(NotificationManager notifications, String title) {
        for (Notification posted : shadowOf(notifications).getAllNotifications()) {
            if (title.equals(posted.extras.getString(Notification.EXTRA_TITLE))) {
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
