package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CheckInItemDao_Impl implements CheckInItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CheckInItem> __insertionAdapterOfCheckInItem;

  private final EntityDeletionOrUpdateAdapter<CheckInItem> __updateAdapterOfCheckInItem;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByApplicationId;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CheckInItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCheckInItem = new EntityInsertionAdapter<CheckInItem>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE deletes any row that conflicts on a key or unique constraint before
        // inserting, so re-inserting an item overwrites it.
        return "INSERT OR REPLACE INTO `check_in_items` (`registrationId`,`name`,`date`,`date_utc`,`check_in_time`,`check_in_time_utc`,`check_in_end_time`,`check_in_end_time_utc`,`check_in_closed`,`reminder_zone`,`reminder_time_utc`,`check_out_time_utc`,`reminder_out_time_utc`,`is_registered`,`latitude`,`longitude`,`radius`,`type`,`automatic_beacon`,`require_check_in_gps`,`require_check_out_gps`,`require_check_in_beacon`,`require_check_out_beacon`,`code`,`is_checked_in`,`is_checked_out`,`attendee_min`,`attendee_max`,`attendee_count`,`is_admin`,`is_flex_shift`,`is_end_user`,`applicationId`,`application_type`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckInItem value) {
        // registrationId, radius, the attendee counts and applicationId are bound without a null
        // check, so they are never stored as NULL.
        stmt.bindLong(1, value.getRegistrationId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getDate_utc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_utc());
        }
        if (value.getCheck_in_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheck_in_time());
        }
        if (value.getCheck_in_time_utc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCheck_in_time_utc());
        }
        if (value.getCheck_in_end_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCheck_in_end_time());
        }
        if (value.getCheck_in_end_time_utc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCheck_in_end_time_utc());
        }
        // Nullable flags keep three states: null is stored as NULL, true as 1 and false as 0. The
        // admin query compares is_admin = 1, so stored flags must stay 0/1.
        final Integer _tmp;
        if (value.isCheck_in_closed() == null) {
          _tmp = null;
        } else {
          _tmp = value.isCheck_in_closed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getReminder_zone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReminder_zone());
        }
        if (value.getReminder_time_utc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReminder_time_utc());
        }
        if (value.getCheck_out_time_utc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCheck_out_time_utc());
        }
        if (value.getReminder_out_time_utc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReminder_out_time_utc());
        }
        final Integer _tmp_1;
        if (value.is_registered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.is_registered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLongitude());
        }
        stmt.bindLong(17, value.getRadius());
        // The type is stored as the converter's string, and a null result is stored as NULL.
        final String _tmp_2 = ServerCheckInTypeConverter.toString(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isAutomatic_beacon() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isAutomatic_beacon() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isRequire_check_in_gps() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isRequire_check_in_gps() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isRequire_check_out_gps() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isRequire_check_out_gps() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isRequire_check_in_beacon() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isRequire_check_in_beacon() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isRequire_check_out_beacon() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isRequire_check_out_beacon() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_7);
        }
        if (value.getCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCode());
        }
        final Integer _tmp_8;
        if (value.is_checked_in() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.is_checked_in() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.is_checked_out() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.is_checked_out() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_9);
        }
        stmt.bindLong(27, value.getAttendee_min());
        stmt.bindLong(28, value.getAttendee_max());
        stmt.bindLong(29, value.getAttendee_count());
        // These three flags go through BooleanConverter and are always bound as integers, never
        // NULL.
        final int _tmp_10 = BooleanConverter.toInt(value.is_admin());
        stmt.bindLong(30, _tmp_10);
        final int _tmp_11 = BooleanConverter.toInt(value.is_flex_shift());
        stmt.bindLong(31, _tmp_11);
        final int _tmp_12 = BooleanConverter.toInt(value.is_end_user());
        stmt.bindLong(32, _tmp_12);
        stmt.bindLong(33, value.getApplicationId());
        if (value.getApplication_type() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getApplication_type());
        }
      }
    };
    this.__updateAdapterOfCheckInItem = new EntityDeletionOrUpdateAdapter<CheckInItem>(__db) {
      @Override
      public String createQuery() {
        // An update matches on registrationId, is_end_user and is_admin together. An object whose
        // flags differ from the stored row changes nothing, because the SET values are never used
        // for matching.
        return "UPDATE OR ABORT `check_in_items` SET `registrationId` = ?,`name` = ?,`date` = ?,`date_utc` = ?,`check_in_time` = ?,`check_in_time_utc` = ?,`check_in_end_time` = ?,`check_in_end_time_utc` = ?,`check_in_closed` = ?,`reminder_zone` = ?,`reminder_time_utc` = ?,`check_out_time_utc` = ?,`reminder_out_time_utc` = ?,`is_registered` = ?,`latitude` = ?,`longitude` = ?,`radius` = ?,`type` = ?,`automatic_beacon` = ?,`require_check_in_gps` = ?,`require_check_out_gps` = ?,`require_check_in_beacon` = ?,`require_check_out_beacon` = ?,`code` = ?,`is_checked_in` = ?,`is_checked_out` = ?,`attendee_min` = ?,`attendee_max` = ?,`attendee_count` = ?,`is_admin` = ?,`is_flex_shift` = ?,`is_end_user` = ?,`applicationId` = ?,`application_type` = ? WHERE `registrationId` = ? AND `is_end_user` = ? AND `is_admin` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CheckInItem value) {
        stmt.bindLong(1, value.getRegistrationId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDate());
        }
        if (value.getDate_utc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDate_utc());
        }
        if (value.getCheck_in_time() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCheck_in_time());
        }
        if (value.getCheck_in_time_utc() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCheck_in_time_utc());
        }
        if (value.getCheck_in_end_time() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCheck_in_end_time());
        }
        if (value.getCheck_in_end_time_utc() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCheck_in_end_time_utc());
        }
        final Integer _tmp;
        if (value.isCheck_in_closed() == null) {
          _tmp = null;
        } else {
          _tmp = value.isCheck_in_closed() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }
        if (value.getReminder_zone() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getReminder_zone());
        }
        if (value.getReminder_time_utc() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getReminder_time_utc());
        }
        if (value.getCheck_out_time_utc() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCheck_out_time_utc());
        }
        if (value.getReminder_out_time_utc() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getReminder_out_time_utc());
        }
        final Integer _tmp_1;
        if (value.is_registered() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.is_registered() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp_1);
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindDouble(15, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindDouble(16, value.getLongitude());
        }
        stmt.bindLong(17, value.getRadius());
        final String _tmp_2 = ServerCheckInTypeConverter.toString(value.getType());
        if (_tmp_2 == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, _tmp_2);
        }
        final Integer _tmp_3;
        if (value.isAutomatic_beacon() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = value.isAutomatic_beacon() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.isRequire_check_in_gps() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isRequire_check_in_gps() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindLong(20, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.isRequire_check_out_gps() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.isRequire_check_out_gps() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, _tmp_5);
        }
        final Integer _tmp_6;
        if (value.isRequire_check_in_beacon() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isRequire_check_in_beacon() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindLong(22, _tmp_6);
        }
        final Integer _tmp_7;
        if (value.isRequire_check_out_beacon() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.isRequire_check_out_beacon() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindLong(23, _tmp_7);
        }
        if (value.getCode() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getCode());
        }
        final Integer _tmp_8;
        if (value.is_checked_in() == null) {
          _tmp_8 = null;
        } else {
          _tmp_8 = value.is_checked_in() ? 1 : 0;
        }
        if (_tmp_8 == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindLong(25, _tmp_8);
        }
        final Integer _tmp_9;
        if (value.is_checked_out() == null) {
          _tmp_9 = null;
        } else {
          _tmp_9 = value.is_checked_out() ? 1 : 0;
        }
        if (_tmp_9 == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, _tmp_9);
        }
        stmt.bindLong(27, value.getAttendee_min());
        stmt.bindLong(28, value.getAttendee_max());
        stmt.bindLong(29, value.getAttendee_count());
        final int _tmp_10 = BooleanConverter.toInt(value.is_admin());
        stmt.bindLong(30, _tmp_10);
        final int _tmp_11 = BooleanConverter.toInt(value.is_flex_shift());
        stmt.bindLong(31, _tmp_11);
        final int _tmp_12 = BooleanConverter.toInt(value.is_end_user());
        stmt.bindLong(32, _tmp_12);
        stmt.bindLong(33, value.getApplicationId());
        if (value.getApplication_type() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getApplication_type());
        }
        // Values 35 to 37 must follow the WHERE order: registrationId, then is_end_user, then
        // is_admin. Swapping the two flags makes the update match the wrong row or no row.
        stmt.bindLong(35, value.getRegistrationId());
        final int _tmp_13 = BooleanConverter.toInt(value.is_end_user());
        stmt.bindLong(36, _tmp_13);
        final int _tmp_14 = BooleanConverter.toInt(value.is_admin());
        stmt.bindLong(37, _tmp_14);
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM check_in_items ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByApplicationId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM check_in_items WHERE applicationId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM check_in_items";
        return _query;
      }
    };
  }

  // No converter instances are required because BooleanConverter and ServerCheckInTypeConverter
  // are called statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteAll() {
    // Blocking call; Room rejects it from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    // setTransactionSuccessful runs only after the delete succeeds. A thrown exception skips it,
    // so endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The shared statement is released in finally so it goes back for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteByApplicationId(long applicationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByApplicationId.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, applicationId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByApplicationId.release(_stmt);
    }
  }

  @Override
  public int getAdminScrollPositionOf(long registrationId) {
    // Returns the zero-based position of the given item in the admin check-in list. That list
    // holds rows with application_type 'checkin' and is_admin = 1, plus one header row per day.
    // The count covers every list row whose day key and full date both sort at or before the
    // target's, except the target itself. Example: day one has a header and two items, and the
    // target is alone on day two, so 1 + 2 + 1 = 4 and the target sits at index 4. Rows on the
    // target's day carrying the exact same full date are counted whatever their order. An unknown
    // registrationId leaves spec empty, so the result is 0, the same as the first row.
    final String _sql = "   \n    WITH spec AS ( SELECT aic.* FROM (\n            SELECT \n            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n            NULLIF(cii.date_utc, '') AS utc_date, \n            'B' AS ord_type, \n            cii.*  \n            FROM check_in_items cii \n             WHERE cii.application_type = 'checkin' AND cii.is_admin = 1  \n            UNION ALL \n            SELECT * FROM (\n               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n               NULLIF(cii.date_utc, '') AS utc_date, \n               'A' AS ord_type, \n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,  \n                    NULL,NULL,NULL,NULL  \n               FROM check_in_items cii \n                WHERE cii.application_type = 'checkin' AND cii.is_admin = 1 \n               GROUP BY main_date\n            )\n            ORDER BY main_date, ord_type, non_null_date \n        ) aic WHERE aic.registrationId = ? ) \n    \n    SELECT count(*) FROM ( \t\t\t\t\n        SELECT \n            aaa.registrationId AS id,\n            aaa.main_date,  \n            aaa.ord_type, \n            aaa.non_null_date, \n            spec.main_date AS spec_main_date, \n            spec.ord_type AS spec_ord_type, \n            spec.non_null_date AS  spec_non_null_date\n        FROM (\n            SELECT \n            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n            NULLIF(cii.date_utc, '') AS utc_date, \n            'B' AS ord_type, \n            cii.*  \n            FROM check_in_items cii \n             WHERE cii.application_type = 'checkin' AND cii.is_admin = 1  \n            UNION ALL \n            SELECT * FROM (\n               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n               NULLIF(cii.date_utc, '') AS utc_date, \n               'A' AS ord_type, \n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,  \n                    NULL,NULL,NULL,NULL  \n               FROM check_in_items cii \n                WHERE cii.application_type = 'checkin' AND cii.is_admin = 1 \n               GROUP BY main_date\n            )\n            ORDER BY main_date, ord_type, non_null_date \n        ) aaa\n        CROSS JOIN spec\n    )\n    WHERE     main_date <= spec_main_date \n    AND   non_null_date <= spec_non_null_date\n    AND (id is NULL OR id != ?)\n    ";
    // The pooled query holds two bind slots and is released in finally after the cursor closes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Both placeholders take the same id. The first selects the target row in spec, and the second
    // leaves that target out of the count.
    _statement.bindLong(_argIndex, registrationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, registrationId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT(*) always yields one row, so 0 is only a fallback.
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
}
