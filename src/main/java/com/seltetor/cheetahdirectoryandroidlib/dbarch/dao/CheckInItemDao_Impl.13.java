package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * This Room DAO implementation maps check_in_items rows onto CheckInItem objects. Its column names
 * must match the entity's column names exactly.
 */
public final class CheckInItemDao_Impl implements CheckInItemDao {
    private final RoomDatabase __db;

    /**
     * This method returns check-in items for end users under check-in applications. The list is
     * re-emitted on every change to check_in_items or application.
     */
    @Override
    public LiveData<List<CheckInItem>> loadCheckInItems() {
        // The inner JOIN drops items whose applicationId has no matching application row. Only
        // items under a 'checkin' application with is_end_user above zero are kept. Rows sort by
        // date, newest first, with name breaking ties. If date holds text, the ordering is a text
        // comparison.
        final String _sql = "\n" +
            "        SELECT \n" +
            "         check_in_items.*  \n" +
            "         \n" +
            "                FROM check_in_items \n" +
            "                JOIN application \n" +
            "                ON check_in_items.applicationId = application.applicationId \n" +
            "         \n" +
            "        WHERE application.type = 'checkin' \n" +
            "        AND check_in_items.is_end_user > 0 \n" +
            "        ORDER BY check_in_items.date DESC, \n" +
            "        check_in_items.name\n" +
            "    ";
        // The query has no bind arguments, hence 0. This one statement is reused for every re-run
        // of the LiveData, so it is not released after each query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The LiveData re-runs the query whenever either listed table changes. Both tables are
        // listed because the query joins them, so leaving one out would stop changes to it from
        // refreshing observers. false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<List<CheckInItem>>() {
            @Override
            public List<CheckInItem> call() throws Exception {
                // The cursor is used directly rather than copied, and no cancellation signal is
                // passed.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Each column index is looked up by name once per query rather than per row.
                    // If a column is absent, this throws before any row is read. Since only
                    // check_in_items.* is selected, applicationId and application_type come from
                    // check_in_items, not from application.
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
                    // The list is presized to the row count. With no matching rows, observers get
                    // an empty list rather than null.
                    final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
                    // Each row produces exactly one new CheckInItem. Rows are never merged or
                    // skipped, so the list order is the ORDER BY order.
                    while(_cursor.moveToNext()) {
                        final CheckInItem _item;
                        _item = new CheckInItem();
                        final long _tmpRegistrationId;
                        // registrationId is read without a null check, so the column is expected
                        // to be non-null.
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
                        // Nullable flags keep three states. NULL stays null, 0 becomes false, and
                        // any other integer becomes true, so a stored 2 reads as true.
                        final Boolean _tmpCheck_in_closed;
                        final Integer _tmp;
                        if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(_cursorIndexOfCheckInClosed);
                        }
                        // A null flag must not be unboxed by callers, because that would throw.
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
                        // Latitude and longitude stay null when unset rather than defaulting to
                        // 0.0, so a missing position can be told apart from a real one.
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
                        // radius is read as a primitive long with no null check, so the column is
                        // expected to be non-null.
                        final long _tmpRadius;
                        _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
                        _item.setRadius(_tmpRadius);
                        final String _tmp_2;
                        if (_cursor.isNull(_cursorIndexOfType)) {
                            _tmp_2 = null;
                        } else {
                            _tmp_2 = _cursor.getString(_cursorIndexOfType);
                        }
                        // The raw type text, including null, goes through the converter. The
                        // entity's type is whatever the converter returns for that text.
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
                        // The attendee counts are primitive ints read without null checks, so
                        // these columns are expected to be non-null.
                        final int _tmpAttendee_min;
                        _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
                        _item.setAttendee_min(_tmpAttendee_min);
                        final int _tmpAttendee_max;
                        _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
                        _item.setAttendee_max(_tmpAttendee_max);
                        final int _tmpAttendee_count;
                        _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
                        _item.setAttendee_count(_tmpAttendee_count);
                        // is_admin, is_flex_shift and is_end_user are primitive booleans, so only
                        // 0 maps to false and they cannot hold null.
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
                        // Because the query keeps only rows with is_end_user above zero, every
                        // item built here has is_end_user set to true.
                        final boolean _tmpIs_end_user;
                        final int _tmp_12;
                        _tmp_12 = _cursor.getInt(_cursorIndexOfIsEndUser);
                        _tmpIs_end_user = _tmp_12 != 0;
                        _item.setIs_end_user(_tmpIs_end_user);
                        final long _tmpApplicationId;
                        // applicationId is read without a null check. The join only matches rows
                        // where this value equals an application's id.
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
                    // The cursor is closed even when a column lookup or a row read throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // The pooled statement is returned only when the callable is garbage collected,
                // since any later invalidation may still need it.
                _statement.release();
            }
        });
    }
    
}
