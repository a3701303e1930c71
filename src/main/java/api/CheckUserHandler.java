package api;

import android.content.ContentValues;

import java.util.ArrayList;
import java.util.List;

import account.AccountItem;

/**
 * Reads the reply to a check-in. A refusal may list the accounts to check in with instead.
 */
public class CheckUserHandler extends NotificationTokenHandler implements ResultDetails {
    private final List<AccountItem> accounts = new ArrayList<>();

    public CheckUserHandler(ResponseTag tag) {
        super(tag);
    }

    @Override
    protected void onElement(String name, ContentValues values) {
        if (name.equals("account")) {
            accounts.add(new AccountItem(Records.id(values, "id"), values.getAsString("name")));
        }
    }

    @Override
    public List getAccounts() {
        return accounts;
    }
}
