/*
 * Persists status types into the statustype table and clears that table. Each method asserts that
 * no suspending transaction is open, then runs its work inside a RoomDatabase transaction that
 * commits only if setTransactionSuccessful is reached. The insertion adapter and the shared DELETE
 * statement are created once per instance and reused across calls.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of StatusTypeDao over statustype.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class StatusTypeDao_Impl extends StatusTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<StatusType> __insertionAdapterOfStatusType;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public StatusTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfStatusType = new EntityInsertionAdapter<StatusType>(__db) {
      @Override
      public String createQuery() {
        // Conflicts are judged on the composite key (statusTypeId, groupId), so an incoming row
        // with an existing pair replaces the stored one instead of failing.
        return "INSERT OR REPLACE INTO `statustype` (`statusTypeId`,`groupId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, StatusType value) {
        stmt.bindLong(1, value.getStatusTypeId());
        stmt.bindLong(2, value.getGroupId());
        // The name column is nullable in the schema, so a null value is bound with bindNull rather
        // than passed to bindString.
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM statustype ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is taken from the shared pool outside the transaction and given back in
    // finally, so the next call can reuse the compiled DELETE.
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
  public void insert(final List<StatusType> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds and executes each item in turn on one compiled statement; an empty list commits an
      // empty transaction.
      __insertionAdapterOfStatusType.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
