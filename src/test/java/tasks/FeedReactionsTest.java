package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import app.result.TaskType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.RobolectricTestRunner;
import results.TaskResult;

/**
 * A post's like and a comment's report, as the feed row and the comment row send them: the like
 * reaches the post's application (a second one takes it back), the report the directory server,
 * which refuses it with another token.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedReactionsTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Before
    public void signIn() throws Exception {
        server.signIn();
    }

    @Test
    public void aLikeAndAReportReachTheServer() throws Exception {
        AppSubItem post = new AppSubItem();
        post.setId("post-1");
        server.feed.setUid("u1-10");
        post.setPostLoadedApplication(server.feed);
        post.setFilebucket_i_like(false);
        TaskResult liked = server.run(new LikeTask("FeedFragment", post, 1L, server.token));
        assertEquals(TaskType.LikeItem, liked.getType());
        assertTrue(liked.isSuccess());
        assertTrue(server.log.contains("Likes of post-1: 1"));
        post.setFilebucket_i_like(true);
        assertTrue(server.run(new LikeTask("FeedFragment", post, 1L, server.token)).isSuccess());
        assertTrue(server.log.contains("Likes of post-1: 0"));

        TaskResult reported = server.run(report(server.token));
        assertEquals(TaskType.ReportContent, reported.getType());
        assertEquals("CommentsFragment", reported.getReceiver());
        assertTrue(reported.isSuccess());
        assertFalse(server.run(report("not-the-token")).isSuccess());
    }

    private ReportContentTask report(String token) {
        return new ReportContentTask("CommentsFragment", 1L, token, "u1-10", "C", "1", "u1-10", 10L, "Comment",
                "2024-03-08 08:02:00", null, "I'll be there.");
    }
}
