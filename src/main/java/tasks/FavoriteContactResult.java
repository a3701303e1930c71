package tasks;

import app.result.TaskType;
import results.TaskResult;

/**
 * Result of adding or removing a favourite contact: whether the contact is now a favourite.
 */
public class FavoriteContactResult extends TaskResult {
    private final boolean favoriteAdded;

    public FavoriteContactResult(String receiver, String taskName, boolean success,
                                 boolean favoriteAdded) {
        super(receiver, taskName, TaskType.FavoriteContact, success);
        this.favoriteAdded = favoriteAdded;
    }

    public boolean isFavoriteAdded() {
        return favoriteAdded;
    }
}
