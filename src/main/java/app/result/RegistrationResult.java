package app.result;

import app.model.ListItem;
import results.TaskResult;

/**
 * Result of verifying the e-mail address or phone number: the server's answer and the address or
 * number it was for.
 */
public class RegistrationResult extends TaskResult {
    private final ListItem response;
    private final String message;

    public RegistrationResult(String receiver, String taskName, TaskType type, boolean success,
                              ListItem response, String message) {
        super(receiver, taskName, type, success);
        this.response = response;
        this.message = message;
    }

    public ListItem getResponse() {
        return response;
    }

    public String getMessage() {
        return message;
    }
}
