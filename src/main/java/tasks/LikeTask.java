/*
 * Sends a signed POST to the post's application viewer URL plus "/like", with the item id and a
 * like flag that is the opposite of the item's current like state; succeeded follows the handler's
 * reply. The application comes from the item when the item carries one, else it is looked up by
 * the item's application id. The user's id there comes from the application, or else from the
 * contact's membership in the application's group. A missing application or uid, or failed
 * signing, ends the task with succeeded false and no request sent.
 */
package tasks;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import java.util.HashMap;
import java.util.Map;

import api.NotificationTokenHandler;
import api.RequestFactory;
import api.ResponseTag;
import app.helper.HttpMethod;
import app.identity.ContactGroupDao;
import app.identity2.BaseRequest;
import app.result.TaskType;
import app.task.BackgroundTask;

/**
 * Likes a feed post, or takes the like back when the user already likes it, at the post's
 * application (signed as its other requests are).
 */
public class LikeTask extends BackgroundTask {
    private final AppSubItem item;
    private final Long userId;
    private final String token;

    public LikeTask(String label, AppSubItem item, Long userId, String token) {
        super(label);
        this.item = item;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public TaskType getType() {
        return TaskType.LikeItem;
    }

    @Override
    protected void runTask() {
        RApplication application = item.getPostLoadedApplication() != null ? item.getPostLoadedApplication()
                : AppDatabase.shared().applicationModel().getApplicationByApplicationId(item.getApplicationId());
        if (application == null) {
            return;
        }
        // Same lookup as OutsideSyncTask.fetch: the application's own uid first, otherwise the
        // contact's external id in the application's group.
        String uid = application.getUid() != null ? application.getUid()
                : new ContactGroupDao().getExtUserId2(userId, application.getGroupID());
        if (uid == null) {
            return;
        }
        Pair<String, String> hash;
        try {
            hash = new BaseRequest(application, uid, application.getExtGroupID(), userId, token).getHash();
        } catch (HashRequestException e) {
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("uid", uid);
        params.put("gid", application.getExtGroupID());
        params.put("timestamp", hash.second);
        params.put("hash", hash.first);
        // The filebucket item id is preferred, and the item's own id is used when that is null.
        params.put("item", item.getFilebucket_item_id() != null ? item.getFilebucket_item_id() : item.getId());
        // A null like state counts as not liked: null or false sends "true", and true sends
        // "false".
        params.put("like", String.valueOf(!Boolean.TRUE.equals(item.isFilebucket_i_like())));
        NotificationTokenHandler handler = new NotificationTokenHandler(ResponseTag.NAKED_TAG_NAME);
        RequestFactory.createRequestWithParams(application.getViewer_xml_url() + "/like", params,
                DCApplication.getAppContext(), HttpMethod.POST).getRecordsFor(handler);
        succeeded = handler.isSuccessful();
    }
}
