/*
 * Runs the feature-table operations against a RoomDatabase. Writes go through a replacing
 * insertion adapter or a shared full-table DELETE, each inside its own transaction. Every read
 * binds its arguments into a RoomSQLiteQuery and maps rows with the shared readFeatures helper.
 * The single-row lookups take the first element or null. The registration query is wrapped in
 * LiveData that runs again whenever the feature table is reported as changed.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of FeatureDao over feature.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeatureDao_Impl extends FeatureDao {
  private final RoomDatabase __db;

  // Writes all seven feature columns with INSERT OR REPLACE; insert(List) is its only user here.
  private final EntityInsertionAdapter<Feature> __insertionAdapterOfFeature;

  // DELETE compiled once and lent out by acquire and release in removeAllData.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  public FeatureDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFeature = new EntityInsertionAdapter<Feature>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `feature` (`featureId`,`name`,`value`,`integerValue`,`groupId`,`registrationId`,`enabled`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binding order must match the seven placeholders. Every field except featureId may be null
      // and is then stored as SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Feature value) {
        stmt.bindLong(1, value.getFeatureId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getValue() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getValue());
        }
        if (value.getIntegerValue() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getIntegerValue());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getGroupId());
        }
        if (value.getRegistrationId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getRegistrationId());
        }
        // enabled is stored as 1 for true, 0 for false and NULL when unset; readFeatures turns any
        // non-zero value back into true.
        if (value.getEnabled() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getEnabled() ? 1 : 0);
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM feature ";
        return _query;
      }
    };
  }

  // Empty because the feature columns hold strings, integers, longs and a boolean kept as an
  // integer, none of which need a converter.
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
      // The transaction ends before the statement is released, and both happen in finally, so a
      // failed delete still rolls back and still returns the statement.
      __db.endTransaction();
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  // All rows are written in one transaction, so a failure on any row rolls back the whole batch; a
  // row that collides on its key replaces the stored one.
  @Override
  public void insert(final List<Feature> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFeature.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns LiveData holding the features with the given registrationId, recomputed each time Room
  // reports the feature table as changed. The statement is bound once here and reused by every run
  // of call().
  @Override
  public LiveData<List<Feature>> getFeaturesByRegistrationIdLiveData(final long registrationId, final long applicationId) {
    final String _sql = "SELECT * FROM feature WHERE registrationId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, registrationId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"feature"}, false, new Callable<List<Feature>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<Feature> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readFeatures(_cursor);
        } finally {
          // Only the cursor is closed after each run; the statement is kept for the next run.
          _cursor.close();
        }
      }
    });
  }

  // Finds the NoGPS feature of the group that the given application belongs to, by joining
  // application to feature on groupId. A null applicationId binds NULL and returns null. A missing
  // application row, or a group without a NoGPS feature, gives an empty join and also returns
  // null.
  @Override
  public Feature getNoGPSFeatureByApplicationId(final String applicationId) {
    final String _sql = "SELECT feature.* FROM feature JOIN application ON feature.groupId = application.groupId WHERE application.applicationId = ? AND feature.name = 'NoGPS' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (applicationId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, applicationId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Feature> _result = readFeatures(_cursor);
      // LIMIT 1 caps the list at one element, so taking index 0 or null is the whole answer.
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // The same NoGPS lookup keyed directly by groupId; a null groupId binds NULL and so yields null.
  @Override
  public Feature getNoGPSFeatureByGroupId(final Long groupId) {
    final String _sql = "SELECT * FROM feature WHERE groupId = ? AND name = 'NoGPS' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (groupId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindLong(1, groupId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Feature> _result = readFeatures(_cursor);
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Finds the feature named selfCheckInUUID for a registration, or null when none exists;
  // registrationId is primitive, so no null branch is needed.
  @Override
  public Feature getBeaconUUIDFeatureByRegistrationId(final long registrationId) {
    final String _sql = "SELECT * FROM feature WHERE registrationId = ? AND name = 'selfCheckInUUID' LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, registrationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Feature> _result = readFeatures(_cursor);
      return _result.isEmpty() ? null : _result.get(0);
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Maps every remaining row of the cursor into a Feature. It relies on the cursor starting before
  // the first row, which holds for a freshly queried cursor, and on the result carrying all seven
  // feature columns by name. The join query selects feature.* so its names line up. A missing
  // column name throws.
  private static List<Feature> readFeatures(Cursor _cursor) {
    final int _cursorIndexOfFeatureId = CursorUtil.getColumnIndexOrThrow(_cursor, "featureId");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
    final int _cursorIndexOfIntegerValue = CursorUtil.getColumnIndexOrThrow(_cursor, "integerValue");
    final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
    final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
    final int _cursorIndexOfEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "enabled");
    // Sized from getCount so the list does not grow while it fills.
    final List<Feature> _result = new ArrayList<Feature>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Feature _item = new Feature();
      _item.setFeatureId(_cursor.getLong(_cursorIndexOfFeatureId));
      _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
      _item.setValue(_cursor.isNull(_cursorIndexOfValue) ? null : _cursor.getString(_cursorIndexOfValue));
      _item.setIntegerValue(_cursor.isNull(_cursorIndexOfIntegerValue) ? null : _cursor.getInt(_cursorIndexOfIntegerValue));
      _item.setGroupId(_cursor.isNull(_cursorIndexOfGroupId) ? null : _cursor.getLong(_cursorIndexOfGroupId));
      _item.setRegistrationId(_cursor.isNull(_cursorIndexOfRegistrationId) ? null : _cursor.getLong(_cursorIndexOfRegistrationId));
      // A stored 0 becomes false and any other number becomes true, so 2 reads back as true; NULL
      // stays null.
      _item.setEnabled(_cursor.isNull(_cursorIndexOfEnabled) ? null : _cursor.getInt(_cursorIndexOfEnabled) != 0);
      _result.add(_item);
    }
    return _result;
  }
}
