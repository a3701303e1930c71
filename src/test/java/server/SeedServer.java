package server;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;
import androidx.work.impl.WorkManagerImpl;

import account.AccountUtils;
import app.ui.RightMenuView;
import com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;
import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;
import org.greenrobot.eventbus.EventBus;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.fragment.NavigationListFragment;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import syncadapter.SyncAdapterImpl;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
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
import app.task.RegisterUserTask;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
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
    // the app's own background work (RxJava's io and computation threads: TaskFragment's tasks and others)
    private final ExecutorService appWork = Executors.newCachedThreadPool();
    private DirectoryServer server;
    public final RApplication feed = new RApplication();
    public String token;
    private final String seed;

    public SeedServer() {
        this("stubs/server/seed.xml");
    }

    /** The stand-in on the directory of that file (a test's own directory instead of the seed). */
    public SeedServer(String seed) {
        this.seed = seed;
    }

    @Override
    protected void before() throws Exception {
        newProcess();
        Scheduler appThreads = Schedulers.from(appWork);
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> appThreads);
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> appThreads);
        server = new DirectoryServer(new File(seed), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
        feed.setApplicationId(72);
        feed.setGroupId(10);
        feed.setType("activity");
        feed.setExtGroupID("harbor");
        feed.setViewer_xml_url(url("feed"));
    }

    /**
     * Each test starts as a new process would: Robolectric keeps the app's static state from test to
     * test (its preferences and database handles, the open screens' count, the session token and
     * the once-per-process update check).
     */
    private static void newProcess() throws Exception {
        set(DirectoryEntryPoint.class, "updateStarted", false);
        set(DirectoryEntryPoint.class, "updateSkipped", false);
        set(NavigationActivity.class, "openCount", 0);
        set(BaseCheetahHostActivity.class, "authToken", null);
        for (String cache : new String[] {"prefs", "snapshot", "decryptedWebToken", "decryptedDeviceUuid"}) {
            set(PreferencesManager.class, cache, null);
        }
        Field db = AppDatabase.class.getDeclaredField("INSTANCE");
        db.setAccessible(true);
        if (db.get(null) != null) {
            ((AppDatabase) db.get(null)).close();
        }
        db.set(null, null);
        set(AppDatabase.class, "OPEN_HELPER", null);
        set(Realm.class, "defaultInstance", null);
        set(EventBus.class, "defaultInstance", null);
        // WorkManager starts again on the new application, in the process Android names after the
        // package (Robolectric leaves the name null, and WorkManager runs no work outside that process)
        set(WorkManagerImpl.class, "sDelegatedInstance", null);
        set(WorkManagerImpl.class, "sDefaultInstance", null);
        Context app = ApplicationProvider.getApplicationContext();
        app.getApplicationInfo().processName = app.getPackageName();
    }

    private static void set(Class<?> owner, String name, Object value) throws Exception {
        Field f = owner.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    @Override
    protected void after() {
        worker.shutdownNow();
        // the app's background work ends with its test, before the stand-in stops: none of it retries
        // its request and then writes into the next test's database and preferences
        appWork.shutdown();
        try {
            appWork.awaitTermination(20, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        RxJavaPlugins.reset();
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
        String activationCode = code(phone);
        return call(() -> ApiService.fetchContacts(phone, activationCode, null, null));
    }

    /** The last activation code the server logged for the e-mail address or phone number. */
    public String code(String address) {
        String code = null;
        for (String line : log) {
            Matcher m = Pattern.compile("Activation code for \\Q" + address + "\\E: (\\d+)").matcher(line);
            if (m.matches()) {
                code = m.group(1);
            }
        }
        return code;
    }

    /**
     * The stand-in's live row of the kind whose key holds the value (key null: its first row, e.g.
     * the "directory" row of the server's settings); changing it changes the server's directory.
     */
    public Map<String, String> row(String kind, String key, String value) {
        return key == null ? server.directory.all(kind).get(0) : server.directory.first(kind, key, value);
    }

    /** Adds the row to the stand-in's directory as a row of the kind (state a test creates on the server). */
    public void add(String kind, Map<String, String> row) {
        server.directory.add(kind, new java.util.LinkedHashMap<>(row));
    }

    /**
     * Ann Lee (contact 1) signs up by phone as the activation screen does it (RegisterUserTask with
     * the code the server logs): session stored, her groups and home data kept, the home group chosen.
     */
    public void register() throws Exception {
        assertTrue(call(() -> ApiService.authenticate("+1 555 0100")).isSelected());
        String code = null;
        for (String line : log) {
            Matcher m = Pattern.compile("Activation code for \\+1 555 0100: (\\d+)").matcher(line);
            if (m.matches()) {
                code = m.group(1);
            }
        }
        assertTrue(run(new RegisterUserTask("", code, "+1 555 0100", PreferencesManager.ActivationMethod.PHONE.getValue(), null, null)).isSuccess());
        token = PreferencesManager.getDecryptedApiToken();
    }

    /** {@link #register()} as the seed's user of that phone number (one contact), e.g. Cora Diaz's "+1 555 0102". */
    public void registerAs(String phone) throws Exception {
        assertTrue(call(() -> ApiService.authenticate(phone)).isSelected());
        assertTrue(run(new RegisterUserTask("", code(phone), phone, PreferencesManager.ActivationMethod.PHONE.getValue(), null, null)).isSuccess());
        token = PreferencesManager.getDecryptedApiToken();
    }

    /**
     * The full sync the activation requests (ActivationFragment), run as the system runs it: by the
     * app's sync adapter, with the extras SyncHelper.requestFullSync sends; no sync is pending after it.
     */
    public void runFullSync() throws Exception {
        Bundle extras = new Bundle();
        extras.putLong("myContactId", 1L);
        extras.putString("token", token);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        extras.putInt("sync_type", SyncHelper.SyncType.Everything.getId());
        performSync(extras);
        // the syncs the app requested so far are done with it
        if (requests() != null) {
            requests().syncRequests = 0;
        }
    }

    /** The app's sync adapter runs a sync with these extras, as the system's sync manager runs it. */
    private void performSync(Bundle extras) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        Account account = AccountUtils.getChosenAccount(context);
        String authority = DCApplication.getInstance().getUserKey();
        call(() -> {
            new SyncAdapterImpl(context, false).onPerformSync(account, extras, authority, null, new SyncResult());
            return null;
        });
    }

    /** The syncs the app has requested (Robolectric records them), null before the first. */
    private static ShadowContentResolver.Status requests() {
        Context context = ApplicationProvider.getApplicationContext();
        return ShadowContentResolver.getStatus(AccountUtils.getChosenAccount(context), DCApplication.getInstance().getUserKey());
    }

    /** Ann signed in with her directory synced, the app started from its launcher: the main screen. */
    public NavigationActivity launchSignedIn() throws Exception {
        signIn();
        saveLogin();
        runFullSync();
        return (NavigationActivity) launch();
    }

    /** Stores the signed-in session (contact id, token, top group) as the login does. */
    public void saveLogin() {
        String group = row("member", "contactId", "1").get("groupId");
        new PreferencesManager().saveLogin(1L, token, Long.valueOf(row("group", "groupId", group).getOrDefault("topLevelGroupId", group)));
    }

    /** The sync's contact step for Ann, then its rebuild of the list rows; returns the contacts stored. */
    public int syncContacts() throws Exception {
        int stored = call(() -> new DirectoryClient(1L, token).syncContacts(1L));
        AppDatabase.shared().complexContactModel().refreshFromContacts();
        return stored;
    }

    /**
     * Runs the sync the app last requested, with its extras, as the system's sync manager would (the
     * host's part, which Robolectric only records); nothing when no request is pending.
     */
    public void runRequestedSync() throws Exception {
        ShadowContentResolver.Status status = requests();
        if (status == null || status.syncRequests == 0) {
            return;
        }
        status.syncRequests = 0;
        performSync(status.syncExtras);
    }

    /** Picks the drawer's item of that name, as the drawer does: its screen replaces the content. */
    public static Fragment openFromDrawer(FragmentActivity activity, String name) {
        Fragment screen = ((NavigationListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("inner_applauncher")).findFragmentByName(name);
        ((RightMenuView) activity).showFragment(screen, null);
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The screen in the main screen's content frame. */
    public static Fragment content(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
    }

    /** The texts of the view and of the views inside it, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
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
        long deadline = System.currentTimeMillis() + 40_000;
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
        return launch(new Bundle());
    }

    /** {@link #launch()} with the extras a notification puts on the launcher's intent (e.g. "deep_link"). */
    public static Activity launch(Bundle extras) throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        return follow(start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()).putExtras(extras)));
    }

    /** Follows the activities the given one starts (as launch() does); returns the last one. */
    public static Activity follow(Activity activity) throws Exception {
        for (Intent next = nextStarted(activity); next != null; next = nextStarted(activity)) {
            activity = start(next);
        }
        return activity;
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        ActivityController<? extends Activity> started = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        STARTED.put(started.get(), started);
        return started.get();
    }

    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent next = null;
        for (long deadline = System.currentTimeMillis() + 3_000; next == null && System.currentTimeMillis() < deadline; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(20);
            next = shadowOf(activity).getNextStartedActivity();
        }
        return next;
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

    private static final Map<Activity, ActivityController<? extends Activity>> STARTED = new WeakHashMap<>();

    /** The user leaves the app and comes back to the started activity: it pauses, stops, restarts and resumes. */
    public static void leaveAndReturn(Activity activity) {
        STARTED.get(activity).pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The started activity made again with its saved state, as on a rotation; returns the new one. */
    public static Activity recreate(Activity activity) {
        ActivityController<? extends Activity> controller = STARTED.remove(activity).recreate();
        STARTED.put(controller.get(), controller);
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
