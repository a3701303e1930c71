package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.AbstractWheel;
import app.feed.FeedItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import server.SeedServer;

/**
 * The feed from the drawer, Ann Lee signed in and synced: her club's posts newest first and a
 * filter, text and photo posts from the upload bar, like, report and block on a post, and a
 * post's comments.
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
        activity = server.launchSignedIn();
        SeedServer.openFromDrawer(activity, activity.getString(R.string.feed_title));
        SeedServer.await(() -> titles().size() == 2);
    }

    @Test
    public void theFeedShowsTheNewestPostFirstAndAFilterNarrowsIt() throws Exception {
        assertEquals(List.of(FENDERS, DUES), titles());

        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.RIGHT);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.filter_2).performClick();
        SeedServer.await(() -> activity.findViewById(R.id.barrel) != null);
        ((AbstractWheel) activity.findViewById(R.id.barrel)).setCurrentItem(1);
        activity.findViewById(R.id.done).performClick();
        activity.findViewById(R.id.applyBtn).performClick();
        SeedServer.await(() -> titles().equals(List.of(FENDERS)));
    }

    @Test
    public void aTextAndAPhotoPostReachTheServerAndShow() throws Exception {
        click(R.id.post);
        type(R.id.name_edit, "Boat wash");
        type(R.id.desc_edit, "Saturday at 10, bring buckets.");
        click(R.id.submit);
        SeedServer.await(() -> activity.findViewById(R.id.submit) == null);

        click(R.id.post_photo);
        click(R.id.photo_frame);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = File.createTempFile("dock", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(R.id.submit);
        SeedServer.await(() -> activity.findViewById(R.id.submit) == null);
        assertTrue(server.log.toString(), server.log.stream().anyMatch(l -> l.matches("Post post-\\d+ \\(item\\) to group 10: null")));
        assertTrue(server.log.toString(), server.log.stream().anyMatch(l -> l.matches("Post post-\\d+ \\(photo\\) to group 10: .*" + photo.getName())));

        server.runRequestedSync();
        SeedServer.await(() -> titles().size() == 4);
        assertTrue(titles().contains("Boat wash"));
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        click(R.id.post);
        click(R.id.submit);
        assertEquals(activity.getString(R.string.name_field_error), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.submit));
    }

    @Test
    public void aLikeAndAReportReachTheServerAndABlockedAuthorsPostsGo() throws Exception {
        clickInRow(0, R.id.like_btn);
        SeedServer.await(() -> server.log.contains("Likes of post-3: 1"));

        clickInRow(1, R.id.report_btn);
        SeedServer.await(() -> activity.getString(R.string.report_sent).equals(ShadowToast.getTextOfLatestToast()));

        clickInRow(0, R.id.block_btn);
        server.runRequestedSync();
        SeedServer.await(() -> titles().equals(List.of(DUES)));
    }

    @Test
    public void aPostsCommentsOpenAndANewCommentShows() throws Exception {
        clickInRow(0, R.id.comments_btn);
        // the post's comments loaded (none yet)
        SeedServer.await(() -> activity.findViewById(R.id.comments_container) != null
                && !activity.findViewById(R.id.comments_container).findViewById(R.id.loading_pbar).isShown());
        type(R.id.comment_input, "Bringing the spare jib.");
        click(R.id.send_btn);
        SeedServer.await(() -> comments().equals(List.of("Bringing the spare jib.")));
    }

    private void click(int id) throws InterruptedException {
        SeedServer.await(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) throws InterruptedException {
        SeedServer.await(() -> activity.findViewById(id) != null);
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerview);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list();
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

    private void clickInRow(int row, int id) {
        titles();
        list().getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> comments() {
        List<String> texts = new ArrayList<>();
        ListView list = activity.findViewById(android.R.id.list);
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(((FeedItem) list.getAdapter().getItem(i)).getBody());
        }
        return texts;
    }
}
