package results;

import app.result.TaskType;

/**
 * Outcome of a background task. The receiver is the name of the component that launched the task
 * (the task's label); the host hands the result to the component of that name.
 */
public class TaskResult {
    private final String receiver;
    private final String taskName;
    private final TaskType type;
    private final boolean success;

    public TaskResult(String receiver, String taskName, TaskType type, boolean success) {
        this.receiver = receiver;
        this.taskName = taskName;
        this.type = type;
        this.success = success;
    }

    public String getReceiver() {
        return receiver;
    }

    public String getOwnerName() {
        return receiver;
    }

    public String ownerName() {
        return receiver;
    }

    public String getTaskName() {
        return taskName;
    }

    public TaskType getType() {
        return type;
    }

    public TaskType getTaskType() {
        return type;
    }

    public TaskType taskType() {
        return type;
    }

    public boolean isSuccess() {
        return success;
    }

    public boolean isSuccessful() {
        return success;
    }
}
