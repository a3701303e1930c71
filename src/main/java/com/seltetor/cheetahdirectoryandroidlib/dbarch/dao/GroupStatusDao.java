package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for the group statuses (table status).
 */
@Dao
public abstract class GroupStatusDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM status ")
    public abstract void removeAllData();
}
