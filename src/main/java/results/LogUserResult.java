package results;

import app.result.TaskType;

/**
 * Result of logging the stored user in: the login status and the contact id, token and error code
 * it gave.
 */
public class LogUserResult extends TaskResult {
    private final String status;
    private final Long contactId;
    private final String token;
    private final int errorCode;

    public LogUserResult(String receiver, String taskName, TaskType type, boolean success,
                         String status, Long contactId, String token, int errorCode) {
        super(receiver, taskName, type, success);
        this.status = status;
        this.contactId = contactId;
        this.token = token;
        this.errorCode = errorCode;
    }

    public String getStatus() {
        return status;
    }

    public Long getContactId() {
        return contactId;
    }

    public String getToken() {
        return token;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
