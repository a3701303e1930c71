package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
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
import org.robolectric.shadows.ShadowToast;
import server.SeedServer;

/**
 * The feed from the drawer, Ann Lee signed in and synced: her club's posts newest first, and a
 * text post without a title refused by the post form the upload bar opens.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedTest {
    private static final String DUES = "Dues for the spring season are open.";
    private static final String FENDERS = "New fenders on the guest dock.";

    @Rule
    public final SeedServer server = new SeedServer();
    private NavigationActivity activity;

    @Before
    public void openFeed() throws Exception {
        server.signIn();
        server.saveLogin();
        server.syncAll();
        activity = (NavigationActivity) SeedServer.launch();
        SeedServer.openFromDrawer(activity, activity.getString(R.string.feed_title));
        SeedServer.await(() -> titles().size() == 2);
    }

    @Test
    public void theFeedShowsTheNewestPostFirst() {
        assertEquals(List.of(FENDERS, DUES), titles());
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        click(R.id.post);
        click(R.id.submit);
        assertEquals(activity.getString(R.string.name_field_error), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.submit));
    }

    private void click(int id) throws InterruptedException {
        SeedServer.await(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        if (list == null || !list.isShown()) {
            return titles;
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.post_title)).getText().toString());
        }
        return titles;
    }
}
