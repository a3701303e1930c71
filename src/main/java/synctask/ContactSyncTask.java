/*
 * Runs one directory sync for the contact and token in the extras, then reports the outcome
 * through the helper as a step or an error broadcast, and returns whether the sync changed
 * anything. A SyncState brackets the run: it is marked started before the run and finished
 * afterwards, whatever the outcome, and then the task is closed.
 */
package synctask;

import android.content.Context;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncTask;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import app.sync.DirectoryClient;
import sync.SyncState;

/**
 * The contact step of a sync adapter run: the directory sync of SyncTask for the contact and token
 * of the extras. The screens hear of it through the helper's step and error broadcasts.
 */
public class ContactSyncTask {
    private final Context context;
    private final Bundle extras;
    private final SyncHelper helper;

    public ContactSyncTask(Context context, Bundle extras, SyncHelper helper) {
        this.context = context;
        this.extras = extras;
        this.helper = helper;
    }

    public boolean sync() throws CheetahException {
        // A missing "sync_type" extra reads as -1. That value, like any other unknown id, makes
        // fromId return null, so the broadcasts then go out as Everything.
        SyncHelper.SyncType syncType = SyncHelper.SyncType.fromId(extras.getInt("sync_type", -1));
        if (syncType == null) {
            syncType = SyncHelper.SyncType.Everything;
        }
        long contactId = extras.getLong("myContactId");
        SyncState state = new SyncState();
        SyncTask task = new SyncTask(contactId, extras.getString("token"), new DirectoryClient(contactId, extras.getString("token")),
                state, context, extras.getBoolean("sync-reload"), extras.getBoolean("full-resync"));
        state.markStarted();
        try {
            boolean changed = task.run();
            helper.sendSyncStepBroadcast(context, syncType, "sync_step_groups");
            return changed;
        } catch (CheetahException e) {
            task.setError(e.getErrorCode());
            helper.sendSyncErrorBroadcast(context, syncType, e.getErrorCode());
            throw e;
        } finally {
            state.markFinished();
            task.close();
        }
    }
}
