package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads at most one hidden check-in item for the given application ids.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  @Override
  public List<CheckInItem> loadHiddenLimitOne(final long[] checkInIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("\n");
    _stringBuilder.append("        SELECT ");
    _stringBuilder.append("\n");
    // Only check_in_items columns are selected. Names that the joined application table also has,
    // such as "type" and "applicationId", therefore resolve to a single column each when read by
    // name below.
    _stringBuilder.append("         check_in_items.*  ");
    _stringBuilder.append("\n");
    _stringBuilder.append("         ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                FROM check_in_items ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                JOIN application ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ON check_in_items.applicationId = application.applicationId ");
    _stringBuilder.append("\n");
    _stringBuilder.append("         ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        WHERE application.type = 'checkin' ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        AND application.applicationId IN (");
    final int _inputSize = checkInIds.length;
    // Appends one "?" per id, comma separated, so three ids give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    _stringBuilder.append("        ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                 AND (");
    _stringBuilder.append("\n");
    // date('now') gives the current UTC date as 'YYYY-MM-DD' text, and the comparison is textual.
    // An item dated on the current UTC day or later passes. Near midnight the UTC day can differ
    // from the local day.
    _stringBuilder.append("                      check_in_items.date >= date('now') ");
    _stringBuilder.append("\n");
    // Items dated in the past still pass while checked in and not yet checked out. A NULL in
    // either flag makes this branch not true.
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
    _stringBuilder.append("        AND check_in_items.is_end_user > 0  ");
    _stringBuilder.append("\n");
    // An item must require a beacon (for check-in or check-out) and must also require GPS (for
    // check-in or check-out). NULL flags count as not required.
    _stringBuilder.append("        AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    check_in_items.require_check_in_beacon = 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    OR ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    check_in_items.require_check_out_beacon = 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                ) ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                AND (");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    check_in_items.require_check_in_gps = 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    OR ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                    check_in_items.require_check_out_gps = 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("                )");
    _stringBuilder.append("\n");
    _stringBuilder.append("            ) ");
    _stringBuilder.append("\n");
    // The latest date comes first, and ties are broken by name. LIMIT 1 means the returned list
    // holds zero or one item.
    _stringBuilder.append("            ORDER BY check_in_items.date DESC, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            check_in_items.name");
    _stringBuilder.append("\n");
    _stringBuilder.append("            LIMIT 1 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The ids are the only bound parameters; the SQL has no other placeholders.
    final int _argCount = 0 + _inputSize;
    // The statement comes from a shared pool and goes back to it in the finally block. It must not
    // be used after release.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameter indexes start at 1. Ids bind in array order, so the second id fills the
    // second "?".
    int _argIndex = 1;
    for (long _item : checkInIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Throws if called from inside a suspending Room transaction, where this blocking query is not
    // allowed.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws IllegalArgumentException if the column is absent from check_in_items,
      // since only that table's columns are selected.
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
      // The capacity is the row count, which LIMIT 1 keeps at 0 or 1.
      final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckInItem _item_1;
        _item_1 = new CheckInItem();
        // Primitive columns are read without a NULL check, so a NULL here comes back as 0.
        final long _tmpRegistrationId;
        _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
        _item_1.setRegistrationId(_tmpRegistrationId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item_1.setName(_tmpName);
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        _item_1.setDate(_tmpDate);
        final String _tmpDate_utc;
        if (_cursor.isNull(_cursorIndexOfDateUtc)) {
          _tmpDate_utc = null;
        } else {
          _tmpDate_utc = _cursor.getString(_cursorIndexOfDateUtc);
        }
        _item_1.setDate_utc(_tmpDate_utc);
        final String _tmpCheck_in_time;
        if (_cursor.isNull(_cursorIndexOfCheckInTime)) {
          _tmpCheck_in_time = null;
        } else {
          _tmpCheck_in_time = _cursor.getString(_cursorIndexOfCheckInTime);
        }
        _item_1.setCheck_in_time(_tmpCheck_in_time);
        final String _tmpCheck_in_time_utc;
        if (_cursor.isNull(_cursorIndexOfCheckInTimeUtc)) {
          _tmpCheck_in_time_utc = null;
        } else {
          _tmpCheck_in_time_utc = _cursor.getString(_cursorIndexOfCheckInTimeUtc);
        }
        _item_1.setCheck_in_time_utc(_tmpCheck_in_time_utc);
        final String _tmpCheck_in_end_time;
        if (_cursor.isNull(_cursorIndexOfCheckInEndTime)) {
          _tmpCheck_in_end_time = null;
        } else {
          _tmpCheck_in_end_time = _cursor.getString(_cursorIndexOfCheckInEndTime);
        }
        _item_1.setCheck_in_end_time(_tmpCheck_in_end_time);
        final String _tmpCheck_in_end_time_utc;
        if (_cursor.isNull(_cursorIndexOfCheckInEndTimeUtc)) {
          _tmpCheck_in_end_time_utc = null;
        } else {
          _tmpCheck_in_end_time_utc = _cursor.getString(_cursorIndexOfCheckInEndTimeUtc);
        }
        _item_1.setCheck_in_end_time_utc(_tmpCheck_in_end_time_utc);
        // For nullable flags, SQL NULL stays null, 0 becomes false and any other value becomes
        // true; for example, 2 reads as true.
        final Boolean _tmpCheck_in_closed;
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
        _item_1.setCheck_in_closed(_tmpCheck_in_closed);
        final String _tmpReminder_zone;
        if (_cursor.isNull(_cursorIndexOfReminderZone)) {
          _tmpReminder_zone = null;
        } else {
          _tmpReminder_zone = _cursor.getString(_cursorIndexOfReminderZone);
        }
        _item_1.setReminder_zone(_tmpReminder_zone);
        final String _tmpReminder_time_utc;
        if (_cursor.isNull(_cursorIndexOfReminderTimeUtc)) {
          _tmpReminder_time_utc = null;
        } else {
          _tmpReminder_time_utc = _cursor.getString(_cursorIndexOfReminderTimeUtc);
        }
        _item_1.setReminder_time_utc(_tmpReminder_time_utc);
        final String _tmpCheck_out_time_utc;
        if (_cursor.isNull(_cursorIndexOfCheckOutTimeUtc)) {
          _tmpCheck_out_time_utc = null;
        } else {
          _tmpCheck_out_time_utc = _cursor.getString(_cursorIndexOfCheckOutTimeUtc);
        }
        _item_1.setCheck_out_time_utc(_tmpCheck_out_time_utc);
        final String _tmpReminder_out_time_utc;
        if (_cursor.isNull(_cursorIndexOfReminderOutTimeUtc)) {
          _tmpReminder_out_time_utc = null;
        } else {
          _tmpReminder_out_time_utc = _cursor.getString(_cursorIndexOfReminderOutTimeUtc);
        }
        _item_1.setReminder_out_time_utc(_tmpReminder_out_time_utc);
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
        _item_1.setIs_registered(_tmpIs_registered);
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        _item_1.setLatitude(_tmpLatitude);
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        _item_1.setLongitude(_tmpLongitude);
        final long _tmpRadius;
        _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
        _item_1.setRadius(_tmpRadius);
        // A NULL type is passed to the converter as null rather than skipped.
        _item_1.setType(ServerCheckInTypeConverter.toServerCheckInType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType)));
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
        _item_1.setAutomatic_beacon(_tmpAutomatic_beacon);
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
        _item_1.setRequire_check_in_gps(_tmpRequire_check_in_gps);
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
        _item_1.setRequire_check_out_gps(_tmpRequire_check_out_gps);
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
        _item_1.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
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
        _item_1.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item_1.setCode(_tmpCode);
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
        _item_1.setIs_checked_in(_tmpIs_checked_in);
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
        _item_1.setIs_checked_out(_tmpIs_checked_out);
        final int _tmpAttendee_min;
        _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
        _item_1.setAttendee_min(_tmpAttendee_min);
        final int _tmpAttendee_max;
        _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
        _item_1.setAttendee_max(_tmpAttendee_max);
        final int _tmpAttendee_count;
        _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
        _item_1.setAttendee_count(_tmpAttendee_count);
        // Unlike the nullable flags above, a NULL here reads as 0 and so becomes false.
        final boolean _tmpIs_admin;
        final int _tmp_9;
        _tmp_9 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIs_admin = _tmp_9 != 0;
        _item_1.setIs_admin(_tmpIs_admin);
        final boolean _tmpIs_flex_shift;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsFlexShift);
        _tmpIs_flex_shift = _tmp_10 != 0;
        _item_1.setIs_flex_shift(_tmpIs_flex_shift);
        final boolean _tmpIs_end_user;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsEndUser);
        _tmpIs_end_user = _tmp_11 != 0;
        _item_1.setIs_end_user(_tmpIs_end_user);
        final long _tmpApplicationId;
        _tmpApplicationId = _cursor.getLong(_cursorIndexOfApplicationId);
        _item_1.setApplicationId(_tmpApplicationId);
        final String _tmpApplication_type;
        if (_cursor.isNull(_cursorIndexOfApplicationType)) {
          _tmpApplication_type = null;
        } else {
          _tmpApplication_type = _cursor.getString(_cursorIndexOfApplicationType);
        }
        _item_1.setApplication_type(_tmpApplication_type);
        _result.add(_item_1);
      }
      return _result;
    } finally {
      // The cursor closes before the statement returns to the pool. Both steps run even when
      // reading a row throws.
      _cursor.close();
      _statement.release();
    }
  }
}
