/*
 * Carries out RApplicationDao's SQL on the application table and turns each cursor row into an
 * RApplication by reading its eleven columns by name. Blocking reads acquire a pooled
 * RoomSQLiteQuery, bind arguments in placeholder order, then close the cursor and release the
 * query in a finally block. LiveData reads bind once and hand the query to the invalidation
 * tracker, which re-runs it when the listed tables change and releases it only when the callable
 * is finalized. Writes go through adapters or shared deletes, each in its own transaction, and
 * list filters rebuild their SQL per call.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Room implementation of RApplicationDao over application.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RApplicationDao_Impl extends RApplicationDao {
  // The single database that every query, transaction and LiveData tracker in this class runs
  // against; every adapter and shared statement below is built on it as well.
  private final RoomDatabase __db;

  // Deletes by applicationId alone. Its bind reads only the id, so the other fields of the passed
  // RApplication, current or stale, have no effect on which row is removed.
  private final EntityDeletionOrUpdateAdapter<RApplication> __deletionAdapterOfRApplication;

  // Writes all eleven columns with INSERT OR REPLACE, so an application that clashes with a stored
  // row on a unique constraint overwrites it. Single and list inserts both use this adapter.
  private final EntityInsertionAdapter<RApplication> __insertionAdapterOfRApplication;

  // Rewrites every column of the row found by applicationId. An object whose id has no stored row
  // updates nothing and raises no error.
  private final EntityDeletionOrUpdateAdapter<RApplication> __updateAdapterOfRApplication;

  // Shared DELETE of the applications a given sync did not report, compiled once and bound with
  // the sync id on each call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  // Shared statement that empties the application table; each removeAllData borrows it through
  // acquire and returns it through release.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  // Only builds the adapters and shared statements. None of their SQL is compiled until the first
  // acquire, so constructing this class runs nothing against the database.
  public RApplicationDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__deletionAdapterOfRApplication = new EntityDeletionOrUpdateAdapter<RApplication>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `application` WHERE `applicationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RApplication value) {
        // Position 1 is the only placeholder in the DELETE and matches the key in its WHERE
        // clause.
        stmt.bindLong(1, value.getApplicationId());
      }
    };
    this.__insertionAdapterOfRApplication = new EntityInsertionAdapter<RApplication>(__db) {
      @Override
      public String createQuery() {
        // Columns are listed in the order that bind fills them, from 1 to 11. Adding a column
        // means extending this list, the bind calls and the update adapter together, or values
        // land in the wrong columns.
        return "INSERT OR REPLACE INTO `application` (`applicationId`,`groupId`,`extGroupId`,`name`,`type`,`image`,`reg_url`,`viewer_xml_url`,`viewer_hash`,`timestamp`,`expiration_time`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RApplication value) {
        // applicationId and groupId are primitive longs and bind directly; every other field is a
        // String that may be null.
        stmt.bindLong(1, value.getApplicationId());
        stmt.bindLong(2, value.getGroupId());
        // Each nullable text field binds NULL instead of a string. The readers below map NULL back
        // to null with isNull, so a missing value survives a write and read unchanged.
        if (value.getExtGroupID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtGroupID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getReg_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReg_url());
        }
        if (value.getViewer_xml_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getViewer_xml_url());
        }
        if (value.getViewer_hash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getViewer_hash());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimestamp());
        }
        if (value.getExpiration_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpiration_time());
        }
      }
    };
    // Binds its first eleven placeholders in the same order as the insert adapter, so a column
    // change has to be made in both adapters in step.
    this.__updateAdapterOfRApplication = new EntityDeletionOrUpdateAdapter<RApplication>(__db) {
      @Override
      public String createQuery() {
        // The id is written to itself and also used as the WHERE key, so an update never moves a
        // row to another id. OR REPLACE means a clash with a different row on a unique constraint
        // deletes that other row instead of failing the update.
        return "UPDATE OR REPLACE `application` SET `applicationId` = ?,`groupId` = ?,`extGroupId` = ?,`name` = ?,`type` = ?,`image` = ?,`reg_url` = ?,`viewer_xml_url` = ?,`viewer_hash` = ?,`timestamp` = ?,`expiration_time` = ? WHERE `applicationId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RApplication value) {
        stmt.bindLong(1, value.getApplicationId());
        stmt.bindLong(2, value.getGroupId());
        if (value.getExtGroupID() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtGroupID());
        }
        if (value.getName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getName());
        }
        if (value.getType() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getType());
        }
        if (value.getImage() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getImage());
        }
        if (value.getReg_url() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getReg_url());
        }
        if (value.getViewer_xml_url() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getViewer_xml_url());
        }
        if (value.getViewer_hash() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getViewer_hash());
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getTimestamp());
        }
        if (value.getExpiration_time() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getExpiration_time());
        }
        // Placeholder 12 fills the WHERE key, which the first eleven placeholders, used for the
        // SET list, cannot supply.
        stmt.bindLong(12, value.getApplicationId());
      }
    };
    // Compiled on first use and then reused by every deleteByAbsentFromSync call; the sync id is
    // its only argument.
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Example: an application with applicationId 40 in groupId 9 has the key '40-9'. It stays
        // only if synced_model holds model_id 40 with group_id 9 under this sync_id and modelName
        // 'application'. A synced row for id 40 under group 8 gives '40-8' and does not keep it.
        final String _query = "   DELETE FROM application WHERE application.applicationId || '-' || application.groupId NOT IN (SELECT s.model_id || '-' ||  s.group_id FROM synced_model s WHERE s.sync_id = ? AND s.modelName = 'application' ) ";
        return _query;
      }
    };
    // Built like the sync delete but with no argument, so acquire and release are all a
    // removeAllData call needs.
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every application row with no filter; removeAllData runs it inside a transaction
        // so a failure leaves the table as it was.
        final String _query = "delete from application ";
        return _query;
      }
    };
  }

  // Empty because each RApplication column is a long or a String that binds and reads without a
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public RApplication getApplicationByApplicationId(final long applicationId) {
    final String _sql = "  \n"
        + "        select application.* \n"
        + "        from application \n"
        + "        where application.applicationId = ? \n"
        + "    ";
    // One placeholder, bound to the id below. The finally block returns the pooled query whether
    // or not the lookup throws.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, applicationId);
    // Checked just before the query runs, so a caller inside a coroutine-suspending transaction
    // fails without reading the database.
    __db.assertNotSuspendingTransaction();
    // Passing false asks DBUtil not to copy the cursor into memory first, and no cancellation
    // signal is given. The live cursor therefore has to be closed in the finally block below.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per call, so the mapping does not depend on
      // column order in the table. A column missing from the result throws here instead of mapping
      // a wrong value.
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      // Only the first row is read. With no match the method returns null, so callers must check
      // the result before use.
      if (_cursor.moveToFirst()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closing and releasing happen in finally, so both run even when a getColumnIndexOrThrow
      // call or a setter throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void delete(final List<? extends RApplication> applications) {
    // Fails fast for a coroutine-suspending transaction before the blocking transaction below is
    // opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the DELETE once per element, all inside this transaction. Ids with no
      // stored row delete nothing, and an exception partway rolls back the rows this call had
      // already removed.
      __deletionAdapterOfRApplication.handleMultiple(applications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RApplication> applications) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is written in one transaction. For example, with five apps and a failure on
      // the fourth, none of the five remain after endTransaction rolls back.
      __insertionAdapterOfRApplication.insert(applications);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<AdminAppNumTuple> countCheckInAdminApplications(final long groupId) {
    // Counts, in one row, the group's 'checkin_admin' applications and the check_in_items flagged
    // is_admin = 1 whose application belongs to the group. Example: group 5 with two such
    // applications and seven admin items spread over any of its applications gives app_num 2 and
    // items_num 7.
    final String _sql = "\n"
        + "        select (\n"
        + "            select count(*) \n"
        + "            from application \n"
        + "            where application.type = 'checkin_admin' \n"
        + "            and groupId = ?\n"
        + "        ) as app_num, (\n"
        + "            select count(*) \n"
        + "            from check_in_items \n"
        + "            join application on check_in_items.applicationId = application.applicationId \n"
        + "            where check_in_items.is_admin = 1 \n"
        + "            and application.groupId = ?\n"
        + "        ) as items_num\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The same groupId fills both placeholders, first for the application count and then for the
    // joined item count.
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    // The LiveData re-runs the callable whenever application or check_in_items changes, so an edit
    // to either table refreshes both counts. The false flag means each recompute is not wrapped in
    // a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"application","check_in_items"}, false, new Callable<AdminAppNumTuple>() {
      @Override
      public AdminAppNumTuple call() throws Exception {
        // Runs on each recompute with the arguments bound once above. The query is only
        // re-executed, never re-bound, so the groupId stays fixed for the life of this LiveData.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApp_num = CursorUtil.getColumnIndexOrThrow(_cursor, "app_num");
          final int _cursorIndexOfItems_num = CursorUtil.getColumnIndexOrThrow(_cursor, "items_num");
          final AdminAppNumTuple _result;
          // The outer select has no FROM clause, so the cursor holds exactly one row; the null
          // branch covers an empty cursor.
          if (_cursor.moveToFirst()) {
            final AdminAppNumTuple _item;
            _item = new AdminAppNumTuple();
            // The counts are read with getInt into the tuple's public fields, which are assigned
            // directly rather than through setters.
            _item.app_num = _cursor.getInt(_cursorIndexOfApp_num);
            _item.items_num = _cursor.getInt(_cursorIndexOfItems_num);
            _result = _item;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query must outlive every recompute, so it cannot be released after each call.
      // It goes back to the pool only when the garbage collector finalizes this callable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RApplication getApplicationByGroupIdAndType(final long groupId, final String type) {
    // Picks one application of this group and type that has a viewer_xml_url. Among several, the
    // name that sorts first ignoring case wins, so 'alpha' is chosen over 'Beta'.
    final String _sql = "  \n"
        + "        select application.* \n"
        + "        from application \n"
        + "        where groupId = ?\n"
        + "        and type = ?\n"
        + "        and viewer_xml_url is not null \n"
        + "        order by name collate nocase\n"
        + "        limit 1\n"
        + "    ";
    // Two slots in placeholder order: the group id first, then the type.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    // A null type binds NULL, and type = NULL is never true in SQL, so the method then returns
    // null.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      if (_cursor.moveToFirst()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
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
  public List<RApplication> getApplicationsByGroupId(final long groupId) {
    // Lists the group's applications that have a viewer_xml_url, and the parentheses around the
    // placeholder change nothing. COLLATE NOCASE folds only ASCII letters, so 'alpha', 'Beta',
    // 'charlie' come out in that order, where the default collation would put 'Beta' first.
    final String _sql = "  \n"
        + "        select application.* \n"
        + "        from application \n"
        + "        where groupId = (?) \n"
        + "        and viewer_xml_url is not null \n"
        + "        order by name collate nocase \n"
        + "    ";
    // Sized for the single group id argument bound next.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      // Presized from the row count. A group with no matching applications yields an empty list,
      // never null.
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationByGroupIdAndType(final long groupId, final List<String> types) {
    // The SQL is built per call because the type filter needs one placeholder per element. Types
    // ['a','b'] produce 'type in (?,?)' after the single groupId placeholder.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" \n        select application.* \n        from application \n        where groupId = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") \n        and type in (");
    // _inputSize has to match the placeholders appended next, because the binding loop below walks
    // the same list to fill them.
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Besides requiring a viewer_xml_url, the query also drops rows whose viewer_xml_url matches
    // the LIKE pattern.
    _stringBuilder.append(") \n        and viewer_xml_url is not null \n        and viewer_xml_url not like '%mobile-member_badge%' \n        order by name collate nocase \n    ");
    final String _sql = _stringBuilder.toString();
    // Arguments are counted as the one groupId plus one per type, so two types need three
    // bindings, and the pooled query is sized to this count.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    // Types bind from position 2 onward in list order. A null element binds NULL and matches no
    // row, while the other types still apply.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationsByGroupIdAndTypesAndNames(final long groupId, final List<String> types, final List<String> names) {
    // Same shape as the type-only query, with a second IN list for names. Both list sizes shape
    // the SQL text, so it is rebuilt on every call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" \n        select application.* \n        from application \n        where groupId = (");
    _stringBuilder.append("?");
    _stringBuilder.append(") \n        and type in (");
    // Type placeholders come first in the text, so the type values must also be bound first.
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n        and name in (");
    final int _inputSize_1 = names.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize_1);
    _stringBuilder.append(") \n        and viewer_xml_url is not null \n        and viewer_xml_url not like '%mobile-member_badge%' \n        order by name collate nocase \n    ");
    final String _sql = _stringBuilder.toString();
    // Example: two types and three names give 1 + 2 + 3 = 6 arguments, with groupId at 1, types at
    // 2 and 3, and names at 4 to 6. The binding loops below follow the same order as the
    // placeholders.
    final int _argCount = 1 + _inputSize + _inputSize_1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Names continue from where the type loop left _argIndex, so swapping the two loops would pair
    // values with the wrong IN list.
    for (String _item : names) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationsByAppType(final String type) {
    // Lists applications of one type across all groups, keeping only those with a viewer_xml_url
    // and sorting by name ignoring case.
    final String _sql = "  \n"
        + "        select application.* \n"
        + "        from application \n"
        + "        where type = ? \n"
        + "        and viewer_xml_url is not null \n"
        + "        order by name collate nocase \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null type binds NULL, so the list comes back empty rather than listing every application.
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor stays open while rows are mapped and is closed in finally, after the list is
    // complete.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      // Each row becomes a new RApplication; rows are added in the SQL order, so the list keeps
      // the by-name sort.
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public int getApplicationsCountByAppType(final String type) {
    // Counts applications of this type that have a viewer_xml_url, the same filter
    // getApplicationsByAppType uses. On the same data the count therefore equals that list's size.
    final String _sql = "  \n"
        + "        select count(*) \n"
        + "        from application \n"
        + "        where type = ? \n"
        + "        and viewer_xml_url is not null \n"
        + "        order by name collate nocase \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate without GROUP BY returns one row, which is read by position 0 since the count
      // column has no alias; the 0 fallback covers an empty cursor.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationsByAppTypes(final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters by a list of types with no group restriction. An empty list produces 'type in ()',
    // which SQLite accepts and which matches no row.
    _stringBuilder.append("  \n        select application.* \n        from application \n        where type in (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n        and viewer_xml_url is not null \n        order by name collate nocase \n    ");
    final String _sql = _stringBuilder.toString();
    // With no fixed arguments the count is just the list size, so three types need three bindings
    // starting at position 1.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding follows list order; duplicate types just repeat a value in the IN list and do not
    // repeat rows.
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RApplication>> getLiveDataApplicationsByAppType(final String type) {
    // Same filter as getApplicationsByAppType, but observed: the LiveData re-queries whenever the
    // application table changes.
    final String _sql = "  \n"
        + "        select application.* \n"
        + "        from application \n"
        + "        where type = ? \n"
        + "        and viewer_xml_url is not null \n"
        + "        order by name collate nocase \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // Only the application table is tracked, since the query reads nothing else, and the type
    // bound above stays fixed for this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<RApplication>>() {
      @Override
      public List<RApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
          final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
          final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
          // A fresh list is built on every recompute, so observers receive a new object each time
          // rather than a changed one.
          final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RApplication _item;
            _item = new RApplication();
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
            _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
            _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
            _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
            _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the query stays bound for the next
          // recompute.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when this callable is collected, because the tracker may call it again at
        // any time while the LiveData is alive.
        _statement.release();
      }
    });
  }

  @Override
  public void insert(final RApplication app) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Single inserts share the list adapter's INSERT OR REPLACE, so an application that clashes
      // with a stored row on a unique constraint overwrites it.
      __insertionAdapterOfRApplication.insert(app);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RApplication application) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE once for this object. The transaction makes it all-or-nothing, and
      // an id with no stored row changes nothing.
      __updateAdapterOfRApplication.handle(application);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RApplication>> getLiveDataApps() {
    // Watches every application that has a viewer_xml_url, in every group, sorted by name ignoring
    // case.
    final String _sql = "  \n"
        + "        select application.* \n"
        + "        from application \n"
        + "        where viewer_xml_url is not null \n"
        + "        order by name collate nocase \n"
        + "    ";
    // The query takes no arguments, so it is acquired with zero slots and nothing is bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<RApplication>>() {
      @Override
      public List<RApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
          final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
          final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
          final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RApplication _item;
            _item = new RApplication();
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
            _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
            _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
            _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
            _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void deleteByAbsentFromSync(final long sync_id) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is reused across calls, so the sync id is bound each time before the
    // DELETE runs.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Given back only after the transaction ends, so another caller never gets the statement
      // while this delete is open.
      __preparedStmtOfDeleteByAbsentFromSync.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RApplication>> getLiveDataAppsByGroupId(final long groupId) {
    // Same rows as getApplicationsByGroupId, observed through LiveData, so a change to the
    // application table re-runs the query for the group bound here.
    final String _sql = "      SELECT application.*     FROM application     WHERE groupId = (?)     AND viewer_xml_url IS NOT NULL  ORDER BY name COLLATE NOCASE ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<RApplication>>() {
      @Override
      public List<RApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
          final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
          final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
          final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RApplication _item;
            _item = new RApplication();
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
            _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
            _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
            _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
            _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<RApplication> getApplicationsWithExistingSubGroupsByTypes(final List<String> types) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Keeps applications of the listed types whose group's top-level group exists and is switched
    // on or unset. The LEFT JOIN keeps an application with no groups row, but then
    // g.topLevelGroupId is NULL, the count is 0 and the row is dropped.
    _stringBuilder.append("  SELECT a.*  FROM application AS a  LEFT OUTER JOIN groups AS g ON (a.groupId = g.groupId)  WHERE a.type IN (");
    final int _inputSize = types.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    // Example: an application in group 5 whose topLevelGroupId is 1. If group 1 has isGroupOn NULL
    // or 1, the count is 1 and the application is returned; if isGroupOn is 0, it is not. Sorting
    // uses a.name with the default collation, so case matters here, unlike most queries in this
    // class.
    _stringBuilder.append(")  AND viewer_xml_url IS NOT NULL  AND (     SELECT count(*)      FROM groups AS g2      WHERE g2.groupId = g.topLevelGroupId      AND (g2.isGroupOn is NULL or g2.isGroupOn = 1)  ) > 0  ORDER BY a.name");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : types) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The check runs after binding and just before the query, so a caller in a
    // coroutine-suspending transaction stops before any read.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> getApplicationsWithExistingSubGroupsByApplicationIds(final String[] ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Applies the same top-level-group test as getApplicationsWithExistingSubGroupsByTypes, but
    // selects by application id rather than by type.
    _stringBuilder.append(" SELECT a.*  FROM application AS a  LEFT OUTER JOIN groups AS g ON (a.groupId = g.groupId)  WHERE applicationId IN (");
    // ids.length fixes the placeholder count; a zero-length array yields 'applicationId IN ()' and
    // an empty result.
    final int _inputSize = ids.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND viewer_xml_url IS NOT NULL  AND (SELECT \t\tcount(*) \t\tFROM groups AS g2 \t\tWHERE g2.groupId = g.topLevelGroupId \t\tAND (g2.isGroupOn is NULL or g2.isGroupOn = 1)  ) > 0  ORDER BY a.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The ids arrive as strings and are bound with bindString; a null entry binds NULL and matches
    // nothing.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication.WithGroupName> getApplicationsByAppIds(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Joins each application to its groups row to add the group's name as groupName. The inner
    // join drops applications whose group has no row, and results are sorted by group name
    // ignoring case, not by application name.
    _stringBuilder.append("  \n        select a.*, g.name as groupName \n        from application a join groups g on a.groupId = g.groupId \n        where applicationId in (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n        and viewer_xml_url is not null \n        order by groupName collate nocase \n    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Primitive longs cannot be null, so every id binds with bindLong and needs no null check.
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // groupName is read from its alias, while name resolves to the application's own column,
      // because the join adds only groupName from groups.
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "groupName");
      final int _cursorIndexOfRApplicationApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfRApplicationGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfRApplicationExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfRApplicationName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfRApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfRApplicationImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfRApplicationReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfRApplicationViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfRApplicationViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfRApplicationTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfRApplicationExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication.WithGroupName> _result = new ArrayList<RApplication.WithGroupName>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _tmpRApplication;
        // The nested RApplication is built only when at least one of its eleven columns is
        // non-NULL. If every one is NULL, application stays null while groupName is still filled
        // in.
        if (_cursor.isNull(_cursorIndexOfRApplicationApplicationId) && _cursor.isNull(_cursorIndexOfRApplicationGroupId) && _cursor.isNull(_cursorIndexOfRApplicationExtGroupId) && _cursor.isNull(_cursorIndexOfRApplicationName) && _cursor.isNull(_cursorIndexOfRApplicationType) && _cursor.isNull(_cursorIndexOfRApplicationImage) && _cursor.isNull(_cursorIndexOfRApplicationReg_url) && _cursor.isNull(_cursorIndexOfRApplicationViewer_xml_url) && _cursor.isNull(_cursorIndexOfRApplicationViewer_hash) && _cursor.isNull(_cursorIndexOfRApplicationTimestamp) && _cursor.isNull(_cursorIndexOfRApplicationExpiration_time)) {
          _tmpRApplication = null;
        } else {
          _tmpRApplication = new RApplication();
          _tmpRApplication.setApplicationId(_cursor.getLong(_cursorIndexOfRApplicationApplicationId));
          _tmpRApplication.setGroupId(_cursor.getLong(_cursorIndexOfRApplicationGroupId));
          _tmpRApplication.setExtGroupID(_cursor.isNull(_cursorIndexOfRApplicationExtGroupId) ? null : _cursor.getString(_cursorIndexOfRApplicationExtGroupId));
          _tmpRApplication.setName(_cursor.isNull(_cursorIndexOfRApplicationName) ? null : _cursor.getString(_cursorIndexOfRApplicationName));
          _tmpRApplication.setType(_cursor.isNull(_cursorIndexOfRApplicationType) ? null : _cursor.getString(_cursorIndexOfRApplicationType));
          _tmpRApplication.setImage(_cursor.isNull(_cursorIndexOfRApplicationImage) ? null : _cursor.getString(_cursorIndexOfRApplicationImage));
          _tmpRApplication.setReg_url(_cursor.isNull(_cursorIndexOfRApplicationReg_url) ? null : _cursor.getString(_cursorIndexOfRApplicationReg_url));
          _tmpRApplication.setViewer_xml_url(_cursor.isNull(_cursorIndexOfRApplicationViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfRApplicationViewer_xml_url));
          _tmpRApplication.setViewer_hash(_cursor.isNull(_cursorIndexOfRApplicationViewer_hash) ? null : _cursor.getString(_cursorIndexOfRApplicationViewer_hash));
          _tmpRApplication.setTimestamp(_cursor.isNull(_cursorIndexOfRApplicationTimestamp) ? null : _cursor.getString(_cursorIndexOfRApplicationTimestamp));
          _tmpRApplication.setExpiration_time(_cursor.isNull(_cursorIndexOfRApplicationExpiration_time) ? null : _cursor.getString(_cursorIndexOfRApplicationExpiration_time));
        }
        final RApplication.WithGroupName _item;
        _item = new RApplication.WithGroupName();
        // groupName is null when the group's name column is NULL.
        if (_cursor.isNull(_cursorIndexOfGroupName)) {
          _item.groupName = null;
        } else {
          _item.groupName = _cursor.getString(_cursorIndexOfGroupName);
        }
        // A wrapper is added for every row, even when its application is null.
        _item.application = _tmpRApplication;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<RApplication>> getLiveDataAppsByAppIds(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Observed lookup by id. The id list is fixed when the LiveData is created, and the query
    // re-runs with those ids on each change to application.
    _stringBuilder.append("  \n        select application.* \n        from application \n        where applicationId in (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n        and viewer_xml_url is not null \n        order by name collate nocase \n    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Ids bind in array order into the IN list, so their order has no effect on the result, which
    // is sorted by name ignoring case.
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<RApplication>>() {
      @Override
      public List<RApplication> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
          final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
          final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
          final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RApplication _item;
            _item = new RApplication();
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
            _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
            _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
            _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
            _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Long>> loadCheckInAdminApplications(final long groupId) {
    // Emits the ids of the group's 'checkin_admin' applications and emits again whenever
    // application changes. No viewer_xml_url filter applies here.
    final String _sql = "\n"
        + "        select application.applicationId \n"
        + "        from application  \n"
        + "        where application.type = 'checkin_admin' \n"
        + "        and groupId = ? \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"application"}, false, new Callable<List<Long>>() {
      @Override
      public List<Long> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is rebuilt on every recompute; a group with no admin application emits an
          // empty list, not null.
          final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Long _item;
            // Reads column 0 by position because only applicationId is selected. A NULL id becomes
            // a null element rather than 0.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getLong(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public RApplication loadCheckInAdminApplication(final long groupId) {
    // Returns one 'checkin_admin' application of the group, or null when there is none. With no
    // ORDER BY, which of several matching rows comes first is up to SQLite.
    final String _sql = "  \n"
        + "        select application.* \n"
        + "        from application \n"
        + "        where application.type = 'checkin_admin' \n"
        + "        and groupId = ? \n"
        + "        limit 1 \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      if (_cursor.moveToFirst()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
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
  public RApplication getCheckInAdminProcessApplication(final long groupId) {
    // Same lookup as loadCheckInAdminApplication but for type 'checkin_process'. Without an ORDER
    // BY the row chosen among several is unspecified, and no match returns null.
    final String _sql = "\n"
        + "        select application.* \n"
        + "        from application \n"
        + "        where application.type = 'checkin_process' \n"
        + "        and groupId = ? \n"
        + "        limit 1 \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      if (_cursor.moveToFirst()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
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
  public RApplication getProcessApplicationByCheckInApplicationId(final long checkInApplicationId) {
    // Self-join on groupId: from the 'checkin' application with the given id, finds a
    // 'checkin_process' application in the same group. Example: id 30 of type 'checkin' in group 4
    // returns group 4's process application. If id 30 is of another type, the result is null.
    final String _sql = "  \n"
        + "        select a2.* \n"
        + "        from application a1 \n"
        + "            join application a2 on a1.groupId = a2.groupId \n"
        + "        where a1.applicationId = ? \n"
        + "        and a1.type = 'checkin' \n"
        + "        and a2.type = 'checkin_process' \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, checkInApplicationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final RApplication _result;
      // Only the first joined row is kept when a group holds several process applications.
      if (_cursor.moveToFirst()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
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
  public List<RApplication> loadFeedApplications() {
    // Loads every 'activity' application in every group, with no viewer_xml_url filter and no
    // ordering.
    final String _sql = "\n"
        + "        select * \n"
        + "        from application \n"
        + "        where application.type = 'activity' \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is sized per call, so the statement is compiled fresh and closed afterwards
    // rather than shared. Two ids give 'groupId in (?,?)'.
    _stringBuilder.append("delete from application where groupId in (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      // A null group id binds NULL and deletes nothing, while the other ids still apply.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction begins; only the delete itself
    // runs inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // close can declare IOException. It is ignored so that an error from the delete itself, not
      // from cleanup, is what propagates.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public List<RApplication> loadCheckInApplications() {
    // Loads every 'checkin' application, with no group, viewer_xml_url or ordering filter.
    final String _sql = "\n"
        + "        select * \n"
        + "        from application \n"
        + "        where application.type = 'checkin' \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadCheckInApplicationsByIds(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // No type filter is applied: every listed id that exists is returned whatever its type, in the
    // order SQLite produces, since there is no ORDER BY.
    _stringBuilder.append("  \n        select * \n        from application \n        where application.applicationId in (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Long[] loadCalendarApplicationIds() {
    // Selects only the applicationId of every 'calendar' application; the ids are returned as an
    // array below.
    final String _sql = "\n"
        + "        select application.applicationId  \n"
        + "        from application \n"
        + "        where application.type = 'calendar'\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _list = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _list.add(_item);
      }
      // Copies the list into a Long array; an empty result gives a zero-length array, not null.
      final Long[] _result = _list.toArray(new Long[0]);
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadCalendarApplications() {
    // Full rows for the same 'calendar' filter that loadCalendarApplicationIds uses, so both
    // methods see the same applications.
    final String _sql = "\n"
        + "        select * \n"
        + "        from application \n"
        + "        where application.type = 'calendar'\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadCalendarApplicationsByIds(final Long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Restricts to 'calendar' applications among the given ids, so an id of another type is left
    // out of the result.
    _stringBuilder.append("\n        select * \n        from application \n        where application.type = 'calendar' \n        and application.applicationId in (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : appIds) {
      // Boxed ids can be null; those bind NULL and match no application.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadCalendarApplicationsByIds(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Primitive-array twin of the Long[] variant: the same SQL, but binding needs no null check.
    _stringBuilder.append("\n        select * \n        from application \n        where application.type = 'calendar' \n        and application.applicationId in (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadFeedApplicationsByIds(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Returns the 'activity' applications among the given ids; ids of other types and unknown ids
    // are simply missing from the list.
    _stringBuilder.append("\n        select * \n        from application \n        where application.type = 'activity' \n        and application.applicationId in (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<RApplication> loadFeedApplicationsByIds(final Set<Long> appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Set variant of the feed lookup: placeholders follow the set's size, and values bind in its
    // iteration order, which does not change the result since IN ignores order.
    _stringBuilder.append("\n        select * \n        from application \n        where application.type = 'activity' \n        and application.applicationId in (");
    final int _inputSize = appIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // The set may hold a null element; it binds NULL and matches nothing.
    for (Long _item : appIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfReg_url = CursorUtil.getColumnIndexOrThrow(_cursor, "reg_url");
      final int _cursorIndexOfViewer_xml_url = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_xml_url");
      final int _cursorIndexOfViewer_hash = CursorUtil.getColumnIndexOrThrow(_cursor, "viewer_hash");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfExpiration_time = CursorUtil.getColumnIndexOrThrow(_cursor, "expiration_time");
      final List<RApplication> _result = new ArrayList<RApplication>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final RApplication _item;
        _item = new RApplication();
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtGroupID(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setReg_url(_cursor.isNull(_cursorIndexOfReg_url) ? null : _cursor.getString(_cursorIndexOfReg_url));
        _item.setViewer_xml_url(_cursor.isNull(_cursorIndexOfViewer_xml_url) ? null : _cursor.getString(_cursorIndexOfViewer_xml_url));
        _item.setViewer_hash(_cursor.isNull(_cursorIndexOfViewer_hash) ? null : _cursor.getString(_cursorIndexOfViewer_hash));
        _item.setTimestamp(_cursor.isNull(_cursorIndexOfTimestamp) ? null : _cursor.getString(_cursorIndexOfTimestamp));
        _item.setExpiration_time(_cursor.isNull(_cursorIndexOfExpiration_time) ? null : _cursor.getString(_cursorIndexOfExpiration_time));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared statement, deletes every application row in a transaction, and returns
    // the statement only after the transaction ends.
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
  public void insertAndDeleteInTransaction(final List<? extends RApplication> newApps, final List<? extends RApplication> oldApps) {
    // Whatever database work the inherited method does runs inside this one transaction, so it
    // commits only if that method returns normally. An exception skips setTransactionSuccessful,
    // and endTransaction then rolls the work back.
    __db.beginTransaction();
    try {
      super.insertAndDeleteInTransaction(newApps, oldApps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
