package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for favorite.
 */
@Dao
public abstract class FavoriteDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM favorite ")
    public abstract void removeAllData();
}
