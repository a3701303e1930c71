/*
 * Writes to the notificationchannel table through one database handle. The constructor prepares a
 * replacing insert adapter and a pooled full-table delete statement. insert writes the whole list
 * inside one transaction. removeAllData runs the delete in its own transaction and returns the
 * statement to the pool in a finally block.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of NotificationChannelDao over notificationchannel.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotificationChannelDao_Impl extends NotificationChannelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NotificationChannel> __insertionAdapterOfNotificationChannel;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public NotificationChannelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotificationChannel = new EntityInsertionAdapter<NotificationChannel>(__db) {
      @Override
      public String createQuery() {
        // REPLACE drops any row that conflicts on a key and writes the new one, so inserting a
        // channel again updates its name and groupId.
        return "INSERT OR REPLACE INTO `notificationchannel` (`channelId`,`name`,`groupId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotificationChannel value) {
        // All three fields, including groupId, are nullable objects here, so each binds NULL when
        // absent; bind order follows the column list.
        if (value.getChannelId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getChannelId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getGroupId());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM notificationchannel ";
        return _query;
      }
    };
  }

  // No type converters are needed; every value binds as a String or a long.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Returning the statement in finally keeps the pool usable even after a failed delete.
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void insert(final List<NotificationChannel> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so a failure on any item rolls back the rows
      // written before it in this call.
      __insertionAdapterOfNotificationChannel.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
