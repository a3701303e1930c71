/*
 * Writes relationship rows through the shared RoomDatabase. insert upserts a list, delete removes
 * rows by their three-part key, and removeAllData empties the table. Each public method opens a
 * transaction, runs one adapter or prepared statement, marks success and ends the transaction in
 * finally. A thrown exception therefore skips the success mark and SQLite rolls the work back. The
 * constructor builds the adapters once, and every later call on this instance reuses them.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of RelationshipDao over relationship.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RelationshipDao_Impl extends RelationshipDao {
  // Every adapter and shared statement below is bound to this database, so their statements run on
  // its connection and inside its transactions.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Relationship> __insertionAdapterOfRelationship;

  private final EntityDeletionOrUpdateAdapter<Relationship> __deletionAdapterOfRelationship;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public RelationshipDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // REPLACE means a row whose relationshipId, contactId and groupId all match an incoming one is
    // deleted and the new one written. For example, two items keyed (7, 3, 2) in one list leave
    // only the later item in the table.
    this.__insertionAdapterOfRelationship = new EntityInsertionAdapter<Relationship>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `relationship` (`relationshipId`,`contactId`,`groupId`,`relationshipTypeId`,`relatedContactId`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Relationship value) {
        // Placeholders are numbered from 1 in the order of the column list above, so the bind
        // order must follow that list.
        stmt.bindLong(1, value.getRelationshipId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getGroupId());
        stmt.bindLong(4, value.getRelationshipTypeId());
        // relatedContactId is the only nullable column of this table, so a null Long is bound as
        // SQL NULL instead of being unboxed, which would throw.
        if (value.getRelatedContactId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getRelatedContactId());
        }
      }
    };
    this.__deletionAdapterOfRelationship = new EntityDeletionOrUpdateAdapter<Relationship>(__db) {
      @Override
      public String createQuery() {
        // The WHERE clause tests only the primary-key columns, so the relationshipTypeId and
        // relatedContactId of the passed object do not matter. An object that matches no row
        // deletes nothing and raises no error.
        return "DELETE FROM `relationship` WHERE `relationshipId` = ? AND `contactId` = ? AND `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Relationship value) {
        stmt.bindLong(1, value.getRelationshipId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getGroupId());
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM relationship ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<Relationship> relationships) {
    // Throws IllegalStateException when a suspending Room transaction is active, since blocking
    // DAO calls are not allowed in that context.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item goes through one compiled statement that is bound and executed per element. An
      // empty list executes nothing but still opens and commits a transaction.
      __insertionAdapterOfRelationship.insert(relationships);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final List<Relationship> relationships) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple sums the rows each delete removed; the count is not used because the method
      // is void.
      __deletionAdapterOfRelationship.handleMultiple(relationships);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so a later call can reuse the same compiled statement even after a failure.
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
