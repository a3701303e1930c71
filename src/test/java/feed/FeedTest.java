/*
 * Covers the feed screen on the data from feed.xml, with a user signed in and synced. Setup
 * launches the activity, marks its window visible by reflection, opens the feed from the drawer
 * and waits for three posts. Helpers wrap each step: click and type first wait for their view,
 * while titles forces a fixed measure and layout of the RecyclerView so that its rows exist before
 * their titles are read. clickInRow, commentsOfRow and row call titles first for that layout.
 * Server effects are checked through server.log lines and later syncs, and native graphics let the
 * posted picture be decoded.
 */
package feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.facebook.drawee.view.SimpleDraweeView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import antistatic.spinnerwheel.AbstractWheel;
import app.feed.FeedItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import server.SeedServer;

/**
 * The feed from the drawer, on a rowing club of its own (src/test/resources/feed.xml), Mia Chen
 * signed in and synced: the club's and its crew's posts newest first, the group and type filters,
 * text and photo posts from the upload bar (the photo shows and opens), like, report and block on
 * a post, and a post's comments. Real graphics, so that Fresco decodes the pictures.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedTest {
    /**
     * Newest first, the list reads EIGHT, MASTERS, KEYS.
     */
    private static final String KEYS = "Boathouse keys are at the front desk.";
    private static final String MASTERS = "Masters row moves to 5:45 on Tuesday.";
    private static final String EIGHT = "The new eight is on the rack.";

    @Rule
    public final SeedServer server = new SeedServer("src/test/resources/feed.xml");
    private NavigationActivity activity;

    @Before
    public void openFeed() throws Exception {
        activity = server.launchSignedIn();
        // the window manager shows the app's window, as on a device (Robolectric leaves it hidden,
        // and the feed's pictures load only in a shown window)
        Object window = activity.getWindow().getDecorView().getViewRootImpl();
        window.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(window, true);
        SeedServer.openFromDrawer(activity, activity.getString(R.string.feed_title));
        // Each test starts only once all three posts are shown.
        SeedServer.await(() -> titles().size() == 3);
    }

    @Test
    public void theFeedShowsTheNewestPostFirstAndTheGroupAndTypeFiltersNarrowIt() throws Exception {
        assertEquals(List.of(EIGHT, MASTERS, KEYS), titles());

        // the groups the posts were posted to, after "All": Lakeside Rowing, Masters Crew
        filter(R.id.filter_1, 2);
        // The filter's label shows the chosen option after it is applied.
        assertEquals("Masters Crew", ((TextView) activity.findViewById(R.id.filter_1)).getText().toString());
        SeedServer.await(() -> titles().equals(List.of(MASTERS)));

        // The group filter is reset to "All" first; otherwise it would still narrow the type
        // filter's result.
        filter(R.id.filter_1, 0);
        filter(R.id.filter_2, 1);
        SeedServer.await(() -> titles().equals(List.of(EIGHT)));
    }

    @Test
    public void aTextAndAPhotoPostReachTheServerAndThePhotoShowsAndOpens() throws Exception {
        click(R.id.post);
        type(R.id.name_edit, "Ergs at 7");
        type(R.id.desc_edit, "Saturday in the boathouse loft.");
        click(R.id.submit);
        // The upload form has closed once its submit button is gone.
        SeedServer.await(() -> activity.findViewById(R.id.submit) == null);

        click(R.id.post_photo);
        click(R.id.photo_frame);
        // The photo frame starts a picker for a result, which the shadow records instead of
        // launching.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File photo = File.createTempFile("dock", ".jpg");
        // Writes a real 8×8 JPEG so that the returned URI points to a file that can be decoded.
        ImageIO.write(new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(R.id.submit);
        SeedServer.await(() -> activity.findViewById(R.id.submit) == null);
        // The text post logs as an "item" to group 30 with a null photo, and the photo post logs
        // the photo's file name.
        assertTrue(server.log.toString(), server.log.stream().anyMatch(l -> l.matches("Post post-\\d+ \\(item\\) to group 30: null")));
        assertTrue(server.log.toString(), server.log.stream().anyMatch(l -> l.matches("Post post-\\d+ \\(photo\\) to group 30: .*" + photo.getName())));

        server.runRequestedSync();
        // Five rows: the three seeded posts plus the two just sent.
        SeedServer.await(() -> titles().size() == 5);
        assertTrue(titles().contains("Ergs at 7"));
        // the server kept the photo: the post shows it, and a tap opens it
        View row = row(photo.getName());
        // The picture decodes asynchronously, so the test waits until the drawee holds an image.
        SeedServer.await(() -> ((SimpleDraweeView) row.findViewById(R.id.post_image)).getHierarchy().hasImage());
        row.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The view intent's data is the image URL stored on the row's tag.
        assertEquals(((AppSubItem) row.getTag()).getImage(), view.getDataString());
    }

    @Test
    public void anEmptyPostIsRefused() throws Exception {
        click(R.id.post);
        click(R.id.submit);
        // Submitting with empty fields only shows the error toast, and the form stays open.
        assertEquals(activity.getString(R.string.name_field_error), ShadowToast.getTextOfLatestToast());
        assertNotNull(activity.findViewById(R.id.submit));
    }

    @Test
    public void aLikeAndAReportReachTheServerAndABlockedAuthorsPostsGo() throws Exception {
        clickInRow(0, R.id.like_btn);
        // Row 0 is the newest post, which the server logs as post-3.
        SeedServer.await(() -> server.log.contains("Likes of post-3: 1"));

        clickInRow(1, R.id.report_btn);
        SeedServer.await(() -> activity.getString(R.string.report_sent).equals(ShadowToast.getTextOfLatestToast()));

        // Theo Brandt wrote the two newest posts
        clickInRow(0, R.id.block_btn);
        server.runRequestedSync();
        // After the block and a sync, only the post by another author remains.
        SeedServer.await(() -> titles().equals(List.of(KEYS)));
    }

    @Test
    public void aPostsCommentsShowTheirCountAndOpenAndSendWaitsForText() throws Exception {
        // Row 2 is the oldest post, and its button shows the formatted count of two comments.
        assertEquals(activity.getString(R.string.feed_comments, 2), commentsOfRow(2));
        clickInRow(2, R.id.comments_btn);
        SeedServer.await(() -> comments().equals(List.of("Thanks, got mine.", "Same here.")));
        // Send stays disabled while the input is empty.
        assertFalse(activity.findViewById(R.id.send_btn).isEnabled());

        type(R.id.comment_input, "Bringing the spare oars.");
        assertTrue(activity.findViewById(R.id.send_btn).isEnabled());
        click(R.id.send_btn);
        // The sent comment is appended last, after the two existing ones.
        SeedServer.await(() -> comments().size() == 3 && comments().get(2).equals("Bringing the spare oars."));
        assertFalse(activity.findViewById(R.id.send_btn).isEnabled());
        type(R.id.comment_input, "And the cox box.");
        click(R.id.send_btn);
        SeedServer.await(() -> comments().size() == 4);

        // Back returns to the feed, whose row counts the comments sent
        click(R.id.back_btn);
        // Back returns to the feed, where the oldest post's count now reads four.
        SeedServer.await(() -> titles().size() == 3 && activity.getString(R.string.feed_comments, 4).equals(commentsOfRow(2)));
    }

    /** Picks the option of the right menu's filter and applies it. */
    private void filter(int filter, int option) throws InterruptedException {
        ((DrawerLayout) activity.findViewById(R.id.drawer_layout)).openDrawer(Gravity.RIGHT);
        // Lets the drawer finish opening before its filter is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(filter).performClick();
        // The option wheel appears only after the filter is tapped.
        SeedServer.await(() -> activity.findViewById(R.id.barrel) != null);
        ((AbstractWheel) activity.findViewById(R.id.barrel)).setCurrentItem(option);
        // Done confirms the wheel's choice, and Apply then filters the feed.
        activity.findViewById(R.id.done).performClick();
        activity.findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) throws InterruptedException {
        // Waits until the view is both present and shown, since hidden views of other screens can
        // still be found.
        SeedServer.await(() -> activity.findViewById(id) != null && activity.findViewById(id).isShown());
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void type(int id, String text) throws InterruptedException {
        // type does not idle; text listeners run within setText itself.
        SeedServer.await(() -> activity.findViewById(id) != null);
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerview);
    }

    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        RecyclerView list = list();
        // Returns an empty list while the feed is absent or hidden, so await conditions can keep
        // polling.
        if (list == null || !list.isShown()) {
            return titles;
        }
        // An exact 480×2000 measure and layout make the RecyclerView bind its rows; only the rows
        // that fit that height are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.post_title)).getText().toString());
        }
        return titles;
    }

    private void clickInRow(int row, int id) {
        // Called only for its layout, so that the row index refers to a bound child.
        titles();
        list().getChildAt(row).findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private List<String> comments() {
        List<String> texts = new ArrayList<>();
        ListView list = activity.findViewById(android.R.id.list);
        // The null checks yield an empty list until the comments screen and its adapter exist.
        for (int i = 0; list != null && list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
            texts.add(((FeedItem) list.getAdapter().getItem(i)).getBody());
        }
        return texts;
    }

    private String commentsOfRow(int row) {
        titles();
        return ((TextView) list().getChildAt(row).findViewById(R.id.comments_btn)).getText().toString();
    }

    /** The row of the post whose picture has that file name. */
    private View row(String fileName) {
        titles();
        for (int i = 0; i < list().getChildCount(); i++) {
            // Each row's tag holds its AppSubItem, and the image is null for text posts.
            String image = ((AppSubItem) list().getChildAt(i).getTag()).getImage();
            // Matching "/" plus the name accepts only the whole file name, not a name that merely
            // ends with it.
            if (image != null && image.endsWith("/" + fileName)) {
                return list().getChildAt(i);
            }
        }
        // Reached when no shown row carries that picture.
        throw new AssertionError("no post with " + fileName);
    }
}
