/*
 * Stores rows of synced_model, each tying a sync id to a model name, model id, contact id and
 * group id. insert upserts a list inside one transaction, and removeAllData deletes every row
 * through a reusable prepared statement. Both build on adapters made once in the constructor and
 * bound to the shared RoomDatabase.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of SyncedModelDao over synced_model.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SyncedModelDao_Impl extends SyncedModelDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SyncedModel> __insertionAdapterOfSyncedModel;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public SyncedModelDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSyncedModel = new EntityInsertionAdapter<SyncedModel>(__db) {
      @Override
      public String createQuery() {
        // All five columns form the primary key, so REPLACE only fires for a fully identical row.
        // Re-inserting sync 3, model "a", id 8, contact 2, group 1 keeps one row, while changing
        // any one value adds a new row.
        return "INSERT OR REPLACE INTO `synced_model` (`sync_id`,`modelName`,`model_id`,`contact_id`,`group_id`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SyncedModel value) {
        stmt.bindLong(1, value.getSync_id());
        // modelName is NOT NULL in the schema and has no default, so a null name binds NULL. The
        // insert then aborts with a constraint error and the transaction rolls back the whole
        // list.
        if (value.getModelName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getModelName());
        }
        // model_id, contact_id and group_id are primitive longs, so they can never be bound as
        // NULL.
        stmt.bindLong(3, value.getModel_id());
        stmt.bindLong(4, value.getContact_id());
        stmt.bindLong(5, value.getGroup_id());
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM synced_model ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<SyncedModel> syncedModels) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is written on one compiled statement inside this transaction, so a failing item
      // undoes the items before it.
      __insertionAdapterOfSyncedModel.insert(syncedModels);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    // The pooled DELETE is taken outside the transaction and released in finally after
    // endTransaction, whether the delete succeeded or threw.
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
