package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO backed by one RoomDatabase. Reads come back as observable LiveData, and writes run
 * synchronously inside their own transaction.
 */
@SuppressWarnings("unchecked")
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  private final EntityDeletionOrUpdateAdapter<CheckInItem> __updateAdapterOfCheckInItem;

  /**
   * Shared statement handed out to one caller at a time; every acquire must be matched by a
   * release.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  /**
   * Emits registered end-user check-in items whose application is of type 'checkin' and whose id
   * is in applicationIds. Items are ordered by date descending, then by name.
   */
  @Override
  public LiveData<List<CheckInItem>> loadRegisteredCheckInItems(long[] applicationIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("\n");
    // Only check_in_items columns are returned. Every column read from the cursor below,
    // application_type included, must therefore exist in check_in_items, and no application column
    // reaches the result.
    _stringBuilder.append("             check_in_items.*  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("             ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM check_in_items ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                JOIN application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ON check_in_items.applicationId = application.applicationId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("         ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            WHERE application.type = 'checkin' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND check_in_items.is_registered = 1 ");
    _stringBuilder.append("\n");
    // is_registered must be exactly 1 to match, while is_end_user matches any positive value. The
    // row mapping below reads both as true for any nonzero value.
    _stringBuilder.append("            AND check_in_items.is_end_user > 0 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND application.applicationId IN (");
    final int _inputSize = applicationIds.length;
    // Writes one comma-separated "?" per id, e.g. 3 ids give "?,?,?". An empty array leaves "IN
    // ()", which SQLite accepts and which matches no rows, so the list comes back empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // date is read back as a String, so this sorts by text order, not by calendar order. Ties on
    // date fall back to name.
    _stringBuilder.append("            ORDER BY check_in_items.date DESC, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            check_in_items.name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The placeholder count must equal the number of bound values, since the ids are the only
    // arguments in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are 1-based, so ids {7, 9} bind as ?1 = 7 and ?2 = 9.
    int _argIndex = 1;
    // Values are copied into the statement here, so changing the array after this method returns
    // does not alter the query.
    for (long _item : applicationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The LiveData re-runs call() whenever check_in_items or application changes, so both tables
    // of the join must be listed here; a table left out would leave observers showing stale rows.
    // The query runs only while the LiveData is observed, off the caller's thread, and false means
    // it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<List<CheckInItem>>() {
      @Override
      public List<CheckInItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent, so renaming a check_in_items column
          // without updating this mapping fails on the first load rather than silently.
          final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time");
          final int _cursorIndexOfCheckInTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_time_utc");
          final int _cursorIndexOfCheckInEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time");
          final int _cursorIndexOfCheckInEndTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_end_time_utc");
          final int _cursorIndexOfCheckInClosed = CursorUtil.getColumnIndexOrThrow(_cursor, "check_in_closed");
          final int _cursorIndexOfReminderZone = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_zone");
          final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfCheckOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "check_out_time_utc");
          final int _cursorIndexOfReminderOutTimeUtc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_out_time_utc");
          final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(_cursor, "radius");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAutomaticBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "automatic_beacon");
          final int _cursorIndexOfRequireCheckInGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_gps");
          final int _cursorIndexOfRequireCheckOutGps = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_gps");
          final int _cursorIndexOfRequireCheckInBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_in_beacon");
          final int _cursorIndexOfRequireCheckOutBeacon = CursorUtil.getColumnIndexOrThrow(_cursor, "require_check_out_beacon");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_in");
          final int _cursorIndexOfIsCheckedOut = CursorUtil.getColumnIndexOrThrow(_cursor, "is_checked_out");
          final int _cursorIndexOfAttendeeMin = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_min");
          final int _cursorIndexOfAttendeeMax = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_max");
          final int _cursorIndexOfAttendeeCount = CursorUtil.getColumnIndexOrThrow(_cursor, "attendee_count");
          final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(_cursor, "is_admin");
          final int _cursorIndexOfIsFlexShift = CursorUtil.getColumnIndexOrThrow(_cursor, "is_flex_shift");
          final int _cursorIndexOfIsEndUser = CursorUtil.getColumnIndexOrThrow(_cursor, "is_end_user");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          // Sized from the row count, so the list holds exactly one item per row in query order.
          final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckInItem _item;
            _item = new CheckInItem();
            // Read without a null check; this column, like radius, attendee_min/max/count and
            // applicationId, is expected to be non-null.
            final long _tmpRegistrationId;
            _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
            _item.setRegistrationId(_tmpRegistrationId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _item.setDate(_tmpDate);
            final String _tmpDate_utc;
            if (_cursor.isNull(_cursorIndexOfDateUtc)) {
              _tmpDate_utc = null;
            } else {
              _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
            }
            _item.setDate_utc(_tmpDate_utc);
            final String _tmpCheck_in_time;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmpCheck_in_time = null;
            } else {
              _tmpCheck_in_time = _cursor.getString(_cursorIndexOfCheckInTime);
            }
            _item.setCheck_in_time(_tmpCheck_in_time);
            final String _tmpCheck_in_time_utc;
            if (_cursor.isNull(_cursorIndexOfCheckInTimeUtc)) {
              _tmpCheck_in_time_utc = null;
            } else {
              _tmpCheck_in_time_utc = _cursor.getString(_cursorIndexOfCheckInTimeUtc);
            }
            _item.setCheck_in_time_utc(_tmpCheck_in_time_utc);
            final String _tmpCheck_in_end_time;
            if (_cursor.isNull(_cursorIndexOfCheckInEndTime)) {
              _tmpCheck_in_end_time = null;
            } else {
              _tmpCheck_in_end_time = _cursor.getString(_cursorIndexOfCheckInEndTime);
            }
            _item.setCheck_in_end_time(_tmpCheck_in_end_time);
            final String _tmpCheck_in_end_time_utc;
            if (_cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)) {
              _tmpCheck_in_end_time_utc = null;
            } else {
              _tmpCheck_in_end_time_utc = _cursor.getString(_cursorIndexOfCheckInEndTimeUtc);
            }
            _item.setCheck_in_end_time_utc(_tmpCheck_in_end_time_utc);
            final Boolean _tmpCheck_in_closed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckInClosed);
            }
            // Nullable flag: SQL NULL stays null, 0 becomes false, any other value becomes true
            // (e.g. 2 -> true).
            _tmpCheck_in_closed = _tmp == null ? null : _tmp != 0;
            _item.setCheck_in_closed(_tmpCheck_in_closed);
            final String _tmpReminder_zone;
            if (_cursor.isNull(_cursorIndexOfReminderZone)) {
              _tmpReminder_zone = null;
            } else {
              _tmpReminder_zone = _cursor.getString(_cursorIndexOfReminderZone);
            }
            _item.setReminder_zone(_tmpReminder_zone);
            final String _tmpReminder_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
              _tmpReminder_time_utc = null;
            } else {
              _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
            }
            _item.setReminder_time_utc(_tmpReminder_time_utc);
            final String _tmpCheck_out_time_utc;
            if (_cursor.isNull(_cursorIndexOfCheckOutTimeUtc)) {
              _tmpCheck_out_time_utc = null;
            } else {
              _tmpCheck_out_time_utc = _cursor.getString(_cursorIndexOfCheckOutTimeUtc);
            }
            _item.setCheck_out_time_utc(_tmpCheck_out_time_utc);
            final String _tmpReminder_out_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderOutTimeUtc)) {
              _tmpReminder_out_time_utc = null;
            } else {
              _tmpReminder_out_time_utc = _cursor.getString(_cursorIndexOfReminderOutTimeUtc);
            }
            _item.setReminder_out_time_utc(_tmpReminder_out_time_utc);
            final Boolean _tmpIs_registered;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            _tmpIs_registered = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setIs_registered(_tmpIs_registered);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _item.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _item.setLongitude(_tmpLongitude);
            final long _tmpRadius;
            _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
            _item.setRadius(_tmpRadius);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            // The raw string, null included, is handed to the converter, which decides the item's
            // type value.
            _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmp_2));
            final Boolean _tmpAutomatic_beacon;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
            }
            _tmpAutomatic_beacon = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setAutomatic_beacon(_tmpAutomatic_beacon);
            final Boolean _tmpRequire_check_in_gps;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
            }
            _tmpRequire_check_in_gps = _tmp_4 == null ? null : _tmp_4 != 0;
            _item.setRequire_check_in_gps(_tmpRequire_check_in_gps);
            final Boolean _tmpRequire_check_out_gps;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
            }
            _tmpRequire_check_out_gps = _tmp_5 == null ? null : _tmp_5 != 0;
            _item.setRequire_check_out_gps(_tmpRequire_check_out_gps);
            final Boolean _tmpRequire_check_in_beacon;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
            }
            _tmpRequire_check_in_beacon = _tmp_6 == null ? null : _tmp_6 != 0;
            _item.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
            final Boolean _tmpRequire_check_out_beacon;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
            }
            _tmpRequire_check_out_beacon = _tmp_7 == null ? null : _tmp_7 != 0;
            _item.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final Boolean _tmpIs_checked_in;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
            }
            _tmpIs_checked_in = _tmp_8 == null ? null : _tmp_8 != 0;
            _item.setIs_checked_in(_tmpIs_checked_in);
            final Boolean _tmpIs_checked_out;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsCheckedOut);
            }
            _tmpIs_checked_out = _tmp_9 == null ? null : _tmp_9 != 0;
            _item.setIs_checked_out(_tmpIs_checked_out);
            final int _tmpAttendee_min;
            _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
            _item.setAttendee_min(_tmpAttendee_min);
            final int _tmpAttendee_max;
            _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
            _item.setAttendee_max(_tmpAttendee_max);
            final int _tmpAttendee_count;
            _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
            _item.setAttendee_count(_tmpAttendee_count);
            // Primitive flag with no null check: 0 is false and any other value is true.
            final boolean _tmpIs_admin;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIs_admin = _tmp_10 != 0;
            _item.setIs_admin(_tmpIs_admin);
            final boolean _tmpIs_flex_shift;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsFlexShift);
            _tmpIs_flex_shift = _tmp_11 != 0;
            _item.setIs_flex_shift(_tmpIs_flex_shift);
            final boolean _tmpIs_end_user;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsEndUser);
            _tmpIs_end_user = _tmp_12 != 0;
            _item.setIs_end_user(_tmpIs_end_user);
            final long _tmpApplicationId;
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _item.setApplicationId(_tmpApplicationId);
            final String _tmpApplication_type;
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmpApplication_type = null;
            } else {
              _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
            }
            _item.setApplication_type(_tmpApplication_type);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same bound statement is reused on every re-run of call(), so it can only go back to
        // the pool once the callable itself is collected; releasing it inside call() would break
        // the next refresh.
        _statement.release();
      }
    });
  }

  @Override
  public void removeAllData() {
    // Blocking call; Room rejects it while inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally, so a failed delete still
    // returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded.
      _stmt.executeUpdateDelete();
      // Reached only if the statement did not throw; otherwise endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not reused while the transaction
      // is still open.
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void update(final CheckInItem item) {
    // Blocking call; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's returned row count is ignored, so callers cannot tell whether any row was
      // changed.
      __updateAdapterOfCheckInItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and rolls back otherwise.
      __db.endTransaction();
    }
  }
}
