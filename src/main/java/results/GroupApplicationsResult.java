package results;

import java.util.List;

import app.model.GroupInfo;
import app.result.TaskType;

/**
 * Result of loading the applications of the user's groups for the menu.
 */
public class GroupApplicationsResult extends TaskResult {
    private final List<GroupInfo> apps;
    private final boolean cached;

    public GroupApplicationsResult(String receiver, String taskName, boolean success,
                                   List<GroupInfo> apps, boolean cached) {
        super(receiver, taskName, TaskType.GetGroupApplications, success);
        this.apps = apps;
        this.cached = cached;
    }

    public List<GroupInfo> apps() {
        return apps;
    }

    public boolean succeeded() {
        return isSuccess();
    }

    /**
     * Whether the list came from the stored data rather than the server.
     */
    public boolean cached() {
        return cached;
    }
}
