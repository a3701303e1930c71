/*
 * Declares the new_spots operations: a full-table delete, and a batch insert that replaces any
 * conflicting row with the incoming one.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;

import java.util.List;

/**
 * Room DAO for new_spots.
 */
@Dao
public abstract class NewSpotDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM new_spots ")
    public abstract void removeAllData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<NewSpot> items);
}
