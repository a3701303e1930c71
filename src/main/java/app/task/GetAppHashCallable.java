/*
 * Signs an item URL for one application in the background and hands the resulting hash to the
 * listener. runTask picks the external user id, calls UrlSigner and keeps the hash and the success
 * flag in fields. deliverResult then builds the result from those fields through createResult.
 */
package app.task;

import android.util.Log;

import app.helper.UrlSigner;
import app.identity.ContactGroupDao;
import results.GetAppHashResult;
import app.result.TaskType;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

public class GetAppHashCallable extends BackgroundTask{
	
	private static String tag = "GetAppHashAsyncCallable";


    String hash = null;
    private boolean useCache = false;
	private String extGroupId;
	private Long groupId;
	private String token;
    private RApplication app;
    private AppSubItem subItem;


	public GetAppHashCallable(String label, RApplication app, String extGroupId, Long groupId, String token) {
        super(label);
        this.app = app;
        this.extGroupId = extGroupId;
		this.groupId = groupId;
		this.token = token;
        subItem = null;
    }

    @Override
	public void deliverResult() {
        GetAppHashResult result = createResult();
        if(listener != null) listener.onResult(result);
    }

	@Override
	public TaskType getType() {
		return TaskType.WebGetHash;
	}

	@Override
	public void runTask() {
		succeeded = false;

        ContactGroupDao cgDao = new ContactGroupDao();
		// The application's own uid wins; only when it is null is the external user id looked up
		// from the contact-group data for this group and the application's group.
		String extUserId = (app.getUid()!=null)? app.getUid(): cgDao.getExtUserId2(groupId, app.getGroupID());

		try {
            hash = UrlSigner.signItemUrl(subItem, app, extUserId, extGroupId, groupId, token);
		} catch (HashRequestException e) {
			Log.w(tag, e.getMessage());
			succeeded = false;
			return;
		}
		succeeded = true;
	}

    /**
     * A hash counts only when runTask succeeded and produced a non-null one; otherwise the result
     * carries a null hash and a false flag, so listeners see one result shape for both outcomes.
     */
    public GetAppHashResult createResult() {
        GetAppHashResult result;
        if(succeeded && hash != null) {
            result = new GetAppHashResult(label, getTaskName(), hash, app, subItem, useCache, true);
        } else {
            result = new GetAppHashResult(label, getTaskName(), null, app, subItem, useCache, false);
        }
        return result;
    }
}
