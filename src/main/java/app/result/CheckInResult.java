package app.result;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

import org.altbeacon.beacon.Beacon;

import app.account.CheckInAccount;
import app.helper.CheckAction;
import results.TaskResult;

/**
 * Outcome of a CheckInRequest: the server's message, or the error and its code; a refusal that
 * names the accounts to check in with carries them (accounts/identifiers) with the code and beacon
 * the request was sent with, so the account choice can send them again.
 */
public class CheckInResult extends TaskResult {
    private final CheckAction action;
    private final CheckInItem.ServerCheckInType checkInType;
    private final String message;
    private final int errorCode;
    private final CheckInAccount[] accounts;
    private final String accountCode;
    private final Beacon beacon;

    public CheckInResult(String receiver, String taskName, TaskType type, boolean success, CheckAction action,
                         CheckInItem.ServerCheckInType checkInType, String message, int errorCode,
                         CheckInAccount[] accounts, String accountCode, Beacon beacon) {
        super(receiver, taskName, type, success);
        this.action = action;
        this.checkInType = checkInType;
        this.message = message;
        this.errorCode = errorCode;
        this.accounts = accounts;
        this.accountCode = accountCode;
        this.beacon = beacon;
    }

    public CheckAction getAction() {
        return action;
    }

    public CheckAction getCheckAction() {
        return action;
    }

    public CheckInItem.ServerCheckInType getCheckInType() {
        return checkInType;
    }

    public String getMessage() {
        return message;
    }

    public String message() {
        return message;
    }

    public String getErrorMessage() {
        return message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int errorCode() {
        return errorCode;
    }

    public CheckInAccount[] getAccounts() {
        return accounts;
    }

    public CheckInAccount[] accounts() {
        return accounts;
    }

    public CheckInAccount[] getIdentifiers() {
        return accounts;
    }

    public String getAccountCode() {
        return accountCode;
    }

    public String accountCode() {
        return accountCode;
    }

    public Beacon getBeacon() {
        return beacon;
    }
}
