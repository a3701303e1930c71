package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for relationshiptype.
 */
@Dao
public abstract class RelationshipTypeDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM relationshiptype ")
    public abstract void removeAllData();
}
