package account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;

import com.seltetor.cheetahdirectoryandroidlib.account.GenericAccountService;

import app.prefs.PreferencesManager;

/**
 * The account the directory is synced for: the signed-in user's, of the app's account type.
 */
public final class AccountUtils {

    private AccountUtils() {
    }

    /**
     * The signed-in user's account, added to the AccountManager when it is not there yet (the sync
     * adapter runs only for a known account); null while nobody is signed in.
     */
    public static Account getChosenAccount(Context context) {
        Long contactId = new PreferencesManager().getContactId();
        if (contactId == null || contactId < 0) {
            return null;
        }
        Account account = GenericAccountService.buildAccount();
        AccountManager manager = AccountManager.get(context);
        for (Account known : manager.getAccountsByType(account.type)) {
            if (known.equals(account)) {
                return known;
            }
        }
        manager.addAccountExplicitly(account, null, null);
        return account;
    }
}
