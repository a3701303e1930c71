package app.results;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import app.result.TaskType;
import results.TaskResult;

/**
 * Result of signing the URL of a sub item: the signed URL (null on failure), the sub item and its
 * application, and whether the application is to be remembered.
 */
public class GetAppHashRoomResult extends TaskResult {
    private final String url;
    private final RApplication app;
    private final AppSubItem subItem;
    private final boolean useCache;

    public GetAppHashRoomResult(String receiver, String taskName, String url, RApplication app,
                                AppSubItem subItem, boolean useCache, boolean success) {
        super(receiver, taskName, TaskType.WebGetHash, success);
        this.url = url;
        this.app = app;
        this.subItem = subItem;
        this.useCache = useCache;
    }

    public String getUrl() {
        return url;
    }

    public RApplication getApp() {
        return app;
    }

    public RApplication getApplication() {
        return app;
    }

    public AppSubItem getSubItem() {
        return subItem;
    }

    public AppSubItem getAppGroup() {
        return subItem;
    }

    public boolean getSucceeded() {
        return isSuccess();
    }

    public boolean shouldCache() {
        return useCache;
    }

    public boolean isNewApplication() {
        return useCache;
    }
}
