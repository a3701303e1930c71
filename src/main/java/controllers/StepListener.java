package controllers;

import android.view.KeyEvent;

import results.TaskResult;
import state.FragmentState;

/**
 * The step of the sign-up flow that the activity shows, and which takes its task results.
 */
public interface StepListener {

    String getName();

    FragmentState packState();

    void onTaskCompleted(TaskResult result);

    /**
     * Called before the step is replaced by another fragment.
     */
    void onReplace();

    /**
     * Shows the progress again if the step was loading.
     */
    void restoreProgress();

    boolean onKeyDown(int keyCode, KeyEvent event);

    /**
     * The contact picked in the host's contact choice dialog.
     */
    void onUserSelected(int position);

    /**
     * OK of the step's info dialog; checked is the dialog's canGoBack.
     */
    void onInfoDialogOkClick(boolean checked);

    void onInfoDialogGetHelpClick();
}
