package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats;

/**
 * Room DAO for sync_stats.
 */
@Dao
public abstract class SyncStatsDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM sync_stats ")
    public abstract void removeAllData();

    @Insert
    public abstract void insert(SyncStats stats);

    /** The row of the latest sync run, null when none ran yet. */
    @Query("SELECT * FROM sync_stats ORDER BY syncStatsId DESC LIMIT 1")
    public abstract SyncStats getLastSyncStats();
}
