package api;

import android.content.Context;

import app.helper.HttpMethod;
import app.model.RecordSource;

import java.util.List;
import java.util.Map;

/**
 * The RecordSource of one API request. After a request, isEnabled is the success flag and getName
 * the message of the server's reply.
 */
public class HttpRequestImpl extends XmlRequest implements RecordSource {

    public HttpRequestImpl(String url, Map params, Context context) {
        super(url, params, context);
    }

    @Override
    public List getRecords(NotificationTokenHandler handler, HttpMethod httpMethod) {
        return execute(handler, httpMethod);
    }

    @Override
    public List getCheckedRecords(ResponseTag responseTag) {
        return executePost(new NotificationTokenHandler(responseTag));
    }

    @Override
    public String getName() {
        return getCursor();
    }

    @Override
    public List getRecordsFor(NotificationTokenHandler handler) {
        return executePost(handler);
    }

    @Override
    public boolean isEnabled() {
        return hasMore();
    }
}
