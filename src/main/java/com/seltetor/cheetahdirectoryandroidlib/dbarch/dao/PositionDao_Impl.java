/*
 * Implements PositionDao on Room, writing Position rows into the position table and clearing that
 * table. The constructor builds one insertion adapter and one shared DELETE statement against the
 * given database. Each public method runs its single SQL action between beginTransaction and
 * endTransaction and marks success only after the action returns, so a throwing statement rolls
 * back instead of committing. Every method first asserts that the calling thread is not inside a
 * suspending Room transaction.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionDao_Impl extends PositionDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Position> __insertionAdapterOfPosition;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public PositionDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPosition = new EntityInsertionAdapter<Position>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE deletes any row that collides on a unique or primary key and then
        // writes the new one, so inserting positionId 5 twice leaves one row holding the later
        // values.
        return "INSERT OR REPLACE INTO `position` (`positionId`,`positionTypeId`,`groupId`,`contactId`,`startDate`,`endDate`,`syncReferenceNumber`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Position value) {
        stmt.bindLong(1, value.getPositionId());
        stmt.bindLong(2, value.getPositionTypeId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getContactId());
        // Start date, end date and sync reference may be null and are then stored as SQL NULL;
        // bindString is only reached with a non-null value.
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        if (value.getSyncReferenceNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getSyncReferenceNumber());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM position ";
        return _query;
      }
    };
  }

  // No type converters are used by these statements, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Position position) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPosition.insert(position);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so the
    // compiled DELETE goes back for reuse even when execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void insert(final List<Position> positions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so an exception on any element rolls
      // back every row this call already wrote.
      __insertionAdapterOfPosition.insert(positions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
