/*
 * Implements PositionGroupDao on Room for the position_group table. The constructor prepares a
 * replace-on-conflict insertion adapter and two reusable DELETE statements. The delete by group
 * list and both queries build their statements on each call instead. Writes run in a transaction
 * that commits only after the statement returns, while reads copy each cursor row into a new
 * PositionGroup and close the cursor and release the query in finally. Every method first asserts
 * that it is not called from inside a suspending Room transaction.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionGroupDao_Impl extends PositionGroupDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PositionGroup> __insertionAdapterOfPositionGroup;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public PositionGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPositionGroup = new EntityInsertionAdapter<PositionGroup>(__db) {
      @Override
      public String createQuery() {
        // If a PositionGroup has a positionGroupId that already exists, it overwrites that row
        // instead of failing with a conflict.
        return "INSERT OR REPLACE INTO `position_group` (`positionGroupId`,`groupId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PositionGroup value) {
        stmt.bindLong(1, value.getPositionGroupId());
        stmt.bindLong(2, value.getGroupId());
        // Only the name may be null and is then stored as SQL NULL; both ids are bound as numbers.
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
        final String _query = "DELETE FROM position_group ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The sync id is the only placeholder. The 'positiongroup' literal has to match the
        // modelName value stored in synced_model for position groups, otherwise every row counts
        // as absent.
        final String _query = "   DELETE FROM position_group " +
                "  WHERE " +
                "  position_group.positionGroupId " +
                "   NOT IN " +
                "  ( " +
                "  SELECT s.model_id " +
                "   FROM synced_model s " +
                "   WHERE s.sync_id = ? " +
                "   AND s.modelName = 'positiongroup' " +
                "  ) " +
                "   ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByAbsentFromSync(final long syncId) {
    __db.assertNotSuspendingTransaction();
    // The statement is bound before the transaction starts and released in finally, so the shared
    // compiled DELETE is handed back whether or not execution throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, syncId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAbsentFromSync.release(_stmt);
    }
  }

  @Override
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list length depends on the input, so the SQL is built per call with one placeholder
    // per id. For three ids the text becomes DELETE FROM position_group WHERE groupId IN (?,?,?).
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM position_group WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Because the text changes with the list size, this statement is compiled directly instead of
    // shared, and it is closed in finally.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      // A null id is bound as NULL. A NULL in the IN list never equals a groupId under SQL
      // comparison, so it deletes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        // A failure while closing is ignored, so it cannot replace an exception raised by the
        // delete or the transaction.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public List<PositionGroup> getPositionGroups() {
    final String _sql = "  SELECT pg.*  FROM position_group pg  ORDER BY pg.name COLLATE NOCASE ";
    // The query has no arguments, so it is acquired with zero bind slots; it is released in
    // finally along with the cursor.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up by name once, before the loop. A missing column throws here
      // instead of a wrong field being read.
      final int _cursorIndexOfPositionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionGroupId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      // The list is presized to the cursor's row count; an empty table yields an empty list, not
      // null.
      final List<PositionGroup> _result = new ArrayList<PositionGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PositionGroup _item;
        _item = new PositionGroup();
        final long _tmpPositionGroupId;
        _tmpPositionGroupId = _cursor.getLong(_cursorIndexOfPositionGroupId);
        _item.setPositionGroupId(_tmpPositionGroupId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        // The name column is checked for NULL before reading, so a missing name stays null on the
        // entity.
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PositionGroup> getPositionGroupsByGroupId(final Long groupId) {
    final String _sql = "  SELECT pg.*  FROM position_group pg  WHERE pg.groupId = ? OR pg.groupId     IN (SELECT g.topLevelGroupId FROM groups g WHERE g.groupId = ?)  ORDER BY pg.name COLLATE NOCASE ";
    // There are two bind slots because the same groupId appears twice in the SQL: once for the
    // direct match and once inside the top-level subquery.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null groupId binds NULL to both slots. Neither pg.groupId = NULL nor g.groupId = NULL is
    // ever true, so the result is an empty list.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    _argIndex = 2;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPositionGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionGroupId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<PositionGroup> _result = new ArrayList<PositionGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PositionGroup _item;
        _item = new PositionGroup();
        final long _tmpPositionGroupId;
        _tmpPositionGroupId = _cursor.getLong(_cursorIndexOfPositionGroupId);
        _item.setPositionGroupId(_tmpPositionGroupId);
        final long _tmpGroupId;
        _tmpGroupId = _cursor.getLong(_cursorIndexOfGroupId);
        _item.setGroupId(_tmpGroupId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final PositionGroup positionGroup) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single insert runs in its own transaction and is committed only if the adapter's
      // execution did not throw.
      __insertionAdapterOfPositionGroup.insert(positionGroup);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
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
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void insert(final List<PositionGroup> positionGroupList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go through one transaction, so an exception part way through also rolls back
      // the earlier rows of this call.
      __insertionAdapterOfPositionGroup.insert(positionGroupList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
