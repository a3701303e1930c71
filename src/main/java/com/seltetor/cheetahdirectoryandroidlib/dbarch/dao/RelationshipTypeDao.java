/*
 * Declares the Room operations on relationshiptype. insert upserts rows keyed by
 * relationshipTypeId and groupId, and removeAllData overrides BaseAbsDao to delete every row;
 * RelationshipTypeDao_Impl supplies both method bodies.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RelationshipType;

import java.util.List;

/**
 * Room DAO for relationshiptype.
 */
@Dao
public abstract class RelationshipTypeDao extends BaseAbsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<RelationshipType> items);

    @Override
    @Query("DELETE FROM relationshiptype ")
    public abstract void removeAllData();
}
