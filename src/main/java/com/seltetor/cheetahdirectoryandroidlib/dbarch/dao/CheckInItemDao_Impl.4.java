package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Each query returns LiveData tied to check_in_items through the database's invalidation tracker.
 */
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  @Override
  public LiveData<List<CalendarStats>> getCalendarStats() {
    // Each item's day key is the first 10 characters of date_utc, or of date when date_utc is NULL
    // or empty. NULLIF turns '' into NULL so that COALESCE skips it, and items with neither value
    // fall under the key ''. Branch 'B' adds one row per matching item and branch 'A' adds one row
    // per distinct key, so rowcount is the item count plus one: three items sharing a key give 4.
    // Both branches count only rows with application_type 'checkin' and is_end_user = 1, so
    // changing the filter in one branch alone skews the counts. The inner ORDER BY has no effect
    // on the grouped totals.
    final String _sql = "  \n"
            + "        SELECT main_date, count(main_date) AS rowcount \n"
            + "        FROM (\n"
            + "            SELECT inner_stats.main_date \n"
            + "                FROM ( \n"
            + "                    SELECT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n"
            + "                    COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n"
            + "                    NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "                    'B' AS ord_type \n"
            + "                    FROM check_in_items cii \n"
            + "                     WHERE cii.application_type = 'checkin' AND cii.is_end_user = 1  \n"
            + "                    UNION ALL \n"
            + "                    SELECT * FROM (\n"
            + "                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n"
            + "                        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n"
            + "                        NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "                        'A' AS ord_type \n"
            + "                        FROM check_in_items cii \n"
            + "                         WHERE cii.application_type = 'checkin' AND cii.is_end_user = 1  \n"
            + "                        GROUP BY main_date\n"
            + "                    )\n"
            + "                    ORDER BY main_date, ord_type, non_null_date \n"
            + "                ) inner_stats \n"
            + "            ) stats \n"
            + "        GROUP BY main_date \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query re-runs whenever check_in_items changes, and observers get a new list each time.
    // Any other table joined into the SQL must be added to this array, or changes to it will not
    // refresh the data. The false argument means the read is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items"}, false, new Callable<List<CalendarStats>>() {
      // The same statement serves every re-run, so it returns to the pool only when this callable
      // is collected, not after each call.
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CalendarStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The list is sized from the row count. No matching rows gives an empty list, never
          // null.
          final List<CalendarStats> _result = new ArrayList<CalendarStats>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarStats _item;
            _item = new CalendarStats();
            final String _tmpMain_date;
            // Indexes 0 and 1 follow the SELECT order main_date, rowcount. Reordering the selected
            // columns requires changing these indexes.
            if (_cursor.isNull(0)) {
              _tmpMain_date = null;
            } else {
              _tmpMain_date = _cursor.getString(0);
            }
            _item.main_date = _tmpMain_date;
            // count() never yields NULL, so no null check is needed here.
            _item.rowcount = _cursor.getInt(1);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a read throws. The statement stays open for later
          // re-runs.
          _cursor.close();
        }
      }
    });
  }

  /**
   * Emits the first admin row matching both ids, or null when there is none. It emits again on any
   * change to check_in_items.
   */
  @Override
  public LiveData<CheckInItem> getCheckInAdminItemLD(long locationId, long applicationId) {
    // locationId is matched against the registrationId column. Any positive is_admin counts as
    // admin.
    final String _sql = "\n"
            + "        SELECT check_in_items.* \n"
            + "        FROM check_in_items \n"
            + "        WHERE check_in_items.registrationId = ? \n"
            + "        AND check_in_items.applicationId = ? \n"
            + "        AND check_in_items.is_admin > 0\n"
            + "    ";
    // The two placeholders are bound 1-based in the order the ? marks appear, so locationId must
    // stay first. The values are bound once here and reused on every re-run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, locationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, applicationId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items"}, false, new Callable<CheckInItem>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public CheckInItem call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because SELECT * leaves their positions to the table
          // definition. A missing column throws here instead of silently reading the wrong data.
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
          final CheckInItem _result;
          // Only the first row is read, and any further matches are ignored.
          if (_cursor.moveToFirst()) {
            _result = new CheckInItem();
            final long _tmpRegistrationId;
            _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
            _result.setRegistrationId(_tmpRegistrationId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            _result.setDate(_tmpDate);
            final String _tmpDate_utc;
            if (_cursor.isNull(_cursorIndexOfDateUtc)) {
              _tmpDate_utc = null;
            } else {
              _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
            }
            _result.setDate_utc(_tmpDate_utc);
            final String _tmpCheck_in_time;
            if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
              _tmpCheck_in_time = null;
            } else {
              _tmpCheck_in_time = _cursor.getString(_cursorIndexOfCheckInTime);
            }
            _result.setCheck_in_time(_tmpCheck_in_time);
            final String _tmpCheck_in_time_utc;
            if (_cursor.isNull(_cursorIndexOfCheckInTimeUtc)) {
              _tmpCheck_in_time_utc = null;
            } else {
              _tmpCheck_in_time_utc = _cursor.getString(_cursorIndexOfCheckInTimeUtc);
            }
            _result.setCheck_in_time_utc(_tmpCheck_in_time_utc);
            final String _tmpCheck_in_end_time;
            if (_cursor.isNull(_cursorIndexOfCheckInEndTime)) {
              _tmpCheck_in_end_time = null;
            } else {
              _tmpCheck_in_end_time = _cursor.getString(_cursorIndexOfCheckInEndTime);
            }
            _result.setCheck_in_end_time(_tmpCheck_in_end_time);
            final String _tmpCheck_in_end_time_utc;
            if (_cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)) {
              _tmpCheck_in_end_time_utc = null;
            } else {
              _tmpCheck_in_end_time_utc = _cursor.getString(_cursorIndexOfCheckInEndTimeUtc);
            }
            _result.setCheck_in_end_time_utc(_tmpCheck_in_end_time_utc);
            final Boolean _tmpCheck_in_closed;
            // Nullable flags keep three states: NULL stays null, 0 is false, and any other integer
            // is true.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckInClosed);
            }
            if (_tmp == null) {
              _tmpCheck_in_closed = null;
            } else {
              _tmpCheck_in_closed = _tmp != 0;
            }
            _result.setCheck_in_closed(_tmpCheck_in_closed);
            final String _tmpReminder_zone;
            if (_cursor.isNull(_cursorIndexOfReminderZone)) {
              _tmpReminder_zone = null;
            } else {
              _tmpReminder_zone = _cursor.getString(_cursorIndexOfReminderZone);
            }
            _result.setReminder_zone(_tmpReminder_zone);
            final String _tmpReminder_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
              _tmpReminder_time_utc = null;
            } else {
              _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
            }
            _result.setReminder_time_utc(_tmpReminder_time_utc);
            final String _tmpCheck_out_time_utc;
            if (_cursor.isNull(_cursorIndexOfCheckOutTimeUtc)) {
              _tmpCheck_out_time_utc = null;
            } else {
              _tmpCheck_out_time_utc = _cursor.getString(_cursorIndexOfCheckOutTimeUtc);
            }
            _result.setCheck_out_time_utc(_tmpCheck_out_time_utc);
            final String _tmpReminder_out_time_utc;
            if (_cursor.isNull(_cursorIndexOfReminderOutTimeUtc)) {
              _tmpReminder_out_time_utc = null;
            } else {
              _tmpReminder_out_time_utc = _cursor.getString(_cursorIndexOfReminderOutTimeUtc);
            }
            _result.setReminder_out_time_utc(_tmpReminder_out_time_utc);
            final Boolean _tmpIs_registered;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsRegistered);
            }
            if (_tmp_1 == null) {
              _tmpIs_registered = null;
            } else {
              _tmpIs_registered = _tmp_1 != 0;
            }
            _result.setIs_registered(_tmpIs_registered);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            _result.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            _result.setLongitude(_tmpLongitude);
            // Radius, the attendee counts and the ids are read without an isNull check. They have
            // no null state in the item.
            final long _tmpRadius;
            _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
            _result.setRadius(_tmpRadius);
            // A NULL type column is passed to the converter as null.
            _result.setType(ServerCheckInTypeConverter.toServerCheckInType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType)));
            final Boolean _tmpAutomatic_beacon;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
            }
            if (_tmp_2 == null) {
              _tmpAutomatic_beacon = null;
            } else {
              _tmpAutomatic_beacon = _tmp_2 != 0;
            }
            _result.setAutomatic_beacon(_tmpAutomatic_beacon);
            final Boolean _tmpRequire_check_in_gps;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
            }
            if (_tmp_3 == null) {
              _tmpRequire_check_in_gps = null;
            } else {
              _tmpRequire_check_in_gps = _tmp_3 != 0;
            }
            _result.setRequire_check_in_gps(_tmpRequire_check_in_gps);
            final Boolean _tmpRequire_check_out_gps;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
            }
            if (_tmp_4 == null) {
              _tmpRequire_check_out_gps = null;
            } else {
              _tmpRequire_check_out_gps = _tmp_4 != 0;
            }
            _result.setRequire_check_out_gps(_tmpRequire_check_out_gps);
            final Boolean _tmpRequire_check_in_beacon;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
            }
            if (_tmp_5 == null) {
              _tmpRequire_check_in_beacon = null;
            } else {
              _tmpRequire_check_in_beacon = _tmp_5 != 0;
            }
            _result.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
            final Boolean _tmpRequire_check_out_beacon;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
            }
            if (_tmp_6 == null) {
              _tmpRequire_check_out_beacon = null;
            } else {
              _tmpRequire_check_out_beacon = _tmp_6 != 0;
            }
            _result.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _result.setCode(_tmpCode);
            final Boolean _tmpIs_checked_in;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
            }
            if (_tmp_7 == null) {
              _tmpIs_checked_in = null;
            } else {
              _tmpIs_checked_in = _tmp_7 != 0;
            }
            _result.setIs_checked_in(_tmpIs_checked_in);
            final Boolean _tmpIs_checked_out;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsCheckedOut);
            }
            if (_tmp_8 == null) {
              _tmpIs_checked_out = null;
            } else {
              _tmpIs_checked_out = _tmp_8 != 0;
            }
            _result.setIs_checked_out(_tmpIs_checked_out);
            final int _tmpAttendee_min;
            _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
            _result.setAttendee_min(_tmpAttendee_min);
            final int _tmpAttendee_max;
            _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
            _result.setAttendee_max(_tmpAttendee_max);
            final int _tmpAttendee_count;
            _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
            _result.setAttendee_count(_tmpAttendee_count);
            // is_admin, is_flex_shift and is_end_user map to primitive booleans, where any nonzero
            // value is true.
            final boolean _tmpIs_admin;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIs_admin = _tmp_9 != 0;
            _result.setIs_admin(_tmpIs_admin);
            final boolean _tmpIs_flex_shift;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsFlexShift);
            _tmpIs_flex_shift = _tmp_10 != 0;
            _result.setIs_flex_shift(_tmpIs_flex_shift);
            final boolean _tmpIs_end_user;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsEndUser);
            _tmpIs_end_user = _tmp_11 != 0;
            _result.setIs_end_user(_tmpIs_end_user);
            final long _tmpApplicationId;
            _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
            _result.setApplicationId(_tmpApplicationId);
            final String _tmpApplication_type;
            if (_cursor.isNull(_cursorIndexOfApplicationType)) {
              _tmpApplication_type = null;
            } else {
              _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
            }
            _result.setApplication_type(_tmpApplication_type);
          } else {
            // When no row matches, the LiveData value is null, and observers must handle that.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
