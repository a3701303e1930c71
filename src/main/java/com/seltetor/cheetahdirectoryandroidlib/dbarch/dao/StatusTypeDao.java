package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for statustype.
 */
@Dao
public abstract class StatusTypeDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM statustype ")
    public abstract void removeAllData();
}
