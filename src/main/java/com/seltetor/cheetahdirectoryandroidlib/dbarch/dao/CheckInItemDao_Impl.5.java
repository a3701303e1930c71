package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads check-in rows from the Room database and maps each cursor row onto a CheckInItem, column
 * by column.
 */
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  /**
   * Returns the admin check-in items of one group, newest date first. No match gives an empty
   * list, never null.
   */
  @Override
  public List<CheckInItem> getCheckInAdminItems(long group_id) {
    // Only check_in_items.* is selected, so the join with application filters rows but adds no
    // columns. Ties on date are broken by name, which keeps the order stable between calls.
    final String _sql = "\n"
            + "        SELECT \n"
            + "         check_in_items.*  \n"
            + "         \n"
            + "                FROM check_in_items \n"
            + "                JOIN application \n"
            + "                ON check_in_items.applicationId = application.applicationId \n"
            + "         \n"
            + "        WHERE application.type = 'checkin' \n"
            + "        AND application.groupId =? \n"
            + "        AND check_in_items.is_admin = 1 \n"
            + "        ORDER BY check_in_items.date DESC, \n"
            + "        check_in_items.name\n"
            + "    ";
    // The argument count 1 must match the single ? placeholder. The statement is pooled and must
    // be released, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, group_id);
    // This is a blocking query, so Room refuses to run it on a thread that is holding a suspending
    // transaction open.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied first. The null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if check_in_items lacks that column name. Renaming an entity column
      // without updating these strings fails at run time, not at build time.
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
      // Because of the join, this value always equals application.applicationId for the group
      // being queried.
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
      // Sized from the row count, so filling the list never needs to grow it.
      final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CheckInItem _item;
        _item = new CheckInItem();
        final long _tmpRegistrationId;
        // Read without a NULL check, as with the other primitive fields below. A SQL NULL here
        // comes back as 0 rather than failing.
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
        // Nullable flags keep three states: NULL stays null, 0 becomes false, and any other value
        // becomes true. For example, 2 reads as true.
        final Integer _tmpCheck_in_closed;
        if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
          _tmpCheck_in_closed = null;
        } else {
          _tmpCheck_in_closed = _cursor.getInt(_cursorIndexOfCheckInClosed);
        }
        final Boolean _tmpCheck_in_closed_1;
        if(_tmpCheck_in_closed == null) {
          _tmpCheck_in_closed_1 = null;
        } else {
          // Compared with != 0 rather than == 1, so any nonzero value stored by another writer
          // still reads as true.
          _tmpCheck_in_closed_1 = _tmpCheck_in_closed != 0;
        }
        _item.setCheck_in_closed(_tmpCheck_in_closed_1);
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
        final Boolean _tmpIs_registered_1;
        if(_tmpIs_registered == null) {
          _tmpIs_registered_1 = null;
        } else {
          _tmpIs_registered_1 = _tmpIs_registered != 0;
        }
        _item.setIs_registered(_tmpIs_registered_1);
        // Latitude and longitude stay null when absent instead of becoming 0.0, so a missing
        // location is not mistaken for the point 0,0.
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
        // Radius is a primitive, so a NULL in the table becomes 0 rather than null.
        final long _tmpRadius;
        _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
        _item.setRadius(_tmpRadius);
        // The raw text, possibly null, goes to ServerCheckInTypeConverter. Whatever it returns for
        // null or an unknown string becomes the item's type.
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfType);
        }
        _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmp));
        final Integer _tmpAutomatic_beacon;
        if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
          _tmpAutomatic_beacon = null;
        } else {
          _tmpAutomatic_beacon = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
        }
        final Boolean _tmpAutomatic_beacon_1;
        if(_tmpAutomatic_beacon == null) {
          _tmpAutomatic_beacon_1 = null;
        } else {
          _tmpAutomatic_beacon_1 = _tmpAutomatic_beacon != 0;
        }
        _item.setAutomatic_beacon(_tmpAutomatic_beacon_1);
        final Integer _tmpRequire_check_in_gps;
        if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
          _tmpRequire_check_in_gps = null;
        } else {
          _tmpRequire_check_in_gps = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
        }
        final Boolean _tmpRequire_check_in_gps_1;
        if(_tmpRequire_check_in_gps == null) {
          _tmpRequire_check_in_gps_1 = null;
        } else {
          _tmpRequire_check_in_gps_1 = _tmpRequire_check_in_gps != 0;
        }
        _item.setRequire_check_in_gps(_tmpRequire_check_in_gps_1);
        final Integer _tmpRequire_check_out_gps;
        if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
          _tmpRequire_check_out_gps = null;
        } else {
          _tmpRequire_check_out_gps = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
        }
        final Boolean _tmpRequire_check_out_gps_1;
        if(_tmpRequire_check_out_gps == null) {
          _tmpRequire_check_out_gps_1 = null;
        } else {
          _tmpRequire_check_out_gps_1 = _tmpRequire_check_out_gps != 0;
        }
        _item.setRequire_check_out_gps(_tmpRequire_check_out_gps_1);
        final Integer _tmpRequire_check_in_beacon;
        if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
          _tmpRequire_check_in_beacon = null;
        } else {
          _tmpRequire_check_in_beacon = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
        }
        final Boolean _tmpRequire_check_in_beacon_1;
        if(_tmpRequire_check_in_beacon == null) {
          _tmpRequire_check_in_beacon_1 = null;
        } else {
          _tmpRequire_check_in_beacon_1 = _tmpRequire_check_in_beacon != 0;
        }
        _item.setRequire_check_in_beacon(_tmpRequire_check_in_beacon_1);
        final Integer _tmpRequire_check_out_beacon;
        if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
          _tmpRequire_check_out_beacon = null;
        } else {
          _tmpRequire_check_out_beacon = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
        }
        final Boolean _tmpRequire_check_out_beacon_1;
        if(_tmpRequire_check_out_beacon == null) {
          _tmpRequire_check_out_beacon_1 = null;
        } else {
          _tmpRequire_check_out_beacon_1 = _tmpRequire_check_out_beacon != 0;
        }
        _item.setRequire_check_out_beacon(_tmpRequire_check_out_beacon_1);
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
        final Boolean _tmpIs_checked_in_1;
        if(_tmpIs_checked_in == null) {
          _tmpIs_checked_in_1 = null;
        } else {
          _tmpIs_checked_in_1 = _tmpIs_checked_in != 0;
        }
        _item.setIs_checked_in(_tmpIs_checked_in_1);
        final Integer _tmpIs_checked_out;
        if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
          _tmpIs_checked_out = null;
        } else {
          _tmpIs_checked_out = _cursor.getInt(_cursorIndexOfIsCheckedOut);
        }
        final Boolean _tmpIs_checked_out_1;
        if(_tmpIs_checked_out == null) {
          _tmpIs_checked_out_1 = null;
        } else {
          _tmpIs_checked_out_1 = _tmpIs_checked_out != 0;
        }
        _item.setIs_checked_out(_tmpIs_checked_out_1);
        // The attendee counts are primitives, so a NULL in any of them reads as 0 and cannot be
        // told apart from a real zero.
        final int _tmpAttendee_min;
        _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
        _item.setAttendee_min(_tmpAttendee_min);
        final int _tmpAttendee_max;
        _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
        _item.setAttendee_max(_tmpAttendee_max);
        final int _tmpAttendee_count;
        _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
        _item.setAttendee_count(_tmpAttendee_count);
        // The WHERE clause keeps only is_admin = 1, so every item this method returns has is_admin
        // set to true.
        final boolean _tmpIs_admin;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfIsAdmin);
        // Non-nullable flags use the same != 0 rule as the nullable ones, but NULL maps to false
        // here.
        _tmpIs_admin = _tmp_1 != 0;
        _item.setIs_admin(_tmpIs_admin);
        final boolean _tmpIs_flex_shift;
        final int _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIsFlexShift);
        _tmpIs_flex_shift = _tmp_2 != 0;
        _item.setIs_flex_shift(_tmpIs_flex_shift);
        final boolean _tmpIs_end_user;
        final int _tmp_3;
        _tmp_3 = _cursor.getInt(_cursorIndexOfIsEndUser);
        _tmpIs_end_user = _tmp_3 != 0;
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
      // The rows are already ordered by SQL, and the list keeps that order.
      return _result;
    } finally {
      // The cursor is closed before the statement goes back to the pool. Both steps sit in
      // finally, so they also run when a column lookup throws or the mapping fails part-way.
      _cursor.close();
      _statement.release();
    }
  }
}
