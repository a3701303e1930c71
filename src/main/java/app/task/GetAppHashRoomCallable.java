/*
 * Signs the URL of one application sub-item, loading the owning application and its external group
 * id from the Room database instead of taking them from the caller. runTask fills app and hash,
 * and deliverResult reports them through GetAppHashRoomResult, tagged with this class's log tag
 * rather than the task name.
 */
package app.task;

import android.util.Log;

import app.helper.UrlSigner;
import app.identity.ContactGroupDao;
import app.results.GetAppHashRoomResult;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

public class GetAppHashRoomCallable extends BackgroundTask {

    private static String tag = "GetAppHashRoomAsyncCallable";

    String hash;
    private boolean useCache;
    private Long groupId;
    private String token;
    private AppSubItem subItem;
    private RApplication app;


    public GetAppHashRoomCallable(String label, AppSubItem subItem, Long groupId, String token) {
        super(label);
        this.hash = null;
        this.useCache = false;
        this.groupId = groupId;
        this.token = token;
        this.subItem = subItem;
    }


    @Override
    public void deliverResult() {
        // A successful run is reported only when a hash exists, so a success with a null hash
        // delivers nothing; a failure always delivers a result with a null hash.
        if(succeeded) {
            if(hash != null && listener != null) {
                GetAppHashRoomResult result = new GetAppHashRoomResult(label, tag, hash,
                        app, subItem, useCache, succeeded);
                listener.onResult(result);
            }
        }
        else if(listener != null) {
            GetAppHashRoomResult result = new GetAppHashRoomResult(label, tag, null,
                    app, subItem, useCache, succeeded);
            listener.onResult(result);
        }
    }


    @Override
    protected void runTask() {
        succeeded = false;

        AppDatabase appDb = AppDatabase.shared();
        // The application is resolved from the sub-item's application id first, because both the
        // external user id and the external group id below are looked up by its group id.
        app = appDb.applicationModel().getApplicationByApplicationId( subItem.getApplicationId() );

        ContactGroupDao cgDao = new ContactGroupDao();

        String extUserId = cgDao.getExtUserId2(groupId, app.getGroupId());

        String extGroupId = appDb.groupModel().getExtGroupId( app.getGroupId() );
        try {
            hash = UrlSigner.signItemUrl(subItem, app, extUserId, extGroupId, groupId, token);

        } catch (HashRequestException e) {
            Log.w(tag, e.getMessage());
            succeeded = false;
            return;
        }
        succeeded = true;
    }
}
