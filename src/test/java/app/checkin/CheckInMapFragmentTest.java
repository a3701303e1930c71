package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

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
 * At a place that needs the user's location, the map screen refuses a check-in from outside the
 * place's radius and sends one from inside it, with the location.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInMapFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void checksInOnlyWithinThePlacesRadius() throws Exception {
        CheckInItem item = fixture.place(11, "harbor-sailing", "u1-11", 80, 2, 700);
        item.setRequire_check_in_beacon(false);
        item.setRequire_check_in_gps(true);
        item.setLatitude(47.6081);
        item.setLongitude(-122.3390);
        item.setRadius(50);
        AppDatabase.shared().checkInItemModel().update(item);
        CheckInHost host = Robolectric.buildActivity(CheckInHost.class).setup().get();
        CheckInMapFragment screen = CheckInMapFragment.Companion.newInstance(80, 700);
        host.showFragment(screen, "map");
        CheckInFixture.await(() -> screen.getCheckInItem() != null);

        screen.onLocationChanged(location(47.6090, -122.3390)); // about 100 m north
        screen.onPositiveButtonClicked(new CheckInMaplessFragmentTest.NoDialog(), DialogType.CHECKIN_SURE);
        assertEquals(host.getString(R.string.not_in_range_title) + ": " + host.getString(R.string.not_in_range_msg), host.dialogs.get(0));

        screen.onLocationChanged(location(47.6082, -122.3391)); // about 15 m away
        screen.onPositiveButtonClicked(new CheckInMaplessFragmentTest.NoDialog(), DialogType.CHECKIN_SURE);
        CheckInFixture.await(() -> host.dialogs.size() == 2);
        assertTrue(AppDatabase.shared().checkInItemModel().getCheckInItem(700).is_checked_in());
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=2, contactId=1") && l.contains("action=checkin")
                && l.contains("location=47.6082,-122.3391")));
    }

    private static Location location(double latitude, double longitude) {
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10f);
        return location;
    }
}
