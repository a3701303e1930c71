/*
 * Opens an event at place 2 that needs GPS, placed at a point with a radius of 50. The map screen
 * is then fed two fixes by calling onLocationChanged directly, with no location client involved.
 * The first fix, about 100 m north, must bring the not-in-range message and no check-in. The
 * second, about 13 m off, must check the user in, and the server log must carry exactly those
 * coordinates.
 */
package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.location.Location;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SeedServer;

/**
 * At a place that needs the user's location, the map screen refuses a check-in from outside the
 * place's radius and sends one from inside it, with the location (the fix the location client
 * hands the screen).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInMapFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void checksInOnlyWithinThePlacesRadius() throws Exception {
        CheckInItem item = fixture.place(80, 2, 700);
        // Beacon off and GPS on, so the fix alone decides whether the check-in goes through.
        item.setRequire_check_in_beacon(false);
        item.setRequire_check_in_gps(true);
        item.setLatitude(47.6081);
        item.setLongitude(-122.3390);
        // With a radius of 50, the 100 m fix below falls outside it and the 13 m fix falls inside.
        item.setRadius(50);
        AppDatabase.shared().checkInItemModel().update(item);
        fixture.start();
        RecyclerView rows = fixture.open("Check in").requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> CheckInListFragmentTest.find(rows, "Event 700") != null);
        CheckInListFragmentTest.find(rows, "Event 700").performClick();
        SeedServer.await(() -> fixture.shown() instanceof CheckInMapFragment);
        CheckInMapFragment screen = (CheckInMapFragment) fixture.shown();
        SeedServer.await(() -> screen.getCheckInItem() != null);

        // 0.0009 degrees of latitude is 0.0009 × 111 km, about 100 m, twice the radius.
        screen.onLocationChanged(location(47.6090, -122.3390)); // about 100 m north
        screen.requireView().findViewById(R.id.check_in_button).performClick();
        // Confirms the prompt; the refusal comes as a second dialog, and fixture.message reads its
        // text.
        fixture.press(DialogInterface.BUTTON_POSITIVE);
        assertEquals(fixture.activity.getString(R.string.not_in_range_msg), fixture.message());
        // Dismisses the refusal; dialog() skips the pressed dialog, so the next wait holds out for
        // a new one.
        fixture.press(DialogInterface.BUTTON_POSITIVE);

        // 0.0001 degrees each way is about 11 m north and, at cos 47.6° ≈ 0.67, about 7.5 m west,
        // some 13 m in all.
        screen.onLocationChanged(location(47.6082, -122.3391)); // about 15 m away
        screen.requireView().findViewById(R.id.check_in_button).performClick();
        fixture.press(DialogInterface.BUTTON_POSITIVE);
        fixture.dialog();
        assertTrue(CheckInFixture.item(700).is_checked_in());
        // The coordinates logged are the four-decimal values of the second fix, which shows that
        // fix and not the first was sent.
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=2, contactId=1") && l.contains("action=checkin")
                && l.contains("location=47.6082,-122.3391")));
    }

    private static Location location(double latitude, double longitude) {
        // The provider name is just a label carried on the Location.
        Location location = new Location("fused");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        // Every fix carries an accuracy of 10 m, well under the radius.
        location.setAccuracy(10f);
        return location;
    }
}
