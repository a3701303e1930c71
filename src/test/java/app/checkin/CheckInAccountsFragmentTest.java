package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import model.DialogType;

/**
 * A place that keeps accounts refuses a plain check-in and names them; the screen then offers them,
 * and the account the user ticks is checked in with the user.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInAccountsFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void theTickedAccountIsCheckedInWithTheUser() throws Exception {
        CheckInItem item = fixture.place(10, "harbor", "u1-10", 90, 1, 600);
        item.setRequire_check_in_beacon(false);
        AppDatabase.shared().checkInItemModel().update(item);
        CheckInHost host = Robolectric.buildActivity(CheckInHost.class).setup().get();
        CheckInMaplessFragment screen = CheckInMaplessFragment.Companion.newInstance(90, 600);
        host.showFragment(screen, "map");
        CheckInFixture.await(() -> screen.getCheckInItem() != null);

        screen.onPositiveButtonClicked(new CheckInMaplessFragmentTest.NoDialog(), DialogType.CHECKIN_SURE);
        CheckInFixture.await(() -> host.shown() instanceof CheckInAccountsFragment);
        CheckInAccountsFragment accounts = (CheckInAccountsFragment) host.shown();
        RecyclerView list = accounts.requireView().findViewById(R.id.recyclerview);
        CheckInFixture.await(() -> list.getChildCount() == 2);

        list.getChildAt(1).performClick();
        accounts.requireView().findViewById(R.id.check_in_button).performClick();
        CheckInFixture.await(() -> !host.dialogs.isEmpty());
        assertEquals(1, host.dialogs.size());
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=1, contactId=1, accounts=32, action=checkin")));
        assertTrue(AppDatabase.shared().checkInItemModel().getCheckInItem(600).is_checked_in());
    }
}
