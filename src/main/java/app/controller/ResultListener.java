package app.controller;

import results.TaskResult;

/**
 * Receives the result of a background task once the task has finished.
 */
public interface ResultListener {

    void onResult(TaskResult result);
}
