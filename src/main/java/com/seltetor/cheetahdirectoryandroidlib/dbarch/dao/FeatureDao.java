package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for feature.
 */
@Dao
public abstract class FeatureDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM feature ")
    public abstract void removeAllData();
}
