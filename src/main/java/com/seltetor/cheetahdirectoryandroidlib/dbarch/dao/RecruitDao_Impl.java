package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

import java.util.Collections;
import java.util.List;

/**
 * Room implementation of RecruitDao over recruit.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RecruitDao_Impl extends RecruitDao {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public RecruitDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM recruit ";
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
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public Recruit getRecruitByExtUserID(final String extUserId, final long cutoff, final long groupId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM recruit WHERE (lastName IS NOT NULL OR (lastFailedRequest IS NOT NULL AND lastFailedRequest < ?)) AND extContactId = ? AND groupId = ?", 3);
    _statement.bindLong(1, cutoff);
    if (extUserId == null) {
      _statement.bindNull(2);
    } else {
      _statement.bindString(2, extUserId);
    }
    _statement.bindLong(3, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final Recruit _item = new Recruit();
      _item.setExtContactId(_cursor.getString(_cursor.getColumnIndexOrThrow("extContactId")));
      _item.setGroupId(_cursor.getLong(_cursor.getColumnIndexOrThrow("groupId")));
      _item.setExtGroupId(_cursor.getString(_cursor.getColumnIndexOrThrow("extGroupId")));
      final int _cContact = _cursor.getColumnIndexOrThrow("contactId");
      _item.setContactId(_cursor.isNull(_cContact) ? null : _cursor.getLong(_cContact));
      _item.setFirstName(_cursor.getString(_cursor.getColumnIndexOrThrow("firstName")));
      _item.setMiddleName(_cursor.getString(_cursor.getColumnIndexOrThrow("middleName")));
      _item.setLastName(_cursor.getString(_cursor.getColumnIndexOrThrow("lastName")));
      _item.setPhotoUrl(_cursor.getString(_cursor.getColumnIndexOrThrow("photoUrl")));
      final int _cFailed = _cursor.getColumnIndexOrThrow("lastFailedRequest");
      _item.setLastFailedRequest(_cursor.isNull(_cFailed) ? null : _cursor.getLong(_cFailed));
      return _item;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
