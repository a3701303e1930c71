/*
 * Provides a lifecycle-aware service base that runs onHandleIntent on a single background
 * HandlerThread, in the order start commands arrive. onCreate starts the thread and builds a
 * ServiceHandler on its looper. onStartCommand passes each non-null intent to enqueueIntent, which
 * posts it as a message, and handleMessage then calls the subclass's onHandleIntent. onDestroy
 * quits the looper. Subclasses report failures through reportError, which chooses between a toast
 * on the main thread and a status-bar notification.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.sync;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;
import androidx.lifecycle.LifecycleService;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;
import com.seltetor.cheetahdirectoryandroidlib.R;

import app.helper.NetworkUtils;
import app.helper.NotificationChannels;
import app.prefs.PreferencesManager;
import sync.SyncStatus;

public abstract class IntentService2 extends LifecycleService {
    protected PreferencesManager session = new PreferencesManager();
    private String threadName;
    private boolean redeliverIntent;
    private volatile Looper looper;
    /**
     * Set in onCreate; enqueueIntent relies on onCreate having run before any start command
     * arrives.
     */
    private volatile ServiceHandler handler;

    public IntentService2(String threadName) {
        super();
        this.threadName = threadName;
    }

    protected void reportError(int error) {
        // Offline, whether signalled by code 2 or found by a live connectivity check, gives a
        // toast; every other code becomes a notification.
        if (error == 2 || !NetworkUtils.isOnline()) {
            showToast(getResources().getString(R.string.error_check_connection_toast));
        } else {
            showErrorNotification(error);
        }

    }

    /**
     * The start id is stored in arg1, while handleMessage reads only obj.
     */
    protected void enqueueIntent(Intent intent, int startId) {
        Message msg = handler.obtainMessage();
        msg.arg1 = startId;
        msg.obj = intent;
        handler.sendMessage(msg);
    }

    protected void showErrorNotification(int errorCode) {
        SyncStatus.setStale(true);

        Resources resources = getResources();
        Context context = getApplicationContext();
        CharSequence title = resources.getText(R.string.sync_service_error_notification_title);
        CharSequence message;

        // Code 2 shows the connection text, 3 shows the maintenance message stored in preferences,
        // and anything else shows a generic failure text; for example, reportError(1) while online
        // ends up in the generic branch.
        if (errorCode == 2) {
            message = resources.getText(R.string.error_check_connection);
        } else if (errorCode == 3) {
            message = session.getMaintenanceMsg();
        } else {
            message = resources.getText(R.string.sync_service_error_notification_msg);
        }

        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, NotificationChannels.syncChannelId())
                .setSmallIcon(DCApplication.getInstance().getNotificationIcon())
                .setColor(DCApplication.getInstance().getNotificationColor())
                .setContentTitle(title)
                .setContentText(message)
                .setDefaults(Notification.DEFAULT_LIGHTS | Notification.DEFAULT_VIBRATE)
                .setAutoCancel(true);

        Intent resultIntent = new Intent(this, DirectoryEntryPoint.class);
        TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(this);
        // The parent stack lets back navigation from the opened DirectoryEntryPoint follow its
        // declared parent activities.
        taskStackBuilder.addParentStack(DirectoryEntryPoint.class);
        taskStackBuilder.addNextIntent(resultIntent);
        // From Android 12 (S) a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is
        // added there; FLAG_UPDATE_CURRENT updates the extras of an existing matching intent.
        int pendingFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent resultPendingIntent = taskStackBuilder.getPendingIntent(0, pendingFlags);
        builder.setContentIntent(resultPendingIntent);

        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // Because the id is fixed at 1, a newer error notification replaces the previous one
        // instead of stacking.
        notificationManager.notify(1, builder.build());
    }

    protected void showToast(final String message) {
        // onHandleIntent runs on the worker thread, so the toast is posted to the main looper,
        // where Toast can be shown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast toast = Toast.makeText(DCApplication.getInstance(), message, Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP, 0, 0);
                toast.show();
            }
        });
    }

    @Nullable
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        // super.onBind is called so that LifecycleService dispatches its lifecycle events;
        // returning null refuses binding unless a subclass overrides this, as DCSyncService does.
        super.onBind(intent);
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.v("DCSyncService", "Synchronization service instance created.");
        // A single named thread serves every queued intent, so onHandleIntent calls never overlap.
        HandlerThread thread = new HandlerThread("IntentService[" + threadName + "]");
        thread.start();
        looper = thread.getLooper();
        handler = new ServiceHandler(looper);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Quitting the looper ends the worker thread, and any messages still queued are dropped.
        looper.quit();
    }

    protected abstract void onHandleIntent(Intent intent);

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent is skipped rather than queued.
        if (intent != null) {
            enqueueIntent(intent, startId);
        }
        // 3 is START_REDELIVER_INTENT and 2 is START_NOT_STICKY.
        return redeliverIntent ? 3 : 2;
    }

    private final class ServiceHandler extends Handler {
        public ServiceHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            onHandleIntent((Intent) msg.obj);
        }
    }
}
