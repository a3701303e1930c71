package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.paging.DataSource;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * This DAO reads only from check_in_items. All of its results come through the paged query below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  @Override
  public DataSource.Factory<Integer, CheckInItem.WithCalPagingInfo> getAllAdminItemsByDate() {
    // Builds one flat list for paging: a header row ('A') for each distinct day, then that day's
    // admin check-in items ('B'). UNION ALL needs the same number of columns on both sides, so the
    // 34 NULLs in the header half must match the column count of check_in_items. Adding or
    // dropping a table column without changing that NULL list makes this statement fail. Both
    // halves use the same WHERE clause, so a header appears only for days that have at least one
    // matching item.
    final String _sql = "\n"
            + "            SELECT \n"
            + "            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n"
            + "            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n"
            + "            NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "            'B' AS ord_type, \n"
            + "            cii.*  \n"
            + "            FROM check_in_items cii \n"
            + "             WHERE cii.application_type = 'checkin' AND cii.is_admin = 1  \n"
            + "            UNION ALL \n"
            + "            SELECT * FROM (\n"
            + "               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n"
            + "               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n"
            + "               NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "               'A' AS ord_type, \n"
            + "               NULL,NULL,NULL,NULL,NULL,\n"
            + "               NULL,NULL,NULL,NULL,NULL,\n"
            + "               NULL,NULL,NULL,NULL,NULL,\n"
            + "               NULL,NULL,NULL,NULL,NULL,\n"
            + "               NULL,NULL,NULL,NULL,NULL,\n"
            + "               NULL,NULL,NULL,NULL,NULL,  \n"
            + "                    NULL,NULL,NULL,NULL  \n"
            + "               FROM check_in_items cii \n"
            + "                WHERE cii.application_type = 'checkin' AND cii.is_admin = 1 \n"
            + "               GROUP BY main_date\n"
            + "            )\n"
            + "            ORDER BY main_date, ord_type, non_null_date \n"
            + "        ";
    // The query takes no bind arguments, which is why the count is 0. The same statement object is
    // shared by every DataSource the factory creates.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each create() call returns a new LimitOffsetDataSource. After the old source is invalidated,
    // the pager asks this factory for a fresh one.
    return new DataSource.Factory<Integer, CheckInItem.WithCalPagingInfo>() {
      @Override
      public LimitOffsetDataSource<CheckInItem.WithCalPagingInfo> create() {
        // Pages are cut with LIMIT/OFFSET over the ordered result, so a day's header and its items
        // can land on different pages. The observer on check_in_items invalidates this source
        // whenever that table changes, and the list then reloads from scratch.
        return new LimitOffsetDataSource<CheckInItem.WithCalPagingInfo>(__db, _statement, false, true, "check_in_items") {
          @Override
          protected List<CheckInItem.WithCalPagingInfo> convertRows(Cursor cursor) {
            // The four computed columns come from the query aliases, not from the table. Renaming
            // an alias in the SQL also means changing the matching lookup here.
            final int _cursorIndexOfMainDate = CursorUtil.getColumnIndexOrThrow(cursor, "main_date");
            final int _cursorIndexOfNonNullDate = CursorUtil.getColumnIndexOrThrow(cursor, "non_null_date");
            final int _cursorIndexOfUtcDate = CursorUtil.getColumnIndexOrThrow(cursor, "utc_date");
            final int _cursorIndexOfOrdType = CursorUtil.getColumnIndexOrThrow(cursor, "ord_type");
            // This lookup and the 33 after it cover the same 34 item columns that the header half
            // of the query fills with NULL. Every one must exist in the cursor, or
            // getColumnIndexOrThrow throws.
            final int _cursorIndexOfCheckInItem = CursorUtil.getColumnIndexOrThrow(cursor, "registrationId");
            final int _cursorIndexOfCheckInItem_name = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfCheckInItem_date = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfCheckInItem_date_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfCheckInItem_check_in_time = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time");
            final int _cursorIndexOfCheckInItem_check_in_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_time_utc");
            final int _cursorIndexOfCheckInItem_check_in_end_time = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_end_time");
            final int _cursorIndexOfCheckInItem_check_in_end_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_end_time_utc");
            final int _cursorIndexOfCheckInItem_check_in_closed = CursorUtil.getColumnIndexOrThrow(cursor, "check_in_closed");
            final int _cursorIndexOfCheckInItem_reminder_zone = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_zone");
            final int _cursorIndexOfCheckInItem_reminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfCheckInItem_check_out_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "check_out_time_utc");
            final int _cursorIndexOfCheckInItem_reminder_out_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_out_time_utc");
            final int _cursorIndexOfCheckInItem_is_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfCheckInItem_latitude = CursorUtil.getColumnIndexOrThrow(cursor, "latitude");
            final int _cursorIndexOfCheckInItem_longitude = CursorUtil.getColumnIndexOrThrow(cursor, "longitude");
            final int _cursorIndexOfCheckInItem_radius = CursorUtil.getColumnIndexOrThrow(cursor, "radius");
            final int _cursorIndexOfCheckInItem_type = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfCheckInItem_automatic_beacon = CursorUtil.getColumnIndexOrThrow(cursor, "automatic_beacon");
            final int _cursorIndexOfCheckInItem_require_check_in_gps = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_in_gps");
            final int _cursorIndexOfCheckInItem_require_check_out_gps = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_out_gps");
            final int _cursorIndexOfCheckInItem_require_check_in_beacon = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_in_beacon");
            final int _cursorIndexOfCheckInItem_require_check_out_beacon = CursorUtil.getColumnIndexOrThrow(cursor, "require_check_out_beacon");
            final int _cursorIndexOfCheckInItem_code = CursorUtil.getColumnIndexOrThrow(cursor, "code");
            final int _cursorIndexOfCheckInItem_is_checked_in = CursorUtil.getColumnIndexOrThrow(cursor, "is_checked_in");
            final int _cursorIndexOfCheckInItem_is_checked_out = CursorUtil.getColumnIndexOrThrow(cursor, "is_checked_out");
            final int _cursorIndexOfCheckInItem_attendee_min = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_min");
            final int _cursorIndexOfCheckInItem_attendee_max = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_max");
            final int _cursorIndexOfCheckInItem_attendee_count = CursorUtil.getColumnIndexOrThrow(cursor, "attendee_count");
            final int _cursorIndexOfCheckInItem_is_admin = CursorUtil.getColumnIndexOrThrow(cursor, "is_admin");
            final int _cursorIndexOfCheckInItem_is_flex_shift = CursorUtil.getColumnIndexOrThrow(cursor, "is_flex_shift");
            final int _cursorIndexOfCheckInItem_is_end_user = CursorUtil.getColumnIndexOrThrow(cursor, "is_end_user");
            final int _cursorIndexOfCheckInItem_applicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfCheckInItem_application_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            // The list is sized to the current page's row count, which includes both header and
            // item rows.
            final List<CheckInItem.WithCalPagingInfo> _result = new ArrayList<CheckInItem.WithCalPagingInfo>(cursor.getCount());
            while(cursor.moveToNext()) {
              // A row becomes a header only when all 34 item columns are NULL. A stored item with
              // even one non-NULL column is always built as an item.
              final CheckInItem _tmpCheckInItem;
              // Date header rows of the union carry only NULLs in the item columns
              if (cursor.isNull(_cursorIndexOfCheckInItem) && cursor.isNull(_cursorIndexOfCheckInItem_name) && cursor.isNull(_cursorIndexOfCheckInItem_date) && cursor.isNull(_cursorIndexOfCheckInItem_date_utc) && cursor.isNull(_cursorIndexOfCheckInItem_check_in_time) && cursor.isNull(_cursorIndexOfCheckInItem_check_in_time_utc) && cursor.isNull(_cursorIndexOfCheckInItem_check_in_end_time) && cursor.isNull(_cursorIndexOfCheckInItem_check_in_end_time_utc) && cursor.isNull(_cursorIndexOfCheckInItem_check_in_closed) && cursor.isNull(_cursorIndexOfCheckInItem_reminder_zone) && cursor.isNull(_cursorIndexOfCheckInItem_reminder_time_utc) && cursor.isNull(_cursorIndexOfCheckInItem_check_out_time_utc) && cursor.isNull(_cursorIndexOfCheckInItem_reminder_out_time_utc) && cursor.isNull(_cursorIndexOfCheckInItem_is_registered) && cursor.isNull(_cursorIndexOfCheckInItem_latitude) && cursor.isNull(_cursorIndexOfCheckInItem_longitude) && cursor.isNull(_cursorIndexOfCheckInItem_radius) && cursor.isNull(_cursorIndexOfCheckInItem_type) && cursor.isNull(_cursorIndexOfCheckInItem_automatic_beacon) && cursor.isNull(_cursorIndexOfCheckInItem_require_check_in_gps) && cursor.isNull(_cursorIndexOfCheckInItem_require_check_out_gps) && cursor.isNull(_cursorIndexOfCheckInItem_require_check_in_beacon) && cursor.isNull(_cursorIndexOfCheckInItem_require_check_out_beacon) && cursor.isNull(_cursorIndexOfCheckInItem_code) && cursor.isNull(_cursorIndexOfCheckInItem_is_checked_in) && cursor.isNull(_cursorIndexOfCheckInItem_is_checked_out) && cursor.isNull(_cursorIndexOfCheckInItem_attendee_min) && cursor.isNull(_cursorIndexOfCheckInItem_attendee_max) && cursor.isNull(_cursorIndexOfCheckInItem_attendee_count) && cursor.isNull(_cursorIndexOfCheckInItem_is_admin) && cursor.isNull(_cursorIndexOfCheckInItem_is_flex_shift) && cursor.isNull(_cursorIndexOfCheckInItem_is_end_user) && cursor.isNull(_cursorIndexOfCheckInItem_applicationId) && cursor.isNull(_cursorIndexOfCheckInItem_application_type)) {
                _tmpCheckInItem = null;
              } else {
                _tmpCheckInItem = new CheckInItem();
                // Primitive fields are read without a null check: registrationId here, and later
                // radius, attendee_min/max/count, is_admin, is_flex_shift, is_end_user and
                // applicationId. Item rows are therefore expected to hold values in those columns.
                _tmpCheckInItem.setRegistrationId(cursor.getLong(_cursorIndexOfCheckInItem));
                _tmpCheckInItem.setName(cursor.isNull(_cursorIndexOfCheckInItem_name) ? null : cursor.getString(_cursorIndexOfCheckInItem_name));
                _tmpCheckInItem.setDate(cursor.isNull(_cursorIndexOfCheckInItem_date) ? null : cursor.getString(_cursorIndexOfCheckInItem_date));
                _tmpCheckInItem.setDate_utc(cursor.isNull(_cursorIndexOfCheckInItem_date_utc) ? null : cursor.getString(_cursorIndexOfCheckInItem_date_utc));
                _tmpCheckInItem.setCheck_in_time(cursor.isNull(_cursorIndexOfCheckInItem_check_in_time) ? null : cursor.getString(_cursorIndexOfCheckInItem_check_in_time));
                _tmpCheckInItem.setCheck_in_time_utc(cursor.isNull(_cursorIndexOfCheckInItem_check_in_time_utc) ? null : cursor.getString(_cursorIndexOfCheckInItem_check_in_time_utc));
                _tmpCheckInItem.setCheck_in_end_time(cursor.isNull(_cursorIndexOfCheckInItem_check_in_end_time) ? null : cursor.getString(_cursorIndexOfCheckInItem_check_in_end_time));
                _tmpCheckInItem.setCheck_in_end_time_utc(cursor.isNull(_cursorIndexOfCheckInItem_check_in_end_time_utc) ? null : cursor.getString(_cursorIndexOfCheckInItem_check_in_end_time_utc));
                final Integer _tmp;
                if (cursor.isNull(_cursorIndexOfCheckInItem_check_in_closed)) {
                  _tmp = null;
                } else {
                  _tmp = cursor.getInt(_cursorIndexOfCheckInItem_check_in_closed);
                }
                // Nullable flags keep three states. SQL NULL stays null, 0 becomes false, and any
                // other integer becomes true.
                _tmpCheckInItem.setCheck_in_closed(_tmp == null ? null : _tmp != 0);
                _tmpCheckInItem.setReminder_zone(cursor.isNull(_cursorIndexOfCheckInItem_reminder_zone) ? null : cursor.getString(_cursorIndexOfCheckInItem_reminder_zone));
                _tmpCheckInItem.setReminder_time_utc(cursor.isNull(_cursorIndexOfCheckInItem_reminder_time_utc) ? null : cursor.getString(_cursorIndexOfCheckInItem_reminder_time_utc));
                _tmpCheckInItem.setCheck_out_time_utc(cursor.isNull(_cursorIndexOfCheckInItem_check_out_time_utc) ? null : cursor.getString(_cursorIndexOfCheckInItem_check_out_time_utc));
                _tmpCheckInItem.setReminder_out_time_utc(cursor.isNull(_cursorIndexOfCheckInItem_reminder_out_time_utc) ? null : cursor.getString(_cursorIndexOfCheckInItem_reminder_out_time_utc));
                final Integer _tmp_1;
                if (cursor.isNull(_cursorIndexOfCheckInItem_is_registered)) {
                  _tmp_1 = null;
                } else {
                  _tmp_1 = cursor.getInt(_cursorIndexOfCheckInItem_is_registered);
                }
                _tmpCheckInItem.setIs_registered(_tmp_1 == null ? null : _tmp_1 != 0);
                final Double _tmp_2;
                if (cursor.isNull(_cursorIndexOfCheckInItem_latitude)) {
                  _tmp_2 = null;
                } else {
                  _tmp_2 = cursor.getDouble(_cursorIndexOfCheckInItem_latitude);
                }
                _tmpCheckInItem.setLatitude(_tmp_2);
                final Double _tmp_3;
                if (cursor.isNull(_cursorIndexOfCheckInItem_longitude)) {
                  _tmp_3 = null;
                } else {
                  _tmp_3 = cursor.getDouble(_cursorIndexOfCheckInItem_longitude);
                }
                _tmpCheckInItem.setLongitude(_tmp_3);
                _tmpCheckInItem.setRadius(cursor.getLong(_cursorIndexOfCheckInItem_radius));
                final String _tmp_4;
                _tmp_4 = cursor.isNull(_cursorIndexOfCheckInItem_type) ? null : cursor.getString(_cursorIndexOfCheckInItem_type);
                // The raw type string, which may be null, is passed to the converter unchanged.
                // The converter alone decides how it maps.
                _tmpCheckInItem.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmp_4));
                final Integer _tmp_5;
                if (cursor.isNull(_cursorIndexOfCheckInItem_automatic_beacon)) {
                  _tmp_5 = null;
                } else {
                  _tmp_5 = cursor.getInt(_cursorIndexOfCheckInItem_automatic_beacon);
                }
                _tmpCheckInItem.setAutomatic_beacon(_tmp_5 == null ? null : _tmp_5 != 0);
                final Integer _tmp_6;
                if (cursor.isNull(_cursorIndexOfCheckInItem_require_check_in_gps)) {
                  _tmp_6 = null;
                } else {
                  _tmp_6 = cursor.getInt(_cursorIndexOfCheckInItem_require_check_in_gps);
                }
                _tmpCheckInItem.setRequire_check_in_gps(_tmp_6 == null ? null : _tmp_6 != 0);
                final Integer _tmp_7;
                if (cursor.isNull(_cursorIndexOfCheckInItem_require_check_out_gps)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getInt(_cursorIndexOfCheckInItem_require_check_out_gps);
                }
                _tmpCheckInItem.setRequire_check_out_gps(_tmp_7 == null ? null : _tmp_7 != 0);
                final Integer _tmp_8;
                if (cursor.isNull(_cursorIndexOfCheckInItem_require_check_in_beacon)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getInt(_cursorIndexOfCheckInItem_require_check_in_beacon);
                }
                _tmpCheckInItem.setRequire_check_in_beacon(_tmp_8 == null ? null : _tmp_8 != 0);
                final Integer _tmp_9;
                if (cursor.isNull(_cursorIndexOfCheckInItem_require_check_out_beacon)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getInt(_cursorIndexOfCheckInItem_require_check_out_beacon);
                }
                _tmpCheckInItem.setRequire_check_out_beacon(_tmp_9 == null ? null : _tmp_9 != 0);
                final String _tmp_10;
                if (cursor.isNull(_cursorIndexOfCheckInItem_code)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = cursor.getString(_cursorIndexOfCheckInItem_code);
                }
                _tmpCheckInItem.setCode(_tmp_10);
                final Integer _tmp_11;
                if (cursor.isNull(_cursorIndexOfCheckInItem_is_checked_in)) {
                  _tmp_11 = null;
                } else {
                  _tmp_11 = cursor.getInt(_cursorIndexOfCheckInItem_is_checked_in);
                }
                _tmpCheckInItem.setIs_checked_in(_tmp_11 == null ? null : _tmp_11 != 0);
                final Integer _tmp_12;
                if (cursor.isNull(_cursorIndexOfCheckInItem_is_checked_out)) {
                  _tmp_12 = null;
                } else {
                  _tmp_12 = cursor.getInt(_cursorIndexOfCheckInItem_is_checked_out);
                }
                _tmpCheckInItem.setIs_checked_out(_tmp_12 == null ? null : _tmp_12 != 0);
                _tmpCheckInItem.setAttendee_min(cursor.getInt(_cursorIndexOfCheckInItem_attendee_min));
                _tmpCheckInItem.setAttendee_max(cursor.getInt(_cursorIndexOfCheckInItem_attendee_max));
                _tmpCheckInItem.setAttendee_count(cursor.getInt(_cursorIndexOfCheckInItem_attendee_count));
                final boolean _tmp_13;
                // Unlike the nullable flags above, is_admin, is_flex_shift and is_end_user become
                // plain booleans. Only a non-zero value gives true.
                _tmp_13 = cursor.getInt(_cursorIndexOfCheckInItem_is_admin) != 0;
                _tmpCheckInItem.setIs_admin(_tmp_13);
                final boolean _tmp_14;
                _tmp_14 = cursor.getInt(_cursorIndexOfCheckInItem_is_flex_shift) != 0;
                _tmpCheckInItem.setIs_flex_shift(_tmp_14);
                final boolean _tmp_15;
                _tmp_15 = cursor.getInt(_cursorIndexOfCheckInItem_is_end_user) != 0;
                _tmpCheckInItem.setIs_end_user(_tmp_15);
                _tmpCheckInItem.setApplicationId(cursor.getLong(_cursorIndexOfCheckInItem_applicationId));
                _tmpCheckInItem.setApplication_type(cursor.isNull(_cursorIndexOfCheckInItem_application_type) ? null : cursor.getString(_cursorIndexOfCheckInItem_application_type));
              }
              // Every row produces one WithCalPagingInfo, header or item, so the result holds
              // exactly one entry per cursor row and keeps the SQL order.
              final CheckInItem.WithCalPagingInfo _item;
              _item = new CheckInItem.WithCalPagingInfo();
              // main_date is the first ten characters of date_utc, falling back to date when
              // date_utc is NULL or empty. For example, a 19-character timestamp yields its
              // 10-character day prefix. A row with neither date gets '' and sorts before every
              // real day.
              if (cursor.isNull(_cursorIndexOfMainDate)) {
                _item.main_date = null;
              } else {
                _item.main_date = cursor.getString(_cursorIndexOfMainDate);
              }
              // non_null_date is never NULL, because the COALESCE ends in ''. Within one day,
              // items are ordered by this full string.
              if (cursor.isNull(_cursorIndexOfNonNullDate)) {
                _item.non_null_date = null;
              } else {
                _item.non_null_date = cursor.getString(_cursorIndexOfNonNullDate);
              }
              // utc_date is NULL when date_utc is NULL or empty, even if date has a value.
              // Consumers can use this to tell whether an item's date came from date_utc.
              if (cursor.isNull(_cursorIndexOfUtcDate)) {
                _item.utc_date = null;
              } else {
                _item.utc_date = cursor.getString(_cursorIndexOfUtcDate);
              }
              // The header rows have 'A' and the item rows have 'B'. With ORDER BY main_date,
              // ord_type, each header sorts directly before its own day's items.
              if (cursor.isNull(_cursorIndexOfOrdType)) {
                _item.ord_type = null;
              } else {
                _item.ord_type = cursor.getString(_cursorIndexOfOrdType);
              }
              // checkInItem is null exactly for header rows, so callers tell a header from an item
              // by this field.
              _item.checkInItem = _tmpCheckInItem;
              _result.add(_item);
            }
            return _result;
          }
        };
      }
    };
  }
}
