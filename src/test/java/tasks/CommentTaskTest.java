package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.feed.FeedItem;
import app.result.TaskType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.RobolectricTestRunner;
import taskresults.CommentsTaskResult;

/**
 * The comments of a feed post, as CommentsFragment loads them and posts one: a new comment
 * reaches the feed application's server and comes back in the post's list; an unknown member
 * gets a failed result.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTaskTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Before
    public void signIn() throws Exception {
        server.signIn();
    }

    @Test
    public void aPostedCommentComesBackInThePostsList() throws Exception {
        CommentsTaskResult posted = (CommentsTaskResult) server.run(new CommentTask("CommentsFragment",
                TaskType.UploadComment, "72", server.feed, "u1-10", 10L, 1L, server.token, "post-1", "See you at the AGM"));
        assertTrue(posted.isSuccess());
        assertEquals("post-1", posted.getFilebucketItemId());
        FeedItem comment = (FeedItem) posted.getComments().get(0);
        assertEquals("See you at the AGM", comment.getBody());
        assertEquals("Ann Lee", comment.getAuthor());
        assertEquals("u1-10", comment.getPosted_by_id());

        CommentsTaskResult loaded = (CommentsTaskResult) server.run(new CommentTask("CommentsFragment",
                TaskType.GetComments, "72", server.feed, "u1-10", 10L, 1L, server.token, "post-1"));
        assertEquals(TaskType.GetComments, loaded.getType());
        assertEquals(1, loaded.getComments().size());

        assertFalse(server.run(new CommentTask("CommentsFragment", TaskType.GetComments, "72", server.feed,
                "u9-10", 10L, 1L, server.token, "post-1")).isSuccess());
    }
}
