package app.checkin;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SeedServer;

/**
 * The drawer's Check-in admin item lists the events the user administers by day; an event's
 * attendance opens the admin application's page for it, signed for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfCheckInFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void attendanceOpensTheSignedAdminPageOfTheEvent() throws Exception {
        CheckInItem item = fixture.place(80, 2, 800);
        item.setIs_admin(true); // the event as its admin sees it
        item.setIs_end_user(false);
        AppDatabase.shared().checkInItemModel().insert(item);
        fixture.admin(85);
        fixture.start();
        RecyclerView rows = fixture.open(fixture.activity.getString(R.string.checkin_in_admin_title))
                .requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> CheckInListFragmentTest.find(rows, "Event 800") != null);

        View attendance = CheckInListFragmentTest.find(rows, "Event 800").findViewById(R.id.attendance);
        attendance.performClick();
        SeedServer.await(() -> fixture.shown() instanceof WebFragment);
        String url = fixture.shown().requireArguments().toString();
        assertTrue(url, url.contains(fixture.url("attendance")) && url.contains("uid=u1-10") && url.contains("800"));
    }
}
