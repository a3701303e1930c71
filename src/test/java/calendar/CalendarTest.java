package calendar;


import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SeedServer;

/**
 * The calendar from the drawer, Ann Lee signed in and synced: the club's events by date, the
 * screen's "My events" switch narrowing them (Ann is registered for none), and an event opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {
    @Rule
    public final SeedServer server = new SeedServer();
    private NavigationActivity activity;

    @Before
    public void openCalendar() throws Exception {
        activity = server.launchSignedIn();
        SeedServer.openFromDrawer(activity, activity.getString(R.string.calendar_listing_title));
        SeedServer.await(() -> events().equals(List.of("Spring opening", "Hull cleaning day")));
    }

    @Test
    public void myEventsNarrowsTheEventsAndAnEventOpensItsPage() throws Exception {
        activity.findViewById(R.id.main_right_switch).performClick();
        SeedServer.await(() -> events().isEmpty());

        activity.findViewById(R.id.main_left_switch).performClick();
        SeedServer.await(() -> events().size() == 2);
        row("Hull cleaning day").performClick();
        SeedServer.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame)
                instanceof com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment);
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
