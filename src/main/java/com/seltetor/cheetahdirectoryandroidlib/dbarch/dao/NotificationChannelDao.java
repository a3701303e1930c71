/*
 * Declares the notificationchannel operations: removeAllData deletes every row, and insert writes
 * a list, replacing any existing row that conflicts on a key.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;

import java.util.List;

/**
 * Room DAO for notificationchannel.
 */
@Dao
public abstract class NotificationChannelDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM notificationchannel ")
    public abstract void removeAllData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<NotificationChannel> items);
}
