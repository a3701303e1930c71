package controllers;

import app.controller.FragmentStateStore;
import app.task.BackgroundTask;

/**
 * The headless fragment an activity keeps its state in, which also runs the background tasks and
 * holds their results until the receiver is ready.
 */
public interface ControllerHost extends FragmentStateStore {

    /**
     * Runs the task unless a task of the same label and name is running.
     */
    void launchTask(BackgroundTask task);

    /**
     * As launchTask, on the other background scheduler.
     */
    void launchTaskAlt(BackgroundTask task);

    /**
     * Hands the results kept for the receiver to the attached view.
     */
    void flushPendingResults(String receiver);
}
