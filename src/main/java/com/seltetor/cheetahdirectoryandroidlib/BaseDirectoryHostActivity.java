/*
 * Turns sync events from the broadcast-receiving base into UI updates. Refresh actions call
 * onDataReady, sync starts show the progress bar, group steps call onGroupsSynced, and reset
 * actions carrying an error code show an info dialog. Each of these posts to the UI thread with
 * runOnUiThread before touching views. SyncState, guarded by SyncState.LOCK, holds the shared busy
 * flag read by handleSyncState, onSyncStarted and onStart, together with the static allowSync from
 * BaseCheetahHostActivity. The class also obtains the NavigationActivityViewModel and handles the
 * back key and the settings result.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.NavigationActivityViewModel;

import app.helper.CrashlyticsUser;
import app.helper.NetworkUtils;
import sync.SyncState;
import app.ui.SessionInfo;

import dialogs.AlertFragment;
import dialogs.ErrorDialog;

import java.util.Date;

public abstract class BaseDirectoryHostActivity extends BaseBroadcastReceivingActivity implements SessionInfo {

    protected NavigationActivityViewModel viewModel;
    protected boolean loaded = false;
    /**
     * When true, the back key finishes this activity directly in onKeyDown.
     */
    protected boolean finishOnBack = false;
    /**
     * onStart reads this and then clears it. While set, it forces onSyncNeeded and blocks the
     * onDataReady(null) call there.
     */
    protected boolean reloadRequested = false;
    protected boolean syncing = false;

    protected abstract void onDataReady(Intent intent);

    @Override
    protected void onResetAction(Intent intent) {
        // Integer.MIN_VALUE marks a missing error_code, so a reset without one shows nothing.
        int errorId = intent.getIntExtra("error_code", Integer.MIN_VALUE);
        if (errorId == Integer.MIN_VALUE) return;
        onSyncError(errorId);
    }

    @Override
    protected void onRefreshAction(final Intent intent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onDataReady(intent);
            }
        });
    }

    @Override
    protected void onSyncAction(Intent intent) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onSyncStarted();
            }
        });
    }


    @Override
    protected void onReloadAction(Intent intent) {
        // Only the groups step is acted on. Other step names, and intents without a step name, are
        // ignored.
        if (intent.hasExtra("sync_step_name")) {
            if ("sync_step_groups".equals(intent.getStringExtra("sync_step_name"))) {
                onGroupsSyncStep();
            }
        }
    }

    protected void handleSyncState(boolean sync) {
        if (sync) {
            SyncState.setBusy(true);
            // Auto sync stays on until a full sync has completed.
            SyncState.setAutoSync(!session.isFullSyncCompleted());
            // Skipped when the extras ask for a sync reload. BaseCheetahHostActivity.onCreate
            // removes that flag once the contact flag is set and no database clear is needed.
            if (intentExtras == null || !intentExtras.getBoolean("sync-reload")) {
                if (session.isAdminCheckinDue()) {
                    // The check-in time is recorded as now before the request is sent, with the
                    // user ID and token under the session keys.
                    session.setAdminCheckinSyncTime(new Date());
                    Bundle extras = new Bundle();
                    extras.putLong("myContactId", getUserId());
                    extras.putString("token", getToken());
                    // request an admin check-in sync
                    SyncHelper.requestCheckInSync(BaseDirectoryHostActivity.this, extras);
                }
            }
        } else {
            // Without starting a sync, the progress bar only mirrors whether a sync is busy, read
            // under the shared lock.
            synchronized (SyncState.LOCK) {
                if (SyncState.isBusy()) {
                    setProgressVisible(true);
                } else {
                    setProgressVisible(false);
                }
            }
        }
    }

    public void onGroupsSyncStep() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                onGroupsSynced();
            }
        });
    }

    protected void onGroupsSynced() {}

    public void onSyncError(final int errorId) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showSyncError(errorId);
            }
        });
    }

    protected void showSyncError(int errorId) {
        // Being offline takes precedence: the connection message shows whatever the code.
        if (!NetworkUtils.isOnline()) {
            showInfoDialog(AlertFragment.newInstance(getString(R.string.error_check_connection)));
        } else {
            // Codes other than these three show no dialog, but the progress bar is still hidden
            // below.
            switch (errorId) {
                case -116:
                    showInfoDialog(AlertFragment.newInstance(getString(R.string.error_check_connection)));
                    break;
                case -117:
                    showInfoDialog(ErrorDialog.newInstance(session.getMaintenanceMsg()));
                    break;
                case -115:
                    showInfoDialog(ErrorDialog.newInstance(getString(R.string.apache_down_msg)));
                    break;
            }
        }
        setProgressVisible(false);
    }

    protected void onSyncStarted() {
        synchronized (SyncState.LOCK) {
            setProgressVisible(true);
        }
    }

    public void setProgressVisible(boolean visible) {
        // Does nothing until a subclass sets progressBar.
        if (this.progressBar != null) {
            if (visible) {
                this.progressBar.setVisibility(View.VISIBLE);
            } else {
                this.progressBar.setVisibility(View.GONE);
            }
        }
    }

    protected void showInfoDialog(DialogFragment dialog) {
        if (!isFinishing() && !isDestroyed()) {
            // Only one info dialog is shown at a time. While a fragment tagged infoDialog exists,
            // later dialogs are dropped.
            if (getSupportFragmentManager().findFragmentByTag("infoDialog") == null) {
                dialog.setCancelable(false);
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                transaction.add(dialog, "infoDialog");
                // Allowing state loss lets a sync error that arrives after onSaveInstanceState
                // still add its dialog instead of throwing.
                transaction.commitAllowingStateLoss();
            }
        }
    }


    public void onSyncNeeded() {
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 5 is the settings screen started from the menu in BaseCheetahHostActivity.
        // onDataReady gets null in place of a broadcast intent.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            onDataReady(null);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(NavigationActivityViewModel.class);
        // The crash-report user is taken from stored preferences, not from the contactId restored
        // in super.onCreate.
        CrashlyticsUser.setCrashUser(session.getContactId());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && finishOnBack) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Example: with an incremental sync due and no reload requested, allowSync becomes false
        // and onSyncNeeded runs. If SyncState is busy, the check below then calls
        // onDataReady(null).
        if (reloadRequested || session.isIncSyncDue()) {
            allowSync = false;
            onSyncNeeded();
        }
        synchronized (SyncState.LOCK) {
            if (SyncState.isBusy() && !reloadRequested && !allowSync) {
                onDataReady(null);
            }
        }
        // Cleared here, so a reload request affects only one start.
        reloadRequested = false;
        // Progress visibility here follows SyncHelper.isSyncing rather than SyncState.
        if (SyncHelper.isSyncing(this)) {
            setProgressVisible(true);
        } else {
            setProgressVisible(false);
        }
    }
}
