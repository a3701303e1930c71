package results;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import app.result.TaskType;

/**
 * Result of signing the web address of an application: the address and the application.
 */
public class WebTaskResult extends TaskResult {
    private final String url;
    private final RApplication request;

    public WebTaskResult(String receiver, String taskName, boolean success, String url,
                         RApplication request) {
        super(receiver, taskName, TaskType.WebGetHash, success);
        this.url = url;
        this.request = request;
    }

    public String url() {
        return url;
    }

    public RApplication request() {
        return request;
    }
}
