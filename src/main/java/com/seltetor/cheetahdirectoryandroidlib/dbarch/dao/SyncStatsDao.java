package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for sync_stats.
 */
@Dao
public abstract class SyncStatsDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM sync_stats ")
    public abstract void removeAllData();
}
