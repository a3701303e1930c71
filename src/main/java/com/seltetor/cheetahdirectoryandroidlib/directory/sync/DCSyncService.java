/*
 * Runs a directory synchronization for the stored contact on the worker thread that IntentService2
 * feeds, one intent at a time. onHandleIntent reads the intent flags and preferences, and returns
 * early on the do-nothing flag, no network, server maintenance or a sync younger than 15 minutes.
 * Otherwise it calls performSync, which wraps runSync with the database sync flag, timing and
 * stats saving. runSync builds a DirectoryClient and a SyncTask, runs the task and turns the
 * outcome into 0 for success, 1 for failure or 2 for offline. The syncState field lives across
 * runs, so its last sync time gates the next request, and the SyncBinder returned from onBind
 * receives error codes and the finished state.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.sync;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.sync.SyncTask;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.helpers.AttributeTypeCache;
import app.helpers.SyncStatsHelper;
import app.helper.Analytics;
import app.helper.NetworkUtils;
import sync.SyncState;
import app.prefs.DatabaseFactory;
import app.prefs.PreferencesManager;
import app.sync.DirectoryClient;
import sync.SyncBinder;
import sync.SyncStatus;

public class DCSyncService extends IntentService2 {
    private final static String TAG = "DirectorySyncService";
    private final SyncBinder syncBinder = new SyncBinder();
    private final SyncState syncState = new SyncState();
    private boolean syncInProgress = false;

    public DCSyncService() {
        super("DCSyncService");
    }

    private int runSync(Long contactId, String contactToken, boolean syncDisabled,
                        boolean fullResync) {
        // Connectivity is tested again here even though onHandleIntent already checked it; 2 is
        // the offline result that reportError turns into a connection toast.
        if (!NetworkUtils.isOnline())
            return 2;

        DirectoryClient directoryClient = new DirectoryClient(contactId, contactToken);
        SyncTask task = new SyncTask(contactId, contactToken, directoryClient, syncState, this.getApplicationContext(), syncDisabled,
                fullResync);
        int result = 1;

        try {
            SyncStatsHelper.startSync(syncState.getLastSyncTime());
            task.run();
            SyncStatus.setSuccessful(true);

            result = 0;
        } catch (Exception e) {
            result = 1;
            syncState.setSuccess(false);
            SyncStatus.setSuccessful(false);
            Log.e(TAG, "Failed to run synchronization", e);
            // Stays -1 unless the failure is a CheetahException that carries its own code.
            int errorCode = -1;

            if (e instanceof CheetahException) {
                errorCode = ((CheetahException) e).getErrorCode();
            }

            // A failure with code -116 is still passed to the task, the binder and Analytics
            // below, but it is kept out of Crashlytics.
            if (errorCode != -116) {
                FirebaseCrashlytics.getInstance().setCustomKey("contactId", contactId);
                FirebaseCrashlytics.getInstance().recordException(e);
            }


            task.setError(errorCode);
            syncBinder.notifyError(errorCode);

            String errorMsg = e.getMessage();

            // For -115 the exception text is replaced by a fixed timeout message, and a null
            // message gets a fallback, so Analytics always receives non-null text.
            if (errorCode == -115) {
                errorMsg = "API server timeout (server doesn't respond or request takes too long";
            } else if (errorMsg == null) {
                errorMsg = "unknown API request error";
            }

            Analytics.logError(TAG, errorMsg, e);
        }

        // Reached after both the success path and the caught-failure path, so the task is closed
        // whichever result is returned.
        task.close();
        return result;
    }

    /**
     * Performs the actual sync, resets the sync flags afterwards, stores the synchronization data
     * and reports an error when the sync failed.
     */
    private void performSync(Long contactId, String contactToken, boolean syncDisabled, boolean fullResync) {
        syncState.reset();
        syncState.markStarted();
        int result = 1;
        // The finally block clears this flag and marks the finish even if runSync throws, so the
        // database is not left flagged as syncing.
        DatabaseFactory.setSyncActive(true);

        try {
            result = runSync(contactId, contactToken, syncDisabled, fullResync);
        } finally {
            DatabaseFactory.setSyncActive(false);
            syncState.markFinished();
        }

        boolean success = result == 0;

        // A failure to save stats is only logged and does not change the sync result.
        try {
            SyncStatsHelper.saveSyncStats(syncState.getStats());
        } catch (Exception e) {
            Log.e(TAG, "Failed to store synchronization data");
        }

        Log.v(TAG, "Synchronization time: " + syncState.getDuration() + " ms");

        // Only result 1 (failed run) or 2 (offline) reaches this point; reportError then chooses
        // between a toast and a notification.
        if (!success) {
            reportError(result);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try {

            PreferencesManager preferences = new PreferencesManager();
            BaseBundle extras = intent.getExtras();

            // Missing extras become an empty Bundle, so every getBoolean below falls back to
            // false.
            if (extras == null) {
                extras = new Bundle();
            }

            boolean nothingToDo = extras.getBoolean("do-nothing", false);
            Long contactId = preferences.getContactId();
            String contactToken = PreferencesManager.getDecryptedApiToken();
            boolean forceSync = extras.getBoolean("force-sync");
            boolean syncDisabled = extras.getBoolean("sync-reload");
            boolean isFullResync = extras.getBoolean("full-resync");
            long lastSyncTime = syncState.getLastSyncTime();

            // This return and the two below still pass through the finally block, which sets
            // SyncStatus inactive.
            if (nothingToDo) {
                return;
            }

            if (!NetworkUtils.isOnline()) {
                syncBinder.notifyError(-116);
                return;
            }

            if (NetworkUtils.getServerStatus().maintenance) {
                syncBinder.notifyError(-117);
                return;
            }

            SyncStatus.setActive(true);
            SyncStatus.setStale(false);
            syncBinder.clear();
            AttributeTypeCache.loadAttributeTypes();

            // 15 * 60 * 1000 = 900000 ms. After a sync at time T, unforced requests are ignored
            // until T + 15 minutes. A last sync time of zero, or force-sync, goes ahead.
            if (!forceSync && lastSyncTime != 0 && lastSyncTime + 15 * 60 * 1000 > System.currentTimeMillis()) {
                Log.i(TAG, "Synchronization request ignored, sync up-to-date");
                return;
            }

            // The state is published to the binder only after performSync has finished, whether
            // the sync succeeded or failed.
            syncInProgress = true;
            performSync(contactId, contactToken, syncDisabled, isFullResync);
            syncBinder.publish(syncState);
            syncInProgress = false;

        } finally {
            SyncStatus.setActive(false);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return this.syncBinder;
    }
}
