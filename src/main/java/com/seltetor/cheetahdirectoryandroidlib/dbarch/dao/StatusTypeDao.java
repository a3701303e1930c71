/*
 * Declares the Room operations on statustype. insert upserts a list keyed by statusTypeId and
 * groupId, and removeAllData overrides BaseAbsDao to delete every row; StatusTypeDao_Impl supplies
 * both method bodies.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType;

import java.util.List;

/**
 * Room DAO for statustype.
 */
@Dao
public abstract class StatusTypeDao extends BaseAbsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<StatusType> items);

    @Override
    @Query("DELETE FROM statustype ")
    public abstract void removeAllData();
}
