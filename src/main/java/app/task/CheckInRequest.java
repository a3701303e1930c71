/*
 * runTask finds the application, signs its URL, posts the parameters through ApiService.checkUser
 * and leaves the message, outcome, error code and any offered accounts in fields; deliverResult
 * then wraps those fields into a CheckInResult, so it only carries an outcome after runTask has
 * run. A success for the user's own check-in also writes the new state to the local check-in item.
 * Signing and API errors are caught and turned into a message and error code rather than thrown.
 */
package app.task;

import android.location.Location;
import android.text.TextUtils;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import org.altbeacon.beacon.Beacon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import account.AccountItem;
import api.ApiService;
import api.ResultDetails;
import app.account.CheckInAccount;
import app.helper.CheckAction;
import app.helper.UrlSigner;
import app.identity.ContactGroupDao;
import app.model.ListItem;
import app.result.CheckInResult;
import app.result.TaskType;

/**
 * Checks the user in or out of a check-in item: the check-in application's signed URL (as
 * AutoCheckInService builds it) with the action, the place's code, the closest beacon, the last
 * location and the chosen accounts. A refusal that lists accounts is delivered with them, so the
 * screen can let the user choose.
 */
public class CheckInRequest extends BackgroundTask {
    private final CheckInItem checkInItem;
    private final Location location;
    private final Beacon beacon;
    private final String code;
    private final Long userId;
    private final String token;
    private final CheckAction action;
    private final CheckInItem.ServerCheckInType checkInType;
    private final List<CheckInAccount> accounts;
    private final String extUserId;

    /**
     * Filled by runTask and read by deliverResult; errorCode stays 0 unless a caught exception
     * sets it, and offeredAccounts stays null unless a reply lists accounts.
     */
    private String message;
    private int errorCode;
    private CheckInAccount[] offeredAccounts;

    public CheckInRequest(String label, CheckInItem checkInItem, Location location, Beacon beacon, String code,
                          Long userId, String token, CheckAction action, CheckInItem.ServerCheckInType checkInType,
                          List<CheckInAccount> accounts, String extUserId) {
        super(label);
        this.checkInItem = checkInItem;
        this.location = location;
        this.beacon = beacon;
        this.code = code;
        this.userId = userId;
        this.token = token;
        this.action = action;
        this.checkInType = checkInType;
        this.accounts = accounts;
        this.extUserId = extUserId;
    }

    @Override
    public void deliverResult() {
        listener.onResult(new CheckInResult(label, getTaskName(), TaskType.CheckUserInOut, succeeded, action,
                checkInType, message, errorCode, offeredAccounts, code, beacon));
    }

    @Override
    protected void runTask() {
        AppDatabase db = AppDatabase.shared();
        // Without the application no URL can be signed, so the task ends with only a message and
        // error code 0.
        RApplication application = db.applicationModel().getProcessApplicationByCheckInApplicationId(checkInItem.getApplicationId());
        if (application == null) {
            message = "No check-in application " + checkInItem.getApplicationId();
            return;
        }
        // Both ids are looked up for the application's group rather than the item's, and are
        // signed into the URL with the user id and token.
        String uid = new ContactGroupDao().getExtUserId2(userId, application.getGroupId());
        String gid = db.groupModel().getExtGroupId(application.getGroupId());
        try {
            // Signed the same way CheckInDialogArgs signs the attendance page, from the item's
            // registration id and flex-shift flag.
            String url = UrlSigner.signUrlWithTimestamp(checkInItem.getRegistrationId(), checkInItem.is_flex_shift(),
                    application, uid, gid, userId, token);
            HashMap<String, String> params = new HashMap<>();
            // Only action_type is always sent; each other parameter is added just when its value
            // is present.
            params.put("action_type", action.getValue());
            if (code != null) {
                params.put("code", code);
            }
            if (extUserId != null) {
                params.put("ext_user_id", extUserId);
            }
            if (beacon != null) {
                // The three beacon ids are joined by colons, as id1:id2:id3.
                params.put("beacon", beacon.getId1() + ":" + beacon.getId2() + ":" + beacon.getId3());
            }
            if (location != null) {
                params.put("latitude", String.valueOf(location.getLatitude()));
                params.put("longitude", String.valueOf(location.getLongitude()));
                params.put("accuracy", String.valueOf(location.getAccuracy()));
            }
            if (accounts != null && !accounts.isEmpty()) {
                List<String> ids = new ArrayList<>();
                for (CheckInAccount account : accounts) {
                    ids.add(String.valueOf(account.getId()));
                }
                // Account ids are sent as one comma-joined string, so accounts with ids 4 and 9
                // give "4,9".
                params.put("account_list", TextUtils.join(",", ids));
            }
            // The reply's title is taken as the server's message and its selected flag as the
            // outcome.
            ListItem reply = ApiService.checkUser(url, params);
            message = reply.getTitle();
            succeeded = reply.isSelected();
            if (succeeded && extUserId == null) { // a scanned member's check-in is not the user's
                // The two flags are kept exclusive: CheckOut sets checked-out and clears
                // checked-in, and any other action does the reverse.
                checkInItem.setIs_checked_in(action != CheckAction.CheckOut);
                checkInItem.setIs_checked_out(action == CheckAction.CheckOut);
                db.checkInItemModel().update(checkInItem);
            } else {
                // Reached on a refusal and also on a scanned member's success; an empty account
                // list leaves offeredAccounts null.
                List offered = ((ResultDetails) reply.getData()).getAccounts();
                if (!offered.isEmpty()) {
                    offeredAccounts = new CheckInAccount[offered.size()];
                    for (int i = 0; i < offered.size(); i++) {
                        AccountItem item = (AccountItem) offered.get(i);
                        offeredAccounts[i] = new CheckInAccount(item.getId(), item.getName());
                    }
                }
            }
        } catch (HashRequestException e) {
            message = e.getMessage();
            errorCode = e.getErrorCode();
        } catch (CheetahException e) {
            message = e.getMessage();
            errorCode = e.getErrorCode();
        }
    }
}
