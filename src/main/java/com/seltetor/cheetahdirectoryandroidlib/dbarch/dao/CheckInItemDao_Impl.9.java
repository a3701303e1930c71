package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Reads check-in items from the Room database for the given applications. Results come back as
 * LiveData that re-runs the query whenever a listed table changes.
 */
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<List<CheckInItem>> loadCheckInItemsStartingToday(long[] applicationId,
      int is_end_user) {
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("\n");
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
    // The IN list gets one placeholder per application id, so the SQL text changes with the array
    // length. A null array fails on the length read below. An empty array gives "IN ()", which
    // SQLite accepts and which matches nothing, so the result is an empty list.
    _stringBuilder.append("            AND application.applicationId IN (");
    final int _inputSize = applicationId.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                 AND (");
    _stringBuilder.append("\n");
    // SQLite's date('now') is the current UTC date as YYYY-MM-DD, and the comparison only works if
    // check_in_items.date sorts the same way. Items from earlier days are still returned while
    // checked in and not yet checked out.
    _stringBuilder.append("                      check_in_items.date >= date('now') ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                      OR (  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            check_in_items.is_checked_in = 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            AND ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                            check_in_items.is_checked_out = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("                        )");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("         ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND check_in_items.is_end_user > 0 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                       ");
    // This placeholder and the one after it both take the is_end_user argument. They are bound at
    // the two positions right after the application ids.
    _stringBuilder.append("?");
    _stringBuilder.append(" > 0 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                       AND");
    _stringBuilder.append("\n");
    _stringBuilder.append("                       (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                           check_in_items.require_check_in_gps = 0 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                           AND ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                           check_in_items.require_check_out_gps = 0");
    _stringBuilder.append("\n");
    _stringBuilder.append("                       )");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   ) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                   OR ");
    _stringBuilder.append("?");
    _stringBuilder.append(" = 0 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ORDER BY check_in_items.date DESC, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            check_in_items.name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // One argument per application id, plus two for is_end_user. With 3 ids, for example, there
    // are 5 arguments: ids at 1 to 3 and is_end_user at 4 and 5.
    final int _argCount = _inputSize + 1 + 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite argument indexes start at 1, and the ids must fill the first slots in array order to
    // match the IN placeholders.
    int _argIndex = 1;
    for (long _item : applicationId) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The index is reset explicitly rather than carried over from the loop. The two is_end_user
    // slots must stay last because their placeholders come after the IN list in the SQL.
    _argIndex = 1 + _inputSize;
    _statement.bindLong(_argIndex, is_end_user);
    _argIndex = 1 + _inputSize + 1;
    _statement.bindLong(_argIndex, is_end_user);
    // A change to either check_in_items or application re-runs the query, because the filter
    // depends on both tables. The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<List<CheckInItem>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CheckInItem> call() throws Exception {
        // The cursor is opened without a cancellation signal. The finally block below closes it
        // even if reading a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are resolved by name once per query, not per row. A column missing
          // from check_in_items makes this throw, so renaming a column requires matching changes
          // here and in CheckInItem. Only check_in_items.* is selected, so "type" and
          // "applicationId" refer to the item's own columns.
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
          // The row count only sizes the list up front; the loop below still walks every row.
          final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckInItem _item;
            _item = new CheckInItem();
            final long _tmpRegistrationId;
            // The registration id, radius, attendee counts, admin, flex-shift, end-user and
            // application id columns are read without a null check. They are expected to be
            // non-null in the table.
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
            final Integer _tmpCheck_in_closed;
            // Nullable flags are stored as integers and map to Boolean in three ways: NULL stays
            // null, 0 becomes false, and any other value becomes true. For example, a stored 2
            // reads as true.
            if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
              _tmpCheck_in_closed = null;
            } else {
              _tmpCheck_in_closed = _cursor.getInt(_cursorIndexOfCheckInClosed);
            }
            final Boolean _tmp_tmpCheck_in_closed;
            if(_tmpCheck_in_closed == null) {
              _tmp_tmpCheck_in_closed = null;
            } else {
              _tmp_tmpCheck_in_closed = _tmpCheck_in_closed != 0;
            }
            _item.setCheck_in_closed(_tmp_tmpCheck_in_closed);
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
            final Integer _tmpIs_registered;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmpIs_registered = null;
            } else {
              _tmpIs_registered = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            final Boolean _tmp_tmpIs_registered;
            if(_tmpIs_registered == null) {
              _tmp_tmpIs_registered = null;
            } else {
              _tmp_tmpIs_registered = _tmpIs_registered != 0;
            }
            _item.setIs_registered(_tmp_tmpIs_registered);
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // The raw type string is passed to the converter as-is, including when it is null.
            _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmp));
            final Integer _tmpAutomatic_beacon;
            if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
              _tmpAutomatic_beacon = null;
            } else {
              _tmpAutomatic_beacon = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
            }
            final Boolean _tmp_tmpAutomatic_beacon;
            if(_tmpAutomatic_beacon == null) {
              _tmp_tmpAutomatic_beacon = null;
            } else {
              _tmp_tmpAutomatic_beacon = _tmpAutomatic_beacon != 0;
            }
            _item.setAutomatic_beacon(_tmp_tmpAutomatic_beacon);
            final Integer _tmpRequire_check_in_gps;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
              _tmpRequire_check_in_gps = null;
            } else {
              _tmpRequire_check_in_gps = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
            }
            final Boolean _tmp_tmpRequire_check_in_gps;
            if(_tmpRequire_check_in_gps == null) {
              _tmp_tmpRequire_check_in_gps = null;
            } else {
              _tmp_tmpRequire_check_in_gps = _tmpRequire_check_in_gps != 0;
            }
            _item.setRequire_check_in_gps(_tmp_tmpRequire_check_in_gps);
            final Integer _tmpRequire_check_out_gps;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
              _tmpRequire_check_out_gps = null;
            } else {
              _tmpRequire_check_out_gps = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
            }
            final Boolean _tmp_tmpRequire_check_out_gps;
            if(_tmpRequire_check_out_gps == null) {
              _tmp_tmpRequire_check_out_gps = null;
            } else {
              _tmp_tmpRequire_check_out_gps = _tmpRequire_check_out_gps != 0;
            }
            _item.setRequire_check_out_gps(_tmp_tmpRequire_check_out_gps);
            final Integer _tmpRequire_check_in_beacon;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
              _tmpRequire_check_in_beacon = null;
            } else {
              _tmpRequire_check_in_beacon = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
            }
            final Boolean _tmp_tmpRequire_check_in_beacon;
            if(_tmpRequire_check_in_beacon == null) {
              _tmp_tmpRequire_check_in_beacon = null;
            } else {
              _tmp_tmpRequire_check_in_beacon = _tmpRequire_check_in_beacon != 0;
            }
            _item.setRequire_check_in_beacon(_tmp_tmpRequire_check_in_beacon);
            final Integer _tmpRequire_check_out_beacon;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
              _tmpRequire_check_out_beacon = null;
            } else {
              _tmpRequire_check_out_beacon = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
            }
            final Boolean _tmp_tmpRequire_check_out_beacon;
            if(_tmpRequire_check_out_beacon == null) {
              _tmp_tmpRequire_check_out_beacon = null;
            } else {
              _tmp_tmpRequire_check_out_beacon = _tmpRequire_check_out_beacon != 0;
            }
            _item.setRequire_check_out_beacon(_tmp_tmpRequire_check_out_beacon);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final Integer _tmpIs_checked_in;
            if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
              _tmpIs_checked_in = null;
            } else {
              _tmpIs_checked_in = _cursor.getInt(_cursorIndexOfIsCheckedIn);
            }
            final Boolean _tmp_tmpIs_checked_in;
            if(_tmpIs_checked_in == null) {
              _tmp_tmpIs_checked_in = null;
            } else {
              _tmp_tmpIs_checked_in = _tmpIs_checked_in != 0;
            }
            _item.setIs_checked_in(_tmp_tmpIs_checked_in);
            final Integer _tmpIs_checked_out;
            if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
              _tmpIs_checked_out = null;
            } else {
              _tmpIs_checked_out = _cursor.getInt(_cursorIndexOfIsCheckedOut);
            }
            final Boolean _tmp_tmpIs_checked_out;
            if(_tmpIs_checked_out == null) {
              _tmp_tmpIs_checked_out = null;
            } else {
              _tmp_tmpIs_checked_out = _tmpIs_checked_out != 0;
            }
            _item.setIs_checked_out(_tmp_tmpIs_checked_out);
            final int _tmpAttendee_min;
            _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
            _item.setAttendee_min(_tmpAttendee_min);
            final int _tmpAttendee_max;
            _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
            _item.setAttendee_max(_tmpAttendee_max);
            final int _tmpAttendee_count;
            _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
            _item.setAttendee_count(_tmpAttendee_count);
            final boolean _tmpIs_admin;
            // These flags are read as primitives, so any nonzero value reads as true and there is
            // no null state.
            _tmpIs_admin = _cursor.getInt(_cursorIndexOfIsAdmin) != 0;
            _item.setIs_admin(_tmpIs_admin);
            final boolean _tmpIs_flex_shift;
            _tmpIs_flex_shift = _cursor.getInt(_cursorIndexOfIsFlexShift) != 0;
            _item.setIs_flex_shift(_tmpIs_flex_shift);
            final boolean _tmpIs_end_user;
            _tmpIs_end_user = _cursor.getInt(_cursorIndexOfIsEndUser) != 0;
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
          // Returns the items in the query's sort order; if no rows match, the list is empty
          // rather than null.
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
