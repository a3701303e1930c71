/*
 * Room access to the app_cache table, looked up by applicationId. Insert and update both resolve
 * constraint conflicts by replacing the row.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppCacheProxy

@Dao
interface AppCacheDao : IRemovable {

    @Query(" SELECT * FROM app_cache WHERE applicationId = :applicationId ")
    fun getAppCacheByApplicationId(applicationId: Long): AppCacheProxy?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appCache: AppCacheProxy)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    fun updateAppCache(appCache: AppCacheProxy)

    @Query(" DELETE FROM app_cache ")
    override fun removeAllData()

}
