package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.content.SyncResult;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import account.AccountUtils;
import app.ui.RightMenuView;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.fragment.NavigationListFragment;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import syncadapter.SyncAdapterImpl;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.ApiService;
import app.model.ListItem;
import app.prefs.PreferencesManager;
import app.sync.DirectoryClient;
import app.task.BackgroundTask;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import results.TaskResult;

/**
 * Test rule: the stand-in server on seed.xml on loopback (the app pointed at it, its log kept)
 * and a worker thread for the calls the app makes off the main thread. signIn() activates Ann Lee
 * (contact 1); {@link #feed} is the club's feed application (72, group 10 "harbor").
 */
public class SeedServer extends ExternalResource {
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
    private DirectoryServer server;
    public final RApplication feed = new RApplication();
    public String token;

    @Override
    protected void before() throws Exception {
        // a new process: no session token held from an earlier test's sign-in
        com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity.authToken = null;
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
        feed.setApplicationId(72);
        feed.setGroupId(10);
        feed.setType("activity");
        feed.setExtGroupID("harbor");
        feed.setViewer_xml_url(url("feed"));
    }

    @Override
    protected void after() {
        worker.shutdownNow();
        Logger.getLogger(DirectoryServer.class.getName()).removeHandler(logHandler);
        server.stop();
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    public String url(String path) {
        return server.getBaseUrl() + path;
    }

    /** Activates Ann Lee (contact 1) by phone and keeps her token. */
    public String signIn() throws Exception {
        token = ((ContentValues) activate("+1 555 0100").getChildren().get(0)).getAsString("token");
        return token;
    }

    /** Phone activation as the registration screens do it, with the code the server logs. */
    public ListItem activate(String phone) throws Exception {
        assertTrue(call(() -> ApiService.authenticate(phone)).isSelected());
        String code = null;
        for (String line : log) {
            Matcher m = Pattern.compile("Activation code for \\Q" + phone + "\\E: (\\d+)").matcher(line);
            if (m.matches()) {
                code = m.group(1);
            }
        }
        String activationCode = code;
        return call(() -> ApiService.fetchContacts(phone, activationCode, null, null));
    }

    /** Stores the signed-in session (contact id, token) as the login does. */
    public void saveLogin() {
        new PreferencesManager().saveLogin(1L, token, System.currentTimeMillis());
    }

    /** The sync's contact step for Ann, then its rebuild of the list rows; returns the contacts stored. */
    public int syncContacts() throws Exception {
        int stored = call(() -> new DirectoryClient(1L, token).syncContacts(1L));
        AppDatabase.shared().complexContactModel().refreshFromContacts();
        return stored;
    }

    /** A full sync of Ann's directory, feeds and calendars, as the app's sync adapter runs it. */
    public void syncAll() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Bundle extras = new Bundle();
        extras.putLong("myContactId", 1L);
        extras.putString("token", token);
        extras.putInt("sync_type", SyncHelper.SyncType.Everything.getId());
        call(() -> {
            new SyncAdapterImpl(context, false).onPerformSync(AccountUtils.getChosenAccount(context), extras,
                    DCApplication.getInstance().getUserKey(), null, new SyncResult());
            return null;
        });
    }

    /** Runs the sync the app last requested, with its extras, as the system's sync manager would. */
    public void runRequestedSync() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        android.accounts.Account account = AccountUtils.getChosenAccount(context);
        String authority = DCApplication.getInstance().getUserKey();
        Bundle extras = org.robolectric.shadows.ShadowContentResolver.getStatus(account, authority).syncExtras;
        call(() -> {
            new SyncAdapterImpl(context, false).onPerformSync(account, extras, authority, null, new SyncResult());
            return null;
        });
    }

    /** Picks the drawer's item of that name, as the drawer does: its screen replaces the content. */
    public static Fragment openFromDrawer(FragmentActivity activity, String name) {
        Fragment screen = ((NavigationListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("inner_applauncher")).findFragmentByName(name);
        ((RightMenuView) activity).showFragment(screen, null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    public <T> T call(Callable<T> call) throws Exception {
        return worker.submit(call).get();
    }

    /** Runs the task off the main thread, as TaskFragment does, and returns what it delivers. */
    public TaskResult run(BackgroundTask task) throws Exception {
        TaskResult[] delivered = new TaskResult[1];
        task.setListener(result -> delivered[0] = result);
        worker.submit(task::execute).get();
        task.deliverResult();
        return delivered[0];
    }

    /** Runs the main looper until the condition holds (tasks run on background threads). */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /**
     * Starts the app as Android does: the manifest's launcher activity, then each activity it starts
     * (past the splash delay) until none follows; returns the last one.
     */
    public static Activity launch() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Intent next = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity activity = null;
        while (next != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            next = null;
            for (long deadline = System.currentTimeMillis() + 3_000; next == null && System.currentTimeMillis() < deadline; ) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
                Thread.sleep(20);
                next = shadowOf(activity).getNextStartedActivity();
            }
        }
        return activity;
    }

    /** Architecture components' work (LiveData, paging) runs at once on the calling thread. */
    public static void runArchTasksInline() {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
    }
}
