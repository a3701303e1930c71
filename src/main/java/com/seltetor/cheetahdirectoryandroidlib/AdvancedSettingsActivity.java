/*
 * Lets the user force a full data reload from a settings screen. onReloadClick shows a
 * confirmation dialog through reloadTracker unless SyncHelper reports a sync in progress.
 * Confirming swaps that dialog for a non-cancelable blocking one, writes reload flags to shared
 * preferences and starts the reload through NetworkUtils. When the refresh broadcast reaches
 * onRefreshAction, the dialog is hidden, and a reload the user started here finishes the screen
 * with RESULT_OK. reloadTracker and reloadedByUser survive recreation through ActivityState, and
 * the open dialog is hidden in onPause and rebuilt in onResume from the tracker's tag.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import app.helper.NetworkUtils;
import app.helpers.DialogController;
import app.ui.DialogProvider;

import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import dialogs.DialogListener;

import app.contact.ActivityState;

import state.FragmentState;

public class AdvancedSettingsActivity extends BaseLoginStateManagingActivity<ActivityState, FragmentState> implements DialogListener {

    private DialogController reloadTracker;
    /**
     * True only after the user confirms a reload on this screen; it decides whether the next
     * refresh broadcast closes the screen.
     */
    private boolean reloadedByUser = false;

    /**
     * The labels serve as DialogController tags, which onResume uses to tell which dialog to
     * rebuild.
     */
    public enum ReloadMode {
        RELOAD_BLOCKING("RELOAD_BLOCKING"), RELOAD_CHOOSER("RELOAD_CHOOSER");

        private String label;

        ReloadMode(String cmd) {
            label = cmd;
        }

        public String getLabel() {
            return label;
        }
    }

    @Override
    public void onHelpClicked(DialogFragment dialog, boolean lastStepAskForHelp) {
        try {
            // Opens the help address from resources in whatever app handles VIEW; if no such app
            // exists, a toast is shown instead.
            startActivity(new Intent("android.intent.action.VIEW", Uri.parse(getResources().getString(R.string.registration_get_help_address))));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.no_activity, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public boolean onDialogOkClick(DialogFragment dialog, String from) {
        return true;
    }

    @Override
    public void onDialogDismiss(DialogFragment dialog, boolean isShown) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.advanced_settings);

        Button closeButton = (Button)findViewById(R.id.bt_prev);

        closeButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The close button reports RESULT_CANCELED to the caller.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
    }

    /**
     * The builder is made once, but each createDialog call yields a fresh Dialog, so the
     * controller can rebuild the dialog after a pause.
     */
    private DialogProvider buildReloadDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getResources().getString(R.string.advanced_settings_reload_dialog)).setCancelable(false).setPositiveButton(getResources().getString(R.string.advanced_settings_reload_dialog_ok), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                // Set before the reload starts, so the refresh broadcast that follows finishes the
                // screen.
                reloadedByUser = true;
                reloadTracker.setDialog(buildBlockingDialog(), ReloadMode.RELOAD_BLOCKING.getLabel());
                reloadTracker.showDialog();

                markDataReloaded();

                relaunchApp();
            }
        }).setNegativeButton(R.string.advanced_settings_reload_dialog_no,

                new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        return new DialogProvider() {

            @Override
            public Dialog createDialog() {
                return builder.create();
            }
        };
    }

    private DialogProvider buildBlockingDialog() {
        return new DialogProvider() {

            @Override
            public Dialog createDialog() {
                final AlertDialog.Builder builder = new AlertDialog.Builder(AdvancedSettingsActivity.this);
                builder.setView(R.layout.reload_dialog);
                builder.setCancelable(false);
                return builder.create();
            }
        };
    }

    /**
     * Writes both flags to the private preference file. commit is synchronous, so the flags are
     * stored before relaunchApp runs.
     */
    private void markDataReloaded() {
        SharedPreferences.Editor feedReloadEditor = getSharedPreferences("feed_reloaded_data", 0).edit();
        feedReloadEditor.putBoolean("feed_user_reloaded_data",true);
        feedReloadEditor.putBoolean("calendar_user_reloaded_data",true);
        feedReloadEditor.commit();
    }

    private void relaunchApp() {
        NetworkUtils.startReload(this, getApplicationContext(), getExtras());
    }


    public void onReloadClick(View none) {
        // Refused while a sync runs, so a second reload never starts on top of it.
        if( !SyncHelper.isSyncing(getApplicationContext())) {
            reloadTracker.setDialog(buildReloadDialog(), ReloadMode.RELOAD_CHOOSER.getLabel());
            reloadTracker.showDialog();
        } else {
            Toast.makeText(this, getResources().getString(R.string.sync_refresh_err_inprogress), Toast.LENGTH_LONG).show();
        }
    }

    protected ActivityState createState() {
        throw new AbstractMethodError();
    }

    protected ActivityState createState2() {
        return new ActivityState();
    }

    @Override
    protected void onStateReady(ActivityState state) {
        if( state != null ) {
            reloadedByUser = state.reloadedByUser;
            reloadTracker = state.reloadTracker;
        }

        // onPause and onResume use reloadTracker without a null check, so a missing saved
        // controller is replaced here.
        if( reloadTracker == null ) {
            reloadTracker = new DialogController();
        }
    }

    @Override
    protected void onRefreshAction( Intent intent )
    {
        super.onRefreshAction(intent);

        if( reloadTracker != null ) {
            reloadTracker.hideDialog();
        }

        // Only a reload the user confirmed here closes the screen; refreshes from elsewhere just
        // hide the dialog.
        if( reloadedByUser ) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected ActivityState getCurrentState() {
        ActivityState activityState = createState2();
        // The snapshot holds the same controller object, not a copy, together with the flag.
        activityState.reloadTracker = reloadTracker;
        activityState.reloadedByUser = reloadedByUser;
        return activityState;
    }

    @Override
    protected void onPause() {
        // Hidden before pausing; onResume restores it from the tracker's tag.
        reloadTracker.hideDialog();
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A null tag means no dialog was open.
        if( reloadTracker.getTag() != null ) {

            if (reloadTracker.getTag().equals(ReloadMode.RELOAD_CHOOSER.getLabel()) ) {
                reloadTracker.restoreDialog(buildReloadDialog());
            }
            else if (reloadTracker.getTag().equals(ReloadMode.RELOAD_BLOCKING.getLabel())) {

                // The blocking dialog comes back only while a sync still runs; otherwise a fresh
                // controller drops the stale tag and nothing is shown.
                if (SyncHelper.isSyncing(this)) {
                    reloadTracker.restoreDialog(buildBlockingDialog());
                } else
                {
                    reloadTracker = new DialogController();
                }
            }
        }
    }
}
