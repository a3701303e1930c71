package controllers;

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
}
