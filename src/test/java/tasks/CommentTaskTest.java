package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.ApiService;
import app.feed.FeedItem;
import app.model.ListItem;
import app.prefs.PreferencesManager;
import app.result.TaskType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.TaskResult;
import server.DirectoryServer;
import taskresults.CommentsTaskResult;

/**
 * The comments of a feed post, as CommentsFragment loads them and posts one: a new comment
 * reaches the feed application's server and comes back in the post's list; an unknown member
 * gets a failed result.
 */
@RunWith(RobolectricTestRunner.class)
public class CommentTaskTest {
    private final List<String> serverLog = new CopyOnWriteArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            serverLog.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private DirectoryServer server;
    private RApplication feed;
    private String token;

    @Before
    public void signIn() throws Exception {
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
        token = activate("+1 555 0100");
        feed = new RApplication();
        feed.setApplicationId(72);
        feed.setGroupId(10);
        feed.setExtGroupID("harbor");
        feed.setViewer_xml_url(server.getBaseUrl() + "feed");
    }

    @After
    public void stopServer() {
        worker.shutdownNow();
        Logger.getLogger(DirectoryServer.class.getName()).removeHandler(logHandler);
        server.stop();
    }

    @Test
    public void aPostedCommentComesBackInThePostsList() throws Exception {
        CommentsTaskResult posted = run(new CommentTask("CommentsFragment", TaskType.UploadComment, "72", feed,
                "u1-10", 10L, 1L, token, "post-1", "See you at the AGM"));
        assertTrue(posted.isSuccess());
        assertEquals("post-1", posted.getFilebucketItemId());
        FeedItem comment = (FeedItem) posted.getComments().get(0);
        assertEquals("See you at the AGM", comment.getBody());
        assertEquals("Ann Lee", comment.getAuthor());
        assertEquals("u1-10", comment.getPosted_by_id());

        CommentsTaskResult loaded = run(new CommentTask("CommentsFragment", TaskType.GetComments, "72", feed,
                "u1-10", 10L, 1L, token, "post-1"));
        assertEquals(TaskType.GetComments, loaded.getType());
        assertEquals(1, loaded.getComments().size());

        assertFalse(run(new CommentTask("CommentsFragment", TaskType.GetComments, "72", feed,
                "u9-10", 10L, 1L, token, "post-1")).isSuccess());
    }

    private CommentsTaskResult run(CommentTask task) throws Exception {
        TaskResult[] delivered = new TaskResult[1];
        task.setListener(result -> delivered[0] = result);
        worker.submit(task::execute).get();
        task.deliverResult();
        return (CommentsTaskResult) delivered[0];
    }

    private String activate(String phone) throws Exception {
        assertTrue(worker.submit(() -> ApiService.authenticate(phone)).get().isSelected());
        String code = null;
        for (String line : serverLog) {
            Matcher m = Pattern.compile("Activation code for \\+1 555 0100: (\\d+)").matcher(line);
            if (m.matches()) {
                code = m.group(1);
            }
        }
        String activationCode = code;
        ListItem activated = worker.submit(() -> ApiService.fetchContacts(phone, activationCode, null, null)).get();
        return ((ContentValues) activated.getChildren().get(0)).getAsString("token");
    }
}
