package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

/**
 * Room DAO for notificationchannel.
 */
@Dao
public abstract class NotificationChannelDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM notificationchannel ")
    public abstract void removeAllData();
}
