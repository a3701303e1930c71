package sync;

import android.accounts.Account;
import android.content.ContentResolver;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;

/**
 * Robolectric's ContentResolver shadow with isSyncPending, which it lacks (the real one asks the
 * system's content service): a sync is pending while one was requested for the account and
 * authority (SyncHelper.isSyncing asks it whenever a screen starts).
 */
@Implements(ContentResolver.class)
public class PendingSyncShadow extends ShadowContentResolver {
    @Implementation
    protected static boolean isSyncPending(Account account, String authority) {
        Status status = getStatus(account, authority);
        return status != null && status.syncRequests > 0;
    }

    /**
     * Robolectric's own answer stays true for ever after one request; here the system runs no sync
     * (tests run the app's sync adapter themselves), so none is ever active (a request stays pending).
     */
    @Implementation
    protected static boolean isSyncActive(Account account, String authority) {
        return false;
    }
}
