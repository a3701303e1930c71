package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.paging.DataSource;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetDataSource;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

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
    // target's, and the target day's header, except the target itself. Example: day one has a header and two items, and the
    // target is alone on day two, so 1 + 2 + 1 = 4 and the target sits at index 4. Rows on the
    // target's day carrying the exact same full date are counted whatever their order. An unknown
    // registrationId leaves spec empty, so the result is 0, the same as the first row.
    final String _sql = "   \n    WITH spec AS ( SELECT aic.* FROM (\n            SELECT \n            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n            NULLIF(cii.date_utc, '') AS utc_date, \n            'B' AS ord_type, \n            cii.*  \n            FROM check_in_items cii \n             WHERE cii.application_type = 'checkin' AND cii.is_admin = 1  \n            UNION ALL \n            SELECT * FROM (\n               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n               NULLIF(cii.date_utc, '') AS utc_date, \n               'A' AS ord_type, \n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,  \n                    NULL,NULL,NULL,NULL  \n               FROM check_in_items cii \n                WHERE cii.application_type = 'checkin' AND cii.is_admin = 1 \n               GROUP BY main_date\n            )\n            ORDER BY main_date, ord_type, non_null_date \n        ) aic WHERE aic.registrationId = ? ) \n    \n    SELECT count(*) FROM ( \t\t\t\t\n        SELECT \n            aaa.registrationId AS id,\n            aaa.main_date,  \n            aaa.ord_type, \n            aaa.non_null_date, \n            spec.main_date AS spec_main_date, \n            spec.ord_type AS spec_ord_type, \n            spec.non_null_date AS  spec_non_null_date\n        FROM (\n            SELECT \n            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, \n            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n            NULLIF(cii.date_utc, '') AS utc_date, \n            'B' AS ord_type, \n            cii.*  \n            FROM check_in_items cii \n             WHERE cii.application_type = 'checkin' AND cii.is_admin = 1  \n            UNION ALL \n            SELECT * FROM (\n               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, \n               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, \n               NULLIF(cii.date_utc, '') AS utc_date, \n               'A' AS ord_type, \n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,\n               NULL,NULL,NULL,NULL,NULL,  \n                    NULL,NULL,NULL,NULL  \n               FROM check_in_items cii \n                WHERE cii.application_type = 'checkin' AND cii.is_admin = 1 \n               GROUP BY main_date\n            )\n            ORDER BY main_date, ord_type, non_null_date \n        ) aaa\n        CROSS JOIN spec\n    )\n    WHERE     main_date <= spec_main_date \n    AND   (non_null_date <= spec_non_null_date OR (main_date = spec_main_date AND ord_type < spec_ord_type))\n    AND (id is NULL OR id != ?)\n    ";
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

  // From CheckInItemDao_Impl.2:
  // This DAO reads only from check_in_items. All of its results come through the paged query below.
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

  // From CheckInItemDao_Impl.4:
  // Each query returns LiveData tied to check_in_items through the database's invalidation tracker.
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

  // From CheckInItemDao_Impl.5:
  // Reads check-in rows from the Room database and maps each cursor row onto a CheckInItem, column
  // by column.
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

  // From CheckInItemDao_Impl.6:
  // Maps rows of the check_in_items table to CheckInItem objects. Both queries read every column
  // with SELECT check_in_items.* and copy them field by field, so adding, renaming or removing a
  // column means changing the index lookups and the copy blocks in both methods together.
  // Every query in this class runs against this database. The LiveData query also uses its
  // invalidation tracker to learn when check_in_items changes.
  @Override
  public CheckInItem getCheckInItem(long registrationId) {
    // The is_end_user > 0 filter means every item returned here has is_end_user set to true,
    // because any value above zero is also nonzero in the mapping below.
    final String _sql = "\n"
            + "        SELECT check_in_items.* \n"
            + "        FROM check_in_items \n"
            + "        WHERE check_in_items.registrationId = ? \n"
            + "        AND check_in_items.is_end_user > 0\n"
            + "    ";
    // The second argument is the number of ? placeholders and must stay equal to it. The statement
    // comes from a shared pool and has to be released once, which the finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // SQLite bind indexes start at 1, not 0.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, registrationId);
    // Throws if called inside a suspending transaction. This method blocks the calling thread and
    // cannot join such a transaction.
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used directly rather than copied first. null means the query
    // cannot be cancelled.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are looked up once, before any row is read. getColumnIndexOrThrow fails
      // with an exception if a column is missing, so a table that drifts from these names breaks
      // the read instead of leaving fields at their defaults.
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
      // An empty result yields null. A second and later matching row are never visited.
      if(_cursor.moveToFirst()) {
        _result = new CheckInItem();
        final long _tmpRegistrationId;
        // Read with no null check into a primitive, so this column is expected never to hold NULL.
        _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
        _result.setRegistrationId(_tmpRegistrationId);
        final String _tmpName;
        // Each nullable text column is checked with isNull first, so a NULL in the table stays
        // null on the object and is not turned into some default value.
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
        // Nullable flags are stored as INTEGER and read through a boxed Integer so three states
        // survive. NULL becomes null, 0 becomes false, and any other value becomes true: 1 gives
        // true, and so do 2 and -1.
        final Boolean _tmpCheck_in_closed;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCheckInClosed);
        }
        _tmpCheck_in_closed = _tmp == null ? null : _tmp != 0;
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
        _tmpIs_registered = _tmp_1 == null ? null : _tmp_1 != 0;
        _result.setIs_registered(_tmpIs_registered);
        // Coordinates are boxed Doubles, so a row with no location gives null latitude and
        // longitude rather than 0.0, 0.0.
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
        // Radius is a primitive long with no null check, unlike the coordinates, so the column is
        // expected to be non-null.
        final long _tmpRadius;
        _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
        _result.setRadius(_tmpRadius);
        // The type is stored as text and turned into its object form by
        // ServerCheckInTypeConverter. A NULL column is passed to the converter as null, so the
        // converter decides what a missing type becomes.
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfType);
        }
        _result.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmp_2));
        final Boolean _tmpAutomatic_beacon;
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
        }
        _tmpAutomatic_beacon = _tmp_3 == null ? null : _tmp_3 != 0;
        _result.setAutomatic_beacon(_tmpAutomatic_beacon);
        final Boolean _tmpRequire_check_in_gps;
        final Integer _tmp_4;
        if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
        }
        _tmpRequire_check_in_gps = _tmp_4 == null ? null : _tmp_4 != 0;
        _result.setRequire_check_in_gps(_tmpRequire_check_in_gps);
        final Boolean _tmpRequire_check_out_gps;
        final Integer _tmp_5;
        if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
        }
        _tmpRequire_check_out_gps = _tmp_5 == null ? null : _tmp_5 != 0;
        _result.setRequire_check_out_gps(_tmpRequire_check_out_gps);
        final Boolean _tmpRequire_check_in_beacon;
        final Integer _tmp_6;
        if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
        }
        _tmpRequire_check_in_beacon = _tmp_6 == null ? null : _tmp_6 != 0;
        _result.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
        final Boolean _tmpRequire_check_out_beacon;
        final Integer _tmp_7;
        if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
          _tmp_7 = null;
        } else {
          _tmp_7 = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
        }
        _tmpRequire_check_out_beacon = _tmp_7 == null ? null : _tmp_7 != 0;
        _result.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
        final String _tmpCode;
        if (_cursor.isNull(_cursorIndexOfCode)) {
          _tmpCode = null;
        } else {
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
        }
        _result.setCode(_tmpCode);
        final Boolean _tmpIs_checked_in;
        final Integer _tmp_8;
        if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
        }
        _tmpIs_checked_in = _tmp_8 == null ? null : _tmp_8 != 0;
        _result.setIs_checked_in(_tmpIs_checked_in);
        final Boolean _tmpIs_checked_out;
        final Integer _tmp_9;
        if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getInt(_cursorIndexOfIsCheckedOut);
        }
        _tmpIs_checked_out = _tmp_9 == null ? null : _tmp_9 != 0;
        _result.setIs_checked_out(_tmpIs_checked_out);
        // The attendee counts are primitive ints read without null checks, so these columns are
        // expected always to hold a value.
        final int _tmpAttendee_min;
        _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
        _result.setAttendee_min(_tmpAttendee_min);
        final int _tmpAttendee_max;
        _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
        _result.setAttendee_max(_tmpAttendee_max);
        final int _tmpAttendee_count;
        _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
        _result.setAttendee_count(_tmpAttendee_count);
        // is_admin, is_flex_shift and is_end_user are plain booleans with no null state. Any
        // nonzero integer reads as true.
        final boolean _tmpIs_admin;
        final int _tmp_10;
        _tmp_10 = _cursor.getInt(_cursorIndexOfIsAdmin);
        _tmpIs_admin = _tmp_10 != 0;
        _result.setIs_admin(_tmpIs_admin);
        final boolean _tmpIs_flex_shift;
        final int _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfIsFlexShift);
        _tmpIs_flex_shift = _tmp_11 != 0;
        _result.setIs_flex_shift(_tmpIs_flex_shift);
        final boolean _tmpIs_end_user;
        final int _tmp_12;
        _tmp_12 = _cursor.getInt(_cursorIndexOfIsEndUser);
        _tmpIs_end_user = _tmp_12 != 0;
        _result.setIs_end_user(_tmpIs_end_user);
        // applicationId is read as a primitive long without a null check. The LiveData query also
        // filters on this column.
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
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<CheckInItem> getCheckInItemLD(long registrationId, long applicationId) {
    final String _sql = "\n"
            + "        SELECT check_in_items.* \n"
            + "        FROM check_in_items \n"
            + "        WHERE check_in_items.registrationId = ? \n"
            + "        AND check_in_items.applicationId = ? \n"
            + "        AND check_in_items.is_end_user > 0\n"
            + "    ";
    // Two placeholders, so two arguments. The binds below must follow placeholder order:
    // registrationId first, then applicationId.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, registrationId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, applicationId);
    // The table list must name every table the query reads, or changes to an unlisted table would
    // not refresh observers. false means each re-run is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items"}, false, new Callable<CheckInItem>() {
      @Override
      protected void finalize() {
        _statement.release();
      }

      @Override
      public CheckInItem call() throws Exception {
        // Same query options as the blocking read: the cursor is not copied and the query cannot
        // be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Same column lookup as in getCheckInItem. A missing column makes this run throw instead
          // of emitting a partly filled item.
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
          // No matching row emits null. This also happens after a matching row is deleted or its
          // is_end_user drops to 0 or below.
          if(_cursor.moveToFirst()) {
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
            // Same three-state flag mapping as above: NULL becomes null, 0 becomes false, and any
            // other value becomes true.
            final Boolean _tmpCheck_in_closed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckInClosed);
            }
            _tmpCheck_in_closed = _tmp == null ? null : _tmp != 0;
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
            _tmpIs_registered = _tmp_1 == null ? null : _tmp_1 != 0;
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
            // Radius and the attendee counts below are primitives read without null checks,
            // matching the blocking read.
            final long _tmpRadius;
            _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
            _result.setRadius(_tmpRadius);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            // The type text goes through the same converter as in getCheckInItem, including when
            // it is null.
            _result.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmp_2));
            final Boolean _tmpAutomatic_beacon;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
            }
            _tmpAutomatic_beacon = _tmp_3 == null ? null : _tmp_3 != 0;
            _result.setAutomatic_beacon(_tmpAutomatic_beacon);
            final Boolean _tmpRequire_check_in_gps;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
            }
            _tmpRequire_check_in_gps = _tmp_4 == null ? null : _tmp_4 != 0;
            _result.setRequire_check_in_gps(_tmpRequire_check_in_gps);
            final Boolean _tmpRequire_check_out_gps;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
            }
            _tmpRequire_check_out_gps = _tmp_5 == null ? null : _tmp_5 != 0;
            _result.setRequire_check_out_gps(_tmpRequire_check_out_gps);
            final Boolean _tmpRequire_check_in_beacon;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
            }
            _tmpRequire_check_in_beacon = _tmp_6 == null ? null : _tmp_6 != 0;
            _result.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
            final Boolean _tmpRequire_check_out_beacon;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
            }
            _tmpRequire_check_out_beacon = _tmp_7 == null ? null : _tmp_7 != 0;
            _result.setRequire_check_out_beacon(_tmpRequire_check_out_beacon);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _result.setCode(_tmpCode);
            final Boolean _tmpIs_checked_in;
            final Integer _tmp_8;
            if (_cursor.isNull(_cursorIndexOfIsCheckedIn)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getInt(_cursorIndexOfIsCheckedIn);
            }
            _tmpIs_checked_in = _tmp_8 == null ? null : _tmp_8 != 0;
            _result.setIs_checked_in(_tmpIs_checked_in);
            final Boolean _tmpIs_checked_out;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsCheckedOut);
            }
            _tmpIs_checked_out = _tmp_9 == null ? null : _tmp_9 != 0;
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
            // Non-null boolean columns. Any nonzero stored value reads as true.
            final boolean _tmpIs_admin;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsAdmin);
            _tmpIs_admin = _tmp_10 != 0;
            _result.setIs_admin(_tmpIs_admin);
            final boolean _tmpIs_flex_shift;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsFlexShift);
            _tmpIs_flex_shift = _tmp_11 != 0;
            _result.setIs_flex_shift(_tmpIs_flex_shift);
            final boolean _tmpIs_end_user;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsEndUser);
            _tmpIs_end_user = _tmp_12 != 0;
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
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  // From CheckInItemDao_Impl.7:
  // Room-generated implementation of CheckInItemDao.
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
            + "    WHERE (non_null_date <= spec_non_null_date OR (main_date = spec_main_date AND ord_type < spec_ord_type))\n"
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

  // From CheckInItemDao_Impl.8:
  // Room-backed implementation of CheckInItemDao. Every query runs against the single RoomDatabase
  // held in __db.
  /**
   * Returns live check-in items for the given application ids. Only applications of type 'checkin'
   * count, and only items whose is_end_user is above 0. Observers get a fresh list after each
   * change to either table.
   */
  @Override
  public LiveData<List<CheckInItem>> loadCheckInItems(long[] ids) {
    StringBuilder stringBuilder = StringUtil.newStringBuilder();
    stringBuilder.append("\n");
    stringBuilder.append("            SELECT ");
    stringBuilder.append("\n");
    // Only columns of check_in_items are selected. So "type" and "applicationId" below come from
    // check_in_items, and application.type is used only for filtering.
    stringBuilder.append("             check_in_items.*  ");
    stringBuilder.append("\n");
    stringBuilder.append("             ");
    stringBuilder.append("\n");
    stringBuilder.append("                FROM check_in_items ");
    stringBuilder.append("\n");
    stringBuilder.append("                JOIN application ");
    stringBuilder.append("\n");
    stringBuilder.append("                ON check_in_items.applicationId = application.applicationId ");
    stringBuilder.append("\n");
    stringBuilder.append("         ");
    stringBuilder.append("\n");
    // This string literal must match the stored application type exactly. SQL string comparison is
    // case-sensitive by default.
    stringBuilder.append("            WHERE application.type = 'checkin' ");
    stringBuilder.append("\n");
    stringBuilder.append("            AND check_in_items.is_end_user > 0 ");
    stringBuilder.append("\n");
    stringBuilder.append("            AND application.applicationId IN (");
    final int _inputSize = ids.length;
    // One placeholder is added per id. An empty array gives "IN ()", which SQLite accepts and
    // which matches no row, so the result is an empty list. A null array throws at ids.length. A
    // very large array can go over SQLite's limit on bound parameters.
    StringUtil.appendPlaceholders(stringBuilder, _inputSize);
    stringBuilder.append(") ");
    stringBuilder.append("\n");
    // Newest date first. Items with the same date are ordered by name.
    stringBuilder.append("            ORDER BY check_in_items.date DESC, ");
    stringBuilder.append("\n");
    stringBuilder.append("            check_in_items.name");
    stringBuilder.append("\n");
    stringBuilder.append("    ");
    final String _sql = stringBuilder.toString();
    // No parameters are bound besides the ids, so the count equals the number of placeholders.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1. They follow the placeholder order, which is the order of the
    // ids array.
    int _argIndex = 1;
    for (long _item : ids) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // Both tables read by the query are listed so that a write to either one re-runs it. A table
    // added to the query must be added here too, or the LiveData will not refresh on its changes.
    // The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<List<CheckInItem>>() {
      @Override
      public List<CheckInItem> call() throws Exception {
        // Values are bound once, when loadCheckInItems is called. Every re-run after invalidation
        // queries the same ids.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the named column is missing from the result. The names must
          // match the check_in_items schema exactly.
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
          // The list is sized to the row count up front, so it never grows during the loop.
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
            final Boolean _tmpCheck_in_closed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckInClosed);
            }
            // A NULL column stays null. Any other value maps to true unless it is 0. For example,
            // 2 gives true and 0 gives false. The same pattern is used for the other nullable
            // Boolean fields.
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
            // Radius, attendee counts, registrationId and applicationId are read as primitives
            // without a NULL check.
            final long _tmpRadius;
            _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
            _item.setRadius(_tmpRadius);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            // A NULL type reaches the converter as null. Whatever the converter returns for null
            // is stored.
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
            final int _tmpAttendee_min;
            _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
            _item.setAttendee_min(_tmpAttendee_min);
            final int _tmpAttendee_max;
            _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
            _item.setAttendee_max(_tmpAttendee_max);
            final int _tmpAttendee_count;
            _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
            _item.setAttendee_count(_tmpAttendee_count);
            // is_admin, is_flex_shift and is_end_user are primitive booleans with no NULL check.
            // Any nonzero value maps to true.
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
            final boolean _tmpIs_end_user;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsEndUser);
            _tmpIs_end_user = _tmp_12 != 0;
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
          _cursor.close();
        }
      }

      // The statement is reused by every re-run of the LiveData. It goes back to Room's pool only
      // when this Callable is garbage collected, not after each query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // From CheckInItemDao_Impl.9:
  // Reads check-in items from the Room database for the given applications. Results come back as
  // LiveData that re-runs the query whenever a listed table changes.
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

  // From CheckInItemDao_Impl.10:
  // Loads at most one hidden check-in item for the given application ids.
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

  // From CheckInItemDao_Impl.11:
  // Room DAO backed by one RoomDatabase. Reads come back as observable LiveData, and writes run
  // synchronously inside their own transaction.
  // Shared statement handed out to one caller at a time; every acquire must be matched by a
  // release.
  /**
   * Emits registered end-user check-in items whose application is of type 'checkin' and whose id
   * is in applicationIds. Items are ordered by date descending, then by name.
   */
  @Override
  public LiveData<List<CheckInItem>> loadRegisteredCheckInItems(long[] applicationIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT ");
    _stringBuilder.append("\n");
    // Only check_in_items columns are returned. Every column read from the cursor below,
    // application_type included, must therefore exist in check_in_items, and no application column
    // reaches the result.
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
    _stringBuilder.append("            AND check_in_items.is_registered = 1 ");
    _stringBuilder.append("\n");
    // is_registered must be exactly 1 to match, while is_end_user matches any positive value. The
    // row mapping below reads both as true for any nonzero value.
    _stringBuilder.append("            AND check_in_items.is_end_user > 0 ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            AND application.applicationId IN (");
    final int _inputSize = applicationIds.length;
    // Writes one comma-separated "?" per id, e.g. 3 ids give "?,?,?". An empty array leaves "IN
    // ()", which SQLite accepts and which matches no rows, so the list comes back empty.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ");
    _stringBuilder.append("\n");
    // date is read back as a String, so this sorts by text order, not by calendar order. Ties on
    // date fall back to name.
    _stringBuilder.append("            ORDER BY check_in_items.date DESC, ");
    _stringBuilder.append("\n");
    _stringBuilder.append("            check_in_items.name");
    _stringBuilder.append("\n");
    _stringBuilder.append("    ");
    final String _sql = _stringBuilder.toString();
    // The placeholder count must equal the number of bound values, since the ids are the only
    // arguments in this query.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are 1-based, so ids {7, 9} bind as ?1 = 7 and ?2 = 9.
    int _argIndex = 1;
    // Values are copied into the statement here, so changing the array after this method returns
    // does not alter the query.
    for (long _item : applicationIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    // The LiveData re-runs call() whenever check_in_items or application changes, so both tables
    // of the join must be listed here; a table left out would leave observers showing stale rows.
    // The query runs only while the LiveData is observed, off the caller's thread, and false means
    // it is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<List<CheckInItem>>() {
      @Override
      public List<CheckInItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent, so renaming a check_in_items column
          // without updating this mapping fails on the first load rather than silently.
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
          // Sized from the row count, so the list holds exactly one item per row in query order.
          final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckInItem _item;
            _item = new CheckInItem();
            // Read without a null check; this column, like radius, attendee_min/max/count and
            // applicationId, is expected to be non-null.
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
            final Boolean _tmpCheck_in_closed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckInClosed);
            }
            // Nullable flag: SQL NULL stays null, 0 becomes false, any other value becomes true
            // (e.g. 2 -> true).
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
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            // The raw string, null included, is handed to the converter, which decides the item's
            // type value.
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
            final int _tmpAttendee_min;
            _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
            _item.setAttendee_min(_tmpAttendee_min);
            final int _tmpAttendee_max;
            _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
            _item.setAttendee_max(_tmpAttendee_max);
            final int _tmpAttendee_count;
            _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
            _item.setAttendee_count(_tmpAttendee_count);
            // Primitive flag with no null check: 0 is false and any other value is true.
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
            final boolean _tmpIs_end_user;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsEndUser);
            _tmpIs_end_user = _tmp_12 != 0;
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
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The same bound statement is reused on every re-run of call(), so it can only go back to
        // the pool once the callable itself is collected; releasing it inside call() would break
        // the next refresh.
        _statement.release();
      }
    });
  }

  @Override
  public void removeAllData() {
    // Blocking call; Room rejects it while inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction starts and released in finally, so a failed delete still
    // returns the statement for reuse.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    __db.beginTransaction();
    try {
      // The affected-row count is discarded.
      _stmt.executeUpdateDelete();
      // Reached only if the statement did not throw; otherwise endTransaction rolls the work back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction, so the statement is not reused while the transaction
      // is still open.
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void update(final CheckInItem item) {
    // Blocking call; it must not run inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter's returned row count is ignored, so callers cannot tell whether any row was
      // changed.
      __updateAdapterOfCheckInItem.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      // Commits if setTransactionSuccessful was reached and rolls back otherwise.
      __db.endTransaction();
    }
  }

  // From CheckInItemDao_Impl.12:
  // Every insert in this class goes through this adapter.
  // This returns admin check-in items that belong to applications of type 'checkin', newest date
  // first.
  @Override
  public LiveData<List<CheckInItem>> loadCheckInAdminItems() {
    // Only rows with is_admin exactly 1 pass, although the row mapping below treats any non-zero
    // value as true. Rows with is_admin 2, for example, would read as admins but are never
    // returned. date is sorted as text, so DESC orders by string comparison and matches time order
    // only if every stored value uses the same fixed-width layout. Rows with an equal date fall
    // back to name, ascending.
    final String _sql = "\n"
            + "        SELECT\n"
            + "         check_in_items.* \n"
            + "         \n"
            + "                FROM check_in_items \n"
            + "                JOIN application \n"
            + "                ON check_in_items.applicationId = application.applicationId \n"
            + "        \n"
            + "        WHERE application.type = 'checkin'\n"
            + "        AND check_in_items.is_admin = 1\n"
            + "        ORDER BY check_in_items.date DESC, \n"
            + "        check_in_items.name\n"
            + "    ";
    // One statement is acquired with no bind arguments and reused by every re-run of the query. It
    // goes back to the pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData re-runs the query whenever check_in_items or application changes. Any table
    // added to the JOIN must also be listed here, or the list will not refresh when that table
    // changes.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items",
      "application"}, false, new Callable<List<CheckInItem>>() {
      // This runs again on each invalidation of the tables listed above and builds a fresh list
      // each time. Items from earlier results are not updated in place.
      @Override
      public List<CheckInItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every index is resolved before any row is read. If a column named here is missing from
          // check_in_items, this throws and the finally block still closes the cursor.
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
          // This is check_in_items.type from the star select, not application.type used in the
          // WHERE clause.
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
          // The list is sized from the row count. An empty result gives an empty list, never null.
          final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckInItem _item;
            _item = new CheckInItem();
            final long _tmpRegistrationId;
            // This column has no null check and goes into a primitive, so the column is expected
            // to be non-null.
            _tmpRegistrationId = _cursor.getLong(_cursorIndexOfRegistrationId);
            _item.setRegistrationId(_tmpRegistrationId);
            final String _tmpName;
            // Nullable columns are checked with isNull first so that SQL NULL stays null instead
            // of turning into a default value from getString or getInt.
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
            final Boolean _tmpCheck_in_closed;
            // NULL stays null rather than false, and any non-zero value means true (2 gives true,
            // 0 gives false). The same three-way mapping is repeated for each Boolean field below.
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
            if (_tmp_1 == null) {
              _tmpIs_registered = null;
            } else {
              _tmpIs_registered = _tmp_1 != 0;
            }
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
            // This is a primitive, with no null check, like registrationId.
            _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
            _item.setRadius(_tmpRadius);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            // A NULL type reaches the converter as null, so how a missing type is handled depends
            // on toServerCheckInType.
            _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmp_2));
            final Boolean _tmpAutomatic_beacon;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
            }
            if (_tmp_3 == null) {
              _tmpAutomatic_beacon = null;
            } else {
              _tmpAutomatic_beacon = _tmp_3 != 0;
            }
            _item.setAutomatic_beacon(_tmpAutomatic_beacon);
            final Boolean _tmpRequire_check_in_gps;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
            }
            if (_tmp_4 == null) {
              _tmpRequire_check_in_gps = null;
            } else {
              _tmpRequire_check_in_gps = _tmp_4 != 0;
            }
            _item.setRequire_check_in_gps(_tmpRequire_check_in_gps);
            final Boolean _tmpRequire_check_out_gps;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
            }
            if (_tmp_5 == null) {
              _tmpRequire_check_out_gps = null;
            } else {
              _tmpRequire_check_out_gps = _tmp_5 != 0;
            }
            _item.setRequire_check_out_gps(_tmpRequire_check_out_gps);
            final Boolean _tmpRequire_check_in_beacon;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
            }
            if (_tmp_6 == null) {
              _tmpRequire_check_in_beacon = null;
            } else {
              _tmpRequire_check_in_beacon = _tmp_6 != 0;
            }
            _item.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
            final Boolean _tmpRequire_check_out_beacon;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
            }
            if (_tmp_7 == null) {
              _tmpRequire_check_out_beacon = null;
            } else {
              _tmpRequire_check_out_beacon = _tmp_7 != 0;
            }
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
            if (_tmp_8 == null) {
              _tmpIs_checked_in = null;
            } else {
              _tmpIs_checked_in = _tmp_8 != 0;
            }
            _item.setIs_checked_in(_tmpIs_checked_in);
            final Boolean _tmpIs_checked_out;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsCheckedOut);
            }
            if (_tmp_9 == null) {
              _tmpIs_checked_out = null;
            } else {
              _tmpIs_checked_out = _tmp_9 != 0;
            }
            _item.setIs_checked_out(_tmpIs_checked_out);
            // The attendee counts are primitive ints with no null check.
            final int _tmpAttendee_min;
            _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
            _item.setAttendee_min(_tmpAttendee_min);
            final int _tmpAttendee_max;
            _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
            _item.setAttendee_max(_tmpAttendee_max);
            final int _tmpAttendee_count;
            _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
            _item.setAttendee_count(_tmpAttendee_count);
            // These flags are primitive booleans, so there is no null state. Any non-zero value is
            // true.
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
            final boolean _tmpIs_end_user;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsEndUser);
            _tmpIs_end_user = _tmp_12 != 0;
            _item.setIs_end_user(_tmpIs_end_user);
            final long _tmpApplicationId;
            // This is the key the query joins on. Every returned row matched an application whose
            // type is 'checkin'.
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
          // The cursor is closed on every path, including when a column lookup or a read throws.
          _cursor.close();
        }
      }

      // The statement is released only when this callable is garbage-collected, not when observers
      // detach, so its release time is not fixed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // The whole list is written in one transaction. If any row fails, setTransactionSuccessful is
  // skipped and endTransaction rolls back every row from this call, so callers never see part of a
  // batch. An empty list commits with no change.
  @Override
  public void insert(final List<? extends CheckInItem> checkInItems) {
    // This throws if the caller is inside a suspending transaction, where blocking work on this
    // thread is not allowed.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Conflicts with existing rows are handled by __insertionAdapterOfCheckInItem, not by this
      // method.
      __insertionAdapterOfCheckInItem.insert(checkInItems);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // From CheckInItemDao_Impl.13:
  // This Room DAO implementation maps check_in_items rows onto CheckInItem objects. Its column names
  // must match the entity's column names exactly.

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

  // From CheckInItemDao_Impl.14:
  // Room-generated implementation of CheckInItemDao.
  // Live query of registered check-in items; each row is mapped to a CheckInItem.
  @Override
  public LiveData<List<CheckInItem>> loadRegisteredCheckInItems() {
    // Only check_in_items columns are selected, so every column mapped below, including
    // application_type, must exist on check_in_items itself. The join to application serves only
    // as a filter. Rows come back newest date first, and rows with equal dates are ordered by
    // name.
    final String _sql = "\n"
            + "        SELECT \n"
            + "         check_in_items.*  \n"
            + "         \n"
            + "                FROM check_in_items \n"
            + "                JOIN application \n"
            + "                ON check_in_items.applicationId = application.applicationId \n"
            + "         \n"
            + "        WHERE application.type = 'checkin' \n"
            + "        AND check_in_items.is_registered = 1 \n"
            + "        AND check_in_items.is_end_user > 0 \n"
            + "        ORDER BY check_in_items.date DESC, \n"
            + "        check_in_items.name\n"
            + "    ";
    // The query has no bind arguments. The same statement is reused on every re-run of the
    // LiveData, so it is not released after each call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing both tables means a write to either check_in_items or application re-runs the query.
    // A new table added to the join must be added here too, or its changes will not refresh
    // observers. The false flag means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items","application"}, false, new Callable<List<CheckInItem>>() {
      @Override
      protected void finalize() {
        // The pooled statement goes back to Room only when this Callable is garbage collected, not
        // when observers detach.
        _statement.release();
      }

      @Override
      public List<CheckInItem> call() throws Exception {
        // No cancellation signal is passed, so a running query cannot be interrupted.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each lookup throws if the column is absent. Renaming an entity column without updating
          // this mapping fails when the query runs, not at compile time.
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
          // The list is pre-sized from the cursor's row count. When no rows match, an empty list
          // is returned, never null.
          final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final CheckInItem _item;
            _item = new CheckInItem();
            final long _tmpRegistrationId;
            // This is read as a primitive with no null check, unlike the nullable text and flag
            // columns.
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
            final Boolean _tmpCheck_in_closed;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCheckInClosed)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCheckInClosed);
            }
            // Nullable flags stay three-valued. SQL NULL stays null, 0 gives false, and any other
            // integer gives true, so a stored 2 reads as true.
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
            // Because the WHERE clause requires is_registered = 1, every row returned here maps
            // this to true.
            _tmpIs_registered = _tmp_1 == null ? null : _tmp_1 != 0;
            _item.setIs_registered(_tmpIs_registered);
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // Latitude and longitude keep NULL as null rather than defaulting to 0.0.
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
            // Radius is read as a primitive long without a null check.
            _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
            _item.setRadius(_tmpRadius);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            // The converter receives null whenever the type column is NULL, so it must accept a
            // null input.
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
            final int _tmpAttendee_min;
            // The attendee columns are primitive ints read without null checks.
            _tmpAttendee_min = _cursor.getInt(_cursorIndexOfAttendeeMin);
            _item.setAttendee_min(_tmpAttendee_min);
            final int _tmpAttendee_max;
            _tmpAttendee_max = _cursor.getInt(_cursorIndexOfAttendeeMax);
            _item.setAttendee_max(_tmpAttendee_max);
            final int _tmpAttendee_count;
            _tmpAttendee_count = _cursor.getInt(_cursorIndexOfAttendeeCount);
            _item.setAttendee_count(_tmpAttendee_count);
            final boolean _tmpIs_admin;
            final int _tmp_10;
            _tmp_10 = _cursor.getInt(_cursorIndexOfIsAdmin);
            // Unlike the nullable flags above, is_admin, is_flex_shift and is_end_user map to
            // primitive booleans, where nonzero means true.
            _tmpIs_admin = _tmp_10 != 0;
            _item.setIs_admin(_tmpIs_admin);
            final boolean _tmpIs_flex_shift;
            final int _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfIsFlexShift);
            _tmpIs_flex_shift = _tmp_11 != 0;
            _item.setIs_flex_shift(_tmpIs_flex_shift);
            final boolean _tmpIs_end_user;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsEndUser);
            // Because the WHERE clause keeps only is_end_user > 0, this is true for every row this
            // query returns.
            _tmpIs_end_user = _tmp_12 != 0;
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
            // Items are appended in cursor order, so the list keeps the query's date-then-name
            // ordering.
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when a column lookup or a setter throws.
          _cursor.close();
        }
      }
    });
  }

  // From CheckInItemDao_Impl.15:
  // Room implementation of CheckInItemDao.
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

  // From CheckInItemDao_Impl.16:
  // Room DAO implementation that maps joined check_in_items rows onto CheckInItem objects and
  // exposes them as observable LiveData.
  /**
   * Returns check-in items of 'checkin' applications that are dated today or later, or are checked
   * in but not yet checked out, and belong to the end user. With offlineMode > 0 only items
   * needing no GPS for check-in or check-out are kept; with 0 the GPS columns are ignored; a
   * negative value satisfies neither branch and yields an empty list.
   */
  @Override
  public LiveData<List<CheckInItem>> loadCheckInItemsStartingToday(final int offlineMode) {
    // date('now') is SQLite's current UTC date as 'YYYY-MM-DD', compared as text, so
    // check_in_items.date must begin with that same form for the day filter to hold. An open
    // check-in (in = 1, out = 0) passes whatever its date.
    final String _sql = "\n" + 
            "        SELECT \n" + 
            "         check_in_items.*  \n" + 
            "         \n" + 
            "                FROM check_in_items \n" + 
            "                JOIN application \n" + 
            "                ON check_in_items.applicationId = application.applicationId \n" + 
            "         \n" + 
            "        WHERE application.type = 'checkin' \n" + 
            "        \n" + 
            "                 AND (\n" + 
            "                      check_in_items.date >= date('now') \n" + 
            "                      OR (  \n" + 
            "                            check_in_items.is_checked_in = 1 \n" + 
            "                            AND \n" + 
            "                            check_in_items.is_checked_out = 0\n" + 
            "                        )\n" + 
            "                ) \n" + 
            "         \n" + 
            "        AND check_in_items.is_end_user > 0 \n" + 
            "        AND (\n" + 
            "                (\n" + 
            "                    ? > 0 \n" + 
            "                    AND\n" + 
            "                        (\n" + 
            "                           check_in_items.require_check_in_gps = 0 \n" + 
            "                           AND \n" + 
            "                           check_in_items.require_check_out_gps = 0 \n" + 
            "                       )\n" + 
            "                   ) \n" + 
            "                   OR ? = 0 \n" + 
            "            ) \n" + 
            "            ORDER BY check_in_items.date DESC, \n" + 
            "            check_in_items.name\n" + 
            "    ";
    // The 2 is the number of '?' placeholders in the SQL and must change with them.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same flag fills both placeholders of the query.
    long _tmp;
    _tmp = offlineMode;
    _statement.bindLong(1, _tmp);
    long _tmp_1;
    _tmp_1 = offlineMode;
    _statement.bindLong(2, _tmp_1);
    // The LiveData re-runs the query whenever either listed table changes; a table newly joined
    // into the SQL must be added here or its changes will not refresh observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"check_in_items",
      "application"}, false, new Callable<List<CheckInItem>>() {
      // The statement is reused on every re-run of call(), so it goes back to the pool only when
      // this callable itself is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }

      // Runs once per invalidation and builds a fresh list each time; an empty result gives an
      // empty list, never null.
      @Override
      public List<CheckInItem> call() throws Exception {
        // The trailing null passes no cancellation signal, so a running query cannot be cancelled
        // from here.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        // The cursor is closed in finally so it is released even when a column lookup or a setter
        // throws.
        try {
          // Each lookup throws if the column is absent from check_in_items.*, so renaming a column
          // without updating the name here fails at query time. The entity's id comes from the
          // registrationId column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationId");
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
          // application_type is read from check_in_items, not from the joined application table
          // whose type the WHERE clause tests.
          final int _cursorIndexOfApplicationType = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          // getCount() only presizes the list; rows are still added one at a time below.
          final List<CheckInItem> _result = new ArrayList<CheckInItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CheckInItem _item;
            _item = new CheckInItem();
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            _item.setRegistrationId(_tmpId);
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
            // Nullable flags keep three states: NULL maps to null, 0 to false and any other
            // integer to true, so a stored 2 reads as true.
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
            if (_tmp_1 == null) {
              _tmpIs_registered = null;
            } else {
              _tmpIs_registered = _tmp_1 != 0;
            }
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
            // Radius, the attendee counts and the application id are read without a NULL check,
            // straight into primitive fields.
            final long _tmpRadius;
            _tmpRadius = _cursor.getLong(_cursorIndexOfRadius);
            _item.setRadius(_tmpRadius);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfType);
            }
            // The raw type string, possibly null, goes to the converter unchanged.
            _item.setType(ServerCheckInTypeConverter.toServerCheckInType(_tmp_2));
            final Boolean _tmpAutomatic_beacon;
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfAutomaticBeacon)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfAutomaticBeacon);
            }
            if (_tmp_3 == null) {
              _tmpAutomatic_beacon = null;
            } else {
              _tmpAutomatic_beacon = _tmp_3 != 0;
            }
            _item.setAutomatic_beacon(_tmpAutomatic_beacon);
            final Boolean _tmpRequire_check_in_gps;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInGps)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfRequireCheckInGps);
            }
            if (_tmp_4 == null) {
              _tmpRequire_check_in_gps = null;
            } else {
              _tmpRequire_check_in_gps = _tmp_4 != 0;
            }
            _item.setRequire_check_in_gps(_tmpRequire_check_in_gps);
            final Boolean _tmpRequire_check_out_gps;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutGps)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfRequireCheckOutGps);
            }
            if (_tmp_5 == null) {
              _tmpRequire_check_out_gps = null;
            } else {
              _tmpRequire_check_out_gps = _tmp_5 != 0;
            }
            _item.setRequire_check_out_gps(_tmpRequire_check_out_gps);
            final Boolean _tmpRequire_check_in_beacon;
            final Integer _tmp_6;
            if (_cursor.isNull(_cursorIndexOfRequireCheckInBeacon)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getInt(_cursorIndexOfRequireCheckInBeacon);
            }
            if (_tmp_6 == null) {
              _tmpRequire_check_in_beacon = null;
            } else {
              _tmpRequire_check_in_beacon = _tmp_6 != 0;
            }
            _item.setRequire_check_in_beacon(_tmpRequire_check_in_beacon);
            final Boolean _tmpRequire_check_out_beacon;
            final Integer _tmp_7;
            if (_cursor.isNull(_cursorIndexOfRequireCheckOutBeacon)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getInt(_cursorIndexOfRequireCheckOutBeacon);
            }
            if (_tmp_7 == null) {
              _tmpRequire_check_out_beacon = null;
            } else {
              _tmpRequire_check_out_beacon = _tmp_7 != 0;
            }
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
            if (_tmp_8 == null) {
              _tmpIs_checked_in = null;
            } else {
              _tmpIs_checked_in = _tmp_8 != 0;
            }
            _item.setIs_checked_in(_tmpIs_checked_in);
            final Boolean _tmpIs_checked_out;
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfIsCheckedOut)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfIsCheckedOut);
            }
            if (_tmp_9 == null) {
              _tmpIs_checked_out = null;
            } else {
              _tmpIs_checked_out = _tmp_9 != 0;
            }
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
            // is_admin, is_flex_shift and is_end_user are primitive booleans, so they have no null
            // state: 0 is false, any other value is true.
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
            // The WHERE clause requires is_end_user > 0, so this flag is always true for rows
            // returned here.
            final boolean _tmpIs_end_user;
            final int _tmp_12;
            _tmp_12 = _cursor.getInt(_cursorIndexOfIsEndUser);
            _tmpIs_end_user = _tmp_12 != 0;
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
          _cursor.close();
        }
      }
    });
  }
}
