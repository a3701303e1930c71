/*
 * Contract for a UI view. It exposes its host activity and whether it is active, gets, sets and
 * loads fragment state by tag, checks a permission result, and adds or removes background tasks as
 * observers.
 */
package app.ui;

import androidx.appcompat.app.AppCompatActivity;

import state.FragmentState;
import results.TaskResult;
import app.task.BackgroundTask;

public interface BaseView extends SessionInfo {

    AppCompatActivity getHostActivity();

    boolean isViewActive();

    FragmentState getState(String viewTag);

    void setState( String viewTag, FragmentState fragmentState);

    FragmentState loadState(String tag);
    boolean hasPermission(TaskResult permission);

    void addObserver(BackgroundTask backgroundTask);

    void removeObserver(BackgroundTask backgroundTask);
}
