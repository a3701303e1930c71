package results;

import app.result.TaskType;

/**
 * Result of uploading the profile photo.
 */
public class ProfilePhotoResult extends TaskResult {

    public ProfilePhotoResult(String receiver, String taskName, boolean success) {
        super(receiver, taskName, TaskType.ProfilePhoto, success);
    }
}
