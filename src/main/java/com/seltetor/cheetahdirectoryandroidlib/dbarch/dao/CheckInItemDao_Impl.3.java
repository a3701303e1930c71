package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  // This returns a paged, date-grouped list in which each day's header row comes directly before
  // that day's items.
  @Override
   public DataSource.Factory<Integer, CheckInItem.WithCalPagingInfo> getAllItemsByDate() {
    // Rows are of two kinds, merged by UNION ALL. 'B' rows are real check-in items for end users.
    // 'A' rows are one header per day, built by GROUP BY main_date, and every entity column is
    // NULL. The header SELECT must list exactly one NULL per column of check_in_items, 34 today (6
    // lines of 5 plus 4). Adding a column to the table without adding a NULL here makes the UNION
    // ALL fail, because both sides must have the same column count.
    final String _sql = "\n"
            + "        SELECT \n"
            + "        SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n"
            + "        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n"
            + "        NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "        'B' AS ord_type, \n"
            + "        cii.*  \n"
            + "        FROM check_in_items cii \n         WHERE cii.application_type = 'checkin' AND cii.is_end_user = 1  \n"
            + "        UNION ALL \n"
            + "        SELECT * FROM (\n"
            + "            SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n"
            + "                COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n"
            + "                NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "                'A' AS ord_type, \n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                     NULL,NULL,NULL,NULL\n"
            + "                FROM check_in_items cii \n                 WHERE cii.application_type = 'checkin' AND cii.is_end_user = 1  \n"
            + "                GROUP BY main_date\n"
            + "        )\n"
            + "        ORDER BY main_date, ord_type, non_null_date \n"
            + "        ";
    // The query has no bind arguments, so the statement is acquired with 0 and shared by every
    // data source this factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, CheckInItem.WithCalPagingInfo>() {
      @Override
      public LimitOffsetDataSource<CheckInItem.WithCalPagingInfo> create() {
        // Pages are read with LIMIT/OFFSET over the ordered union. Naming check_in_items makes
        // each data source invalidate when that table changes, so the list is re-paged from fresh
        // data.
        return new LimitOffsetDataSource<CheckInItem.WithCalPagingInfo>(__db, _statement, false, true, "check_in_items") {

            @Override
            protected List<CheckInItem.WithCalPagingInfo> convertRows(final Cursor cursor) {
              // Column lookups go by name because the union's columns are derived and aliased. A
              // renamed alias or entity column throws here rather than reading the wrong field.
              final int _cursorIndexOfMainDate = CursorUtil.getColumnIndexOrThrow(cursor, "main_date");
              final int _cursorIndexOfNonNullDate = CursorUtil.getColumnIndexOrThrow(cursor, "non_null_date");
              final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(cursor, "utc_date");
              final int _cursorIndexOfOrdType = CursorUtil.getColumnIndexOrThrow(cursor, "ord_type");
              final int _cursorIndexOfRegistrationId = CursorUtil.getColumnIndexOrThrow(cursor, "registrationId");
              final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
              final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
              final int _cursorIndexOfDateUtc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
              final int _cursorIndexOfCheckInTime = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time");
              final int _cursorIndexOfCheckInTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time_utc");
              final int _cursorIndexOfCheckInEndTime = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_end_time");
              final int _cursorIndexOfCheckInEndTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_end_time_utc");
              final int _cursorIndexOfCheckInClosed = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_closed");
              final int _cursorIndexOfReminderZone = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_zone");
              final int _cursorIndexOfReminderTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
              final int _cursorIndexOfCheckOutTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "check_out_time_utc");
              final int _cursorIndexOfReminderOutTimeUtc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_out_time_utc");
              final int _cursorIndexOfIsRegistered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
              final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
              final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
              final int _cursorIndexOfRadius = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
              final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
              final int _cursorIndexOfAutomaticBeacon = CursorUtil.getColumnIndexOrThrow(cursor, "automatic_beacon");
              final int _cursorIndexOfRequireCheckInGps = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_in_gps");
              final int _cursorIndexOfRequireCheckOutGps = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_out_gps");
              final int _cursorIndexOfRequireCheckInBeacon = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_in_beacon");
              final int _cursorIndexOfRequireCheckOutBeacon = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_out_beacon");
              final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(cursor, "code");
              final int _cursorIndexOfIsCheckedIn = CursorUtil.getColumnIndexOrThrow(cursor, "is_checked_in");
              final int _cursorIndexOfIsCheckedOut = CursorUtil.getColumnIndexOrThrow(cursor, "is_checked_out");
              final int _cursorIndexOfAttendeeMin = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_min");
              final int _cursorIndexOfAttendeeMax = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_max");
              final int _cursorIndexOfAttendeeCount = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_count");
              final int _cursorIndexOfIsAdmin = CursorUtil.getColumnIndexOrThrow(cursor, "is_admin");
              final int _cursorIndexOfIsFlexShift = CursorUtil.getColumnIndexOrThrow(cursor, "is_flex_shift");
              final int _cursorIndexOfIsEndUser = CursorUtil.getColumnIndexOrThrow(cursor, "is_end_user");
              final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
              final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
              final List<CheckInItem.WithCalPagingInfo> _result = new ArrayList<CheckInItem.WithCalPagingInfo>(cursor.getCount());
              while(cursor.moveToNext()) {
                final CheckInItem _item;
                // Header rows are recognised only by every entity column being NULL. Such a row
                // gets a null checkInItem, and callers use that to draw a day header instead of an
                // item. An item row with at least one non-NULL column always gets a CheckInItem.
                if (! (cursor.isNull(_cursorIndexOfRegistrationId) && cursor.isNull(_cursorIndexOfName) && cursor.isNull(_cursorIndexOfDate) && cursor.isNull(_cursorIndexOfDateUtc) && cursor.isNull(_cursorIndexOfCheckInTime) && cursor.isNull(_cursorIndexOfCheckInTimeUtc) && cursor.isNull(_cursorIndexOfCheckInEndTime) && cursor.isNull(_cursorIndexOfCheckInEndTimeUtc) && cursor.isNull(_cursorIndexOfCheckInClosed) && cursor.isNull(_cursorIndexOfReminderZone) && cursor.isNull(_cursorIndexOfReminderTimeUtc) && cursor.isNull(_cursorIndexOfCheckOutTimeUtc) && cursor.isNull(_cursorIndexOfReminderOutTimeUtc) && cursor.isNull(_cursorIndexOfIsRegistered) && cursor.isNull(_cursorIndexOfLatitude) && cursor.isNull(_cursorIndexOfLongitude) && cursor.isNull(_cursorIndexOfRadius) && cursor.isNull(_cursorIndexOfType) && cursor.isNull(_cursorIndexOfAutomaticBeacon) && cursor.isNull(_cursorIndexOfRequireCheckInGps) && cursor.isNull(_cursorIndexOfRequireCheckOutGps) && cursor.isNull(_cursorIndexOfRequireCheckInBeacon) && cursor.isNull(_cursorIndexOfRequireCheckOutBeacon) && cursor.isNull(_cursorIndexOfCode) && cursor.isNull(_cursorIndexOfIsCheckedIn) && cursor.isNull(_cursorIndexOfIsCheckedOut) && cursor.isNull(_cursorIndexOfAttendeeMin) && cursor.isNull(_cursorIndexOfAttendeeMax) && cursor.isNull(_cursorIndexOfAttendeeCount) && cursor.isNull(_cursorIndexOfIsAdmin) && cursor.isNull(_cursorIndexOfIsFlexShift) && cursor.isNull(_cursorIndexOfIsEndUser) && cursor.isNull(_cursorIndexOfApplicationId) && cursor.isNull(_cursorIndexOfApplicationType))) {
                  _item = new CheckInItem();
                  // For non-nullable fields read with getLong/getInt, a stored NULL is read as 0,
                  // or as false for the flags, because there is no null check before the read.
                  _item.setRegistrationId(cursor.getLong(_cursorIndexOfRegistrationId));
                  _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
                  _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
                  _item.setDate_utc(cursor.isNull(_cursorIndexOfDateUtc) ? null : cursor.getString(_cursorIndexOfDateUtc));
                  _item.setCheck_in_time(cursor.isNull(_cursorIndexOfCheckInTime) ? null : cursor.getString(_cursorIndexOfCheckInTime));
                  _item.setCheck_in_time_utc(cursor.isNull(_cursorIndexOfCheckInTimeUtc) ? null : cursor.getString(_cursorIndexOfCheckInTimeUtc));
                  _item.setCheck_in_end_time(cursor.isNull(_cursorIndexOfCheckInEndTime) ? null : cursor.getString(_cursorIndexOfCheckInEndTime));
                  _item.setCheck_in_end_time_utc(cursor.isNull(_cursorIndexOfCheckInEndTimeUtc) ? null : cursor.getString(_cursorIndexOfCheckInEndTimeUtc));
                  // Nullable integer flags map to a three-state Boolean: NULL stays null, 0 is
                  // false, and any other value is true. The same pattern repeats for the other
                  // nullable flags below.
                  final Integer _tmp;
                  if (cursor.isNull(_cursorIndexOfCheckInClosed)) {
                    _tmp = null;
                  } else {
                    _tmp = cursor.getInt(_cursorIndexOfCheckInClosed);
                  }
                  _item.setCheck_in_closed(_tmp == null ? null : _tmp != 0);
                  _item.setReminder_zone(cursor.isNull(_cursorIndexOfReminderZone) ? null : cursor.getString(_cursorIndexOfReminderZone));
                  _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminderTimeUtc) ? null : cursor.getString(_cursorIndexOfReminderTimeUtc));
                  _item.setCheck_out_time_utc(cursor.isNull(_cursorIndexOfCheckOutTimeUtc) ? null : cursor.getString(_cursorIndexOfCheckOutTimeUtc));
                  _item.setReminder_out_time_utc(cursor.isNull(_cursorIndexOfReminderOutTimeUtc) ? null : cursor.getString(_cursorIndexOfReminderOutTimeUtc));
                  final Integer _tmp_1;
                  if (cursor.isNull(_cursorIndexOfIsRegistered)) {
                    _tmp_1 = null;
                  } else {
                    _tmp_1 = cursor.getInt(_cursorIndexOfIsRegistered);
                  }
                  _item.setIs_registered(_tmp_1 == null ? null : _tmp_1 != 0);
                  final Double _tmp_2;
                  if (cursor.isNull(_cursorIndexOfLatitude)) {
                    _tmp_2 = null;
                  } else {
                    _tmp_2 = cursor.getDouble(_cursorIndexOfLatitude);
                  }
                  _item.setLatitude(_tmp_2);
                  final Double _tmp_3;
                  if (cursor.isNull(_cursorIndexOfLongitude)) {
                    _tmp_3 = null;
                  } else {
                    _tmp_3 = cursor.getDouble(_cursorIndexOfLongitude);
                  }
                  _item.setLongitude(_tmp_3);
                  _item.setRadius(cursor.getLong(_cursorIndexOfRadius));
                  // The raw string, or null when the column is NULL, is handed to the converter
                  // unchanged.
                  _item.setType(ServerCheckInTypeConverter.toServerCheckInType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType)));
                  final Integer _tmp_4;
                  if (cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
                    _tmp_4 = null;
                  } else {
                    _tmp_4 = cursor.getInt(_cursorIndexOfAutomaticBeacon);
                  }
                  _item.setAutomatic_beacon(_tmp_4 == null ? null : _tmp_4 != 0);
                  final Integer _tmp_5;
                  if (cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
                    _tmp_5 = null;
                  } else {
                    _tmp_5 = cursor.getInt(_cursorIndexOfRequireCheckInGps);
                  }
                  _item.setRequire_check_in_gps(_tmp_5 == null ? null : _tmp_5 != 0);
                  final Integer _tmp_6;
                  if (cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
                    _tmp_6 = null;
                  } else {
                    _tmp_6 = cursor.getInt(_cursorIndexOfRequireCheckOutGps);
                  }
                  _item.setRequire_check_out_gps(_tmp_6 == null ? null : _tmp_6 != 0);
                  final Integer _tmp_7;
                  if (cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
                    _tmp_7 = null;
                  } else {
                    _tmp_7 = cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
                  }
                  _item.setRequire_check_in_beacon(_tmp_7 == null ? null : _tmp_7 != 0);
                  final Integer _tmp_8;
                  if (cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
                    _tmp_8 = null;
                  } else {
                    _tmp_8 = cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
                  }
                  _item.setRequire_check_out_beacon(_tmp_8 == null ? null : _tmp_8 != 0);
                  final String _tmp_9;
                  if (cursor.isNull(_cursorIndexOfCode)) {
                    _tmp_9 = null;
                  } else {
                    _tmp_9 = cursor.getString(_cursorIndexOfCode);
                  }
                  _item.setCode(_tmp_9);
                  final Integer _tmp_10;
                  if (cursor.isNull(_cursorIndexOfIsCheckedIn)) {
                    _tmp_10 = null;
                  } else {
                    _tmp_10 = cursor.getInt(_cursorIndexOfIsCheckedIn);
                  }
                  _item.setIs_checked_in(_tmp_10 == null ? null : _tmp_10 != 0);
                  final Integer _tmp_11;
                  if (cursor.isNull(_cursorIndexOfIsCheckedOut)) {
                    _tmp_11 = null;
                  } else {
                    _tmp_11 = cursor.getInt(_cursorIndexOfIsCheckedOut);
                  }
                  _item.setIs_checked_out(_tmp_11 == null ? null : _tmp_11 != 0);
                  _item.setAttendee_min(cursor.getInt(_cursorIndexOfAttendeeMin));
                  _item.setAttendee_max(cursor.getInt(_cursorIndexOfAttendeeMax));
                  _item.setAttendee_count(cursor.getInt(_cursorIndexOfAttendeeCount));
                  final boolean _tmp_12;
                  _tmp_12 = cursor.getInt(_cursorIndexOfIsAdmin) != 0;
                  _item.setIs_admin(_tmp_12);
                  _item.setIs_flex_shift(cursor.getInt(_cursorIndexOfIsFlexShift) != 0);
                  _item.setIs_end_user(cursor.getInt(_cursorIndexOfIsEndUser) != 0);
                  _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
                  _item.setApplication_type(cursor.isNull(_cursorIndexOfApplicationType) ? null : cursor.getString(_cursorIndexOfApplicationType));
                } else {
                  _item = null;
                }
                // Every row yields a wrapper, header or not. That keeps the list size equal to the
                // cursor row count, which paging offsets rely on.
                final CheckInItem.WithCalPagingInfo _item_1 = new CheckInItem.WithCalPagingInfo();
                // main_date is the first ten characters of date_utc, falling back to date. An
                // empty string is treated the same as NULL. When both are missing, main_date is ''
                // and all such rows share a single header.
                _item_1.main_date = cursor.isNull(_cursorIndexOfMainDate) ? null : cursor.getString(_cursorIndexOfMainDate);
                _item_1.non_null_date = cursor.isNull(_cursorIndexOfNonNullDate) ? null : cursor.getString(_cursorIndexOfNonNullDate);
                _item_1.utc_date = cursor.isNull(_cursorIndexOfUtcDate) ? null : cursor.getString(_cursorIndexOfUtcDate);
                _item_1.ord_type = cursor.isNull(_cursorIndexOfOrdType) ? null : cursor.getString(_cursorIndexOfOrdType);
                _item_1.checkInItem = _item;
                _result.add(_item_1);
              }
              return _result;
            }
          };
      }
    };
  }

  @Override
  public LiveData<List<CalendarStats>> getCalendarAdminStats() {
    // This is the same day/item union as getAllItemsByDate, but it filters on is_admin = 1 instead
    // of is_end_user = 1. Counting per main_date also counts the day's header row, so rowcount is
    // items + 1. For example, a day with 3 admin items yields 4. The inner ORDER BY does not
    // change the counts.
    final String _sql = "\n"
            + "            SELECT main_date, count(main_date) AS rowcount \n"
            + "            FROM (\n"
            + "               SELECT inner_stats.main_date \n"
            + "               FROM ( \n"
            + "                    SELECT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n"
            + "                    COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n"
            + "                    NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "                    'B' AS ord_type \n"
            + "                    FROM check_in_items cii \n                     WHERE cii.application_type = 'checkin' AND cii.is_admin = 1  \n"
            + "                    UNION ALL \n"
            + "                    SELECT * FROM (\n"
            + "                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n"
            + "                        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n"
            + "                        NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "                        'A' AS ord_type \n"
            + "                        FROM check_in_items cii \n                         WHERE cii.application_type = 'checkin' AND cii.is_admin = 1  \n"
            + "                        GROUP BY main_date\n"
            + "                    )\n"
            + "                    ORDER BY main_date, ord_type, non_null_date \n"
            + "                ) inner_stats \n"
            + "            ) stats \n"
            + "            GROUP BY main_date \n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs call() each time check_in_items is invalidated. Every run reuses the
    // single statement acquired above.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items"}, false, new Callable<List<CalendarStats>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CalendarStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<CalendarStats> _result = new ArrayList<CalendarStats>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CalendarStats _item;
            _item = new CalendarStats();
            // Columns are read by position, so this depends on the SELECT order main_date,
            // rowcount.
            _item.main_date = _cursor.isNull(0) ? null : _cursor.getString(0);
            _item.rowcount = _cursor.getInt(1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }
}
