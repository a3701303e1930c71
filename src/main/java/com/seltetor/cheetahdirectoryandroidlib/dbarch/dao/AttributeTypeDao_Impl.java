/*
 * Maintains the attributetype table through Room, where each row's from_vms integer decides which
 * bulk deletions may remove it. Rows are upserted singly or as a list. Rows can be removed by
 * group ids, by a full wipe, by a wipe that keeps rows with from_vms of 1 or more, or by dropping
 * rows a given sync did not report, a path that also keeps those rows. Reads return rows ordered
 * by name, either all of them or those matching a name and a category without regard to case. sync
 * wraps the parent class's sync in one outer transaction, so the writes it makes commit or roll
 * back together.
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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AttributeTypeDao over attributetype.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributeTypeDao_Impl extends AttributeTypeDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  private final EntityInsertionAdapter<AttributeType> __insertionAdapterOfAttributeType;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  // Shared statement for the wipe that spares rows whose from_vms is 1 or more.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllDataLeavingFromVMS;

  public AttributeTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The key here is "attributeTypeId-groupId", so ids 7 and 2 give "7-2", compared against
        // synced_model rows of this sync with modelName 'attributetype'. The from_vms < 1 clause
        // protects flagged rows: a row with from_vms 1 survives even when the sync omits it.
        final String _query = "   \n"
            + "            DELETE FROM attributetype \n"
            + "            WHERE \n"
            + "            attributetype.attributeTypeId || '-' || attributetype.groupId \n"
            + "            NOT IN (\n"
            + "                SELECT s.model_id || '-' ||  s.group_id \n"
            + "                FROM synced_model s \n"
            + "                WHERE s.sync_id = ? \n"
            + "                AND s.modelName = 'attributetype' \n"
            + "            )\n"
            + "            AND attributetype.from_vms < 1 \n"
            + "    ";
        return _query;
      }
    };
    this.__insertionAdapterOfAttributeType = new EntityInsertionAdapter<AttributeType>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE lets a re-sent type overwrite the stored one rather than abort the insert.
        return "INSERT OR REPLACE INTO `attributetype` (`attributeTypeId`,`groupId`,`name`,`category`,`from_vms`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeType value) {
        stmt.bindLong(1, value.getAttributeTypeId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getCategory() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCategory());
        }
        // from_vms comes from a primitive getter, so it is always bound as a number and never as
        // NULL.
        stmt.bindLong(5, value.getFrom_vms());
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attributetype ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllDataLeavingFromVMS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Rows with from_vms of 1 or more stay; everything else is removed.
        final String _query = "DELETE FROM attributetype WHERE from_vms < 1";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByAbsentFromSync(final long sync_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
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

  @Override
  public void insert(final List<? extends AttributeType> attributeTypes) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttributeType.insert(attributeTypes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AttributeType attributeType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single-row form of the upsert, with the same replace-on-conflict rule and its own
      // transaction.
      __insertionAdapterOfAttributeType.insert(attributeType);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the IN list needs one placeholder per id; three ids
    // give "IN (?,?,?)".
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM attributetype WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // This statement is compiled fresh rather than shared, so it is closed in the finally block
    // instead of released; an IOException from close is ignored.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      // A null id binds NULL, and groupId compared with NULL is never true, so that element
      // deletes no row.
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
        _stmt.close();
      } catch (IOException ignored) {
      }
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

  // Unlike removeAllData, this keeps the flagged rows, for example when local data is reset but
  // from_vms entries must persist.
  @Override
  public void removeAllDataLeavingFromVMS() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllDataLeavingFromVMS.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllDataLeavingFromVMS.release(_stmt);
    }
  }

  @Override
  public List<AttributeType> getByNameAndType(final String name, final String category) {
    // LOWER on both sides makes the match ignore case, so "Phone" and "WORK" find a row stored as
    // "phone" and "work". A null argument makes the comparison NULL, which yields an empty list.
    final String _sql = "\n"
        + "            SELECT at.* FROM attributetype at \n"
        + "            WHERE LOWER(at.name) = LOWER(?) \n"
        + "            AND LOWER(at.category) = LOWER(?)\n"
        + "            ORDER BY name \n"
        + "    ";
    // Pooled query with two argument slots, bound in the order name then category.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (name == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, name);
    }
    _argIndex++;
    if (category == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, category);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFrom_vms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final List<AttributeType> _result = new ArrayList<AttributeType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttributeType _item;
        _item = new AttributeType();
        _item.setAttributeTypeId(_cursor.getLong(_cursorIndexOfAttributeTypeId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        // Text columns may hold NULL, so each is checked with isNull before reading to keep null
        // instead of a string.
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setFrom_vms(_cursor.getInt(_cursorIndexOfFrom_vms));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<AttributeType> getAll() {
    // Returns every row, including those with from_vms set, sorted by name.
    final String _sql = "SELECT at.* FROM attributetype at ORDER BY name";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
      final int _cursorIndexOfFrom_vms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final List<AttributeType> _result = new ArrayList<AttributeType>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttributeType _item;
        _item = new AttributeType();
        _item.setAttributeTypeId(_cursor.getLong(_cursorIndexOfAttributeTypeId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setCategory(_cursor.isNull(_cursorIndexOfCategory) ? null : _cursor.getString(_cursorIndexOfCategory));
        _item.setFrom_vms(_cursor.getInt(_cursorIndexOfFrom_vms));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void sync(final List<? extends AttributeType> list) {
    // The outer transaction wraps whatever the parent's sync does. The begin and end calls made by
    // this class's other write methods nest inside it, so nothing commits until this level is
    // marked successful, and an exception in any step rolls back all of them.
    __db.beginTransaction();
    try {
      super.sync(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
