/*
 * Builds a signed POST to the application's viewer URL plus "/comments" for the item id, adding
 * the text only for an upload, and turns each returned record into a FeedItem comment. The
 * listener gets a result with the comments, the item id and whether the request went through. When
 * signing fails or the handler reports failure, runTask returns early, succeeded stays false and
 * comments stays null.
 */
package tasks;

import android.content.ContentValues;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.NotificationTokenHandler;
import api.RequestFactory;
import api.ResponseTag;
import app.feed.FeedItem;
import app.helper.HttpMethod;
import app.identity2.BaseRequest;
import app.result.TaskType;
import app.task.BackgroundTask;
import taskresults.CommentsTaskResult;

/**
 * Loads the comments of a feed item from the item's application (GetComments), or posts one
 * there and gets the comments back with it (UploadComment). The request is signed as the
 * application's other requests are: the user's id (uid) and the group's (gid) there, the
 * timestamp and the hash.
 */
public class CommentTask extends BackgroundTask {
    private final TaskType type;
    private final RApplication application;
    private final String uid;
    private final Long myContactId;
    private final String token;
    private final String filebucketItemId;
    private final String text;
    /**
     * Null until a successful response has been parsed; it is handed to the result as it is.
     */
    private List<FeedItem> comments;

    public CommentTask(String label, TaskType type, String appId, RApplication application, String uid, Long groupId,
                       Long myContactId, String token, String filebucketItemId) {
        // Passes no text, the form used for GetComments, where no "text" parameter is sent.
        this(label, type, appId, application, uid, groupId, myContactId, token, filebucketItemId, null);
    }

    public CommentTask(String label, TaskType type, String appId, RApplication application, String uid, Long groupId,
                       Long myContactId, String token, String filebucketItemId, String text) {
        super(label);
        this.type = type;
        this.application = application;
        this.uid = uid;
        this.myContactId = myContactId;
        this.token = token;
        this.filebucketItemId = filebucketItemId;
        this.text = text;
    }

    @Override
    public TaskType getType() {
        return type;
    }

    @Override
    protected void runTask() {
        Pair<String, String> hash;
        try {
            // getHash gives the hash in first and the timestamp in second; both are sent as
            // parameters below.
            hash = new BaseRequest(application, uid, application.getExtGroupID(), myContactId, token).getHash();
        } catch (HashRequestException e) {
            // No request is sent, and the listener later gets a failed result with null comments.
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("gid", application.getExtGroupID());
        params.put("timestamp", hash.second);
        params.put("hash", hash.first);
        params.put("item", filebucketItemId);
        // Only an upload sends text; both task types call the same "/comments" endpoint.
        if (type == TaskType.UploadComment) {
            params.put("text", text);
        }
        NotificationTokenHandler handler = new NotificationTokenHandler(ResponseTag.COMMENT);
        RequestFactory.createRequestWithParams(application.getViewer_xml_url() + "/comments", params,
                DCApplication.getAppContext(), HttpMethod.POST).getRecordsFor(handler);
        if (!handler.isSuccessful()) {
            return;
        }
        comments = new ArrayList<>();
        for (ContentValues values : handler.getResults()) {
            FeedItem comment = new FeedItem();
            comment.setCommentId(values.getAsString("id"));
            // The comment text fills both the title and the body of the FeedItem.
            comment.setTitle(values.getAsString("text"));
            comment.setBody(values.getAsString("text"));
            comment.setAuthor(values.getAsString("postedby_name"));
            comment.setPosted_by_id(values.getAsString("postedby_id"));
            comment.setCreatedDate(values.getAsString("date"));
            comment.setStatus(values.getAsString("status"));
            comments.add(comment);
        }
        // Set only after every record has been converted, so a successful result always carries a
        // list, possibly an empty one.
        succeeded = true;
    }

    @Override
    public void deliverResult() {
        if (listener != null) {
            // label is the receiver name the result is addressed to.
            listener.onResult(new CommentsTaskResult(label, getTaskName(), type, succeeded, comments, filebucketItemId));
        }
    }
}
