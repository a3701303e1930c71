package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;

import java.util.List;

/**
 * Room DAO for favorite.
 */
@Dao
public abstract class FavoriteDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM favorite ")
    public abstract void removeAllData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Favorite> items);
}
