/*
 * Declares the access to useraccountdata. getUserAccountData reads the first row, or null when the
 * table is empty. insert upserts by userAccountDataId. deleteUserAccountData and the overridden
 * removeAllData both delete every row, and UserAccountDataDao_Impl supplies the bodies.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;

/**
 * Room DAO for the single row of useraccountdata.
 */
@Dao
public abstract class UserAccountDataDao extends BaseAbsDao {

    @Query("SELECT * FROM useraccountdata LIMIT 1")
    public abstract UserAccountData getUserAccountData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(UserAccountData userAccountData);

    @Query("DELETE FROM useraccountdata")
    public abstract void deleteUserAccountData();

    @Override
    @Query("DELETE FROM useraccountdata ")
    public abstract void removeAllData();
}
