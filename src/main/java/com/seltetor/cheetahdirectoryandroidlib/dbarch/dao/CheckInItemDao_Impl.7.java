package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

// Room-generated implementation of CheckInItemDao.
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CheckInItem> __insertionAdapterOfCheckInItem;

  @Override
  public int getScrollPositionOf(long curEventRegistrationId) {
    // Each of the two row-set copies below has one header row per main_date (ord_type 'A')
    // followed by the check-in rows (ord_type 'B'). The header branch pads with 34 NULLs so that
    // UNION ALL lines up with cii.*, which maps to the 34 columns read in loadCheckInAdminItems.
    // Adding or removing a column on check_in_items without changing the NULL count in both copies
    // makes the UNION fail.
    final String _sql = "   \n    WITH spec AS ( SELECT aic.* FROM (\n        "
            + "SELECT \n"
            + "        SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n"
            + "        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '')"
            + " AS non_null_date, \n        NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "        'B' AS ord_type, \n        cii.*  \n        FROM check_in_items cii \n"
            + "         WHERE cii.application_type = 'checkin' AND cii.is_end_user = 1  \n"
            + "        UNION ALL \n"
            + "        SELECT * FROM (\n"
            + "            SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10)"
            + " AS main_date, \n"
            + "                COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '')"
            + " AS non_null_date, \n                NULLIF(cii.date_utc, '') AS utc_date,"
            + " \n                'A' AS ord_type, \n"

            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                     NULL,NULL,NULL,NULL\n"

            + "                FROM check_in_items cii \n"
            + "                 WHERE cii.application_type = 'checkin' AND cii.is_end_user = 1  \n"
            + "                GROUP BY main_date\n"
            + "        )\n"
            + "        ORDER BY main_date, ord_type, non_null_date \n"
            + "        ) aic WHERE aic.registrationId = ? ) \n"
            + "    \n"
            + "    SELECT count(*) FROM ( \t\t\t\t\n"
            + "        SELECT\n"
            + "            aaa.registrationId AS id,\n"
            + "            aaa.main_date,  \n"
            + "            aaa.ord_type, \n"
            + "            aaa.non_null_date, \n"
            + "            spec.main_date AS spec_main_date, \n"
            + "            spec.ord_type AS spec_ord_type, \n"
            + "            spec.non_null_date AS  spec_non_null_date\n"
            + "        FROM (\n"
            + "        SELECT \n"
            + "        SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n"
            + "        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '')"
            + " AS non_null_date, \n        NULLIF(cii.date_utc, '') AS utc_date, \n"
            + "        'B' AS ord_type, \n        cii.*  \n        FROM check_in_items cii \n"
            + "         WHERE cii.application_type = 'checkin' AND cii.is_end_user = 1  \n"
            + "        UNION ALL \n"
            + "        SELECT * FROM (\n"
            + "            SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10)"
            + " AS main_date, \n"
            + "                COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '')"
            + " AS non_null_date, \n                NULLIF(cii.date_utc, '') AS utc_date,"
            + " \n                'A' AS ord_type, \n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                NULL,NULL,NULL,NULL,NULL,\n"
            + "                     NULL,NULL,NULL,NULL\n"
            + "                FROM check_in_items cii \n"
            + "                 WHERE cii.application_type = 'checkin' AND cii.is_end_user = 1  \n"
            + "                GROUP BY main_date\n"
            + "        )\n"
            + "        ORDER BY main_date, ord_type, non_null_date \n"
            + "        ) aaa\n"
            + "        CROSS JOIN spec\n"
            + "    )\n"
            + "    WHERE non_null_date <= spec_non_null_date\n"
            + "    AND (id is NULL OR id != ?)\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // The first placeholder picks the target row into spec.
    _statement.bindLong(_argIndex, curEventRegistrationId);
    _argIndex = 2;
    // The second placeholder drops the target itself from the count, so it is not counted as being
    // before itself.
    _statement.bindLong(_argIndex, curEventRegistrationId);
    // This throws if called on a thread that holds a suspending Room transaction, where this
    // blocking query could deadlock.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns one row. The 0 branch only applies if the cursor comes back empty.
      if(_cursor.moveToFirst()) {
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
  public void insert(final CheckInItem checkInItem) {
    __db.assertNotSuspendingTransaction();
    // The adapter insert runs inside its own transaction and is committed only if
    // setTransactionSuccessful is reached. An exception skips it, so endTransaction rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCheckInItem.insert(checkInItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<CheckInItem>> loadCheckInAdminItems(final long groupId) {
    // The inner JOIN drops check-in items whose applicationId has no application row. date is
    // compared as text, so DESC order is lexical, and name breaks ties between equal dates.
    final String _sql = "\n        SELECT \n         check_in_items.*  \n         \n"
        + "                FROM check_in_items \n"
        + "                JOIN application \n"
        + "                ON check_in_items.applicationId = application.applicationId \n"
        + "        \n"
        + "        WHERE application.type = 'checkin' \n"
        + "        AND application.groupId =? \n"
        + "        AND check_in_items.is_admin = 1 \n"
        + "        ORDER BY check_in_items.date DESC, \n"
        + "        check_in_items.name\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    // The LiveData re-runs call() whenever check_in_items or application is invalidated. Both
    // tables must be listed because the query joins them. Leaving one out means changes to it
    // would not refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<List<CheckInItem>>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public List<CheckInItem> call() throws Exception {
        // Each run opens and closes its own cursor. Only the statement outlives a run.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // getColumnIndexOrThrow fails fast if the table no longer has a column this mapping
          // expects, rather than reading the wrong index.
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
          // getCount sizes the list up front to the number of rows returned.
          final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckInItem _item;
            _item = new CheckInItem();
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
            final Integer _tmpCheck_in_closed;
            if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
              _tmpCheck_in_closed = null;
            } else {
              _tmpCheck_in_closed = _cursor.getInt(_cursorIndexOfCheckInClosed);
            }
            // Nullable boolean columns are stored as integers. NULL stays null and any non-zero
            // value is true, so 2 reads as true as well.
            _item.setCheck_in_closed(_tmpCheck_in_closed == null ? null : _tmpCheck_in_closed != 0);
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
            _item.setIs_registered(_tmpIs_registered == null ? null : _tmpIs_registered != 0);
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
            // radius, the attendee counts, is_admin, is_flex_shift, is_end_user, registrationId
            // and applicationId are read into primitives with no null check. They are expected to
            // hold values in every row.
            _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
            _item.setRadius(_tmpRadius);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfType);
            }
            // type is kept as text in the table and turned into the item's type by
            // ServerCheckInTypeConverter. A NULL column is passed to it as null.
            _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmp));
            final Boolean _tmpAutomatic_beacon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
            }
            _tmpAutomatic_beacon = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setAutomatic_beacon(_tmpAutomatic_beacon);
            final Boolean _tmpRequire_check_in_gps;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
            }
            _tmpRequire_check_in_gps = _tmp_2 == null ? null : _tmp_2 != 0;
            _item.setRequire_check_in_gps(_tmpRequire_check_in_gps);
            final Boolean _tmpRequire_check_out_gps;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
            }
            _tmpRequire_check_out_gps = _tmp_3 == null ? null : _tmp_3 != 0;
            _item.setRequire_check_out_gps(_tmpRequire_check_out_gps);
            final Boolean _tmpRequire_check_in_beacon;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
            }
            _tmpRequire_check_in_beacon = _tmp_4 == null ? null : _tmp_4 != 0;
            _item.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
            final Boolean _tmpRequire_check_out_beacon;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
            }
            _tmpRequire_check_out_beacon = _tmp_5 == null ? null : _tmp_5 != 0;
            _item.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final Boolean _tmpIs_checked_in;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
            }
            _tmpIs_checked_in = _tmp_6 == null ? null : _tmp_6 != 0;
            _item.setIs_checked_in(_tmpIs_checked_in);
            final Boolean _tmpIs_checked_out;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfIsCheckedOut);
            }
            _tmpIs_checked_out = _tmp_7 == null ? null : _tmp_7 != 0;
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
            final int _tmp_8;
            _tmp_8 = _cursor.getInt(_cursorIndexOfIsAdmin);
            // is_admin is a non-null boolean: 0 is false and any other value is true.
            _tmpIs_admin = _tmp_8 != 0;
            _item.setIs_admin(_tmpIs_admin);
            final boolean _tmpIs_flex_shift;
            final int _tmp_9;
            _tmp_9 = _cursor.getInt(_cursorIndexOfIsFlexShift);
            _tmpIs_flex_shift = _tmp_9 != 0;
            _item.setIs_flex_shift(_tmpIs_flex_shift);
            final boolean _tmpIs_end_user;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsEndUser);
            _tmpIs_end_user = _tmp_10 != 0;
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
            // Items are added in cursor order, so the list keeps the query's date and name
            // ordering.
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
