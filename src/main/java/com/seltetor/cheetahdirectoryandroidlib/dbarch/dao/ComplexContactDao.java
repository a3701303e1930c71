package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for complexcontact.
 */
@Dao
public abstract class ComplexContactDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM complexcontact ")
    public abstract void removeAllData();
}
