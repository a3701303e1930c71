/*
 * Runs the favorite-table operations against a RoomDatabase. One insertion adapter serves both
 * insert overloads, and one reusable DELETE statement serves the full wipe. Every write runs in
 * its own transaction, which is marked successful only after the statement finishes, so a failure
 * part way rolls back. The two lookups build a RoomSQLiteQuery and bind possibly-null ids through
 * bindLongOrNull. They then hand the query to queryOne, which maps at most the first row and
 * releases the query. Deletion by contact pair compiles a fresh statement on each call and closes
 * it afterwards.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.EntityInsertionAdapter;
import android.database.Cursor;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of FavoriteDao over favorite.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoriteDao_Impl extends FavoriteDao {
  // Database that owns the adapter, the shared statement and every transaction this class opens.
  private final RoomDatabase __db;

  // Used by both insert overloads, so single and batch inserts share one bind routine.
  private final EntityInsertionAdapter<Favorite> __insertionAdapterOfFavorite;

  // One compiled DELETE shared across calls; removeAllData borrows it with acquire and returns it
  // with release.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public FavoriteDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Maps a Favorite onto the six placeholders of INSERT OR REPLACE in the same column order as
    // the SQL; reordering either side alone would write values into the wrong columns.
    this.__insertionAdapterOfFavorite = new EntityInsertionAdapter<Favorite>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `favorite` (`favoriteId`,`contactId`,`favoriteContactId`,`defaultPhoneAttributeId`,`defaultEmailAttributeId`,`defaultSMSAttributeId`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Favorite value) {
        stmt.bindLong(1, value.getFavoriteId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getFavoriteContactId());
        // The three default attribute ids are nullable and are stored as SQL NULL when unset,
        // while the first three ids are bound directly.
        if (value.getDefaultPhoneAttributeId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getDefaultPhoneAttributeId());
        }
        if (value.getDefaultEmailAttributeId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getDefaultEmailAttributeId());
        }
        if (value.getDefaultSMSAttributeId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getDefaultSMSAttributeId());
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM favorite ";
        return _query;
      }
    };
  }

  // Empty because every Favorite column is written with bindLong or NULL and read back with
  // getLong, so no type converter is involved.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void removeAllData() {
    // Fails fast if this blocking call is made inside a suspending Room transaction, before any
    // statement is taken.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction in finally, so the shared statement goes back even when the
      // delete throws.
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  // Writes the whole list in one transaction: if any row fails, endTransaction runs without
  // setTransactionSuccessful and rolls back the rows already written, so the list lands all or
  // nothing.
  @Override
  public void insert(final List<Favorite> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorite.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Favorite item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavorite.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Maps the first row of an already bound query into a Favorite, or returns null when the query
  // yields no rows. Column indexes are resolved before the cursor moves, so a result missing any
  // of the six columns throws even when it is empty. The finally block closes the cursor and
  // releases the query, so callers must not touch the statement afterwards.
  private Favorite queryOne(final RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfFavoriteId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfFavoriteContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "favoriteContactId");
      final int _cursorIndexOfDefaultPhoneAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultPhoneAttributeId");
      final int _cursorIndexOfDefaultEmailAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultEmailAttributeId");
      final int _cursorIndexOfDefaultSMSAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "defaultSMSAttributeId");
      if (!_cursor.moveToFirst()) {
        return null;
      }
      final Favorite _result = new Favorite();
      _result.setFavoriteId(_cursor.getLong(_cursorIndexOfFavoriteId));
      _result.setContactId(_cursor.getLong(_cursorIndexOfContactId));
      _result.setFavoriteContactId(_cursor.getLong(_cursorIndexOfFavoriteContactId));
      _result.setDefaultPhoneAttributeId(_cursor.isNull(_cursorIndexOfDefaultPhoneAttributeId) ? null : _cursor.getLong(_cursorIndexOfDefaultPhoneAttributeId));
      _result.setDefaultEmailAttributeId(_cursor.isNull(_cursorIndexOfDefaultEmailAttributeId) ? null : _cursor.getLong(_cursorIndexOfDefaultEmailAttributeId));
      _result.setDefaultSMSAttributeId(_cursor.isNull(_cursorIndexOfDefaultSMSAttributeId) ? null : _cursor.getLong(_cursorIndexOfDefaultSMSAttributeId));
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Binds NULL for a null id. Because column = NULL is never true in SQL, a lookup with a null id
  // finds nothing; for example, getFavorite(null, 12) returns null whatever the table holds.
  private static void bindLongOrNull(final RoomSQLiteQuery _statement, final int index, final Long value) {
    if (value == null) {
      _statement.bindNull(index);
    } else {
      _statement.bindLong(index, value);
    }
  }

  @Override
  public Favorite getFavorite(final Long contactId, final Long favoriteContactId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE contactId = ? AND favoriteContactId = ? LIMIT 1", 2);
    bindLongOrNull(_statement, 1, contactId);
    bindLongOrNull(_statement, 2, favoriteContactId);
    return queryOne(_statement);
  }

  @Override
  public Favorite getFavoriteByFavoriteId(final Long favoriteId) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM favorite WHERE favoriteId = ? LIMIT 1", 1);
    bindLongOrNull(_statement, 1, favoriteId);
    return queryOne(_statement);
  }

  // Deletes the rows for one contact and favorite pair. A null on either side binds NULL, which
  // matches no row, so nothing is removed.
  @Override
  public void removeByContactId(final Long contactId, final Long favoriteContactId) {
    __db.assertNotSuspendingTransaction();
    // Compiled per call instead of shared, then closed in finally; an IOException on close is
    // ignored, so it cannot replace the outcome of the delete.
    final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM favorite WHERE contactId = ? AND favoriteContactId = ?");
    if (contactId == null) _stmt.bindNull(1); else _stmt.bindLong(1, contactId);
    if (favoriteContactId == null) _stmt.bindNull(2); else _stmt.bindLong(2, favoriteContactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }
}
