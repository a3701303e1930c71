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
 * Room implementation of CheckInItemDao.
 */
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  /**
   * Reads the end-user check-in items of one check-in application, newest date first,
   * and maps each row onto a CheckInItem.
   */
  @Override
  public List<CheckInItem> loadCheckInItems(long applicationId) {
    // Only check_in_items columns are selected, so the "type", "applicationId" and
    // "application_type" names looked up below all come from check_in_items, not from application.
    // The JOIN only filters: an item whose application row is missing or is not of type 'checkin'
    // is dropped.
    final String _sql = "\n"
            + "        SELECT \n"
            + "         check_in_items.*  \n"
            + "         \n"
            + "                FROM check_in_items \n"
            + "                JOIN application \n"
            + "                ON check_in_items.applicationId = application.applicationId \n"
            + "         \n"
            + "        WHERE application.type = 'checkin' \n"
            + "        AND application.applicationId = ? \n"
            + "        AND check_in_items.is_end_user > 0 \n"
            + "        ORDER BY check_in_items.date DESC, \n"
            + "        check_in_items.name\n"
            + "    ";
    // The second argument is the number of bind slots. It must equal the number of '?' in the
    // query, which is one here.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bind indexes start at 1, not 0.
    _statement.bindLong(_argIndex, applicationId);
    // This is a blocking read, so Room checks that it is not being run inside a suspending
    // transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means no cancellation signal. The cursor
    // therefore stays live until the finally block closes it.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each lookup throws if the column is missing from the result. A renamed or removed column
      // fails here before any row is read, instead of giving silently wrong values.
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
      // The list is sized to the row count. A query with no match returns an empty list, never
      // null.
      final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CheckInItem _item;
        _item = new CheckInItem();
        final long _tmpRegistrationId;
        // Read without a null check, like radius, the attendee counts, is_admin, is_flex_shift,
        // is_end_user and applicationId below. These columns are assumed to be non-null.
        _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
        _item.setRegistrationId(_tmpRegistrationId);
        final String _tmpName;
        // Nullable text columns keep SQL NULL as Java null instead of calling getString on a null
        // value.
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
        final Integer _tmpCheckInClosedValue;
        if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
          _tmpCheckInClosedValue = null;
        } else {
          _tmpCheckInClosedValue = _cursor.getInt(_cursorIndexOfCheckInClosed);
        }
        final Boolean _tmpCheck_in_closed;
        // Three-state mapping: NULL stays null, 0 gives false, and any other integer gives true.
        // For example, 2 gives true. The nullable Boolean columns below repeat this pattern.
        _tmpCheck_in_closed = _tmpCheckInClosedValue == null ? null : _tmpCheckInClosedValue != 0;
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
        final Integer _tmpIsRegisteredValue;
        if (_cursor.isNull(_cursorIndexOfIsRegistered)) {
          _tmpIsRegisteredValue = null;
        } else {
          _tmpIsRegisteredValue = _cursor.getInt(_cursorIndexOfIsRegistered);
        }
        final Boolean _tmpIs_registered;
        _tmpIs_registered = _tmpIsRegisteredValue == null ? null : _tmpIsRegisteredValue != 0;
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
        final String _tmpTypeValue;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpTypeValue = null;
        } else {
          _tmpTypeValue = _cursor.getString(_cursorIndexOfType);
        }
        // The stored text, null included, is passed to the converter unchanged. What a null or
        // unknown value becomes is decided there.
        _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmpTypeValue));
        final Integer _tmpAutomaticBeaconValue;
        if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
          _tmpAutomaticBeaconValue = null;
        } else {
          _tmpAutomaticBeaconValue = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
        }
        final Boolean _tmpAutomatic_beacon;
        _tmpAutomatic_beacon = _tmpAutomaticBeaconValue == null ? null : _tmpAutomaticBeaconValue != 0;
        _item.setAutomatic_beacon(_tmpAutomatic_beacon);
        final Integer _tmpRequireCheckInGpsValue;
        if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
          _tmpRequireCheckInGpsValue = null;
        } else {
          _tmpRequireCheckInGpsValue = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
        }
        final Boolean _tmpRequire_check_in_gps;
        _tmpRequire_check_in_gps = _tmpRequireCheckInGpsValue == null ? null : _tmpRequireCheckInGpsValue != 0;
        _item.setRequire_check_in_gps(_tmpRequire_check_in_gps);
        final Integer _tmpRequireCheckOutGpsValue;
        if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
          _tmpRequireCheckOutGpsValue = null;
        } else {
          _tmpRequireCheckOutGpsValue = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
        }
        final Boolean _tmpRequire_check_out_gps;
        _tmpRequire_check_out_gps = _tmpRequireCheckOutGpsValue == null ? null : _tmpRequireCheckOutGpsValue != 0;
        _item.setRequire_check_out_gps(_tmpRequire_check_out_gps);
        final Integer _tmpRequireCheckInBeaconValue;
        if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
          _tmpRequireCheckInBeaconValue = null;
        } else {
          _tmpRequireCheckInBeaconValue = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
        }
        final Boolean _tmpRequire_check_in_beacon;
        _tmpRequire_check_in_beacon = _tmpRequireCheckInBeaconValue == null ? null : _tmpRequireCheckInBeaconValue != 0;
        _item.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
        final Integer _tmpRequireCheckOutBeaconValue;
        if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
          _tmpRequireCheckOutBeaconValue = null;
        } else {
          _tmpRequireCheckOutBeaconValue = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
        }
        final Boolean _tmpRequire_check_out_beacon;
        _tmpRequire_check_out_beacon = _tmpRequireCheckOutBeaconValue == null ? null : _tmpRequireCheckOutBeaconValue != 0;
        _item.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _item.setCode(_tmpCode);
        final Integer _tmpIsCheckedInValue;
        if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
          _tmpIsCheckedInValue = null;
        } else {
          _tmpIsCheckedInValue = _cursor.getInt(_cursorIndexOfIsCheckedIn);
        }
        final Boolean _tmpIs_checked_in;
        _tmpIs_checked_in = _tmpIsCheckedInValue == null ? null : _tmpIsCheckedInValue != 0;
        _item.setIs_checked_in(_tmpIs_checked_in);
        final Integer _tmpIsCheckedOutValue;
        if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
          _tmpIsCheckedOutValue = null;
        } else {
          _tmpIsCheckedOutValue = _cursor.getInt(_cursorIndexOfIsCheckedOut);
        }
        final Boolean _tmpIs_checked_out;
        _tmpIs_checked_out = _tmpIsCheckedOutValue == null ? null : _tmpIsCheckedOutValue != 0;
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
        final boolean _tmpIs_admin;
        // Non-null flags become a primitive boolean: 0 is false and any other value is true.
        // Unlike the Boolean columns above, there is no null state.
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
      return _result;
    } finally {
      // Runs even when a column lookup or a setter throws, so the cursor is never left open. The
      // statement goes back to Room's pool last and must not be used after it is released.
      _cursor.close();
      _statement.release();
    }
  }
}
