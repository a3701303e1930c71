/*
 * Implements the recruit queries against a RoomDatabase: a delete of every recruit row that reuses
 * one shared prepared statement inside a transaction, and a lookup that binds three arguments,
 * reads at most one row and maps its columns onto a Recruit. Both methods assert the database is
 * not in a suspending transaction before touching it. Each releases the statement or cursor it
 * acquired in a finally block, so pooled resources go back even when the query throws.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of RecruitDao over recruit.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecruitDao_Impl extends RecruitDao {
  private final RoomDatabase __db;

  // Holds one DELETE statement that is compiled once and reused across removeAllData calls, so
  // each acquire must be paired with a release.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public RecruitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recruit ";
        return _query;
      }
    };
  }

  // Returns an empty list because every column read below maps straight to a String or long
  // without a type converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    // Runs the delete in a transaction; setTransactionSuccessful is reached only if
    // executeUpdateDelete returns, so a throw makes endTransaction roll back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Releases only after the transaction ends, returning the statement to the shared holder for
      // the next call.
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public Recruit getRecruitByExtUserID(final String extUserId, final long since, final long groupId) {
    // The placeholders bind in order as since, extUserId and groupId. For example, with since
    // 1000, a row with a null lastName and lastFailedRequest 999 matches, but one at exactly 1000
    // does not.
    final String _sql = "SELECT * FROM recruit WHERE (lastName IS NOT NULL OR (lastFailedRequest IS NOT NULL AND lastFailedRequest < ?)) AND extContactId = ? AND groupId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, since);
    _argIndex = 2;
    // A null extUserId is bound as NULL, and "extContactId = NULL" is never true in SQL, so the
    // method then returns null.
    if (extUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extUserId);
    }
    _argIndex = 3;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name, so the column order of SELECT * does not matter; a missing
      // column throws.
      final int _cursorIndexOfExtContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "extContactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfLastFailedRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "lastFailedRequest");
      final Recruit _result;
      if (_cursor.moveToFirst()) {
        _result = new Recruit();
        _result.setExtContactId(_cursor.isNull(_cursorIndexOfExtContactId) ? null : _cursor.getString(_cursorIndexOfExtContactId));
        // groupId is read as a primitive with no null check, while the nullable contactId and
        // lastFailedRequest become null Longs.
        _result.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _result.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _result.setContactId(_cursor.isNull(_cursorIndexOfContactId) ? null : _cursor.getLong(_cursorIndexOfContactId));
        _result.setFirstName(_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName));
        _result.setMiddleName(_cursor.isNull(_cursorIndexOfMiddleName) ? null : _cursor.getString(_cursorIndexOfMiddleName));
        _result.setLastName(_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName));
        _result.setPhotoUrl(_cursor.isNull(_cursorIndexOfPhotoUrl) ? null : _cursor.getString(_cursorIndexOfPhotoUrl));
        _result.setLastFailedRequest(_cursor.isNull(_cursorIndexOfLastFailedRequest) ? null : _cursor.getLong(_cursorIndexOfLastFailedRequest));
      } else {
        // Returns null when no row matches.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
