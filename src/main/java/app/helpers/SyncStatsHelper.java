/*
 * Records sync runs as SyncStats rows. startSync inserts a row that has only a start stamp, and a
 * run counts as incomplete while the latest row's end stamp is 0. The latest row is whatever the
 * DAO's getLastSyncStats returns.
 */
package app.helpers;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats;

public abstract class SyncStatsHelper {

    public static final SyncStats getLastSyncStats2() {
        return AppDatabase.shared().syncStatsModel().getLastSyncStats();
    }

    /**
     * True when there is no row or the latest row's end stamp is 0.
     */
    public static final boolean isSyncIncomplete(){
        SyncStats lastSyncStats = getLastSyncStats2();
        if (lastSyncStats == null || lastSyncStats.getEndStamp() == 0) {
            return true;
        } else return false;
    }

    /**
     * Every branch inserts the stats; the branches differ only in the message they log.
     */
    public static final void saveSyncStats(SyncStats stats) {
        SyncStats currentSyncStats = getLastSyncStats2();
        if(currentSyncStats == null) {
            Log.v("SyncStatsProviderHelper","Current synchronization entry deleted from table");
            AppDatabase.shared().syncStatsModel().insert(stats);
        } else if(currentSyncStats.getEndStamp() != 0) { // synchronization completed already
            Log.v("SyncStatsProviderHelper", "Directory synchronization already completed");
            AppDatabase.shared().syncStatsModel().insert(stats);
        } else {
            AppDatabase.shared().syncStatsModel().insert(stats);
        }
    }

    /**
     * Warns when the previous latest row never got an end stamp, then inserts a new row anyway,
     * which becomes the latest.
     */
    public static final void startSync(long start) {
        SyncStats lastSyncStats = getLastSyncStats2();
        if (lastSyncStats != null && lastSyncStats.getEndStamp() == 0) {
            Log.w("SyncStatsProviderHelper", "Warning: previous synchronization did not complete successfully");
        }

        SyncStats syncStats = new SyncStats();
        syncStats.setStartStamp(start);
        AppDatabase.shared().syncStatsModel().insert(syncStats);
    }
}
