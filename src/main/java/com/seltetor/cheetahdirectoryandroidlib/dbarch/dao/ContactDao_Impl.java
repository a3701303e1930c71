/*
 * Stores, reads and prunes rows of the contact table, and counts group members. The constructor
 * prepares one insertion adapter and two shared DELETE statements. Each write method borrows its
 * statement, runs it in its own transaction and returns it in finally. The read methods acquire a
 * one-off query, read the cursor and release both. Nullable fields are written as SQL NULL and
 * read back as null, and the isDeleted flag is stored as 1, 0 or NULL.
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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of ContactDao over contact.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ContactDao_Impl extends ContactDao {
  private final RoomDatabase __db;

  // Writes a Contact with INSERT OR REPLACE, so a conflicting stored row is replaced instead of
  // raising a constraint error.
  private final EntityInsertionAdapter<Contact> __insertionAdapterOfContact;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  // Deletes the contacts absent from a given sync; its single parameter is bound on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  public ContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfContact = new EntityInsertionAdapter<Contact>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `contact` (`contactId`,`title`,`firstName`,`middleName`,`lastName`,`preferredName`,`photoId`,`photoUrl`,`thumbnailUrl`,`isDeleted`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds the ten columns in the order of the INSERT's column list. contactId is a primitive
      // and is always bound, while the nine others bind NULL when their getter returns null.
      @Override
      public void bind(SupportSQLiteStatement stmt, Contact value) {
        stmt.bindLong(1, value.getContactId());
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getFirstName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getFirstName());
        }
        if (value.getMiddleName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMiddleName());
        }
        if (value.getLastName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLastName());
        }
        if (value.getPreferredName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPreferredName());
        }
        if (value.getPhotoId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getPhotoId());
        }
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getPhotoUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getThumbnailUrl());
        }
        // isDeleted is stored as an integer: true binds 1, false binds 0 and null binds NULL.
        final Integer _tmp;
        if (value.getIsDeleted() == null) {
          _tmp = null;
        } else {
          _tmp = value.getIsDeleted() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp);
        }
      }
    };
    // Keeps only contacts that have a synced_model row for this sync with modelName 'contact'; if
    // the sync recorded no contacts, every contact is deleted.
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM contact WHERE contactId NOT IN (SELECT s.model_id FROM synced_model s WHERE s.sync_id = ? AND s.modelName = 'contact')";
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM contact ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final Contact contact) {
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
    // insert back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfContact.insert(contact);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Contact getContactByContactId(final long contactId) {
    final String _sql = "SELECT * FROM contact WHERE contactId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(_cursor, "middleName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfPreferredName = CursorUtil.getColumnIndexOrThrow(_cursor, "preferredName");
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final Contact _result;
      // Only the first row is read; with no row for the id, the result is null.
      if (_cursor.moveToFirst()) {
        final Contact _item;
        _item = new Contact();
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _item.setTitle(_cursor.isNull(_cursorIndexOfTitle) ? null : _cursor.getString(_cursorIndexOfTitle));
        _item.setFirstName(_cursor.isNull(_cursorIndexOfFirstName) ? null : _cursor.getString(_cursorIndexOfFirstName));
        _item.setMiddleName(_cursor.isNull(_cursorIndexOfMiddleName) ? null : _cursor.getString(_cursorIndexOfMiddleName));
        _item.setLastName(_cursor.isNull(_cursorIndexOfLastName) ? null : _cursor.getString(_cursorIndexOfLastName));
        _item.setPreferredName(_cursor.isNull(_cursorIndexOfPreferredName) ? null : _cursor.getString(_cursorIndexOfPreferredName));
        // photoId is nullable, so NULL stays null instead of being read as 0 by getLong.
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfPhotoId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfPhotoId);
        }
        _item.setPhotoId(_tmp);
        _item.setPhotoUrl(_cursor.isNull(_cursorIndexOfPhotoUrl) ? null : _cursor.getString(_cursorIndexOfPhotoUrl));
        _item.setThumbnailUrl(_cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl));
        // Turns the stored integer back into a Boolean: 0 gives false, any other value gives true,
        // and NULL gives null.
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_1 == null ? null : _tmp_1 != 0);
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
  public void removeAllData() {
    // Uses the same borrow, transaction and release pattern as deleteByAbsentFromSync, with no
    // parameter to bind.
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
  public void deleteByAbsentFromSync(final long sync_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    _stmt.bindLong(1, sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAbsentFromSync.release(_stmt);
    }
  }

  // DISTINCT counts a contact once even if groupmember lists it more than once for the group. A
  // null groupId binds NULL, and because groupId = NULL is never true in SQL, the count is then 0.
  @Override
  public int countContactsInGroup(final Long groupId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT COUNT(DISTINCT contactId) FROM groupmember WHERE groupId = ?", 1);
    if (groupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // COUNT always yields one row; the 0 fallback covers a cursor with none.
      return _cursor.moveToFirst() ? _cursor.getInt(0) : 0;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
