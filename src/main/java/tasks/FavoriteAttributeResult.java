package tasks;

import app.result.TaskType;
import results.TaskResult;

/**
 * Result of marking or unmarking a favourite attribute: the category of the attribute (e-mail or
 * phone).
 */
public class FavoriteAttributeResult extends TaskResult {
    private final String attributeType;

    public FavoriteAttributeResult(String receiver, String taskName, boolean success,
                                   String attributeType) {
        super(receiver, taskName, TaskType.FavoriteAttribute, success);
        this.attributeType = attributeType;
    }

    public String getAttributeType() {
        return attributeType;
    }
}
