package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

import java.util.ArrayList;
import java.util.List;

import app.task.BackgroundTask;
import app.tasks2.TaskFragment;
import app.ui.SubItemView;
import controllers.CheetahActivityCallbacks;
import fragment.StatefulFragment;
import model.DialogType;
import results.TaskResult;
import state.FragmentState;

/**
 * Test host of the feed, contact and group screens until NavigationActivity is in the build: a
 * BaseCheetahHostActivity (the groups open their lists with its state bundle) that shows the screen
 * it is given, runs the screens' tasks through its TaskFragment and hands each result to the screen
 * named by it; it hears back from the comments screen.
 */
public class FeedHost extends BaseCheetahHostActivity implements SubItemView, CommentsFragment.CommentsListener {
    static final int CONTENT = 0x7f0a7001;
    public static long userId = 1L;
    public static String token;

    public final List<String> dialogs = new ArrayList<>();
    public final List<DialogType> dialogTypes = new ArrayList<>();
    private final List<CheetahActivityCallbacks> listeners = new ArrayList<>();
    private TaskFragment tasks;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar);
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT);
        setContentView(content);
        tasks = new TaskFragment();
        getSupportFragmentManager().beginTransaction().add(tasks, "state_keeper").commitNow();
        tasks.attachController(this);
    }

    private final Bundle extras = new Bundle();

    @Override
    public void onLoadMore(String feedTitle, int count) {
    }

    @Override
    public void onCommentsToken(String token) {
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(CONTENT, fragment, tag).commitNow();
    }

    public Fragment shown() {
        return getSupportFragmentManager().findFragmentById(CONTENT);
    }

    @Override
    public void showEntryForm(String title, String message, String positiveButton, String negativeButton, String tag, DialogType dialogType) {
        dialogs.add(title + ": " + message);
        dialogTypes.add(dialogType);
    }

    @Override
    public void showError(String title, String message) {
        dialogs.add(title + ": " + message);
        dialogTypes.add(null);
    }

    @Override
    public boolean hasPermission(TaskResult result) {
        for (CheetahActivityCallbacks listener : new ArrayList<>(listeners)) {
            if (listener.getName().equals(result.getReceiver())) {
                listener.onTaskCompleted(result);
                return true;
            }
        }
        return false;
    }

    @Override
    public void addObserver(BackgroundTask task) {
        tasks.launchTask(task);
    }

    @Override
    public void removeObserver(BackgroundTask task) {
        tasks.launchTaskAlt(task);
    }

    @Override
    public void addListener(CheetahActivityCallbacks callbacks) {
        listeners.add(callbacks);
    }

    @Override
    public void removeListener(CheetahActivityCallbacks callbacks) {
        listeners.remove(callbacks);
    }

    @Override
    public AppCompatActivity getHostActivity() {
        return this;
    }

    @Override
    public boolean isViewActive() {
        return true;
    }

    @Override
    public FragmentState getState(String viewTag) {
        return tasks.getState(viewTag);
    }

    @Override
    public void setState(String viewTag, FragmentState fragmentState) {
        tasks.putFragmentState(fragmentState, viewTag);
    }

    @Override
    public FragmentState loadState(String tag) {
        return tasks.takeState(tag);
    }

    @Override
    public Long getUserId() {
        return userId;
    }

    @Override
    public String getToken() {
        return token;
    }

    @Override
    public Bundle getExtras() {
        return extras;
    }

    @Override
    public String getName() {
        return "FeedHost";
    }

    @Override
    public String getSummary() {
        return "Ann";
    }

    @Override
    public void setBadgeCount(int count) {
    }

    @Override
    public void setVisible(boolean entered) {
    }

    @Override
    public void resetState() {
    }

    @Override
    public void bindSubItem(AppSubItem subitem, String item) {
    }

    @Override
    public void refresh() {
    }

    @Override
    public boolean isEditing() {
        return false;
    }

    @Override
    public CheetahActivityCallbacks getController() {
        return null;
    }

    @Override
    public void finishLoading() {
    }

    @Override
    public StatefulFragment getViewState() {
        return null;
    }

    @Override
    public void showInfo(String info) {
    }

    @Override
    public void showAlert(String message) {
        dialogs.add(message);
        dialogTypes.add(null);
    }

    @Override
    public int findPosition(String tag) {
        return -1;
    }

    @Override
    public void hideEmptyView() {
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        showFragment(fragment, null);
    }

    @Override
    public void showMessage(String message, int position) {
    }

    @Override
    public void setError(String message) {
    }

    @Override
    public void setRefreshing(boolean refreshing) {
    }

    @Override
    public void setLoading(boolean refreshing) {
    }

    @Override
    public void hideProgress() {
    }

    @Override
    public void dismissProgress() {
    }
}
