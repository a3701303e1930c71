/*
 * Keeps the rows of the attributegroup table in step with sync data through Room, and reads one
 * contact's private rows back. It can bulk-upsert rows, delete given rows by their three ids, wipe
 * the table, and drop rows that a given sync did not report. Each write runs in its own
 * transaction on the shared RoomDatabase. The two reusable statements are acquired per call and
 * released in a finally block, so a failed write still hands them back. Reads rebuild
 * AttributeGroup objects column by column, turning the stored 0/1/NULL isPrivate back into a
 * Boolean.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AttributeGroupDao over attributegroup.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributeGroupDao_Impl extends AttributeGroupDao {
  private final RoomDatabase __db;

  // Compiled once and reused across calls; each acquire must be matched by a release, as
  // deleteByAbsentFromSync does in its finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  private final EntityInsertionAdapter<AttributeGroup> __insertionAdapterOfAttributeGroup;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final EntityDeletionOrUpdateAdapter<AttributeGroup> __deletionAdapterOfAttributeGroup;

  public AttributeGroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The three ids are joined with '-' into one string key, so a single NOT IN can compare
        // against synced_model. For example, attributeGroupId 5, contactId 12 and groupId 3 give
        // "5-12-3". That row survives only if a synced_model row has this sync_id, modelName
        // 'attributegroup' and ids 5, 12 and 3. A sync_id with no such rows makes the subquery
        // empty, so every row is deleted.
        final String _query = "DELETE FROM attributegroup \n"
            + "                    WHERE \n"
            + "                    attributegroup.attributeGroupId \n"
            + "                    || '-' || attributegroup.contactId \n"
            + "                    || '-' || attributegroup.groupId \n"
            + "                    NOT IN \n"
            + "                    (\n"
            + "                        SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id \n"
            + "                        FROM synced_model s \n"
            + "                        WHERE s.sync_id = ? \n"
            + "                        AND s.modelName = 'attributegroup' \n"
            + "                    ) \n"
            + "    ";
        return _query;
      }
    };
    this.__insertionAdapterOfAttributeGroup = new EntityInsertionAdapter<AttributeGroup>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a conflicting row overwrite the stored one instead of failing, so
        // re-sending the same sync data updates rows in place.
        return "INSERT OR REPLACE INTO `attributegroup` (`attributeGroupId`,`contactId`,`groupId`,`attributeId`,`isPrivate`) VALUES (?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeGroup value) {
        stmt.bindLong(1, value.getAttributeGroupId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getGroupId());
        // attributeId is a nullable Long and is stored as SQL NULL when absent.
        if (value.getAttributeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getAttributeId());
        }
        // The Boolean isPrivate is stored as 1 or 0, and null stays NULL. getPrivateAttributes
        // relies on this, since it matches only the value 1.
        final Integer _tmp;
        if (value.getIsPrivate() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsPrivate() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM attributegroup ";
        return _query;
      }
    };
    this.__deletionAdapterOfAttributeGroup = new EntityDeletionOrUpdateAdapter<AttributeGroup>(__db) {
      @Override
      public String createQuery() {
        // Rows are matched on all three ids; attributeId and isPrivate play no part in the delete.
        return "DELETE FROM `attributegroup` WHERE `attributeGroupId` = ? AND `contactId` = ? AND `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AttributeGroup value) {
        stmt.bindLong(1, value.getAttributeGroupId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getGroupId());
      }
    };
  }

  // This DAO needs no Room type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByAbsentFromSync(final long sync_id) {
    // Fails fast if called inside a suspending Room transaction, where this blocking call is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sync_id);
    // The id is bound before the transaction starts; the finally block both ends the transaction
    // and returns the statement, even when the delete throws.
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
  public void insert(final List<? extends AttributeGroup> attributeGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written inside one transaction, so an exception on any element rolls
      // back every row in the call.
      __insertionAdapterOfAttributeGroup.insert(attributeGroups);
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
  public void delete(final List<? extends AttributeGroup> attributeGroups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the keyed delete once per element; an element that matches no row simply removes
      // nothing.
      __deletionAdapterOfAttributeGroup.handleMultiple(attributeGroups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AttributeGroup> getPrivateAttributes(final long contact_id) {
    final String _sql = "\n"
        + "        SELECT ag.* FROM attributegroup ag \n"
        + "        WHERE isPrivate = 1 \n"
        + "        AND contactId = ? \n"
        + "    ";
    // Borrows a pooled query with one argument slot; it is released in the finally block after the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contact_id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeGroupId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
      // Sized from the row count so the list does not grow while filling.
      final List<AttributeGroup> _result = new ArrayList<AttributeGroup>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AttributeGroup _item;
        _item = new AttributeGroup();
        _item.setAttributeGroupId(_cursor.getLong(_cursorIndexOfAttributeGroupId));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfAttributeId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfAttributeId);
        }
        _item.setAttributeId(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsPrivate)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsPrivate);
        }
        // NULL maps to null and any non-zero value to true; with the isPrivate = 1 filter, every
        // returned item holds true.
        _item.setIsPrivate(_tmp_1 == null ? null : _tmp_1 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
