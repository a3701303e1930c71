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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppCacheProxy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AppCacheDao over app_cache.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppCacheDao_Impl implements AppCacheDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppCacheProxy> __insertionAdapterOfAppCacheProxy;

  private final EntityDeletionOrUpdateAdapter<AppCacheProxy> __updateAdapterOfAppCacheProxy;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public AppCacheDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppCacheProxy = new EntityInsertionAdapter<AppCacheProxy>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_cache` (`applicationId`,`data`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppCacheProxy value) {
        stmt.bindLong(1, value.getApplicationId());
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTimestamp());
        }
      }
    };
    this.__updateAdapterOfAppCacheProxy = new EntityDeletionOrUpdateAdapter<AppCacheProxy>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `app_cache` SET `applicationId` = ?,`data` = ?,`timestamp` = ? WHERE `applicationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppCacheProxy value) {
        stmt.bindLong(1, value.getApplicationId());
        if (value.getData() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getData());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getTimestamp());
        }
        stmt.bindLong(4, value.getApplicationId());
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM app_cache ";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public AppCacheProxy getAppCacheByApplicationId(final long applicationId) {
    final String _sql = " SELECT * FROM app_cache WHERE applicationId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applicationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final AppCacheProxy _result;
      if (_cursor.moveToFirst()) {
        final AppCacheProxy _item;
        _item = new AppCacheProxy();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setData(_cursor.isNull(_cursorIndexOfData) ? null : _cursor.getString(_cursorIndexOfData));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _item.setTimestamp(_tmp);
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
  public void insert(final AppCacheProxy appCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppCacheProxy.insert(appCache);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateAppCache(final AppCacheProxy appCache) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppCacheProxy.handle(appCache);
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
}
