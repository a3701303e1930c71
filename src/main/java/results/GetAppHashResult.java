package results;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import app.result.TaskType;

/**
 * Result of signing the URL of an application: the application to open, with the signed URL.
 */
public class GetAppHashResult extends TaskResult {
    private final RApplication application;

    public GetAppHashResult(String receiver, String taskName, String url, RApplication application,
                            AppSubItem subItem, boolean useCache, boolean success) {
        super(receiver, taskName, TaskType.WebGetHash, success);
        this.application = application;
    }

    public RApplication getApplication() {
        return application;
    }
}
