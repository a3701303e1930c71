/*
 * Runs one of the app's background tasks end to end through a TaskFragment, and checks that the
 * result reaches the screen that launched it. An AppCompat host activity holds the TaskFragment
 * under "state_keeper" and the test's Screen. Screen is attached as the TaskFragment's controller,
 * then launches an UpdateHashForBottomAppsCallable. That task calls SeedServer with the signed-in
 * token, stores the returned hash on the application and returns a TaskResult addressed to
 * "Screen". The test waits for that result, then checks its receiver, type and success, and the
 * stored hash.
 */
package app.tasks2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.result.TaskType;
import app.task.BackgroundTask;
import app.task.UpdateHashForBottomAppsCallable;
import app.ui.BaseView;
import controllers.ControllerHost;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import results.TaskResult;
import state.FragmentState;

/**
 * A screen hands one of the app's tasks to its TaskFragment, as NavigationListFragment does
 * through BaseView.removeObserver: the task runs in the background against the stand-in server and the
 * screen receives its TaskResult on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskFragmentTest {
    /**
     * Runs the server for each test and offers sign-in and await.
     */
    @Rule
    public final SeedServer server = new SeedServer();

    @Test
    public void screenGetsTheResultOfTheTaskItLaunched() throws Exception {
        // The task code relies on the app's own Application class being the one the test runs
        // under.
        assertTrue(RuntimeEnvironment.getApplication() instanceof DCApplication);
        // The server's token for the signed-in user. The task is given this token, and the
        // expected hash is built from it.
        String token = server.signIn();
        RApplication feed = new RApplication();
        feed.setApplicationId(72);
        feed.setGroupId(10);

        // setup takes the activity to resumed, so the fragments added next reach resumed as well.
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        TaskFragment tasks = new TaskFragment();
        Screen screen = new Screen(tasks);
        // commitNow adds both fragments before the controller is attached and the task starts.
        host.getSupportFragmentManager().beginTransaction()
                .add(tasks, "state_keeper").add(screen, "Screen").commitNow();
        // The TaskFragment needs its controller before the task runs, or the result would have
        // nowhere to go.
        tasks.attachController(screen);
        // This takes Screen's removeObserver route, and so launchTaskAlt. The arguments are the
        // application list, the receiver tag, user id 1 and the token.
        screen.removeObserver(new UpdateHashForBottomAppsCallable(
                new ArrayList<>(Collections.singletonList(feed)), "Screen", 1L, token));

        // Results come back on the main thread. await waits until Screen's hasPermission has
        // recorded one.
        SeedServer.await(() -> !screen.results.isEmpty());

        assertEquals(1, screen.results.size());
        TaskResult result = screen.results.get(0);
        assertEquals("Screen", result.getReceiver());
        assertEquals(TaskType.UpdateHashForBottomApps, result.getType());
        assertTrue(result.isSuccess());
        // the server's hash for this user and application was stored on the application
        assertEquals(sha256(token + "|72"), feed.getViewer_hash());
    }

    /**
     * Builds the hash the test expects: lowercase hex SHA-256 of the UTF-8 bytes. For a token "t"
     * it hashes "t|72".
     */
    private static String sha256(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8))) {
            // A negative byte such as -1 prints as "ff", because %x treats a byte as unsigned, and
            // %02x pads 10 to "0a".
            hex.append(String.format("%02x", b));
        }
        return hex.toString();
    }

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // The theme is set before super.onCreate. AppCompatActivity needs an AppCompat theme
            // and the test manifest may not supply one.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
        }
    }

    /**
     * The screen side of the contract: it is the controller of the TaskFragment kept under
     * "state_keeper" and takes the results addressed to it.
     */
    public static class Screen extends Fragment implements BaseView {
        /**
         * Filled by hasPermission and read by the test.
         */
        final List<TaskResult> results = new ArrayList<>();
        /**
         * The TaskFragment that runs tasks and keeps state by tag for this screen.
         */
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
            // Only a resumed screen counts as active.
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

        /**
         * Takes a result only when it is addressed to "Screen". It records the result and returns
         * true; any other receiver is turned down without being recorded.
         */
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
            // addObserver and removeObserver run tasks by two different TaskFragment methods; this
            // test exercises the second.
            tasks.launchTask(task);
        }

        @Override
        public void removeObserver(BackgroundTask task) {
            tasks.launchTaskAlt(task);
        }

        @Override
        public Long getUserId() {
            // Matches the user id 1 that is passed to the task.
            return 1L;
        }

        @Override
        public String getToken() {
            // The task carries its own token, so the screen returns none.
            return null;
        }

        @Override
        public Bundle getExtras() {
            return null;
        }
    }
}
