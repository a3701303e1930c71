package taskresults;

import java.util.List;

import app.result.TaskType;
import results.TaskResult;

/**
 * Result of loading or posting comments: the comments of the item and its file bucket item id.
 */
public class CommentsTaskResult extends TaskResult {
    private final List comments;
    private final String filebucketItemId;

    public CommentsTaskResult(String receiver, String taskName, TaskType type, boolean success,
                              List comments, String filebucketItemId) {
        super(receiver, taskName, type, success);
        this.comments = comments;
        this.filebucketItemId = filebucketItemId;
    }

    public List getComments() {
        return comments;
    }

    public String getFilebucketItemId() {
        return filebucketItemId;
    }
}
