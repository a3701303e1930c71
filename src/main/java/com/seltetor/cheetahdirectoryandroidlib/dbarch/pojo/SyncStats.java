/*
 * Room entity for the sync_stats table, with one row per sync run holding its start and end
 * stamps. It does not extend BaseAbsPOJO.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Start and end time stamps of one sync run (table sync_stats).
 */
@Entity(tableName = "sync_stats")
public class SyncStats {

    /**
     * Insert with 0 and Room assigns the next id, so BaseRequest's default descending order on
     * this id lists the newest run first.
     */
    @PrimaryKey(autoGenerate = true)
    private long syncStatsId;
    /**
     * Boxed but defaulted to 0, so a fresh row holds null only if a setter passes null.
     */
    private Long startStamp = 0L;
    // 0 until the run has finished
    private Long endStamp = 0L;

    public long getSyncStatsId() {
        return syncStatsId;
    }

    public void setSyncStatsId(long syncStatsId) {
        this.syncStatsId = syncStatsId;
    }

    public Long getStartStamp() {
        return startStamp;
    }

    public void setStartStamp(Long startStamp) {
        this.startStamp = startStamp;
    }

    public Long getEndStamp() {
        return endStamp;
    }

    public void setEndStamp(Long endStamp) {
        this.endStamp = endStamp;
    }

}
