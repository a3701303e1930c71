/*
 * Recomputes the URL hashes for a list of applications through UrlSigner and reports only whether
 * that worked, as a plain TaskResult.
 */
package app.task;

import app.helper.UrlSigner;
import results.TaskResult;
import app.result.TaskType;

import java.util.List;

public class UpdateHashForBottomAppsCallable extends BackgroundTask {

    protected Long groupId;
    protected String token;
    protected List apps;
    protected boolean updated = false;


    public UpdateHashForBottomAppsCallable(List apps, String label, Long groupId, String token) {
        super (label);
        this.groupId = groupId;
        this.token = token;
        this.apps = apps;
    }


    @Override
    public void deliverResult() {
        TaskResult res = new TaskResult(this.label, getTaskName(), TaskType.UpdateHashForBottomApps, succeeded);
        listener.onResult(res);
    }


    @Override
    protected void runTask() {
        try {
            UrlSigner.hashApplications(apps, groupId, token);
            succeeded = true;
        }
        catch (Exception e) {
            succeeded = false;
        }
    }
}
