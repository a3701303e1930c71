package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for new_spots.
 */
@Dao
public abstract class NewSpotDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM new_spots ")
    public abstract void removeAllData();
}
