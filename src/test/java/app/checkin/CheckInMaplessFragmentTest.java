package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Region;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import server.SeedServer;

/**
 * In a group without maps (NoGPS), an event whose check-in needs the place's beacon: with no beacon
 * in range the screen refuses; with the beacon ranged the check-in is recorded on the server and on
 * the item, the list shows the event checked in, and the event's next press checks out.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInMaplessFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void checksInWithTheBeaconInRangeAndOutAgain() throws Exception {
        fixture.noGps();
        fixture.place(80, 2, 500);
        fixture.start();
        RecyclerView rows = fixture.open("Check in").requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> CheckInListFragmentTest.find(rows, "Event 500") != null);
        CheckInListFragmentTest.find(rows, "Event 500").performClick();
        SeedServer.await(() -> fixture.shown() instanceof CheckInMaplessFragment);
        CheckInMaplessFragment screen = (CheckInMaplessFragment) fixture.shown();
        SeedServer.await(() -> screen.getCheckInItem() != null);

        // out of range: no beacon, so the server is never asked
        screen.requireView().findViewById(R.id.check_in_button).performClick();
        fixture.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(fixture.activity.getString(R.string.beacon_required_msg),
                fixture.message());
        fixture.press(DialogInterface.BUTTON_POSITIVE);
        assertFalse(CheckInFixture.item(500).is_checked_in());

        // the place's beacon is ranged
        Region region = screen.getBeaconViewModel().getRegion();
        Beacon beacon = new Beacon.Builder().setId1(region.getId1().toString()).setId2("1").setId3("2")
                .setTxPower(-59).setRssi(-60).build();
        DCApplication.instance().getBeaconManager().getRegionViewModel(region).getRangedBeacons()
                .setValue(Collections.singletonList(beacon));

        screen.requireView().findViewById(R.id.check_in_button).performClick();
        fixture.press(DialogInterface.BUTTON_POSITIVE);
        fixture.dialog();
        assertTrue(CheckInFixture.item(500).is_checked_in());
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=2, contactId=1") && l.contains("action=checkin")
                && l.contains("beacon=" + region.getId1())));
        fixture.press(DialogInterface.BUTTON_POSITIVE);

        // back on the list, the event shows as checked in; picked again, the screen checks out
        fixture.activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        SeedServer.await(() -> fixture.shown() instanceof CheckInListFragment);
        RecyclerView list = fixture.shown().requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> CheckInListFragmentTest.find(list, "Event 500") != null
                && CheckInListFragmentTest.find((ViewGroup) CheckInListFragmentTest.find(list, "Event 500"), fixture.activity.getString(R.string.checkin_success_title)) != null);
        CheckInListFragmentTest.find(list, "Event 500").performClick();
        SeedServer.await(() -> fixture.shown() instanceof CheckInMaplessFragment);
        CheckInMaplessFragment again = (CheckInMaplessFragment) fixture.shown();
        SeedServer.await(() -> again.getCheckInItem() != null);

        again.requireView().findViewById(R.id.check_in_button).performClick();
        fixture.press(DialogInterface.BUTTON_POSITIVE);
        fixture.dialog();
        assertTrue(CheckInFixture.item(500).is_checked_out());
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=2, contactId=1") && l.contains("action=checkout")));
    }
}
