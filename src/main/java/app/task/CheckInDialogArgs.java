package app.task;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import app.helper.UrlSigner;
import app.identity.ContactGroupDao;
import results.WebTaskResult;

/**
 * Signs the address of the attendance page of a check-in item: the group's check-in admin
 * application's URL for the item's registration, signed as CheckInRequest signs the check-in call.
 * The result is a WebTaskResult with the address and the admin application.
 */
public class CheckInDialogArgs extends BackgroundTask {
    private final CheckInItem checkInItem;
    private final Long groupId;
    private final Long userId;
    private final String token;

    private String url;
    private RApplication application;

    public CheckInDialogArgs(String label, CheckInItem checkInItem, Long groupId, Long userId, String token) {
        super(label);
        this.checkInItem = checkInItem;
        this.groupId = groupId;
        this.userId = userId;
        this.token = token;
    }

    @Override
    public void deliverResult() {
        if (listener != null) {
            listener.onResult(new WebTaskResult(label, getTaskName(), succeeded, url, application));
        }
    }

    @Override
    protected void runTask() {
        succeeded = false;
        if (groupId == null) {
            return;
        }
        AppDatabase db = AppDatabase.shared();
        application = db.applicationModel().getApplicationByGroupIdAndType(groupId, "checkin_admin");
        if (application == null) {
            return;
        }
        String uid = new ContactGroupDao().getExtUserId2(userId, application.getGroupId());
        String gid = db.groupModel().getExtGroupId(application.getGroupId());
        try {
            url = UrlSigner.signUrlWithTimestamp(checkInItem.getRegistrationId(), checkInItem.is_flex_shift(),
                    application, uid, gid, userId, token);
        } catch (HashRequestException e) {
            return;
        }
        succeeded = true;
    }
}
