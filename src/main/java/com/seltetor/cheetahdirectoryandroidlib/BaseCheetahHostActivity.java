/*
 * Base activity for the directory screens that keeps the session (contact ID and API token) and
 * handles the shared options menu. restoreSession fills contactId and the static authToken from a
 * bundle carrying "myContactId" and "token", and falls back to PreferencesManager for anything
 * still unset. createStateBundle packs the same two values back under those keys for sync
 * requests. The resumed flag follows the lifecycle: it is false from pause, save-state or stop
 * until onPostResume. Menu choices either start syncs, dialogs or the settings screen, or call
 * overridable hooks that do nothing here, and unknown items go to handleMenuItem.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import app.helper.CrashReporter;
import app.helper.NetworkUtils;
import app.helpers.ApplicationRepository;
import app.prefs.PreferencesManager;

import dialogs.AboutDialog;
import dialogs.LogoutDialog;

/**
 * Holds the session info (contact ID and token) and defines the common menu items.
 * Extend from this if you need menu items or a reference to session info.
 */
public abstract class BaseCheetahHostActivity extends AppCompatActivity
    implements LogoutDialog.Listener
{

// ------------------------------ FIELDS ------------------------------

    public static String authToken;
    /**
     * Static, so one value is shared by every activity in the process. The resync menu items clear
     * it before requesting a sync, and BaseDirectoryHostActivity.onStart reads it to decide
     * whether to call onDataReady.
     */
    protected static boolean allowSync = true;
    protected Long contactId;
    protected Bundle intentExtras;
    protected ProgressBar progressBar;
    protected PreferencesManager session = new PreferencesManager();
    /**
     * Set by showWaitDialog and cleared by hideWaitDialog, even when no dialog could be shown.
     */
    protected boolean waiting = false;
    /**
     * Non-null while a dialog built by showWaitDialog is held. hideWaitDialog and onDestroy
     * dismiss it.
     */
    protected AlertDialog waitDialog = null;
    /**
     * Starts true. It is cleared on pause, on saving state and on stop, and set again in
     * onPostResume.
     */
    protected boolean resumed = true;

// --------------------- Interface LogoutDialog.Listener ---------------------

    /**
     * Logout
     */
    @Override
    public void onLogout()
    {
        onLogoutConfirmed();
    }

// -------------------------- OTHER METHODS --------------------------

    /**
     * Requests a full resync.
     */
    protected void fullResync()
    {
        // A fresh session bundle goes with the request, so it carries the current contact ID and
        // token.
        NetworkUtils.requestFullSync(BaseCheetahHostActivity.this, getApplicationContext(), createStateBundle());
    }

    /**
     * Fallback for menu items that onOptionsItemSelected does not handle. Returning true marks the
     * item as consumed, so subclasses override this to act on their own items.
     */
    protected boolean handleMenuItem(MenuItem item)
    {
        return true;
    }

    protected void showPermissions()
    {

    }

    protected void shareDatabase()
    {
        // let child classes handle this
    }

    protected void shareLog()
    {
        // let child classes handle this
    }

    /**
     * Requests a refresh sync.
     */
    protected void syncRefresh()
    {
        NetworkUtils.requestRefreshSync(BaseCheetahHostActivity.this, getApplicationContext(), createStateBundle());
    }

    protected void onLogoutConfirmed()
    {

    }

    /**
     * Extracts the contact ID and remote token from the instance state or intent, to allow resumption of session.
     * @param state
     *         instance state
     */
    protected void restoreSession(Bundle state) {
        // Both keys must be present before either is taken. A bundle with only one of them leaves
        // both fields as they were. -1 is the default for an absent ID, so only IDs of zero or
        // more pass.
        if (state != null && state.getLong("myContactId", -1) > -1 && state.getString("token") != null) {
            contactId = state.getLong("myContactId");
            authToken = state.getString("token");
        }
        // Anything still null comes from stored preferences. A value already held is kept, such as
        // a token set through the static field by another instance.
        if (contactId == null) {
            contactId = session.getContactId();
        }
        if (authToken == null) {
            authToken = PreferencesManager.getDecryptedApiToken();
        }
    }

    /**
     * states are used to execute fragment transactions only when resumed
     */
    public void setResumed(boolean resumed) {
        this.resumed = resumed;
    }

    // isResumed() is Activity's own: since API 35 it is public and final there, so it can't be declared here.

    public void showLogoutDialog()
    {
        if (!isResumed()) return;
        DialogFragment d = new LogoutDialog();
        d.setCancelable(false);
        d.show(getSupportFragmentManager(), "logoutDialog");
    }

    public void showWaitDialog()
    {
        this.waiting = true;
        // waiting is set even when the activity is finishing or destroyed and no dialog appears.
        if (!isFinishing() && !isDestroyed()) {
            // Only one dialog is built at a time, so a second call while one is held shows nothing
            // new.
            if (waitDialog == null) {
                try {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setView(R.layout.wait_dialog);
                    waitDialog = builder.create();
                    waitDialog.show();
                } catch (Throwable throwable) {
                    // Any failure while building or showing is reported to CrashReporter and
                    // swallowed.
                    CrashReporter.recordException2(throwable);
                }
            }
        }
    }

// ------------------------ CANONICAL METHODS ------------------------

    /**
     * @param savedInstanceState
     *         permits recreation of session
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Intent extras are used first. Without any, a bundle built from the stored session is
        // used instead; createStateBundle calls restoreSession itself, so that bundle is already
        // filled from preferences.
        intentExtras = getIntent().getExtras();
        if (intentExtras == null) {
            intentExtras = createStateBundle();
        }
        restoreSession(intentExtras);
        // Once the contact's flag is set and no database clear is pending, the sync-reload request
        // is dropped. handleSyncState in BaseDirectoryHostActivity reads it from intentExtras to
        // skip the admin check-in. getExtras returns a copy, so the key is removed from both the
        // copy and the intent.
        if (session.isContactFlagSet(contactId) && !session.isDbClearRequired()) {
            if (intentExtras != null) {
                intentExtras.remove("sync-reload");
            }
            getIntent().removeExtra("sync-reload");
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Subclasses choose the inflated menu through getMenuResource.
        getMenuInflater().inflate(getMenuResource(), menu);
        return true;
    }

    @Override
    protected void onDestroy()
    {
        // Closes a held wait dialog together with the activity, including one that hideWaitDialog
        // left open while finishing.
        if (waitDialog != null) {
            waitDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Uses the platform's isResumed(), not the resumed field. While not resumed, every item is
        // swallowed by returning true.
        if (!this.isResumed()) return true;
        final int id = item.getItemId();
        if (id == R.id.share_log) {
            Log.v(BaseCheetahHostActivity.class.getSimpleName(), "share log called");
            shareLog();

        } else if (id == R.id.share_db) {

            Log.v(BaseCheetahHostActivity.class.getSimpleName(), "share db called");
            shareDatabase();

        } else if (id == R.id.menu_resync) {

            Log.v(BaseCheetahHostActivity.class.getSimpleName(), "sync refresh called");
            // allowSync is cleared before the request. On the next onStart in
            // BaseDirectoryHostActivity, a busy SyncState then leads to onDataReady(null).
            allowSync = false;
            syncRefresh();

        } else if (id == R.id.menu_full_resync) {

            Log.v(BaseCheetahHostActivity.class.getSimpleName(), "full resync called");
            allowSync = false;
            fullResync();

        } else if (id == R.id.menu_more) {
            // Request code 5 is matched in BaseDirectoryHostActivity.onActivityResult, which calls
            // onDataReady(null) on RESULT_OK.
            startActivityForResult(new Intent(this, AdvancedSettingsActivity.class), 5);

        } else if (id == R.id.menu_unauthorize) {
            showLogoutDialog();

        } else if (id == R.id.about_this_app) {
            AboutDialog.newInstance().show(getSupportFragmentManager(), "about");

        } else if (id == R.id.menu_feedback) {
            // Both the form address and the label come from string resources.
            ApplicationRepository.sendFeedback(getString(R.string.sugestion_form_address), getString(R.string.menu_feedback), this);

        } else if (id == R.id.menu_permissions) {
            showPermissions();

        } else {
            // Unlisted IDs are left to subclasses. The value returned tells the framework whether
            // the item was handled.
            return handleMenuItem(item);
        }
        return true;
    }

    @Override
    protected void onPause()
    {
        resumed = false;
        super.onPause();
    }

    @Override
    protected void onPostResume()
    {
        super.onPostResume();
        resumed = true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {

        // Cleared before the superclass saves state, because the fragment manager rejects a commit
        // made after that point.
        resumed = false;
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onStart()
    {
        super.onStart();
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        resumed = false;
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onStop()
    {
        resumed = false;
        super.onStop();
    }

    public Bundle createStateBundle() {
        // Refreshes the session first, so fields still null are filled from preferences before
        // being packed under the keys restoreSession reads.
        restoreSession(intentExtras);
        Bundle bundle = new Bundle();
        bundle.putLong("myContactId", contactId);
        bundle.putString("token", authToken);
        return bundle;
    }


    public void hideWaitDialog() {
        this.waiting = false;
        // While the activity is finishing, the dialog is left in place and onDestroy dismisses it
        // later.
        if (!isFinishing()) {
            if (waitDialog != null) {
                waitDialog.dismiss();
                waitDialog = null;
            }
        }
    }

    protected Long getContactId()
    {
        return contactId;
    }

    protected int getMenuResource()
    {
        return R.menu.withoutsearch;
    }

}
