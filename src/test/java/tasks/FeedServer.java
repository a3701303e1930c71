package tasks;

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
import app.model.ListItem;
import app.prefs.PreferencesManager;
import app.task.BackgroundTask;
import results.TaskResult;
import server.DirectoryServer;

/**
 * The stand-in server on loopback with Ann Lee (contact 1) signed in, and the club's feed
 * application (72, group 10 "harbor") pointing at it.
 */
public class FeedServer {
    public final List<String> log = new CopyOnWriteArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            log.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final DirectoryServer server;
    public final RApplication feed = new RApplication();
    public final String token;

    public FeedServer() throws Exception {
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
        token = activate("+1 555 0100");
        feed.setApplicationId(72);
        feed.setGroupId(10);
        feed.setType("activity");
        feed.setExtGroupID("harbor");
        feed.setViewer_xml_url(server.getBaseUrl() + "feed");
    }

    public void stop() {
        worker.shutdownNow();
        Logger.getLogger(DirectoryServer.class.getName()).removeHandler(logHandler);
        server.stop();
    }

    /** Runs the task off the main thread, as TaskFragment does, and returns what it delivers. */
    public TaskResult run(BackgroundTask task) throws Exception {
        TaskResult[] delivered = new TaskResult[1];
        task.setListener(result -> delivered[0] = result);
        worker.submit(task::execute).get();
        task.deliverResult();
        return delivered[0];
    }

    private String activate(String phone) throws Exception {
        assertTrue(worker.submit(() -> ApiService.authenticate(phone)).get().isSelected());
        String code = null;
        for (String line : log) {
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
