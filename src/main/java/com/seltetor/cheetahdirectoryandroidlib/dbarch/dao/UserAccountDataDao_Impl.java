/*
 * Reads and writes the account row of useraccountdata. insert upserts by userAccountDataId.
 * getUserAccountData maps the first row it finds back into a UserAccountData, turning SQL NULLs
 * into null fields and the dirty integer into a boolean. deleteUserAccountData and removeAllData
 * each run their own pooled DELETE of every row, wrapped in a transaction. Like the other writers,
 * each one asserts that no suspending transaction is open and ends its transaction in finally.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of UserAccountDataDao over useraccountdata.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UserAccountDataDao_Impl extends UserAccountDataDao {
  private final RoomDatabase __db;

  // Built once in the constructor; it holds the INSERT SQL and the binding of all seven columns.
  private final EntityInsertionAdapter<UserAccountData> __insertionAdapterOfUserAccountData;

  // Two independent shared statements delete all rows; each keeps its own compiled statement, so
  // calls to either method never contend for the other's.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUserAccountData;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public UserAccountDataDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Entity fields are bound in the column order of the INSERT, from 1 to 7, so adding a column
    // needs both the SQL and this bind order changed together.
    this.__insertionAdapterOfUserAccountData = new EntityInsertionAdapter<UserAccountData>(__db) {
      @Override
      public String createQuery() {
        // REPLACE on the single key userAccountDataId: writing an object with the id already
        // stored overwrites every column of that row, including nulls.
        return "INSERT OR REPLACE INTO `useraccountdata` (`userAccountDataId`,`myContactId`,`encryptedToken`,`topGroupId`,`chosenUIGroup`,`prospectiveStatus`,`dirty`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, UserAccountData value) {
        // userAccountDataId is a primitive long and the primary key, so it is always bound as a
        // number.
        stmt.bindLong(1, value.getUserAccountDataId());
        // Each nullable Long or String goes through an explicit null check, because binding a null
        // would otherwise throw.
        if (value.getMyContactId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getMyContactId());
        }
        if (value.getEncryptedToken() == null) {
          stmt.bindNull(3);
        } else {
          // The token string is stored exactly as the object holds it; nothing here transforms it.
          stmt.bindString(3, value.getEncryptedToken());
        }
        if (value.getTopGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTopGroupId());
        }
        if (value.getChosenUIGroup() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getChosenUIGroup());
        }
        if (value.getProspectiveStatus() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getProspectiveStatus());
        }
        // dirty is stored as 1 or 0; for example true binds 1, and the reader below turns any
        // nonzero value back into true.
        stmt.bindLong(7, value.isDirty() ? 1 : 0);
      }
    };
    // Deletes every row, the same effect as the removeAllData statement that follows.
    this.__preparedStmtOfDeleteUserAccountData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM useraccountdata";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM useraccountdata ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public UserAccountData getUserAccountData() {
    // There is no ORDER BY, so with more than one row SQLite returns whichever it visits first;
    // the key is normally one row per account.
    final String _sql = "SELECT * FROM useraccountdata LIMIT 1";
    // No bind arguments, hence 0; the pooled query object is released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs without copying the cursor and without cancellation; the cursor is closed in finally
    // together with releasing the query.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved by name and throws if the column is missing, so a schema
      // mismatch surfaces here.
      final int _cursorIndexOfUserAccountDataId = CursorUtil.getColumnIndexOrThrow(_cursor, "userAccountDataId");
      final int _cursorIndexOfMyContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "myContactId");
      final int _cursorIndexOfEncryptedToken = CursorUtil.getColumnIndexOrThrow(_cursor, "encryptedToken");
      final int _cursorIndexOfTopGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topGroupId");
      final int _cursorIndexOfChosenUIGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "chosenUIGroup");
      final int _cursorIndexOfProspectiveStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "prospectiveStatus");
      final int _cursorIndexOfDirty = CursorUtil.getColumnIndexOrThrow(_cursor, "dirty");
      final UserAccountData _result;
      // An empty table skips this branch and the method returns null rather than an empty object.
      if (_cursor.moveToFirst()) {
        final UserAccountData _item;
        _item = new UserAccountData();
        _item.setUserAccountDataId(_cursor.getLong(_cursorIndexOfUserAccountDataId));
        // getLong returns 0 for SQL NULL, so the null test keeps an unset myContactId as null
        // instead of 0.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfMyContactId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfMyContactId);
        }
        _item.setMyContactId(_tmp);
        // The same null rule applies to strings, where getString on NULL would also yield null but
        // the check keeps the pattern explicit.
        _item.setEncryptedToken(_cursor.isNull(_cursorIndexOfEncryptedToken) ? null : _cursor.getString(_cursorIndexOfEncryptedToken));
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTopGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTopGroupId);
        }
        _item.setTopGroupId(_tmp_1);
        final Long _tmp_2;
        if (_cursor.isNull(_cursorIndexOfChosenUIGroup)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getLong(_cursorIndexOfChosenUIGroup);
        }
        _item.setChosenUIGroup(_tmp_2);
        _item.setProspectiveStatus(_cursor.isNull(_cursorIndexOfProspectiveStatus) ? null : _cursor.getString(_cursorIndexOfProspectiveStatus));
        // dirty is NOT NULL in the schema, so getInt is read directly; any nonzero value becomes
        // true.
        _item.setDirty(_cursor.getInt(_cursorIndexOfDirty) != 0);
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final UserAccountData userAccountData) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-object insert inside its own transaction; if it throws, endTransaction rolls back.
      __insertionAdapterOfUserAccountData.insert(userAccountData);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUserAccountData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before beginTransaction and released after endTransaction in
    // finally, so it returns to the pool even on failure.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUserAccountData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteUserAccountData.release(_stmt);
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    // Uses its own shared statement, separate from deleteUserAccountData's, so both can be cached
    // at once.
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
}
