/*
 * Writes to the new_spots table through one database handle. The constructor prepares a replacing
 * insert adapter and a pooled full-table delete statement. insert sends the whole list through the
 * adapter in a single transaction. removeAllData runs the delete in its own transaction and
 * releases the statement afterwards so later calls can reuse it.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of NewSpotDao over new_spots.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NewSpotDao_Impl extends NewSpotDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<NewSpot> __insertionAdapterOfNewSpot;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public NewSpotDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewSpot = new EntityInsertionAdapter<NewSpot>(__db) {
      @Override
      public String createQuery() {
        // On a key conflict the existing row is replaced, so inserting a spot again overwrites its
        // name and contactName.
        return "INSERT OR REPLACE INTO `new_spots` (`groupId`,`contactId`,`name`,`contactName`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewSpot value) {
        // Bind order 1 to 4 follows the column list; groupId and contactId bind with no null
        // check, while the two names bind NULL when absent.
        stmt.bindLong(1, value.getGroupId());
        stmt.bindLong(2, value.getContactId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getContactName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getContactName());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM new_spots ";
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
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so the pooled statement is returned even when the delete throws.
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void insert(final List<NewSpot> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One transaction covers the whole list, so if any row fails, the rows already written in
      // this call roll back.
      __insertionAdapterOfNewSpot.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
