package app.checkin;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SeedServer;

/**
 * The drawer's Check in item lists the user's check-in events, as the sync brought them from the
 * club's check-in application; picking one opens its check-in screen (the map, the group having no
 * NoGPS switch).
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInListFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void listsMyEventsAndOpensOne() throws Exception {
        fixture.start();
        CheckInListFragment list = (CheckInListFragment) fixture.open("Check in");
        RecyclerView rows = list.requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> find(rows, "Clubhouse open day") != null);

        find(rows, "Clubhouse open day").performClick();
        SeedServer.await(() -> fixture.shown() instanceof CheckInMapFragment);
        assertTrue(fixture.shown().isResumed());
    }

    /** The row (a child of the list) that shows the text. */
    static View find(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (contains(list.getChildAt(i), text)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    private static boolean contains(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (contains(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
