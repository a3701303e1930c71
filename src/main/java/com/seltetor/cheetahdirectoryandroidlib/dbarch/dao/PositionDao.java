/*
 * Declares Room writes to the position table. A single position or a list is inserted, and rows
 * that clash on a unique constraint are replaced; removeAllData overrides the base DAO's method by
 * deleting every row.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position;

import java.util.List;

/**
 * Room DAO for position.
 */
@Dao
public abstract class PositionDao extends BaseAbsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(Position position);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Position> positions);

    @Override
    @Query("DELETE FROM position ")
    public abstract void removeAllData();
}
