package syncadapter;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

/**
 * The app's sync adapter, bound by the system through SyncService: each run requested with
 * SyncHelper is performed by SyncHelper.performSync2 with the steps its extras choose.
 */
public class SyncAdapterImpl extends AbstractThreadedSyncAdapter {

    public SyncAdapterImpl(Context context, boolean autoInitialize) {
        super(context, autoInitialize);
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority,
                              ContentProviderClient provider, SyncResult syncResult) {
        new SyncHelper(getContext()).performSync2(syncResult, account, extras, getContext());
    }
}
