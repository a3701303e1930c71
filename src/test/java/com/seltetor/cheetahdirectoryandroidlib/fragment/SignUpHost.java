package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import app.task.BackgroundTask;
import app.tasks2.TaskFragment;
import app.ui.ItemView;
import controllers.CheetahActivityCallbacks;
import controllers.StepListener;
import fragment.StatefulFragment;
import handler.ChangesHandler;
import model.DialogType;
import navigation.FragmentNavigator;
import results.TaskResult;
import state.FragmentState;

/**
 * Test host of the sign-up steps until DirectoryEntryPoint is in the build: what the steps ask of it,
 * as BaseRegistrationActivity does it (tasks through the "state_keeper" TaskFragment, results to
 * the step, the info dialog's OK to the step, showEmpty moves on to activation).
 */
public class SignUpHost extends AppCompatActivity implements ItemView, ChangesHandler.DialogCallback {
    StepListener step;
    boolean activationShown;
    private TaskFragment tasks;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_entry_point);
        tasks = new TaskFragment();
        getSupportFragmentManager().beginTransaction().add(tasks, "state_keeper").commitNow();
        tasks.attachController(this);
        FragmentNavigator.navigate(new RegistrationFragment2(), getSupportFragmentManager(), "registration", false, false);
    }

    @Override public void addListener(CheetahActivityCallbacks c) { step = (StepListener) c; }
    @Override public void removeListener(CheetahActivityCallbacks c) { if (step == c) step = null; }
    @Override public void addObserver(BackgroundTask task) { tasks.launchTask(task); }
    @Override public void removeObserver(BackgroundTask task) { tasks.launchTaskAlt(task); }
    @Override public boolean hasPermission(TaskResult result) {
        if (step == null || !step.getName().equals(result.getReceiver())) return false;
        step.onTaskCompleted(result);
        return true;
    }
    @Override public boolean isViewActive() { return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED); }
    @Override public void showEmpty() { activationShown = true; }
    @Override public void onInfoDialogOk(DialogFragment dialog, boolean checked) { step.onInfoDialogOkClick(checked); }
    @Override public void onInfoDialogGetHelp(DialogFragment dialog, boolean checked) { step.onInfoDialogGetHelpClick(); }
    @Override public boolean onDialogOkClick(DialogFragment dialog, String userInput) { return true; }
    @Override public void onDialogItemSelected(DialogFragment dialog, int position) { step.onUserSelected(position); }
    @Override public AppCompatActivity getHostActivity() { return this; }
    @Override public String getName() { return "SignUpHost"; }
    @Override public Bundle getExtras() { return new Bundle(); }
    @Override public Long getUserId() { return null; }
    @Override public String getToken() { return null; }
    @Override public FragmentState getState(String tag) { return null; }
    @Override public void setState(String tag, FragmentState state) { }
    @Override public FragmentState loadState(String tag) { return null; }
    @Override public CheetahActivityCallbacks getController() { return null; }
    @Override public void setItemId(Long item) { }
    @Override public void reload() { }
    @Override public void showTitle(String subtitle) { }
    @Override public void refreshItem() { }
    @Override public String getSummary() { return null; }
    @Override public void setBadgeCount(int count) { }
    @Override public void setVisible(boolean entered) { }
    @Override public void resetState() { }
    @Override public void showFragment(Fragment fragment, String tag) { }
    @Override public void bindSubItem(AppSubItem subitem, String item) { }
    @Override public void refresh() { }
    @Override public boolean isEditing() { return false; }
    @Override public void finishLoading() { }
    @Override public StatefulFragment getViewState() { return null; }
    @Override public void showInfo(String info) { }
    @Override public void showAlert(String message) { }
    @Override public int findPosition(String tag) { return -1; }
    @Override public void hideEmptyView() { }
    @Override public void showEntryForm(String m, String t, String p, String n, String tag, DialogType type) { }
    @Override public void showError(String title, String message) { }
    @Override public void replaceFragment(Fragment fragment) { }
    @Override public void showMessage(String message, int position) { }
    @Override public void setError(String message) { }
    @Override public void setRefreshing(boolean refreshing) { }
    @Override public void setLoading(boolean refreshing) { }
    @Override public void hideProgress() { }
    @Override public void dismissProgress() { }
}
