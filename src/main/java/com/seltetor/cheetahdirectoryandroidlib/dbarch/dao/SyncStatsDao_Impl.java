/*
 * Records sync runs in sync_stats and reads back the newest one. insert lets SQLite assign the id
 * through AUTOINCREMENT, so ids only grow. getLastSyncStats relies on that order, taking the
 * highest id as the latest run. removeAllData deletes the rows, but SQLite's AUTOINCREMENT counter
 * keeps its value. After a clear, new rows therefore continue past the old ids.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of SyncStatsDao over sync_stats.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncStatsDao_Impl extends SyncStatsDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SyncStats> __insertionAdapterOfSyncStats;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public SyncStatsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncStats = new EntityInsertionAdapter<SyncStats>(__db) {
      @Override
      public String createQuery() {
        // nullif turns a bound id of 0 into NULL, which makes the AUTOINCREMENT column pick the
        // next id. For example, with ids 1 to 4 present, an object whose id is 0 is stored as 5.
        // OR ABORT means a nonzero id that already exists raises a constraint error, and the
        // transaction rolls back.
        return "INSERT OR ABORT INTO `sync_stats` (`syncStatsId`,`startStamp`,`endStamp`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncStats value) {
        // A primitive id of 0 is what selects automatic numbering in the SQL above; any other
        // value is stored as given.
        stmt.bindLong(1, value.getSyncStatsId());
        // startStamp and endStamp are nullable Longs, so a run without an end time can be stored
        // with endStamp NULL.
        if (value.getStartStamp() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getStartStamp());
        }
        if (value.getEndStamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getEndStamp());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM sync_stats ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void removeAllData() {
    // Rows are deleted but the table's counter in sqlite_sequence is not reset, so if the last id
    // was 9 the next insert still gets 10.
    __db.assertNotSuspendingTransaction();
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
  public void insert(final SyncStats stats) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Inserts one row; the generated id is not read back into the passed object.
      __insertionAdapterOfSyncStats.insert(stats);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public SyncStats getLastSyncStats() {
    // The query has no bind arguments, hence 0; the pooled RoomSQLiteQuery is given back in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM sync_stats ORDER BY syncStatsId DESC LIMIT 1", 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without a cancellation signal; the cursor is closed in
    // finally.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column index by name once and throws if a column is missing, so a schema
      // drift fails here instead of returning wrong fields.
      final int _cursorIndexOfSyncStatsId = CursorUtil.getColumnIndexOrThrow(_cursor, "syncStatsId");
      final int _cursorIndexOfStartStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "startStamp");
      final int _cursorIndexOfEndStamp = CursorUtil.getColumnIndexOrThrow(_cursor, "endStamp");
      SyncStats _result = null;
      // An empty table leaves moveToFirst false, so the method returns null.
      if (_cursor.moveToFirst()) {
        _result = new SyncStats();
        // syncStatsId is NOT NULL, so it is read without a null check.
        _result.setSyncStatsId(_cursor.getLong(_cursorIndexOfSyncStatsId));
        // Cursor.getLong would return 0 for SQL NULL, so isNull is checked first to keep an unset
        // stamp as null instead of 0.
        _result.setStartStamp(_cursor.isNull(_cursorIndexOfStartStamp) ? null : _cursor.getLong(_cursorIndexOfStartStamp));
        _result.setEndStamp(_cursor.isNull(_cursorIndexOfEndStamp) ? null : _cursor.getLong(_cursorIndexOfEndStamp));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
