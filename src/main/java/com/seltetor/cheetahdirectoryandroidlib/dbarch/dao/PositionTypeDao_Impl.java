/*
 * Carries out PositionTypeDao's SQL on position_type. Reads return PositionType lists sorted by
 * name without regard to case, and writes insert with replace. Deletes either clear the table,
 * drop the rows of given groups, or drop rows a sync did not report. Each write runs in its own
 * transaction that commits only when setTransactionSuccessful is reached. Fixed deletes are
 * compiled once and shared, while the group-list delete builds its SQL per call because its
 * placeholder count follows the list size. Pooled queries, cursors and statements are given back
 * in finally blocks.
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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PositionTypeDao over position_type.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionTypeDao_Impl extends PositionTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PositionType> __insertionAdapterOfPositionType;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  // Keys rows by id and group joined with a dash, so a type survives only if synced_model lists it
  // for the bound sync id under the model name 'positiontype'.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public PositionTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPositionType = new EntityInsertionAdapter<PositionType>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `position_type` (`positionTypeId`,`groupId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PositionType value) {
        stmt.bindLong(1, value.getPositionTypeId());
        stmt.bindLong(2, value.getGroupId());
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
        final String _query = "DELETE FROM position_type ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: a row with positionTypeId 7 and groupId 3 gives the key '7-3'. It is kept when
        // synced_model has model_id 7 and group_id 3 for this sync_id. It is deleted otherwise,
        // including when id 7 is reported only under another group, such as '7-4'.
        final String _query = "   DELETE FROM position_type   WHERE   position_type.positionTypeId || '-' || position_type.groupId   NOT IN   (   SELECT s.model_id || '-' ||  s.group_id    FROM synced_model s    WHERE s.sync_id = ?    AND s.modelName = 'positiontype'   )    ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<PositionType> getPositionTypesByGroupId(final Long groupId) {
    // Matches types owned by the group itself or by that group's top-level group. For example,
    // groupId 12 whose groups row has topLevelGroupId 3 returns the types of groups 12 and 3
    // together, sorted by name ignoring case.
    final String _sql = "  SELECT pt.*  FROM position_type pt  WHERE pt.groupId = ?  OR pt.groupId     IN (SELECT g.topLevelGroupId FROM groups g WHERE g.groupId = ? )  ORDER BY pt.name COLLATE NOCASE ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same groupId fills both placeholders, first for the direct match and then for the groups
    // subquery. A null binds NULL in both, so nothing matches and the list is empty.
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPositionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionTypeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<PositionType> _result = new ArrayList<PositionType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PositionType _item;
        _item = new PositionType();
        _item.setPositionTypeId(_cursor.getLong(_cursorIndexOfPositionTypeId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<PositionType> getPositionTypes() {
    // Reads every row with no filter, ordered by name ignoring case; an empty table yields an
    // empty list.
    final String _sql = "  SELECT pt.*  FROM position_type pt  ORDER BY pt.name COLLATE NOCASE ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPositionTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "positionTypeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final List<PositionType> _result = new ArrayList<PositionType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final PositionType _item;
        _item = new PositionType();
        _item.setPositionTypeId(_cursor.getLong(_cursorIndexOfPositionTypeId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void insert(final List<PositionType> positionTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so it is either written entirely or rolled back
      // entirely when an insert throws.
      __insertionAdapterOfPositionType.insert(positionTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PositionType positionType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPositionType.insert(positionType);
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
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL text is built per call because IN needs one placeholder per id, so three ids give
    // 'IN (?,?,?)'. An empty list yields 'IN ()', which SQLite accepts and which matches no row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM position_type WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // Compiled fresh rather than shared, since the text changes with the list size; the finally
    // block closes it.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      // Null ids are bound as NULL, which equals no groupId, so they remove nothing while the
      // other ids still apply.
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
      // close may declare IOException. It is ignored so that cleanup cannot replace the outcome of
      // the delete itself.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void deleteByAbsentFromSync(final long sync_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
    // Bound on every call because the same compiled statement is reused between calls and must
    // carry this call's sync id.
    _stmt.bindLong(_argIndex, sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAbsentFromSync.release(_stmt);
    }
  }
}
