package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.core.MemoryChunkType;
import com.seltetor.cheetahdirectoryandroidlib.R;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.feed.FeedItem;
import app.result.TaskType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import taskresults.CommentsTaskResult;
import tasks.CommentTask;
import server.SeedServer;

/**
 * The comments of a post open with the post's comments from the server, and a comment typed and
 * sent there reaches the server and shows at the end of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentsFragmentTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Before
    public void signIn() throws Exception {
        FeedHost.token = server.signIn();
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(RuntimeEnvironment.getApplication(), ImagePipelineConfig.newBuilder(RuntimeEnvironment.getApplication())
                    .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false);
        }
    }

    @Test
    public void aSentCommentShowsAfterThePostsComments() throws Exception {
        FeedHost host = Robolectric.buildActivity(FeedHost.class).setup().get();
        CommentsFragment comments = CommentsFragment.newInstance(1L, server.token, "72", "u1-10", "Harbor Club",
                "post-2", server.feed);
        host.showFragment(comments, comments.getName());
        waitFor(() -> comments.getListAdapter() != null);
        assertEquals("I'll be there.", body(comments.getListAdapter(), 0));

        EditText input = comments.requireView().findViewById(R.id.comment_input);
        input.setText("Bringing the spare jib.");
        comments.requireView().findViewById(R.id.send_btn).performClick();
        waitFor(() -> comments.getListAdapter().getCount() == 2);
        assertEquals("Bringing the spare jib.", body(comments.getListAdapter(), 1));
        assertEquals("", input.getText().toString());

        CommentsTaskResult onServer = (CommentsTaskResult) server.run(new CommentTask("check", TaskType.GetComments,
                "72", server.feed, "u1-10", 10L, 1L, server.token, "post-2"));
        assertEquals(2, onServer.getComments().size());
    }

    private static String body(ListAdapter adapter, int position) {
        return ((FeedItem) adapter.getItem(position)).getBody();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
