package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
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
import app.result.TaskType;
import app.task.BackgroundTask;
import app.task.UpdateHashForBottomAppsCallable;
import app.ui.BaseView;
import controllers.ControllerHost;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.TaskResult;
import server.DirectoryServer;
import state.FragmentState;

/**
 * A screen hands one of the app's tasks to its TaskFragment, as NavigationListFragment does
 * through BaseView.removeObserver: the task runs in the background against the stand-in server and the
 * screen receives its TaskResult on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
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
    private DirectoryServer server;

    @Before
    public void startServer() throws Exception {
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        Logger.getLogger(DirectoryServer.class.getName()).removeHandler(logHandler);
        server.stop();
    }

    @Test
    public void screenGetsTheResultOfTheTaskItLaunched() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DCApplication);
        String token = activate("+1 555 0100");
        RApplication feed = new RApplication();
        feed.setApplicationId(72);
        feed.setGroupId(10);

        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TaskFragment tasks = new TaskFragment();
        Screen screen = new Screen(tasks);
        host.getSupportFragmentManager().beginTransaction()
                .add(tasks, "state_keeper").add(screen, "Screen").commitNow();
        tasks.attachController(screen);
        screen.removeObserver(new UpdateHashForBottomAppsCallable(
                new ArrayList<>(Collections.singletonList(feed)), "Screen", 1L, token));

        long deadline = System.currentTimeMillis() + 10_000;
        while (screen.results.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }

        assertEquals(1, screen.results.size());
        TaskResult result = screen.results.get(0);
        assertEquals("Screen", result.getReceiver());
        assertEquals(TaskType.UpdateHashForBottomApps, result.getType());
        assertTrue(result.isSuccess());
        // the server's hash for this user and application was stored on the application
        assertEquals(sha256(token + "|72"), feed.getViewer_hash());
    }

    private String activate(String phone) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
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
        } finally {
            worker.shutdownNow();
        }
    }

    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * The screen side of the contract: it is the controller of the TaskFragment kept under
     * "state_keeper" and takes the results addressed to it.
     */
    public static class Screen extends Fragment implements BaseView {
        final List<TaskResult> results = new ArrayList<>();
        private final ControllerHost tasks;

        public Screen(ControllerHost tasks) {
            this.tasks = tasks;
        }

        @Override
        public AppCompatActivity getHostActivity() {
            return (AppCompatActivity) requireActivity();
        }

        @Override
        public boolean isViewActive() {
            return isResumed();
        }
        @Override
        public FragmentState getState(String viewTag) {
            return tasks.getState(viewTag);
        }

        @Override
        public void setState(String viewTag, FragmentState fragmentState) {
            tasks.putFragmentState(fragmentState, viewTag);
        }

        @Override
        public FragmentState loadState(String tag) {
            return tasks.takeState(tag);
        }

        @Override
        public boolean hasPermission(TaskResult result) {
            if (!"Screen".equals(result.getReceiver())) {
                return false;
            }
            results.add(result);
            return true;
        }

        @Override
        public void addObserver(BackgroundTask task) {
            tasks.launchTask(task);
        }

        @Override
        public void removeObserver(BackgroundTask task) {
            tasks.launchTaskAlt(task);
        }

        @Override
        public Long getUserId() {
            return 1L;
        }

        @Override
        public String getToken() {
            return null;
        }

        @Override
        public Bundle getExtras() {
            return null;
        }
    }
}
