/*
 * Declares a Room DAO whose one member, overriding BaseAbsDao, deletes every row of the
 * complexattribute table.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for complexattribute.
 */
@Dao
public abstract class ComplexAttributeDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM complexattribute ")
    public abstract void removeAllData();
}
