/*
 * Carries out PhotoDao's SQL on the photo table through one RoomDatabase. Writes use an insertion
 * adapter or a shared DELETE statement, each wrapped in its own transaction that commits only once
 * setTransactionSuccessful has run, so an exception rolls the whole call back. Reads acquire a
 * pooled RoomSQLiteQuery and map each cursor row to a new Photo by column name. They close the
 * cursor and release the query in finally blocks, so a failing read still frees both.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of PhotoDao over photo.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoDao_Impl extends PhotoDao {
  private final RoomDatabase __db;

  // Builds INSERT OR REPLACE for the four Photo columns. A photo that clashes with a stored row on
  // a unique constraint replaces that row instead of aborting the batch.
  private final EntityInsertionAdapter<Photo> __insertionAdapterOfPhoto;

  // Compiled on first acquire and reused across calls; each removeAllData borrows it with acquire
  // and hands it back with release.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public PhotoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPhoto = new EntityInsertionAdapter<Photo>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `photo` (`photoId`,`contactId`,`photoUrl`,`thumbnailUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Photo value) {
        stmt.bindLong(1, value.getPhotoId());
        stmt.bindLong(2, value.getContactId());
        // Null URLs are bound as SQL NULL, and the queries below read them back as null through
        // their isNull checks, so a missing URL round-trips unchanged.
        if (value.getPhotoUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getPhotoUrl());
        }
        if (value.getThumbnailUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getThumbnailUrl());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM photo ";
        return _query;
      }
    };
  }

  // Returns no type converters, since every Photo column maps directly to a long or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final List<Photo> photos) {
    // Throws if the caller is inside a coroutine-suspending transaction, because this method
    // blocks the calling thread for the whole write.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter writes each photo in turn inside this transaction. With three photos, a
      // failure on the second leaves none of them stored once endTransaction rolls back.
      __insertionAdapterOfPhoto.insert(photos);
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
      // Returned only after the transaction has ended, so the shared statement is never handed out
      // again while this delete is still open.
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public List<Photo> getPhotosByContactId(final Long contactId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM photo WHERE contactId = ?", 1);
    // A null contactId is bound as NULL, and contactId = NULL is never true in SQL, so the caller
    // then gets an empty list, not null.
    if (contactId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, contactId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are found by column name and throw if a column is missing, instead of silently
      // reading the wrong field by position.
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      final List<Photo> _result = new ArrayList<Photo>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Photo _item = new Photo();
        _item.setPhotoId(_cursor.getLong(_cursorIndexOfPhotoId));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _item.setPhotoUrl(_cursor.isNull(_cursorIndexOfPhotoUrl) ? null : _cursor.getString(_cursorIndexOfPhotoUrl));
        _item.setThumbnailUrl(_cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Photo getPhotoByPhotoId(final long photoId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM photo WHERE photoId = ?", 1);
    _statement.bindLong(1, photoId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfPhotoId = CursorUtil.getColumnIndexOrThrow(_cursor, "photoId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfPhotoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "photoUrl");
      final int _cursorIndexOfThumbnailUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "thumbnailUrl");
      // Stays null when no row has this photoId; otherwise only the first cursor row is turned
      // into a Photo.
      Photo _result = null;
      if (_cursor.moveToFirst()) {
        _result = new Photo();
        _result.setPhotoId(_cursor.getLong(_cursorIndexOfPhotoId));
        _result.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _result.setPhotoUrl(_cursor.isNull(_cursorIndexOfPhotoUrl) ? null : _cursor.getString(_cursorIndexOfPhotoUrl));
        _result.setThumbnailUrl(_cursor.isNull(_cursorIndexOfThumbnailUrl) ? null : _cursor.getString(_cursorIndexOfThumbnailUrl));
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
