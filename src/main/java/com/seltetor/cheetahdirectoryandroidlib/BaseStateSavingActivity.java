/*
 * Gives directory screens the same state-keeper scheme as the login base. A headless TaskFragment
 * tagged state_keeper is found or added in onCreate, and it yields the saved ActivityState for
 * onStateReady when it already existed. saveState writes getCurrentState back on every stop, and
 * fragment state is stored and read through the keeper by tag. Most SubItemView methods are empty
 * or return null, false or zero, so subclasses override only what they use. onActivityResult
 * passes a picked file to the controller from getController.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.filestack.android.Selection;

import app.contact.ActivityState;

import app.tasks2.TaskFragment;

import app.ui.SubItemView;

import app.task.BackgroundTask;

import results.TaskResult;

import controllers.CheetahActivityCallbacks;
import controllers.ControllerHost;
import fragment.StatefulFragment;

import model.DialogType;
import state.FragmentState;

public abstract class BaseStateSavingActivity<AT extends ActivityState, FT extends FragmentState>
    extends BaseDirectoryHostActivity implements SubItemView {

    protected ControllerHost stateKeeper;

    /**
     * attach the state keeper
     * @return true if state keeper exists
     */
    private boolean attachStateKeeper() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment stateFragment = fm.findFragmentByTag("state_keeper");
        // A keeper found under the tag carries state from an earlier instance. Otherwise a new one
        // is added and nothing is restored.
        boolean restoringState = stateFragment != null;
        if (stateFragment == null) {
            stateFragment = new TaskFragment();
            fm.beginTransaction().add(stateFragment,
                "state_keeper").commit();
        }
        try {
            stateKeeper = (ControllerHost) stateFragment;
        } catch (ClassCastException e) {
            // A fragment under the tag that is not a ControllerHost fails here with a message
            // naming it.
            throw new ClassCastException(
                stateFragment
                    + " should implement ITaskAndStateKeeper intefrace");
        }
        return restoringState;
    }


    protected abstract ActivityState createState();

    protected abstract void onStateReady(ActivityState state);

    protected abstract ActivityState getCurrentState();

    @Override
    public void resetState() {

    }

    @Override
    public void setLoading(boolean loading) {

    }

    @Override
    public void setRefreshing(boolean loading) {

    }

    @Override
    public StatefulFragment getViewState() {
        return null;
    }

    @Override
    public int findPosition(String dialerTag) {
        return 0;
    }

    public String getTitleText() {
        return null;
    }

    @Override
    public void showEntryForm(String text, String invalidNumberText, String code, String countryName, String number, DialogType type) {

    }

    @Override
    public Long getUserId() {
        // Subclasses supply the user ID. handleSyncState in BaseDirectoryHostActivity sends it,
        // with getToken, in the admin check-in request.
        return null;
    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void bindSubItem(AppSubItem listItem, String message) {

    }

    @Override
    public void showInfo(String info) {

    }

    @Override
    public void setBadgeCount(int count) {

    }

    /**
     * Empty here, so the refresh broadcasts and the settings result handled in
     * BaseDirectoryHostActivity do nothing until a subclass overrides this.
     */
    @Override
    protected void onDataReady(Intent intent) {

    }

    @Override
    public void showFragment(Fragment fragment, String tag) {

    }

    @Override
    public void dismissProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void addObserver(BackgroundTask task) {

    }

    public Bundle loadStateBundle(String fragmentTag){
        // Reads the bundle for a fragment tag from the keeper.
        return this.stateKeeper.takeBundle(fragmentTag);
    }

    @Override
    public void setState(String key, FragmentState state) {
        this.stateKeeper.putFragmentState(state, key);
    }

    /**
     * Saves the current activity state through the state keeper
     */
    protected void saveState() {
        stateKeeper.setActivityState(getCurrentState());
    }

    @Override
    public boolean hasPermission(TaskResult result) {
        // Every task result is accepted here, unlike the registration base, which checks the
        // result's owner.
        return true;
    }

    @Override
    public String getName() {
        // Uses the runtime class name, so each concrete subclass reports its own name.
        return this.getClass().getName();
    }

    @Override
    public FragmentState getState(String tag) {
        return this.stateKeeper.getState(tag);
    }

    @Override
    public FragmentState loadState(String tag) {
        return this.stateKeeper.takeState(tag);
    }

    @Override
    public void showAlert(String alert) {

    }

    @Override
    public void addListener(CheetahActivityCallbacks controller) {

    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    public void refresh() {

    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public void removeListener(CheetahActivityCallbacks controller) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean restoringState = this.attachStateKeeper();
        ActivityState savedState = null;
        if (restoringState) {
            savedState = stateKeeper.getActivityState();
        }
        this.onStateReady(savedState);
    }

    @Override
    protected void onStop() {
        // State is saved on stop rather than on pause, as the login base does.
        saveState();
        super.onStop();
    }

    /**
     * Hands the file picked through openFilePicker to the shown fragment, as a file from the
     * device named by its display name.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // getController returns null in this class, so the picked file is passed on only when a
        // subclass supplies a controller.
        if (requestCode == FILE_PICKER_REQUEST && resultCode == RESULT_OK && data != null
                && data.getData() != null && getController() != null) {
            Uri uri = data.getData();
            // The selection is labelled "device" and carries the content URI and its display name.
            getController().onFilePickerResult(new Selection("device", uri, null, displayName(uri)));
        }
    }

    private String displayName(Uri uri) {
        // Queries only the display-name column. try-with-resources closes the cursor, including on
        // the early return.
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        // Example: when the query gives no cursor or no rows for a URI ending in report.pdf, the
        // name returned is report.pdf.
        return uri.getLastPathSegment();
    }

    @Override
    public void showMessage(String message, int showInterval) {

    }

    @Override
    public void replaceFragment(Fragment fragment) {

    }

    @Override
    public CheetahActivityCallbacks getController() {
        // Null unless overridden, which disables the file-picker hand-off in onActivityResult.
        return null;
    }

    @Override
    public void finishLoading() {

    }

    @Override
    public void hideEmptyView() {

    }

    @Override
    public void showError(String error, String text) {

    }

    @Override
    public boolean isEditing() {
        return false;
    }

    @Override
    public void setError(String error) {

    }

    @Override
    public String getToken() {
        // Null unless a subclass supplies the session token.
        return null;
    }
}
