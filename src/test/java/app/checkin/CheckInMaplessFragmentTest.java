package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.BeaconManager;
import org.altbeacon.beacon.Region;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import model.DialogType;

/**
 * Checking in and out at a place whose check-in needs its beacon: with no beacon in range the
 * screen refuses, and the server refuses the place's expired code; with the beacon ranged the check-in is recorded on the server and on the item,
 * and the next press checks out.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInMaplessFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void checksInWithTheBeaconInRangeAndOutAgain() throws Exception {
        fixture.place(11, "harbor-sailing", "u1-11", 80, 2, 500);
        CheckInHost host = Robolectric.buildActivity(CheckInHost.class).setup().get();
        CheckInMaplessFragment screen = CheckInMaplessFragment.Companion.newInstance(80, 500);
        host.showFragment(screen, "map");
        CheckInFixture.await(() -> screen.getCheckInItem() != null);

        // out of range: no beacon, so the server is never asked
        screen.onClick(screen.requireView().findViewById(R.id.check_in_button));
        assertEquals(DialogType.CHECKIN_SURE, host.dialogTypes.get(0));
        screen.onPositiveButtonClicked(new NoDialog(), DialogType.CHECKIN_SURE);
        assertEquals(DialogType.CHECKIN_INFO, host.dialogTypes.get(1));
        assertTrue(host.dialogs.get(1).startsWith(host.getString(R.string.beacon_required_title)));

        // the place's code instead of its beacon: the server refuses it, the code has expired
        screen.onDialogOkClick(new DialogFragment(), "4321");
        CheckInFixture.await(() -> host.dialogs.size() == 3);
        assertEquals(host.getString(R.string.checkin_unable) + ": The check-in code has expired", host.dialogs.get(2));
        assertFalse(item(500).is_checked_in());

        // the place's beacon is ranged
        BeaconManager beaconManager = DCApplication.instance().getBeaconManager();
        Region region = screen.getBeaconViewModel().getRegion();
        Beacon beacon = new Beacon.Builder().setId1(region.getId1().toString()).setId2("1").setId3("2")
                .setTxPower(-59).setRssi(-60).build();
        beaconManager.getRegionViewModel(region).getRangedBeacons().setValue(Collections.singletonList(beacon));
        assertEquals(beacon, screen.getBeaconViewModel().getClosestBeacon().getValue());

        screen.onPositiveButtonClicked(new NoDialog(), DialogType.CHECKIN_SURE);
        CheckInFixture.await(() -> host.dialogs.size() == 4);
        assertTrue(item(500).is_checked_in());
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=2, contactId=1") && l.contains("action=checkin")
                && l.contains("beacon=" + region.getId1())));

        screen.onPositiveButtonClicked(new NoDialog(), DialogType.CHECKIN_SURE);
        CheckInFixture.await(() -> host.dialogs.size() == 5);
        assertTrue(item(500).is_checked_out());
        assertFalse(item(500).is_checked_in());
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=2, contactId=1") && l.contains("action=checkout")));
    }

    private static CheckInItem item(long registrationId) {
        return AppDatabase.shared().checkInItemModel().getCheckInItem(registrationId);
    }

    static final class NoDialog implements DialogInterface {
        @Override
        public void cancel() {
        }

        @Override
        public void dismiss() {
        }
    }
}
