package sync;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats;

import app.helpers.SyncStatsHelper;

/**
 * The state of directory synchronization. Statically, whether a sync keeps the screens busy (LOCK
 * guards it) and whether syncs run automatically; per run, its start and finish times and its
 * outcome, which DCSyncService stores as the run's SyncStats.
 */
public class SyncState {
    public static final Object LOCK = new Object();

    private static boolean busy;
    private static boolean autoSync;

    private long startStamp;
    private long endStamp;
    private boolean success = true;

    public static boolean isBusy() {
        synchronized (LOCK) {
            return busy;
        }
    }

    public static void setBusy(boolean value) {
        synchronized (LOCK) {
            busy = value;
        }
    }

    public static void setAutoSync(boolean value) {
        synchronized (LOCK) {
            autoSync = value;
        }
    }

    /**
     * The start of the last completed run, 0 when none completed yet.
     */
    public long getLastSyncTime() {
        SyncStats last = SyncStatsHelper.getLastSyncStats2();
        if (last == null || last.getEndStamp() == null || last.getEndStamp() == 0) {
            return 0;
        }
        return last.getStartStamp();
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void reset() {
        startStamp = 0;
        endStamp = 0;
        success = true;
    }

    public void markStarted() {
        startStamp = System.currentTimeMillis();
    }

    public void markFinished() {
        endStamp = System.currentTimeMillis();
    }

    /**
     * The run as a stats row; a failed run keeps no end stamp, so the next run does not count it
     * as completed.
     */
    public SyncStats getStats() {
        SyncStats stats = new SyncStats();
        stats.setStartStamp(startStamp);
        stats.setEndStamp(success ? endStamp : 0L);
        return stats;
    }

    public long getDuration() {
        return endStamp - startStamp;
    }
}
