/*
 * Implements AccessTypeDao on a Room database for the accesstype table: upserting rows, deleting
 * all, deleting by group ids, and deleting rows missing from a given sync. Every write first
 * asserts it is not inside a suspending transaction, then runs between beginTransaction and
 * endTransaction, with setTransactionSuccessful as the last step of the try so an exception rolls
 * the change back. The two fixed deletes reuse SharedSQLiteStatement objects acquired per call and
 * released in finally, while the group delete compiles a fresh statement sized to its list.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AccessType;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AccessTypeDao_Impl extends AccessTypeDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AccessType> __insertionAdapterOfAccessType;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public AccessTypeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAccessType = new EntityInsertionAdapter<AccessType>(__db) {
      @Override
      public String createQuery() {
        // REPLACE means a row clashing on a key of accesstype is deleted and the new one written,
        // so insert also serves as update.
        return "INSERT OR REPLACE INTO `accesstype` (`accessTypeId`,`groupId`,`name`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AccessType value) {
        // Placeholders 1 to 3 follow the column list; only name may be bound as NULL.
        stmt.bindLong(1, value.getAccessTypeId());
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
        final String _query = " DELETE FROM accesstype ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each row's key is "accessTypeId-groupId" (3 and 12 give "3-12"); rows whose key is not
        // among the synced_model rows for that sync_id with modelName 'accesstype' are deleted, so
        // a sync_id with no such rows clears the table. A subquery row with a NULL model_id or
        // group_id yields a NULL key, and NOT IN then matches no row.
        final String _query = "\n"
                + "            DELETE FROM accesstype \n"
                + "            WHERE \n"
                + "                accesstype.accessTypeId || '-' || accesstype.groupId\n"
                + "                NOT IN (\n"
                + "                    SELECT s.model_id || '-' ||  s.group_id \n"
                + "                    FROM synced_model s \n"
                + "                    WHERE s.sync_id = ? \n"
                + "                    AND s.modelName = 'accesstype' \n"
                + "                ) \n"
                + "    ";
        return _query;
      }
    };
  }

  public static List<java.lang.Class<?>> getRequiredConverters() {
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
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM accesstype WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    // One "?" per id: [4, null, 9] gives "IN (?,?,?)"; the NULL matches no row, and an empty list
    // gives "IN ()", which SQLite treats as false, deleting nothing.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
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
        // A close failure is swallowed so it cannot replace the outcome of the delete.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void insert(final AccessType accessType) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccessType.insert(accessType);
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
  public void insert(final List<? extends AccessType> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction, so a failure on any item rolls back all of them.
      __insertionAdapterOfAccessType.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
