package calendar;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antistatic.spinnerwheel.AbstractWheel;
import app.checkin.CalendarFragment;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview.BaseDatePagingAdapter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SeedServer;

/**
 * The calendar from the drawer, Ann Lee signed in and synced on a rowing club's directory: the club's
 * events by date, the screen's "My events" switch narrowing them to the one she is registered for and
 * "All events" bringing them back, an event opening its page, the screen's refresh bringing a new
 * event of its calendar (not of the crew's),
 * the month following the list and the next month's day leading the list to its events, the right
 * menu's month filter, and its empty state.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Rule
    public final SeedServer server = new SeedServer("src/test/resources/calendar.xml");
    private NavigationActivity activity;

    @Before
    public void openCalendar() throws Exception {
        activity = server.launchSignedIn();
        SeedServer.openFromDrawer(activity, activity.getString(R.string.calendar_listing_title));
        SeedServer.await(() -> events().equals(List.of("Ice-out row", "Dock repair day")));
    }

    @Test
    public void myEventsNarrowsTheEventsAndAnEventOpensItsPage() throws Exception {
        activity.findViewById(R.id.main_right_switch).performClick();
        SeedServer.await(() -> events().equals(List.of("Dock repair day")));

        activity.findViewById(R.id.main_left_switch).performClick();
        SeedServer.await(() -> events().size() == 2);
        row("Dock repair day").performClick();
        SeedServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame)
                instanceof com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment);
    }

    @Test
    public void aRefreshBringsTheServersNewEventOfTheCalendarShownOnly() throws Exception {
        server.add("event", Map.of("eventId", "3", "groupId", "30", "title", "Spring regatta", "start", "2024-04-20 08:00:00", "attendees", "1"));
        server.add("event", Map.of("eventId", "4", "groupId", "31", "title", "Crew erg test", "start", "2024-04-21 08:00:00"));
        ((CalendarFragment) SeedServer.content(activity)).onRefresh();
        server.runRequestedSync();
        // the crew's calendar, not shown, was not fetched
        assertEquals(0, AppDatabase.shared().query("SELECT id FROM app_items_cache WHERE applicationId = 81", null).getCount());
        SeedServer.await(() -> events().equals(List.of("Ice-out row", "Spring regatta", "Dock repair day")));
        activity.findViewById(R.id.main_right_switch).performClick();
        SeedServer.await(() -> events().equals(List.of("Spring regatta", "Dock repair day")));
    }

    @Test
    public void theMonthShowsTheEventDaysAndTheNextMonthLeadsToItsEvents() throws Exception {
        // The list may first arrive while the screen's opening transition runs (not yet resumed), when
        // the month doesn't follow it; "All events" loads it again and the month follows its first day.
        activity.findViewById(R.id.main_left_switch).performClick();
        SeedServer.await(() -> selected().equals("2024-04-06"));

        // a fling to the left on the days: the next month
        View days = ((CalendarView) activity.findViewById(R.id.calendarView)).getWeekViewPager();
        Runnable nextMonth = () -> {
            long t = SystemClock.uptimeMillis();
            float y = days.getHeight() / 2f;
            float[] xs = {250, 200, 120, 50};
            int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
            for (int i = 0; i < xs.length; i++) {
                days.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, actions[i], xs[i], y, 0));
            }
        };
        nextMonth.run();
        assertEquals("2024-05-01", selected());

        // May 11th, a Saturday: the second week's last column, below the weekday names (24dp, rows 44dp)
        float density = activity.getResources().getDisplayMetrics().density;
        float x = 6.5f * days.getWidth() / 7, dayY = 24 * density + 1.5f * 44 * density;
        Runnable tap = () -> {
            long at = SystemClock.uptimeMillis() + 1_000;
            days.dispatchTouchEvent(MotionEvent.obtain(at, at, MotionEvent.ACTION_DOWN, x, dayY, 0));
            days.dispatchTouchEvent(MotionEvent.obtain(at, at + 50, MotionEvent.ACTION_UP, x, dayY, 0));
        };
        tap.run();
        assertEquals("2024-05-11", selected());
        // tapped again when a late reload of the list has put it back at its top (and the days, which
        // follow the list's first row, back at April: then the next month first)
        SeedServer.await(() -> firstShownDay().equals("2024-05-11") || tapAgain(nextMonth, tap));
    }

    @Test
    public void theMonthFilterNarrowsTheEvents() throws Exception {
        chooseMonth(2);
        assertEquals("May 2024", ((TextView) activity.findViewById(R.id.filter_1)).getText().toString());
        activity.findViewById(R.id.applyBtn).performClick();
        SeedServer.await(() -> events().equals(List.of("Dock repair day")));
    }

    @Test
    public void aFilterWithNoEventsShowsTheEmptyState() throws Exception {
        chooseMonth(1);
        long t = SystemClock.uptimeMillis();
        activity.findViewById(R.id.rightSwitch).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        activity.findViewById(R.id.applyBtn).performClick();
        SeedServer.await(() -> activity.findViewById(R.id.empty_info).isShown());
        assertFalse(activity.findViewById(R.id.recyclerview).isShown());
        assertFalse(activity.findViewById(R.id.loading_pbar).isShown());
    }

    // The right menu's month (0 all, then the months with events: April, May 2024), picked on its wheel.
    private void chooseMonth(int index) throws InterruptedException {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.RIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.filter_1).performClick();
        SeedServer.await(() -> activity.findViewById(R.id.barrel) != null);
        ((AbstractWheel) activity.findViewById(R.id.barrel)).setCurrentItem(index);
        activity.findViewById(R.id.done).performClick();
    }

    private boolean tapAgain(Runnable nextMonth, Runnable tap) {
        if (!selected().startsWith("2024-05")) {
            nextMonth.run();
        }
        tap.run();
        return false;
    }

    // the day of the list's first row shown
    private String firstShownDay() {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        int first = ((LinearLayoutManager) list.getLayoutManager()).findFirstVisibleItemPosition();
        return first < 0 ? "" : ((BaseDatePagingAdapter) list.getAdapter()).getItem(first).main_date;
    }

    private String selected() {
        Calendar day = ((CalendarView) activity.findViewById(R.id.calendarView)).getSelectedCalendar();
        return String.format("%d-%02d-%02d", day.getYear(), day.getMonth(), day.getDay());
    }

    private List<String> events() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        if (list == null || !list.isShown()) {
            return titles;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.title_text);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }

    private View row(String title) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.title_text);
            if (text != null && text.getText().toString().equals(title)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(title);
    }
}
