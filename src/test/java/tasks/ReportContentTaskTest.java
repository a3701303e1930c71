package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.result.TaskType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.TaskResult;

/**
 * A report of a comment, as its report link sends it: the server takes it from the signed-in
 * user and refuses it with another token.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportContentTaskTest {
    private FeedServer server;

    @Before
    public void signIn() throws Exception {
        server = new FeedServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theServerTakesTheSignedInUsersReport() throws Exception {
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
