/*
 * Declares Room operations on the relationship table: a list insert that replaces rows with
 * conflicting keys, a list delete, and a removeAllData override that clears the table.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship;

import java.util.List;

/**
 * Room DAO for relationship.
 */
@Dao
public abstract class RelationshipDao extends BaseAbsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Relationship> relationships);

    @Delete
    public abstract void delete(List<Relationship> relationships);

    @Override
    @Query("DELETE FROM relationship ")
    public abstract void removeAllData();
}
