/*
 * Implements PositionMappingDao on Room. The constructor builds a replace-on-conflict insertion
 * adapter for position_mapping and two shared DELETE statements: one clears the table, and one
 * removes mappings not listed for a given sync. Each method asserts it is not running inside a
 * suspending Room transaction. It then executes its statement in a transaction that commits only
 * when the statement returns normally.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionMapping;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PositionMappingDao_Impl extends PositionMappingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PositionMapping> __insertionAdapterOfPositionMapping;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public PositionMappingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPositionMapping = new EntityInsertionAdapter<PositionMapping>(__db) {
      @Override
      public String createQuery() {
        // A row whose positionMappingId already exists is replaced by the new values instead of
        // raising a conflict error.
        return "INSERT OR REPLACE INTO `position_mapping` (`positionMappingId`,`positionGroupId`,`positionTypeId`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PositionMapping value) {
        // All three fields are bound as numbers; none of them is ever bound as NULL.
        stmt.bindLong(1, value.getPositionMappingId());
        stmt.bindLong(2, value.getPositionGroupId());
        stmt.bindLong(3, value.getPositionTypeId());
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM position_mapping ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is a single placeholder, for the sync id. Example: if sync 5 lists model_ids 1 and
        // 3 under 'positionmapping', mapping 2 is deleted while 1 and 3 are kept.
        final String _query = "   DELETE FROM position_mapping " +
                "  WHERE " +
                "  position_mapping.positionMappingId" +
                "   NOT IN " +
                "  ( " +
                "  SELECT s.model_id " +
                "   FROM synced_model s " +
                "   WHERE s.sync_id = ? " +
                "   AND s.modelName = 'positionmapping' " +
                "  ) " +
                "   ";
        return _query;
      }
    };
  }

  // No type converters are used by these statements, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByAbsentFromSync(final long syncId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound, executed inside the transaction and released in finally, so
    // the next call can reuse it even after a failure.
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
  public void insert(final PositionMapping positionMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A single mapping is written in its own transaction, which commits only if the insert did
      // not throw.
      __insertionAdapterOfPositionMapping.insert(positionMapping);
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
  public void insert(final List<PositionMapping> positionMapping) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction, so a failure on any element rolls back the
      // rows this call already wrote.
      __insertionAdapterOfPositionMapping.insert(positionMapping);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
