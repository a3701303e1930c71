package results;

import app.model.GroupItem;
import app.model.ListItem;
import app.result.TaskType;

/**
 * Result of joining a spot: the spot and the server's answer.
 */
public class JoinNewSpotResult extends TaskResult {
    private final GroupItem spot;
    private final ListItem response;

    public JoinNewSpotResult(String receiver, String taskName, TaskType type, boolean success,
                             GroupItem spot, ListItem response) {
        super(receiver, taskName, type, success);
        this.spot = spot;
        this.response = response;
    }

    /**
     * The spot that was joined.
     */
    public GroupItem getAttributeType() {
        return spot;
    }

    /**
     * The server's answer, or null when the request failed.
     */
    public ListItem getStatus() {
        return response;
    }
}
