package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for recruit.
 */
@Dao
public abstract class RecruitDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM recruit ")
    public abstract void removeAllData();
}
