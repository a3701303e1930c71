/*
 * Runs the contact-list queries that ComplexContactDao declares. Each list or stats call binds the
 * same five filter values through bindFilter. It then wraps the bound query either in a paged data
 * source, whose rows readContacts maps to ComplexContact objects, or in a LiveData that recounts
 * rows per letter. Both watch the same six tables, so a change to contacts, their search index,
 * groups, positions or favourites reloads lists and counts alike. The other methods empty the
 * table, read one contact, and rebuild the table from contact in one transaction.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of ComplexContactDao over complexcontact.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ComplexContactDao_Impl extends ComplexContactDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public ComplexContactDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM complexcontact ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void removeAllData() {
    // The shared statement is released in finally even when the delete throws; without
    // setTransactionSuccessful, endTransaction rolls the delete back.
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

  // Binds ?1 to ?5 in the order that FILTER and the search clauses use them. For example, (-1, -1,
  // -1, false, null) binds -1, -1, -1, 0 and '', which makes every clause true, so every contact
  // passes.
  private static RoomSQLiteQuery bindFilter(final String _sql, final long groupId, final long posTypeId,
      final long posGroupId, final boolean favOnly, final String searchTerm) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    _statement.bindLong(1, groupId);
    _statement.bindLong(2, posTypeId);
    _statement.bindLong(3, posGroupId);
    _statement.bindLong(4, favOnly ? 1 : 0);
    // A null term binds as the empty string, which the search clauses treat as no search.
    if (searchTerm == null) {
      _statement.bindString(5, "");
    } else {
      _statement.bindString(5, searchTerm);
    }
    return _statement;
  }

  // Maps each remaining cursor row to a ComplexContact, throwing when any of the eight columns is
  // absent; NULL text stays null. Separator rows come back with null first and middle names, the
  // letter as last name and isFavorite false.
  private static List<ComplexContact> readContacts(final Cursor cursor) {
    final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(cursor, "contactId");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
    final int _cursorIndexOfMiddleName = CursorUtil.getColumnIndexOrThrow(cursor, "middleName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
    final int _cursorIndexOfOrdLastName = CursorUtil.getColumnIndexOrThrow(cursor, "ord_lastName");
    final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(cursor, "photoUrl");
    final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(cursor, "thumbnailUrl");
    final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(cursor, "isFavorite");
    final List<ComplexContact> _res = new ArrayList<ComplexContact>(cursor.getCount());
    while (cursor.moveToNext()) {
      final ComplexContact _item = new ComplexContact();
      _item.setContactId(cursor.getLong(_cursorIndexOfContactId));
      _item.setFirstName(cursor.isNull(_cursorIndexOfFirstName) ? null : cursor.getString(_cursorIndexOfFirstName));
      _item.setMiddleName(cursor.isNull(_cursorIndexOfMiddleName) ? null : cursor.getString(_cursorIndexOfMiddleName));
      _item.setLastName(cursor.isNull(_cursorIndexOfLastName) ? null : cursor.getString(_cursorIndexOfLastName));
      _item.setOrd_lastName(cursor.isNull(_cursorIndexOfOrdLastName) ? null : cursor.getString(_cursorIndexOfOrdLastName));
      _item.setPhotoUrl(cursor.isNull(_cursorIndexOfPhotoUrl) ? null : cursor.getString(_cursorIndexOfPhotoUrl));
      _item.setThumbnailUrl(cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : cursor.getString(_cursorIndexOfThumbnailUrl));
      _item.setIsFavorite(cursor.isNull(_cursorIndexOfIsFavorite) ? null : cursor.getInt(_cursorIndexOfIsFavorite) != 0);
      _res.add(_item);
    }
    return _res;
  }

  // The query is bound once here, and that one statement backs every data source the factory
  // creates, so each reload after invalidation reruns it with the same filter values. Each data
  // source pages with LIMIT and OFFSET and turns invalid when any of the six listed tables
  // changes.
  private DataSource.Factory<Integer, ComplexContact> contactsFactory(final String _sql, final long groupId,
      final long posTypeId, final long posGroupId, final boolean favOnly, final String searchTerm) {
    final RoomSQLiteQuery _statement = bindFilter(_sql, groupId, posTypeId, posGroupId, favOnly, searchTerm);
    return new DataSource.Factory<Integer, ComplexContact>() {
      @Override
      public LimitOffsetDataSource<ComplexContact> create() {
        return new LimitOffsetDataSource<ComplexContact>(__db, _statement, false, true, "complexcontact", "complexcontactfts", "groupmember", "position", "position_mapping", "favorite") {
          @Override
          protected List<ComplexContact> convertRows(Cursor cursor) {
            return readContacts(cursor);
          }
        };
      }
    };
  }

  private LiveData<List<ContactsStats>> statsLiveData(final String _sql, final long groupId, final long posTypeId,
      final long posGroupId, final boolean favOnly, final String searchTerm) {
    final RoomSQLiteQuery _statement = bindFilter(_sql, groupId, posTypeId, posGroupId, favOnly, searchTerm);
    return __db.getInvalidationTracker().createLiveData(new String[]{"complexcontact", "complexcontactfts", "groupmember", "position", "position_mapping", "favorite"}, false, new Callable<List<ContactsStats>>() {
      @Override
      public List<ContactsStats> call() throws Exception {
        // A fresh cursor is opened for each run and closed in finally; the bound statement is kept
        // for the next run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfLetter = CursorUtil.getColumnIndexOrThrow(_cursor, "letter");
          final int _cursorIndexOfRowcount = CursorUtil.getColumnIndexOrThrow(_cursor, "rowcount");
          final List<ContactsStats> _result = new ArrayList<ContactsStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ContactsStats _item = new ContactsStats();
            _item.letter = _cursor.isNull(_cursorIndexOfLetter) ? null : _cursor.getString(_cursorIndexOfLetter);
            // rowcount includes the separator row, so a letter with 3 matching contacts reports 4.
            _item.rowcount = _cursor.getInt(_cursorIndexOfRowcount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the Callable is garbage-collected, because every
        // rerun reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, ComplexContact> getAllContactsByAlpha(final long groupId, final long posTypeId,
      final long posGroupId, final boolean favOnly, final String searchTerm) {
    // SEARCH appears in both halves of the UNION so that separator rows exist only for letters
    // that still have matching contacts.
    return contactsFactory(BY_ALPHA_1 + SEARCH + BY_ALPHA_2 + SEARCH + BY_ALPHA_3, groupId, posTypeId, posGroupId, favOnly, searchTerm);
  }

  @Override
  public DataSource.Factory<Integer, ComplexContact> getAllContactsByAlphaA8Hack(final long groupId, final long posTypeId,
      final long posGroupId, final boolean favOnly, final String searchTerm) {
    // Here ?5 is a LIKE pattern tested against first and last name, not a full-text MATCH.
    return contactsFactory(BY_ALPHA_1 + SEARCH_A8 + BY_ALPHA_2 + SEARCH_A8 + BY_ALPHA_3, groupId, posTypeId, posGroupId, favOnly, searchTerm);
  }

  @Override
  public LiveData<List<ContactsStats>> getContactsStats(final long groupId, final long posTypeId, final long posGroupId,
      final boolean favOnly, final String searchTerm) {
    // Uses the same FILTER and SEARCH as getAllContactsByAlpha and the same letter order, so each
    // rowcount matches the rows the list shows for that letter.
    return statsLiveData(STATS + SEARCH + STATS_END, groupId, posTypeId, posGroupId, favOnly, searchTerm);
  }

  @Override
  public LiveData<List<ContactsStats>> getContactsStatsA8Hack(final long groupId, final long posTypeId, final long posGroupId,
      final boolean favOnly, final String searchTerm) {
    return statsLiveData(STATS + SEARCH_A8 + STATS_END, groupId, posTypeId, posGroupId, favOnly, searchTerm);
  }

  @Override
  public ComplexContact getComplexContact(final long contactId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT contactId, firstName, middleName, lastName, ord_lastName, photoUrl, thumbnailUrl, contactId IN (SELECT favoriteContactId FROM favorite) AS isFavorite FROM complexcontact WHERE contactId = ?", 1);
    _statement.bindLong(1, contactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<ComplexContact> _list = readContacts(_cursor);
      // Only the first row is used; no row gives null.
      return _list.isEmpty() ? null : _list.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void refreshFromContacts() {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // DELETE and INSERT share one transaction, so a failing INSERT rolls the DELETE back and the
      // old rows remain.
      __db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM complexcontact");
      // REFRESH writes 0 into every isFavorite; the read queries here take isFavorite from the
      // favorite table instead.
      __db.getOpenHelper().getWritableDatabase().execSQL(REFRESH);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
