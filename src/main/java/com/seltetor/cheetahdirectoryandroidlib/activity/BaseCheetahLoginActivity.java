/*
 * Base activity that keeps the signed-in contact id, a token and a cached extras bundle, and shows
 * modal dialogs. onCreate restores extras from saved state, reads the contact id and sync flag
 * from PreferencesManager and seeds lastContactId. getExtras then builds the bundle once through
 * prepareExtras, which resets per-contact session flags, drops WebView cookies and sets
 * "sync-reload" when the contact changed or a database clear is pending. onSaveInstanceState keeps
 * the bundle so a recreated activity skips rebuilding it.
 */
package com.seltetor.cheetahdirectoryandroidlib.activity;

import android.os.Bundle;
import android.webkit.CookieManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltetor.cheetahdirectoryandroidlib.BaseBroadcastReceivingLifeCycleActivity;

import app.helper.CrashlyticsUser;
import app.helper.IntentExtrasCopier;

import app.ui.SessionInfo;

import dialogs.AlertFragment;
import dialogs.InfoFragment;

import app.prefs.PreferencesManager;

public class BaseCheetahLoginActivity extends BaseBroadcastReceivingLifeCycleActivity
        implements SessionInfo {

    protected Long contactId;
    protected boolean syncEnabled;
    protected PreferencesManager session = new PreferencesManager();
    protected Bundle extras;
    protected Long lastContactId;
    protected String token;

    protected Bundle prepareExtras() {
        // Once built, the bundle is returned unchanged, so later changes to the token or session
        // are not reflected in it.
        if (this.extras != null)
            return this.extras;

        Bundle extras = IntentExtrasCopier.copyReminderExtras(getIntent());
        this.contactId = session.getContactId();
        extras.putLong("myContactId", this.contactId);
        // Example: onCreate stored lastContactId 5; if the session now reports 7, the else branch
        // resets the flags for contact 7 and sets lastContactId to 7.
        if (contactId.equals(lastContactId) && !session.isDbClearRequired()) {
            extras.putBoolean("sync-reload", false);
        } else {
            session.setStgDbClear(false);
            session.setContactFlag(this.contactId, false);
            session.setGroupsLimitedSyncCompleted(this.contactId, false);
            session.setShowTermsAndConditions(true);
            extras.putBoolean("sync-reload", true);
            CookieManager cookieManager = CookieManager.getInstance();
            // Passing null means no callback, so the removal is not waited on.
            cookieManager.removeAllCookies(null);
            lastContactId = contactId;
        }

        extras.putBoolean("first-entrance", true);
        // Stores whatever the token field holds, null until it is assigned.
        extras.putString("token", this.token);

        this.extras = extras;

        return extras;
    }

    public PreferencesManager newSession() {
        return new PreferencesManager();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restores only when nothing is cached yet; a bundle saved as null is ignored.
        if (savedInstanceState != null && this.extras == null) {
            Bundle inState = savedInstanceState.getBundle("extras");
            if (inState != null)
                this.extras = inState;
        }

        this.contactId = session.getContactId();
        this.syncEnabled = session.hasApiToken();

        CrashlyticsUser.setCrashUser(this.contactId);
        // Seeding lastContactId here means the first prepareExtras takes the reset branch only if
        // the session contact changes afterwards or a clear is pending.
        lastContactId = this.contactId;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState == null)
            outState = new Bundle();
        outState.putBundle("extras", this.extras);
    }

    /**
     * Shows a non-cancelable info dialog with a custom message to the user.
     *
     * @param msg The message to show.
     */
    public void showInfo(String msg) {
        InfoFragment infoFrag = InfoFragment.newInstance(msg);
        showDialog(infoFrag);
    }

    /**
     * Shows a non-cancelable alert dialog with a custom message to the user.
     *
     * @param msg The message to show.
     */
    public void showAlert(String msg) {
        AlertFragment alertFrag = AlertFragment.newInstance(msg);
        showDialog(alertFrag);
    }

    /**
     * Method to show a modal dialog fragment.
     *
     * @param dialogFragment The dialog fragment to display
     */
    protected void showDialog(DialogFragment dialogFragment) {
        dialogFragment.setCancelable(false);
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Every dialog uses the same tag, and commitAllowingStateLoss lets the transaction run
        // even after state is saved, in which case it may be lost on recreation.
        ft.add(dialogFragment, "infoDialog");
        ft.commitAllowingStateLoss();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public Long getUserId() {
        return this.contactId;
    }

    @Override
    public Bundle getExtras() {
        return prepareExtras();
    }

    @Override
    public String getToken() {
        return this.token;
    }
}
