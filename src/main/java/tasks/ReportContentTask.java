/*
 * Passes the reporting user, the content's id, kind, author, group and details unchanged to
 * ApiService.reportContent, and records whether the call succeeded.
 */
package tasks;

import api.ApiService;
import app.result.TaskType;
import app.task.BackgroundTask;

/**
 * Reports a post or comment as offensive to the directory server, for the signed-in user.
 */
public class ReportContentTask extends BackgroundTask {
    private final Long userId;
    private final String token;
    private final String extContactId;
    private final String kind;
    private final String contentId;
    private final String authorId;
    private final Long groupId;
    private final String contentName;
    private final String createdDate;
    private final String status;
    private final String text;

    /**
     * Every value is stored as given, null included; none is checked here.
     */
    public ReportContentTask(String label, Long userId, String token, String extContactId, String kind, String contentId,
                             String authorId, Long groupId, String contentName, String createdDate, String status,
                             String text) {
        super(label);
        this.userId = userId;
        this.token = token;
        this.extContactId = extContactId;
        this.kind = kind;
        this.contentId = contentId;
        this.authorId = authorId;
        this.groupId = groupId;
        this.contentName = contentName;
        this.createdDate = createdDate;
        this.status = status;
        this.text = text;
    }

    @Override
    public TaskType getType() {
        return TaskType.ReportContent;
    }

    @Override
    protected void runTask() {
        // Success is whatever isSelected() returns on the reply; the task keeps no other output.
        succeeded = ApiService.reportContent(userId, token, extContactId, kind, contentId, authorId, groupId,
                contentName, createdDate, status, text).isSelected();
    }
}
