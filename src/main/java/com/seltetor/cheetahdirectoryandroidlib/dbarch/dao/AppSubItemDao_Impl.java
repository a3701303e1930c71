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

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.EventStatusConverter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of AppSubItemDao over app_items_cache. Feed lists come as paged data sources,
 * calendar lists as LiveData; both are invalidated by writes to the tables their query reads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppSubItemDao_Impl implements AppSubItemDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AppSubItem> __insertionAdapterOfAppSubItem;

  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final EntityDeletionOrUpdateAdapter<AppSubItem> __updateAdapterOfAppSubItem;

  private final SharedSQLiteStatement __preparedStmtOfDeleteBy;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public AppSubItemDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAppSubItem = new EntityInsertionAdapter<AppSubItem>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `app_items_cache` (`groupId`,`application_type`,`applicationId`,`has_options`,`id`,`name`,`image`,`url`,`type`,`sub_type`,`appKind`,`extra`,`is_registered`,`length_minutes`,`postedbyId`,`postedbyName`,`postedbyPhoto`,`postedContactId`,`postedToExtGroupId`,`postedToGroupName`,`postedGroupId`,`reminder_time_utc`,`date`,`date_utc`,`fmPostedDate`,`tmPostedDate`,`status`,`description`,`numStatus`,`filebucket_item_id`,`filebucket_last_comment`,`filebucket_likes`,`filebucket_comment_count`,`filebucket_like_names`,`filebucket_i_like`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSubItem value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGroupId());
        }
        if (value.getApplication_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApplication_type());
        }
        stmt.bindLong(3, value.getApplicationId());
        final int _tmp = BooleanConverter.toInt(value.isHas_options());
        stmt.bindLong(4, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getSub_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSub_type());
        }
        if (value.getAppKind() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAppKind());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra());
        }
        final int _tmp_1 = BooleanConverter.toInt(value.getIs_registered());
        stmt.bindLong(13, _tmp_1);
        if (value.getLength_minutes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLength_minutes());
        }
        if (value.getPostedbyId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPostedbyId());
        }
        if (value.getPostedbyName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPostedbyName());
        }
        if (value.getPostedbyPhoto() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPostedbyPhoto());
        }
        if (value.getPostedContactId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPostedContactId());
        }
        if (value.getPostedToExtGroupId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPostedToExtGroupId());
        }
        if (value.getPostedToGroupName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPostedToGroupName());
        }
        if (value.getPostedGroupId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPostedGroupId());
        }
        if (value.getReminder_time_utc() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReminder_time_utc());
        }
        if (value.getDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDate());
        }
        if (value.getDate_utc() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDate_utc());
        }
        if (value.getFmPostedDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFmPostedDate());
        }
        if (value.getTmPostedDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTmPostedDate());
        }
        final String _tmp_2 = EventStatusConverter.toString(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDescription());
        }
        if (value.getNumStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getNumStatus());
        }
        if (value.getFilebucket_item_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFilebucket_item_id());
        }
        if (value.getFilebucket_last_comment() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFilebucket_last_comment());
        }
        if (value.getFilebucket_likes() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getFilebucket_likes());
        }
        if (value.getFilebucket_comment_count() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getFilebucket_comment_count());
        }
        if (value.getFilebucket_like_names() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFilebucket_like_names());
        }
        final int _tmp_3 = BooleanConverter.toInt(value.isFilebucket_i_like());
        stmt.bindLong(35, _tmp_3);
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_items_cache ";
        return _query;
      }
    };
    this.__updateAdapterOfAppSubItem = new EntityDeletionOrUpdateAdapter<AppSubItem>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `app_items_cache` SET `groupId` = ?,`application_type` = ?,`applicationId` = ?,`has_options` = ?,`id` = ?,`name` = ?,`image` = ?,`url` = ?,`type` = ?,`sub_type` = ?,`appKind` = ?,`extra` = ?,`is_registered` = ?,`length_minutes` = ?,`postedbyId` = ?,`postedbyName` = ?,`postedbyPhoto` = ?,`postedContactId` = ?,`postedToExtGroupId` = ?,`postedToGroupName` = ?,`postedGroupId` = ?,`reminder_time_utc` = ?,`date` = ?,`date_utc` = ?,`fmPostedDate` = ?,`tmPostedDate` = ?,`status` = ?,`description` = ?,`numStatus` = ?,`filebucket_item_id` = ?,`filebucket_last_comment` = ?,`filebucket_likes` = ?,`filebucket_comment_count` = ?,`filebucket_like_names` = ?,`filebucket_i_like` = ? WHERE `id` = ? AND `application_type` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, AppSubItem value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getGroupId());
        }
        if (value.getApplication_type() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getApplication_type());
        }
        stmt.bindLong(3, value.getApplicationId());
        final int _tmp = BooleanConverter.toInt(value.isHas_options());
        stmt.bindLong(4, _tmp);
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        if (value.getImage() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getImage());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getUrl());
        }
        if (value.getType() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getType());
        }
        if (value.getSub_type() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getSub_type());
        }
        if (value.getAppKind() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getAppKind());
        }
        if (value.getExtra() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getExtra());
        }
        final int _tmp_1 = BooleanConverter.toInt(value.getIs_registered());
        stmt.bindLong(13, _tmp_1);
        if (value.getLength_minutes() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getLength_minutes());
        }
        if (value.getPostedbyId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPostedbyId());
        }
        if (value.getPostedbyName() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPostedbyName());
        }
        if (value.getPostedbyPhoto() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getPostedbyPhoto());
        }
        if (value.getPostedContactId() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getPostedContactId());
        }
        if (value.getPostedToExtGroupId() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getPostedToExtGroupId());
        }
        if (value.getPostedToGroupName() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getPostedToGroupName());
        }
        if (value.getPostedGroupId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindLong(21, value.getPostedGroupId());
        }
        if (value.getReminder_time_utc() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getReminder_time_utc());
        }
        if (value.getDate() == null) {
          stmt.bindNull(23);
        } else {
          stmt.bindString(23, value.getDate());
        }
        if (value.getDate_utc() == null) {
          stmt.bindNull(24);
        } else {
          stmt.bindString(24, value.getDate_utc());
        }
        if (value.getFmPostedDate() == null) {
          stmt.bindNull(25);
        } else {
          stmt.bindString(25, value.getFmPostedDate());
        }
        if (value.getTmPostedDate() == null) {
          stmt.bindNull(26);
        } else {
          stmt.bindLong(26, value.getTmPostedDate());
        }
        final String _tmp_2 = EventStatusConverter.toString(value.getStatus());
        if (_tmp_2 == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, _tmp_2);
        }
        if (value.getDescription() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getDescription());
        }
        if (value.getNumStatus() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindLong(29, value.getNumStatus());
        }
        if (value.getFilebucket_item_id() == null) {
          stmt.bindNull(30);
        } else {
          stmt.bindString(30, value.getFilebucket_item_id());
        }
        if (value.getFilebucket_last_comment() == null) {
          stmt.bindNull(31);
        } else {
          stmt.bindString(31, value.getFilebucket_last_comment());
        }
        if (value.getFilebucket_likes() == null) {
          stmt.bindNull(32);
        } else {
          stmt.bindLong(32, value.getFilebucket_likes());
        }
        if (value.getFilebucket_comment_count() == null) {
          stmt.bindNull(33);
        } else {
          stmt.bindLong(33, value.getFilebucket_comment_count());
        }
        if (value.getFilebucket_like_names() == null) {
          stmt.bindNull(34);
        } else {
          stmt.bindString(34, value.getFilebucket_like_names());
        }
        final int _tmp_3 = BooleanConverter.toInt(value.isFilebucket_i_like());
        stmt.bindLong(35, _tmp_3);
        if (value.getId() == null) {
          stmt.bindNull(36);
        } else {
          stmt.bindString(36, value.getId());
        }
        if (value.getApplication_type() == null) {
          stmt.bindNull(37);
        } else {
          stmt.bindString(37, value.getApplication_type());
        }
      }
    };
    this.__preparedStmtOfDeleteBy = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_items_cache WHERE applicationId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM app_items_cache";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void insert(final AppSubItem appSubItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSubItem.insert(appSubItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<AppSubItem> loadAppSubItems() {
    final String _sql = "SELECT * FROM app_items_cache ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
      final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
      final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
      final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
      final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
      final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
      final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
      final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
      final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
      final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
      final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
      final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
      final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
      final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
      final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
      final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
      final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
      final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
      final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppSubItem _item;
        _item = new AppSubItem();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmp);
        _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
        _item.setHas_options(_tmp_1);
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
        _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
        _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
        _item.setIs_registered(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
        }
        _item.setLength_minutes(_tmp_3);
        _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
        _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
        _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
        }
        _item.setPostedContactId(_tmp_4);
        _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
        _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
        }
        _item.setPostedGroupId(_tmp_5);
        _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
        _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
        _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
        _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
        }
        _item.setTmPostedDate(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfNumStatus)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
        }
        _item.setNumStatus(_tmp_8);
        _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
        _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
        }
        _item.setFilebucket_likes(_tmp_9);
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
        }
        _item.setFilebucket_comment_count(_tmp_10);
        _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
        final boolean _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
        _item.setFilebucket_i_like(_tmp_11);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<AppSubItem>> loadAppSubItemsLiveData() {
    final String _sql = "SELECT * FROM app_items_cache ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmp);
            _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
            _item.setHas_options(_tmp_1);
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
            _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
            _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
            _item.setIs_registered(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
            }
            _item.setLength_minutes(_tmp_3);
            _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
            _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
            _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmp_4);
            _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
            _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmp_5);
            _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
            _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmp_8);
            _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
            _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
            }
            _item.setFilebucket_likes(_tmp_9);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
            }
            _item.setFilebucket_comment_count(_tmp_10);
            _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
            _item.setFilebucket_i_like(_tmp_11);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<AppSubItem> loadAppSubItems(final long appId) {
    final String _sql = "  SELECT app_items_cache.*  FROM app_items_cache WHERE app_items_cache.applicationId = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, appId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
      final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
      final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
      final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
      final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
      final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
      final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
      final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
      final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
      final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
      final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
      final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
      final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
      final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
      final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
      final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
      final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
      final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
      final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final AppSubItem _item;
        _item = new AppSubItem();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmp);
        _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
        _item.setHas_options(_tmp_1);
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
        _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
        _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
        _item.setIs_registered(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
        }
        _item.setLength_minutes(_tmp_3);
        _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
        _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
        _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
        }
        _item.setPostedContactId(_tmp_4);
        _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
        _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
        }
        _item.setPostedGroupId(_tmp_5);
        _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
        _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
        _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
        _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
        }
        _item.setTmPostedDate(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfNumStatus)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
        }
        _item.setNumStatus(_tmp_8);
        _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
        _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
        }
        _item.setFilebucket_likes(_tmp_9);
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
        }
        _item.setFilebucket_comment_count(_tmp_10);
        _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
        final boolean _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
        _item.setFilebucket_i_like(_tmp_11);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public void removeAllData() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void insert(final List<? extends AppSubItem> appSubItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAppSubItem.insert(appSubItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateSubItem(final AppSubItem listAppSubItem) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfAppSubItem.handle(listAppSubItem);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItems() {
    final String _sql = "  SELECT app_items_cache.*  FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE  application.type = 'activity'  ORDER BY app_items_cache.date DESC,  app_items_cache.name  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItems(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT app_items_cache.*  FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId WHERE application.type = 'activity' AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByGroup(final String groupFilter) {
    final String _sql = " SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId   WHERE application.type = 'activity' AND (groups.name = ? OR  app_items_cache.postedToGroupName = ?) ORDER BY app_items_cache.date DESC, app_items_cache.name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByGroup(final long[] appIds, final String groupFilter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("  SELECT  app_items_cache.* FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'activity' AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND (groups.name = ");
    _stringBuilder.append("?");
    _stringBuilder.append("       OR app_items_cache.postedToGroupName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByGroupAndType(final String groupFilter, final String typeFilter) {
    final String _sql = " SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'activity' AND (groups.name = ?          OR app_items_cache.postedToGroupName = ?) AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?) ORDER BY app_items_cache.date DESC, app_items_cache.name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByGroupAndType(final long[] appIds, final String groupFilter, final String typeFilter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'activity' AND (groups.name = ");
    _stringBuilder.append("?");
    _stringBuilder.append("          OR app_items_cache.postedToGroupName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")AND (app_items_cache.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR app_items_cache.sub_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByType(final String typeFilter) {
    final String _sql = "  SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'activity' AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?) ORDER BY app_items_cache.date DESC, app_items_cache.name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadFeedSubItemsByType(final long[] appIds, final String typeFilter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("  SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'activity' AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")AND (app_items_cache.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR app_items_cache.sub_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItems() {
    final String _sql = "  SELECT app_items_cache.*  FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'calendar'  ORDER BY app_items_cache.date DESC,  app_items_cache.name  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmp);
            _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
            _item.setHas_options(_tmp_1);
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
            _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
            _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
            _item.setIs_registered(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
            }
            _item.setLength_minutes(_tmp_3);
            _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
            _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
            _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmp_4);
            _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
            _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmp_5);
            _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
            _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmp_8);
            _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
            _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
            }
            _item.setFilebucket_likes(_tmp_9);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
            }
            _item.setFilebucket_comment_count(_tmp_10);
            _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
            _item.setFilebucket_i_like(_tmp_11);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItems(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT app_items_cache.*  FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId WHERE application.type = 'calendar' AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmp);
            _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
            _item.setHas_options(_tmp_1);
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
            _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
            _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
            _item.setIs_registered(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
            }
            _item.setLength_minutes(_tmp_3);
            _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
            _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
            _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmp_4);
            _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
            _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmp_5);
            _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
            _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmp_8);
            _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
            _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
            }
            _item.setFilebucket_likes(_tmp_9);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
            }
            _item.setFilebucket_comment_count(_tmp_10);
            _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
            _item.setFilebucket_i_like(_tmp_11);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByGroup(final String groupFilter) {
    final String _sql = " SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId WHERE application.type = 'calendar' AND (application.groupId = ?       OR app_items_cache.postedToExtGroupId = ?) ORDER BY app_items_cache.date DESC, app_items_cache.name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmp);
            _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
            _item.setHas_options(_tmp_1);
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
            _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
            _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
            _item.setIs_registered(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
            }
            _item.setLength_minutes(_tmp_3);
            _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
            _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
            _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmp_4);
            _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
            _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmp_5);
            _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
            _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmp_8);
            _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
            _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
            }
            _item.setFilebucket_likes(_tmp_9);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
            }
            _item.setFilebucket_comment_count(_tmp_10);
            _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
            _item.setFilebucket_i_like(_tmp_11);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByGroup(final long[] appIds, final String groupFilter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("  SELECT  app_items_cache.* FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'calendar' AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")  AND (application.groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("       OR app_items_cache.postedToExtGroupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmp);
            _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
            _item.setHas_options(_tmp_1);
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
            _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
            _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
            _item.setIs_registered(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
            }
            _item.setLength_minutes(_tmp_3);
            _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
            _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
            _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmp_4);
            _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
            _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmp_5);
            _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
            _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmp_8);
            _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
            _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
            }
            _item.setFilebucket_likes(_tmp_9);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
            }
            _item.setFilebucket_comment_count(_tmp_10);
            _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
            _item.setFilebucket_i_like(_tmp_11);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByGroupAndType(final String groupFilter, final String typeFilter) {
    final String _sql = " SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId WHERE application.type = 'calendar' AND (application.groupId = ?       OR app_items_cache.postedToExtGroupId = ?) AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?) ORDER BY app_items_cache.date DESC, app_items_cache.name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmp);
            _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
            _item.setHas_options(_tmp_1);
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
            _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
            _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
            _item.setIs_registered(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
            }
            _item.setLength_minutes(_tmp_3);
            _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
            _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
            _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmp_4);
            _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
            _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmp_5);
            _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
            _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmp_8);
            _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
            _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
            }
            _item.setFilebucket_likes(_tmp_9);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
            }
            _item.setFilebucket_comment_count(_tmp_10);
            _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
            _item.setFilebucket_i_like(_tmp_11);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByGroupAndType(final long[] appIds, final String groupFilter, final String typeFilter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId WHERE application.type = 'calendar' AND (application.groupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("          OR app_items_cache.postedToExtGroupId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")AND (app_items_cache.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR app_items_cache.sub_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 4 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmp);
            _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
            _item.setHas_options(_tmp_1);
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
            _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
            _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
            _item.setIs_registered(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
            }
            _item.setLength_minutes(_tmp_3);
            _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
            _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
            _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmp_4);
            _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
            _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmp_5);
            _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
            _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmp_8);
            _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
            _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
            }
            _item.setFilebucket_likes(_tmp_9);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
            }
            _item.setFilebucket_comment_count(_tmp_10);
            _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
            _item.setFilebucket_i_like(_tmp_11);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByType(final String typeFilter) {
    final String _sql = "  SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'calendar' AND (app_items_cache.type = ? OR app_items_cache.sub_type = ?) ORDER BY app_items_cache.date DESC, app_items_cache.name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmp);
            _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
            _item.setHas_options(_tmp_1);
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
            _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
            _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
            _item.setIs_registered(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
            }
            _item.setLength_minutes(_tmp_3);
            _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
            _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
            _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmp_4);
            _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
            _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmp_5);
            _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
            _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmp_8);
            _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
            _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
            }
            _item.setFilebucket_likes(_tmp_9);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
            }
            _item.setFilebucket_comment_count(_tmp_10);
            _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
            _item.setFilebucket_i_like(_tmp_11);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<AppSubItem>> loadCalendarSubItemsByType(final long[] appIds, final String typeFilter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("  SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'calendar' AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")AND (app_items_cache.type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" OR app_items_cache.sub_type = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    _argIndex++;
    if (typeFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, typeFilter);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache","groups","application"}, false, new Callable<List<AppSubItem>>() {
      @Override
      public List<AppSubItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
          final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
          final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
          final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
          final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
          final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
          final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
          final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
          final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
          final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
          final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
          final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
          final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
          final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
          final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
          final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
          final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
          final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
          final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
          final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
          final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
          final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
          final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
          final List<AppSubItem> _result = new ArrayList<AppSubItem>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AppSubItem _item;
            _item = new AppSubItem();
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfGroupId);
            }
            _item.setGroupId(_tmp);
            _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
            _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
            final boolean _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
            _item.setHas_options(_tmp_1);
            _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
            _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
            _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
            _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
            _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
            _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
            final boolean _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
            _item.setIs_registered(_tmp_2);
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
            }
            _item.setLength_minutes(_tmp_3);
            _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
            _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
            _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
            }
            _item.setPostedContactId(_tmp_4);
            _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
            _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
            }
            _item.setPostedGroupId(_tmp_5);
            _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
            _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
            _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
            _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
            final Long _tmp_6;
            if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
            }
            _item.setTmPostedDate(_tmp_6);
            final String _tmp_7;
            _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
            _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
            _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
            final Long _tmp_8;
            if (_cursor.isNull(_cursorIndexOfNumStatus)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
            }
            _item.setNumStatus(_tmp_8);
            _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
            _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
            final Long _tmp_9;
            if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
            }
            _item.setFilebucket_likes(_tmp_9);
            final Long _tmp_10;
            if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
            }
            _item.setFilebucket_comment_count(_tmp_10);
            _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
            final boolean _tmp_11;
            _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
            _item.setFilebucket_i_like(_tmp_11);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadPhotoFeedSubItems() {
    final String _sql = " SELECT  app_items_cache.*    FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId  WHERE application.type = 'activity' AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") ORDER BY app_items_cache.date DESC, app_items_cache.name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadPhotoFeedSubItems(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT app_items_cache.*  FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId WHERE application.type = 'activity' AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadPhotoFeedSubItemsByGroup(final String groupFilter) {
    final String _sql = " SELECT app_items_cache.*  FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId WHERE application.type = 'activity' AND (groups.name = ?          OR app_items_cache.postedToGroupName = ?)AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") ORDER BY app_items_cache.date DESC, app_items_cache.name ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem> loadPhotoFeedSubItemsByGroup(final long[] appIds, final String groupFilter) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT app_items_cache.*  FROM app_items_cache  LEFT OUTER JOIN groups              ON app_items_cache.postedGroupId = groups.groupId  JOIN application              ON app_items_cache.applicationId = application.applicationId WHERE application.type = 'activity' AND (groups.name = ");
    _stringBuilder.append("?");
    _stringBuilder.append("          OR app_items_cache.postedToGroupName = ");
    _stringBuilder.append("?");
    _stringBuilder.append(") AND application.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") ORDER BY app_items_cache.date DESC, app_items_cache.name ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 2 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    if (groupFilter == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupFilter);
    }
    _argIndex++;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    return new DataSource.Factory<Integer, AppSubItem>() {
      @Override
      public LimitOffsetDataSource<AppSubItem> create() {
        return new LimitOffsetDataSource<AppSubItem>(__db, _statement, false, true, "app_items_cache", "groups", "application") {
          @Override
          protected List<AppSubItem> convertRows(Cursor cursor) {
            final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem> _res = new ArrayList<AppSubItem>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _item;
              _item = new AppSubItem();
              final Long _tmp;
              if (cursor.isNull(_cursorIndexOfGroupId)) {
                _tmp = null;
              } else {
                _tmp = cursor.getLong(_cursorIndexOfGroupId);
              }
              _item.setGroupId(_tmp);
              _item.setApplication_type(cursor.isNull(_cursorIndexOfApplication_type) ? null : cursor.getString(_cursorIndexOfApplication_type));
              _item.setApplicationId(cursor.getLong(_cursorIndexOfApplicationId));
              final boolean _tmp_1;
              _tmp_1 = cursor.getInt(_cursorIndexOfHas_options) != 0;
              _item.setHas_options(_tmp_1);
              _item.setId(cursor.isNull(_cursorIndexOfId) ? null : cursor.getString(_cursorIndexOfId));
              _item.setName(cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName));
              _item.setImage(cursor.isNull(_cursorIndexOfImage) ? null : cursor.getString(_cursorIndexOfImage));
              _item.setUrl(cursor.isNull(_cursorIndexOfUrl) ? null : cursor.getString(_cursorIndexOfUrl));
              _item.setType(cursor.isNull(_cursorIndexOfType) ? null : cursor.getString(_cursorIndexOfType));
              _item.setSub_type(cursor.isNull(_cursorIndexOfSub_type) ? null : cursor.getString(_cursorIndexOfSub_type));
              _item.setAppKind(cursor.isNull(_cursorIndexOfAppKind) ? null : cursor.getString(_cursorIndexOfAppKind));
              _item.setExtra(cursor.isNull(_cursorIndexOfExtra) ? null : cursor.getString(_cursorIndexOfExtra));
              final boolean _tmp_2;
              _tmp_2 = cursor.getInt(_cursorIndexOfIs_registered) != 0;
              _item.setIs_registered(_tmp_2);
              final Long _tmp_3;
              if (cursor.isNull(_cursorIndexOfLength_minutes)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = cursor.getLong(_cursorIndexOfLength_minutes);
              }
              _item.setLength_minutes(_tmp_3);
              _item.setPostedbyId(cursor.isNull(_cursorIndexOfPostedbyId) ? null : cursor.getString(_cursorIndexOfPostedbyId));
              _item.setPostedbyName(cursor.isNull(_cursorIndexOfPostedbyName) ? null : cursor.getString(_cursorIndexOfPostedbyName));
              _item.setPostedbyPhoto(cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfPostedbyPhoto));
              final Long _tmp_4;
              if (cursor.isNull(_cursorIndexOfPostedContactId)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = cursor.getLong(_cursorIndexOfPostedContactId);
              }
              _item.setPostedContactId(_tmp_4);
              _item.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfPostedToExtGroupId));
              _item.setPostedToGroupName(cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : cursor.getString(_cursorIndexOfPostedToGroupName));
              final Long _tmp_5;
              if (cursor.isNull(_cursorIndexOfPostedGroupId)) {
                _tmp_5 = null;
              } else {
                _tmp_5 = cursor.getLong(_cursorIndexOfPostedGroupId);
              }
              _item.setPostedGroupId(_tmp_5);
              _item.setReminder_time_utc(cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : cursor.getString(_cursorIndexOfReminder_time_utc));
              _item.setDate(cursor.isNull(_cursorIndexOfDate) ? null : cursor.getString(_cursorIndexOfDate));
              _item.setDate_utc(cursor.isNull(_cursorIndexOfDate_utc) ? null : cursor.getString(_cursorIndexOfDate_utc));
              _item.setFmPostedDate(cursor.isNull(_cursorIndexOfFmPostedDate) ? null : cursor.getString(_cursorIndexOfFmPostedDate));
              final Long _tmp_6;
              if (cursor.isNull(_cursorIndexOfTmPostedDate)) {
                _tmp_6 = null;
              } else {
                _tmp_6 = cursor.getLong(_cursorIndexOfTmPostedDate);
              }
              _item.setTmPostedDate(_tmp_6);
              final String _tmp_7;
              _tmp_7 = cursor.isNull(_cursorIndexOfStatus) ? null : cursor.getString(_cursorIndexOfStatus);
              _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
              _item.setDescription(cursor.isNull(_cursorIndexOfDescription) ? null : cursor.getString(_cursorIndexOfDescription));
              final Long _tmp_8;
              if (cursor.isNull(_cursorIndexOfNumStatus)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = cursor.getLong(_cursorIndexOfNumStatus);
              }
              _item.setNumStatus(_tmp_8);
              _item.setFilebucket_item_id(cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfFilebucket_item_id));
              _item.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfFilebucket_last_comment));
              final Long _tmp_9;
              if (cursor.isNull(_cursorIndexOfFilebucket_likes)) {
                _tmp_9 = null;
              } else {
                _tmp_9 = cursor.getLong(_cursorIndexOfFilebucket_likes);
              }
              _item.setFilebucket_likes(_tmp_9);
              final Long _tmp_10;
              if (cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
                _tmp_10 = null;
              } else {
                _tmp_10 = cursor.getLong(_cursorIndexOfFilebucket_comment_count);
              }
              _item.setFilebucket_comment_count(_tmp_10);
              _item.setFilebucket_like_names(cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfFilebucket_like_names));
              final boolean _tmp_11;
              _tmp_11 = cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
              _item.setFilebucket_i_like(_tmp_11);
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public AppSubItem loadItem(final String itemId) {
    final String _sql = " SELECT  app_items_cache.* FROM app_items_cache WHERE id = ? ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfApplication_type = CursorUtil.getColumnIndexOrThrow(_cursor, "application_type");
      final int _cursorIndexOfApplicationId = CursorUtil.getColumnIndexOrThrow(_cursor, "applicationId");
      final int _cursorIndexOfHas_options = CursorUtil.getColumnIndexOrThrow(_cursor, "has_options");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfSub_type = CursorUtil.getColumnIndexOrThrow(_cursor, "sub_type");
      final int _cursorIndexOfAppKind = CursorUtil.getColumnIndexOrThrow(_cursor, "appKind");
      final int _cursorIndexOfExtra = CursorUtil.getColumnIndexOrThrow(_cursor, "extra");
      final int _cursorIndexOfIs_registered = CursorUtil.getColumnIndexOrThrow(_cursor, "is_registered");
      final int _cursorIndexOfLength_minutes = CursorUtil.getColumnIndexOrThrow(_cursor, "length_minutes");
      final int _cursorIndexOfPostedbyId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyId");
      final int _cursorIndexOfPostedbyName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyName");
      final int _cursorIndexOfPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "postedbyPhoto");
      final int _cursorIndexOfPostedContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedContactId");
      final int _cursorIndexOfPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToExtGroupId");
      final int _cursorIndexOfPostedToGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "postedToGroupName");
      final int _cursorIndexOfPostedGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "postedGroupId");
      final int _cursorIndexOfReminder_time_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "reminder_time_utc");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfDate_utc = CursorUtil.getColumnIndexOrThrow(_cursor, "date_utc");
      final int _cursorIndexOfFmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fmPostedDate");
      final int _cursorIndexOfTmPostedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "tmPostedDate");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfNumStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "numStatus");
      final int _cursorIndexOfFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_item_id");
      final int _cursorIndexOfFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_last_comment");
      final int _cursorIndexOfFilebucket_likes = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_likes");
      final int _cursorIndexOfFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_comment_count");
      final int _cursorIndexOfFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_like_names");
      final int _cursorIndexOfFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(_cursor, "filebucket_i_like");
      final AppSubItem _result;
      if (_cursor.moveToFirst()) {
        final AppSubItem _item;
        _item = new AppSubItem();
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfGroupId);
        }
        _item.setGroupId(_tmp);
        _item.setApplication_type(_cursor.isNull(_cursorIndexOfApplication_type) ? null : _cursor.getString(_cursorIndexOfApplication_type));
        _item.setApplicationId(_cursor.getLong(_cursorIndexOfApplicationId));
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfHas_options) != 0;
        _item.setHas_options(_tmp_1);
        _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setImage(_cursor.isNull(_cursorIndexOfImage) ? null : _cursor.getString(_cursorIndexOfImage));
        _item.setUrl(_cursor.isNull(_cursorIndexOfUrl) ? null : _cursor.getString(_cursorIndexOfUrl));
        _item.setType(_cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType));
        _item.setSub_type(_cursor.isNull(_cursorIndexOfSub_type) ? null : _cursor.getString(_cursorIndexOfSub_type));
        _item.setAppKind(_cursor.isNull(_cursorIndexOfAppKind) ? null : _cursor.getString(_cursorIndexOfAppKind));
        _item.setExtra(_cursor.isNull(_cursorIndexOfExtra) ? null : _cursor.getString(_cursorIndexOfExtra));
        final boolean _tmp_2;
        _tmp_2 = _cursor.getInt(_cursorIndexOfIs_registered) != 0;
        _item.setIs_registered(_tmp_2);
        final Long _tmp_3;
        if (_cursor.isNull(_cursorIndexOfLength_minutes)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getLong(_cursorIndexOfLength_minutes);
        }
        _item.setLength_minutes(_tmp_3);
        _item.setPostedbyId(_cursor.isNull(_cursorIndexOfPostedbyId) ? null : _cursor.getString(_cursorIndexOfPostedbyId));
        _item.setPostedbyName(_cursor.isNull(_cursorIndexOfPostedbyName) ? null : _cursor.getString(_cursorIndexOfPostedbyName));
        _item.setPostedbyPhoto(_cursor.isNull(_cursorIndexOfPostedbyPhoto) ? null : _cursor.getString(_cursorIndexOfPostedbyPhoto));
        final Long _tmp_4;
        if (_cursor.isNull(_cursorIndexOfPostedContactId)) {
          _tmp_4 = null;
        } else {
          _tmp_4 = _cursor.getLong(_cursorIndexOfPostedContactId);
        }
        _item.setPostedContactId(_tmp_4);
        _item.setPostedToExtGroupId(_cursor.isNull(_cursorIndexOfPostedToExtGroupId) ? null : _cursor.getString(_cursorIndexOfPostedToExtGroupId));
        _item.setPostedToGroupName(_cursor.isNull(_cursorIndexOfPostedToGroupName) ? null : _cursor.getString(_cursorIndexOfPostedToGroupName));
        final Long _tmp_5;
        if (_cursor.isNull(_cursorIndexOfPostedGroupId)) {
          _tmp_5 = null;
        } else {
          _tmp_5 = _cursor.getLong(_cursorIndexOfPostedGroupId);
        }
        _item.setPostedGroupId(_tmp_5);
        _item.setReminder_time_utc(_cursor.isNull(_cursorIndexOfReminder_time_utc) ? null : _cursor.getString(_cursorIndexOfReminder_time_utc));
        _item.setDate(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getString(_cursorIndexOfDate));
        _item.setDate_utc(_cursor.isNull(_cursorIndexOfDate_utc) ? null : _cursor.getString(_cursorIndexOfDate_utc));
        _item.setFmPostedDate(_cursor.isNull(_cursorIndexOfFmPostedDate) ? null : _cursor.getString(_cursorIndexOfFmPostedDate));
        final Long _tmp_6;
        if (_cursor.isNull(_cursorIndexOfTmPostedDate)) {
          _tmp_6 = null;
        } else {
          _tmp_6 = _cursor.getLong(_cursorIndexOfTmPostedDate);
        }
        _item.setTmPostedDate(_tmp_6);
        final String _tmp_7;
        _tmp_7 = _cursor.isNull(_cursorIndexOfStatus) ? null : _cursor.getString(_cursorIndexOfStatus);
        _item.setStatus(EventStatusConverter.toEventStatus(_tmp_7));
        _item.setDescription(_cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription));
        final Long _tmp_8;
        if (_cursor.isNull(_cursorIndexOfNumStatus)) {
          _tmp_8 = null;
        } else {
          _tmp_8 = _cursor.getLong(_cursorIndexOfNumStatus);
        }
        _item.setNumStatus(_tmp_8);
        _item.setFilebucket_item_id(_cursor.isNull(_cursorIndexOfFilebucket_item_id) ? null : _cursor.getString(_cursorIndexOfFilebucket_item_id));
        _item.setFilebucket_last_comment(_cursor.isNull(_cursorIndexOfFilebucket_last_comment) ? null : _cursor.getString(_cursorIndexOfFilebucket_last_comment));
        final Long _tmp_9;
        if (_cursor.isNull(_cursorIndexOfFilebucket_likes)) {
          _tmp_9 = null;
        } else {
          _tmp_9 = _cursor.getLong(_cursorIndexOfFilebucket_likes);
        }
        _item.setFilebucket_likes(_tmp_9);
        final Long _tmp_10;
        if (_cursor.isNull(_cursorIndexOfFilebucket_comment_count)) {
          _tmp_10 = null;
        } else {
          _tmp_10 = _cursor.getLong(_cursorIndexOfFilebucket_comment_count);
        }
        _item.setFilebucket_comment_count(_tmp_10);
        _item.setFilebucket_like_names(_cursor.isNull(_cursorIndexOfFilebucket_like_names) ? null : _cursor.getString(_cursorIndexOfFilebucket_like_names));
        final boolean _tmp_11;
        _tmp_11 = _cursor.getInt(_cursorIndexOfFilebucket_i_like) != 0;
        _item.setFilebucket_i_like(_tmp_11);
        _result = _item;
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
  public List<String> loadFeedSubGroups() {
    final String _sql = " SELECT DISTINCT app_items_cache.postedToGroupName FROM app_items_cache LEFT OUTER JOIN groups ON app_items_cache.postedGroupId = groups.groupId JOIN application ON app_items_cache.applicationId = application.applicationId JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId WHERE (gs.isGroupOn = 1 OR gs.isGroupOn IS NULL) AND application.type = 'activity' ORDER BY app_items_cache.postedToGroupName  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadFeedSubGroups(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT DISTINCT app_items_cache.postedToGroupName FROM app_items_cache LEFT OUTER JOIN groups ON app_items_cache.postedGroupId = groups.groupId JOIN application ON app_items_cache.applicationId = application.applicationId JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId WHERE app_items_cache.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND (gs.isGroupOn = 1 OR gs.isGroupOn IS NULL) AND application.type = 'activity' ORDER BY app_items_cache.postedToGroupName  ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadSpotAppTypes() {
    final String _sql = " SELECT DISTINCT CASE WHEN app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\" THEN \"photo\"ELSE app_items_cache.type END FROM app_items_cache LEFT OUTER JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId JOIN application ON app_items_cache.applicationId = application.applicationId WHERE app_items_cache.type IS NOT NULL AND application.type = 'activity' ORDER BY app_items_cache.type  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> loadSpotAppTypes(final long[] appIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" SELECT DISTINCT CASE WHEN app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\" THEN \"photo\"ELSE app_items_cache.type END FROM app_items_cache LEFT OUTER JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId JOIN application ON app_items_cache.applicationId = application.applicationId WHERE app_items_cache.type IS NOT NULL AND app_items_cache.applicationId IN (");
    final int _inputSize = appIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") AND application.type = 'activity' ORDER BY app_items_cache.type  ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (long _item : appIds) {
      _statement.bindLong(_argIndex, _item);
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public DataSource.Factory<Integer, AppSubItem.WithCalPagingInfo> getAllItemsByDate(final long groupId, final String subType, final String dateFrom, final String dateTo, final boolean mineOnly) {
    final String _sql = "   SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date,                        COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date,                        NULLIF(aic.date_utc, '') AS utc_date,                        'B' AS ord_type,                         aic.*  -- all app_items_cache fields  \n"
        + "                FROM app_items_cache aic                                         WHERE aic.application_type = 'calendar'                         AND (                            (? > -1 AND (aic.groupId = ?) )                            OR ? <= -1                         )                         AND (                             (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )                            OR LENGTH(?) = 0                         )                         AND (                             (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )                            OR LENGTH(?) = 0                         )                         AND (                             (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )                            OR LENGTH(?) = 0                         )                         AND (                             (? = 1 AND aic.is_registered = 1)                             OR (? = 0)                         )                          UNION ALL                 SELECT * FROM (  -- all headers\n"
        + "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date,                     COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date,                     NULLIF(aic.date_utc, '') AS utc_date,                     'A' AS ord_type,                     NULL,NULL,NULL,NULL,NULL,                    NULL,NULL,NULL,NULL,NULL,                    NULL,NULL,NULL,NULL,NULL,                    NULL,NULL,NULL,NULL,NULL,                    NULL,NULL,NULL,NULL,NULL,                    NULL,NULL,NULL,NULL,NULL,  -- 5 * 6 = 30 * NULL\n"
        + "                    NULL,NULL,NULL,NULL,NULL  -- +5 * NULL = 35 * NULL\n"
        + "                    FROM app_items_cache aic                                             WHERE aic.application_type = 'calendar'                         AND (                            (? > -1 AND (aic.groupId = ?) )                            OR ? <= -1                         )                         AND (                             (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )                            OR LENGTH(?) = 0                         )                         AND (                             (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )                            OR LENGTH(?) = 0                         )                         AND (                             (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )                            OR LENGTH(?) = 0                         )                         AND (                             (? = 1 AND aic.is_registered = 1)                             OR (? = 0)                         )                              GROUP BY main_date                )                 ORDER BY main_date, ord_type, non_null_date      ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 28);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    final int _tmp = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex++;
    final int _tmp_1 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    final int _tmp_2 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex++;
    final int _tmp_3 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    return new DataSource.Factory<Integer, AppSubItem.WithCalPagingInfo>() {
      @Override
      public LimitOffsetDataSource<AppSubItem.WithCalPagingInfo> create() {
        return new LimitOffsetDataSource<AppSubItem.WithCalPagingInfo>(__db, _statement, false, true, "app_items_cache") {
          @Override
          protected List<AppSubItem.WithCalPagingInfo> convertRows(Cursor cursor) {
            final int _cursorIndexOfMain_date = CursorUtil.getColumnIndexOrThrow(cursor, "main_date");
            final int _cursorIndexOfNon_null_date = CursorUtil.getColumnIndexOrThrow(cursor, "non_null_date");
            final int _cursorIndexOfUtc_date = CursorUtil.getColumnIndexOrThrow(cursor, "utc_date");
            final int _cursorIndexOfOrd_type = CursorUtil.getColumnIndexOrThrow(cursor, "ord_type");
            final int _cursorIndexOfAppSubItemGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "groupId");
            final int _cursorIndexOfAppSubItemApplication_type = CursorUtil.getColumnIndexOrThrow(cursor, "application_type");
            final int _cursorIndexOfAppSubItemApplicationId = CursorUtil.getColumnIndexOrThrow(cursor, "applicationId");
            final int _cursorIndexOfAppSubItemHas_options = CursorUtil.getColumnIndexOrThrow(cursor, "has_options");
            final int _cursorIndexOfAppSubItemId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            final int _cursorIndexOfAppSubItemName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
            final int _cursorIndexOfAppSubItemImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
            final int _cursorIndexOfAppSubItemUrl = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            final int _cursorIndexOfAppSubItemType = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            final int _cursorIndexOfAppSubItemSub_type = CursorUtil.getColumnIndexOrThrow(cursor, "sub_type");
            final int _cursorIndexOfAppSubItemAppKind = CursorUtil.getColumnIndexOrThrow(cursor, "appKind");
            final int _cursorIndexOfAppSubItemExtra = CursorUtil.getColumnIndexOrThrow(cursor, "extra");
            final int _cursorIndexOfAppSubItemIs_registered = CursorUtil.getColumnIndexOrThrow(cursor, "is_registered");
            final int _cursorIndexOfAppSubItemLength_minutes = CursorUtil.getColumnIndexOrThrow(cursor, "length_minutes");
            final int _cursorIndexOfAppSubItemPostedbyId = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyId");
            final int _cursorIndexOfAppSubItemPostedbyName = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyName");
            final int _cursorIndexOfAppSubItemPostedbyPhoto = CursorUtil.getColumnIndexOrThrow(cursor, "postedbyPhoto");
            final int _cursorIndexOfAppSubItemPostedContactId = CursorUtil.getColumnIndexOrThrow(cursor, "postedContactId");
            final int _cursorIndexOfAppSubItemPostedToExtGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedToExtGroupId");
            final int _cursorIndexOfAppSubItemPostedToGroupName = CursorUtil.getColumnIndexOrThrow(cursor, "postedToGroupName");
            final int _cursorIndexOfAppSubItemPostedGroupId = CursorUtil.getColumnIndexOrThrow(cursor, "postedGroupId");
            final int _cursorIndexOfAppSubItemReminder_time_utc = CursorUtil.getColumnIndexOrThrow(cursor, "reminder_time_utc");
            final int _cursorIndexOfAppSubItemDate = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            final int _cursorIndexOfAppSubItemDate_utc = CursorUtil.getColumnIndexOrThrow(cursor, "date_utc");
            final int _cursorIndexOfAppSubItemFmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "fmPostedDate");
            final int _cursorIndexOfAppSubItemTmPostedDate = CursorUtil.getColumnIndexOrThrow(cursor, "tmPostedDate");
            final int _cursorIndexOfAppSubItemStatus = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            final int _cursorIndexOfAppSubItemDescription = CursorUtil.getColumnIndexOrThrow(cursor, "description");
            final int _cursorIndexOfAppSubItemNumStatus = CursorUtil.getColumnIndexOrThrow(cursor, "numStatus");
            final int _cursorIndexOfAppSubItemFilebucket_item_id = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_item_id");
            final int _cursorIndexOfAppSubItemFilebucket_last_comment = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_last_comment");
            final int _cursorIndexOfAppSubItemFilebucket_likes = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_likes");
            final int _cursorIndexOfAppSubItemFilebucket_comment_count = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_comment_count");
            final int _cursorIndexOfAppSubItemFilebucket_like_names = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_like_names");
            final int _cursorIndexOfAppSubItemFilebucket_i_like = CursorUtil.getColumnIndexOrThrow(cursor, "filebucket_i_like");
            final List<AppSubItem.WithCalPagingInfo> _res = new ArrayList<AppSubItem.WithCalPagingInfo>(cursor.getCount());
            while (cursor.moveToNext()) {
              final AppSubItem _tmpAppSubItem;
              if (cursor.isNull(_cursorIndexOfAppSubItemGroupId) && cursor.isNull(_cursorIndexOfAppSubItemApplication_type) && cursor.isNull(_cursorIndexOfAppSubItemApplicationId) && cursor.isNull(_cursorIndexOfAppSubItemHas_options) && cursor.isNull(_cursorIndexOfAppSubItemId) && cursor.isNull(_cursorIndexOfAppSubItemName) && cursor.isNull(_cursorIndexOfAppSubItemImage) && cursor.isNull(_cursorIndexOfAppSubItemUrl) && cursor.isNull(_cursorIndexOfAppSubItemType) && cursor.isNull(_cursorIndexOfAppSubItemSub_type) && cursor.isNull(_cursorIndexOfAppSubItemAppKind) && cursor.isNull(_cursorIndexOfAppSubItemExtra) && cursor.isNull(_cursorIndexOfAppSubItemIs_registered) && cursor.isNull(_cursorIndexOfAppSubItemLength_minutes) && cursor.isNull(_cursorIndexOfAppSubItemPostedbyId) && cursor.isNull(_cursorIndexOfAppSubItemPostedbyName) && cursor.isNull(_cursorIndexOfAppSubItemPostedbyPhoto) && cursor.isNull(_cursorIndexOfAppSubItemPostedContactId) && cursor.isNull(_cursorIndexOfAppSubItemPostedToExtGroupId) && cursor.isNull(_cursorIndexOfAppSubItemPostedToGroupName) && cursor.isNull(_cursorIndexOfAppSubItemPostedGroupId) && cursor.isNull(_cursorIndexOfAppSubItemReminder_time_utc) && cursor.isNull(_cursorIndexOfAppSubItemDate) && cursor.isNull(_cursorIndexOfAppSubItemDate_utc) && cursor.isNull(_cursorIndexOfAppSubItemFmPostedDate) && cursor.isNull(_cursorIndexOfAppSubItemTmPostedDate) && cursor.isNull(_cursorIndexOfAppSubItemStatus) && cursor.isNull(_cursorIndexOfAppSubItemDescription) && cursor.isNull(_cursorIndexOfAppSubItemNumStatus) && cursor.isNull(_cursorIndexOfAppSubItemFilebucket_item_id) && cursor.isNull(_cursorIndexOfAppSubItemFilebucket_last_comment) && cursor.isNull(_cursorIndexOfAppSubItemFilebucket_likes) && cursor.isNull(_cursorIndexOfAppSubItemFilebucket_comment_count) && cursor.isNull(_cursorIndexOfAppSubItemFilebucket_like_names) && cursor.isNull(_cursorIndexOfAppSubItemFilebucket_i_like)) {
                _tmpAppSubItem = null;
              } else {
                _tmpAppSubItem = new AppSubItem();
                final Long _tmp_4;
                if (cursor.isNull(_cursorIndexOfAppSubItemGroupId)) {
                  _tmp_4 = null;
                } else {
                  _tmp_4 = cursor.getLong(_cursorIndexOfAppSubItemGroupId);
                }
                _tmpAppSubItem.setGroupId(_tmp_4);
                _tmpAppSubItem.setApplication_type(cursor.isNull(_cursorIndexOfAppSubItemApplication_type) ? null : cursor.getString(_cursorIndexOfAppSubItemApplication_type));
                _tmpAppSubItem.setApplicationId(cursor.getLong(_cursorIndexOfAppSubItemApplicationId));
                final boolean _tmp_5;
                _tmp_5 = cursor.getInt(_cursorIndexOfAppSubItemHas_options) != 0;
                _tmpAppSubItem.setHas_options(_tmp_5);
                _tmpAppSubItem.setId(cursor.isNull(_cursorIndexOfAppSubItemId) ? null : cursor.getString(_cursorIndexOfAppSubItemId));
                _tmpAppSubItem.setName(cursor.isNull(_cursorIndexOfAppSubItemName) ? null : cursor.getString(_cursorIndexOfAppSubItemName));
                _tmpAppSubItem.setImage(cursor.isNull(_cursorIndexOfAppSubItemImage) ? null : cursor.getString(_cursorIndexOfAppSubItemImage));
                _tmpAppSubItem.setUrl(cursor.isNull(_cursorIndexOfAppSubItemUrl) ? null : cursor.getString(_cursorIndexOfAppSubItemUrl));
                _tmpAppSubItem.setType(cursor.isNull(_cursorIndexOfAppSubItemType) ? null : cursor.getString(_cursorIndexOfAppSubItemType));
                _tmpAppSubItem.setSub_type(cursor.isNull(_cursorIndexOfAppSubItemSub_type) ? null : cursor.getString(_cursorIndexOfAppSubItemSub_type));
                _tmpAppSubItem.setAppKind(cursor.isNull(_cursorIndexOfAppSubItemAppKind) ? null : cursor.getString(_cursorIndexOfAppSubItemAppKind));
                _tmpAppSubItem.setExtra(cursor.isNull(_cursorIndexOfAppSubItemExtra) ? null : cursor.getString(_cursorIndexOfAppSubItemExtra));
                final boolean _tmp_6;
                _tmp_6 = cursor.getInt(_cursorIndexOfAppSubItemIs_registered) != 0;
                _tmpAppSubItem.setIs_registered(_tmp_6);
                final Long _tmp_7;
                if (cursor.isNull(_cursorIndexOfAppSubItemLength_minutes)) {
                  _tmp_7 = null;
                } else {
                  _tmp_7 = cursor.getLong(_cursorIndexOfAppSubItemLength_minutes);
                }
                _tmpAppSubItem.setLength_minutes(_tmp_7);
                _tmpAppSubItem.setPostedbyId(cursor.isNull(_cursorIndexOfAppSubItemPostedbyId) ? null : cursor.getString(_cursorIndexOfAppSubItemPostedbyId));
                _tmpAppSubItem.setPostedbyName(cursor.isNull(_cursorIndexOfAppSubItemPostedbyName) ? null : cursor.getString(_cursorIndexOfAppSubItemPostedbyName));
                _tmpAppSubItem.setPostedbyPhoto(cursor.isNull(_cursorIndexOfAppSubItemPostedbyPhoto) ? null : cursor.getString(_cursorIndexOfAppSubItemPostedbyPhoto));
                final Long _tmp_8;
                if (cursor.isNull(_cursorIndexOfAppSubItemPostedContactId)) {
                  _tmp_8 = null;
                } else {
                  _tmp_8 = cursor.getLong(_cursorIndexOfAppSubItemPostedContactId);
                }
                _tmpAppSubItem.setPostedContactId(_tmp_8);
                _tmpAppSubItem.setPostedToExtGroupId(cursor.isNull(_cursorIndexOfAppSubItemPostedToExtGroupId) ? null : cursor.getString(_cursorIndexOfAppSubItemPostedToExtGroupId));
                _tmpAppSubItem.setPostedToGroupName(cursor.isNull(_cursorIndexOfAppSubItemPostedToGroupName) ? null : cursor.getString(_cursorIndexOfAppSubItemPostedToGroupName));
                final Long _tmp_9;
                if (cursor.isNull(_cursorIndexOfAppSubItemPostedGroupId)) {
                  _tmp_9 = null;
                } else {
                  _tmp_9 = cursor.getLong(_cursorIndexOfAppSubItemPostedGroupId);
                }
                _tmpAppSubItem.setPostedGroupId(_tmp_9);
                _tmpAppSubItem.setReminder_time_utc(cursor.isNull(_cursorIndexOfAppSubItemReminder_time_utc) ? null : cursor.getString(_cursorIndexOfAppSubItemReminder_time_utc));
                _tmpAppSubItem.setDate(cursor.isNull(_cursorIndexOfAppSubItemDate) ? null : cursor.getString(_cursorIndexOfAppSubItemDate));
                _tmpAppSubItem.setDate_utc(cursor.isNull(_cursorIndexOfAppSubItemDate_utc) ? null : cursor.getString(_cursorIndexOfAppSubItemDate_utc));
                _tmpAppSubItem.setFmPostedDate(cursor.isNull(_cursorIndexOfAppSubItemFmPostedDate) ? null : cursor.getString(_cursorIndexOfAppSubItemFmPostedDate));
                final Long _tmp_10;
                if (cursor.isNull(_cursorIndexOfAppSubItemTmPostedDate)) {
                  _tmp_10 = null;
                } else {
                  _tmp_10 = cursor.getLong(_cursorIndexOfAppSubItemTmPostedDate);
                }
                _tmpAppSubItem.setTmPostedDate(_tmp_10);
                final String _tmp_11;
                _tmp_11 = cursor.isNull(_cursorIndexOfAppSubItemStatus) ? null : cursor.getString(_cursorIndexOfAppSubItemStatus);
                _tmpAppSubItem.setStatus(EventStatusConverter.toEventStatus(_tmp_11));
                _tmpAppSubItem.setDescription(cursor.isNull(_cursorIndexOfAppSubItemDescription) ? null : cursor.getString(_cursorIndexOfAppSubItemDescription));
                final Long _tmp_12;
                if (cursor.isNull(_cursorIndexOfAppSubItemNumStatus)) {
                  _tmp_12 = null;
                } else {
                  _tmp_12 = cursor.getLong(_cursorIndexOfAppSubItemNumStatus);
                }
                _tmpAppSubItem.setNumStatus(_tmp_12);
                _tmpAppSubItem.setFilebucket_item_id(cursor.isNull(_cursorIndexOfAppSubItemFilebucket_item_id) ? null : cursor.getString(_cursorIndexOfAppSubItemFilebucket_item_id));
                _tmpAppSubItem.setFilebucket_last_comment(cursor.isNull(_cursorIndexOfAppSubItemFilebucket_last_comment) ? null : cursor.getString(_cursorIndexOfAppSubItemFilebucket_last_comment));
                final Long _tmp_13;
                if (cursor.isNull(_cursorIndexOfAppSubItemFilebucket_likes)) {
                  _tmp_13 = null;
                } else {
                  _tmp_13 = cursor.getLong(_cursorIndexOfAppSubItemFilebucket_likes);
                }
                _tmpAppSubItem.setFilebucket_likes(_tmp_13);
                final Long _tmp_14;
                if (cursor.isNull(_cursorIndexOfAppSubItemFilebucket_comment_count)) {
                  _tmp_14 = null;
                } else {
                  _tmp_14 = cursor.getLong(_cursorIndexOfAppSubItemFilebucket_comment_count);
                }
                _tmpAppSubItem.setFilebucket_comment_count(_tmp_14);
                _tmpAppSubItem.setFilebucket_like_names(cursor.isNull(_cursorIndexOfAppSubItemFilebucket_like_names) ? null : cursor.getString(_cursorIndexOfAppSubItemFilebucket_like_names));
                final boolean _tmp_15;
                _tmp_15 = cursor.getInt(_cursorIndexOfAppSubItemFilebucket_i_like) != 0;
                _tmpAppSubItem.setFilebucket_i_like(_tmp_15);
              }
              final AppSubItem.WithCalPagingInfo _item;
              _item = new AppSubItem.WithCalPagingInfo();
              if (cursor.isNull(_cursorIndexOfMain_date)) {
                _item.main_date = null;
              } else {
                _item.main_date = cursor.getString(_cursorIndexOfMain_date);
              }
              if (cursor.isNull(_cursorIndexOfNon_null_date)) {
                _item.non_null_date = null;
              } else {
                _item.non_null_date = cursor.getString(_cursorIndexOfNon_null_date);
              }
              if (cursor.isNull(_cursorIndexOfUtc_date)) {
                _item.utc_date = null;
              } else {
                _item.utc_date = cursor.getString(_cursorIndexOfUtc_date);
              }
              if (cursor.isNull(_cursorIndexOfOrd_type)) {
                _item.ord_type = null;
              } else {
                _item.ord_type = cursor.getString(_cursorIndexOfOrd_type);
              }
              _item.appSubItem = _tmpAppSubItem;
              _res.add(_item);
            }
            return _res;
          }
        };
      }
    };
  }

  @Override
  public void deleteBy(final Long applicationId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteBy.acquire();
    int _argIndex = 1;
    if (applicationId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, applicationId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteBy.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public int getScrollPositionOf(final String itemId, final long groupId, final String subType, final String dateFrom, final String dateTo, final boolean mineOnly) {
    final String _sql = "   \n"
        + "    WITH spec AS ( SELECT aic.* FROM (   \n"
        + "                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n"
        + "                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
        + "                       NULLIF(aic.date_utc, '') AS utc_date, \n"
        + "                       'B' AS ord_type, \n"
        + "                        aic.*  -- all app_items_cache fields  \n"
        + "                FROM app_items_cache aic \n"
        + "                \n"
        + "                        WHERE aic.application_type = 'calendar' \n"
        + "                        AND (\n"
        + "                           (? > -1 AND (aic.groupId = ?) ) \n"
        + "                           OR ? <= -1 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (? = 1 AND aic.is_registered = 1) \n"
        + "                            OR (? = 0)\n"
        + "                        )\n"
        + "         \n"
        + "                UNION ALL \n"
        + "                SELECT * FROM (  -- all headers\n"
        + "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n"
        + "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
        + "                    NULLIF(aic.date_utc, '') AS utc_date, \n"
        + "                    'A' AS ord_type, \n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,  -- 5 * 6 = 30 * NULL\n"
        + "                    NULL,NULL,NULL,NULL,NULL  -- +5 * NULL = 35 * NULL\n"
        + "                    FROM app_items_cache aic \n"
        + "                    \n"
        + "                        WHERE aic.application_type = 'calendar' \n"
        + "                        AND (\n"
        + "                           (? > -1 AND (aic.groupId = ?) ) \n"
        + "                           OR ? <= -1 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (? = 1 AND aic.is_registered = 1) \n"
        + "                            OR (? = 0)\n"
        + "                        )\n"
        + "         \n"
        + "                    GROUP BY main_date\n"
        + "                )\n"
        + "                ORDER BY main_date, ord_type, non_null_date \n"
        + "    ) aic WHERE aic.id = ? ) \n"
        + "    \n"
        + "    SELECT count(*) FROM ( \t\t\t\t\n"
        + "        SELECT \n"
        + "            aaa.id AS id,\n"
        + "            aaa.main_date,  \n"
        + "            aaa.ord_type, \n"
        + "            aaa.non_null_date, \n"
        + "            spec.main_date AS spec_main_date, \n"
        + "            spec.ord_type AS spec_ord_type, \n"
        + "            spec.non_null_date AS  spec_non_null_date\n"
        + "        FROM (   \n"
        + "                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n"
        + "                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
        + "                       NULLIF(aic.date_utc, '') AS utc_date, \n"
        + "                       'B' AS ord_type, \n"
        + "                        aic.*  -- all app_items_cache fields  \n"
        + "                FROM app_items_cache aic \n"
        + "                \n"
        + "                        WHERE aic.application_type = 'calendar' \n"
        + "                        AND (\n"
        + "                           (? > -1 AND (aic.groupId = ?) ) \n"
        + "                           OR ? <= -1 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (? = 1 AND aic.is_registered = 1) \n"
        + "                            OR (? = 0)\n"
        + "                        )\n"
        + "         \n"
        + "                UNION ALL \n"
        + "                SELECT * FROM (  -- all headers\n"
        + "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n"
        + "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n"
        + "                    NULLIF(aic.date_utc, '') AS utc_date, \n"
        + "                    'A' AS ord_type, \n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,\n"
        + "                    NULL,NULL,NULL,NULL,NULL,  -- 5 * 6 = 30 * NULL\n"
        + "                    NULL,NULL,NULL,NULL,NULL  -- +5 * NULL = 35 * NULL\n"
        + "                    FROM app_items_cache aic \n"
        + "                    \n"
        + "                        WHERE aic.application_type = 'calendar' \n"
        + "                        AND (\n"
        + "                           (? > -1 AND (aic.groupId = ?) ) \n"
        + "                           OR ? <= -1 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )\n"
        + "                            OR LENGTH(?) = 0 \n"
        + "                        ) \n"
        + "                        AND (\n"
        + "                            (? = 1 AND aic.is_registered = 1) \n"
        + "                            OR (? = 0)\n"
        + "                        )\n"
        + "         \n"
        + "                    GROUP BY main_date\n"
        + "                )\n"
        + "                ORDER BY main_date, ord_type, non_null_date \n"
        + "    ) aaa\n"
        + "        CROSS JOIN spec\n"
        + "    )\n"
        + "    WHERE (main_date < spec_main_date\n"
        + "        OR (main_date = spec_main_date AND (ord_type < spec_ord_type\n"
        + "            OR (ord_type = spec_ord_type AND non_null_date <= spec_non_null_date))))\n"
        + "    AND ( id is NULL OR id != ? )\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 58);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    final int _tmp = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex++;
    final int _tmp_1 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    final int _tmp_2 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex++;
    final int _tmp_3 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    _argIndex++;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    final int _tmp_4 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_4);
    _argIndex++;
    final int _tmp_5 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_5);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    final int _tmp_6 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_6);
    _argIndex++;
    final int _tmp_7 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_7);
    _argIndex++;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
  public int getScrollPositionOf(final String itemId) {
    final String _sql = "   \n"
        + "    WITH spec AS ( SELECT aic.* FROM (\n"
        + "           SELECT\n"
        + "            app_items_cache.* \n"
        + "             \n"
        + "                FROM app_items_cache \n"
        + "                LEFT OUTER JOIN groups \n"
        + "                            ON app_items_cache.postedGroupId = groups.groupId \n"
        + "                JOIN application \n"
        + "                            ON app_items_cache.applicationId = application.applicationId \n"
        + "         \n"
        + "            WHERE application.type = 'activity' \n"
        + "            ORDER BY app_items_cache.date DESC, app_items_cache.name \n"
        + "        ) aic WHERE aic.id = ? ) \n"
        + "    \n"
        + "    SELECT count(*) FROM ( \t\t\t\t\n"
        + "        SELECT \n"
        + "            aaa.id AS item_id,\n"
        + "            spec.date AS spec_date,\n"
        + "            spec.name AS spec_name\n"
        + "        FROM (\n"
        + "           SELECT\n"
        + "            app_items_cache.* \n"
        + "             \n"
        + "                FROM app_items_cache \n"
        + "                LEFT OUTER JOIN groups \n"
        + "                            ON app_items_cache.postedGroupId = groups.groupId \n"
        + "                JOIN application \n"
        + "                            ON app_items_cache.applicationId = application.applicationId \n"
        + "         \n"
        + "            WHERE application.type = 'activity' \n"
        + "            ORDER BY app_items_cache.date DESC, app_items_cache.name \n"
        + "        ) aaa\n"
        + "        CROSS JOIN spec\n"
        + "        WHERE (    aaa.date > spec_date \n"
        + "                OR (aaa.date = spec_date AND aaa.name <= spec_name)\n"
        + "        )\n"
        + "        AND ( item_id is NULL OR item_id != ? )\n"
        + "    )\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    _argIndex++;
    if (itemId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, itemId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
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
  public LiveData<List<CalendarStats>> getCalendarStats(final Long groupId, final String subType, final String dateFrom, final String dateTo, final boolean mineOnly) {
    final String _sql = "            SELECT main_date, count(main_date) AS rowcount             FROM (                SELECT inner_stats.main_date                 FROM (                     SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date,                     COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date,                     NULLIF(aic.date_utc, '') AS utc_date,                     'B' AS ord_type                     FROM app_items_cache aic                                             WHERE aic.application_type = 'calendar'                         AND (                            (? > -1 AND (aic.groupId = ?) )                            OR ? <= -1                         )                         AND (                             (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )                            OR LENGTH(?) = 0                         )                         AND (                             (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )                            OR LENGTH(?) = 0                         )                         AND (                             (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )                            OR LENGTH(?) = 0                         )                         AND (                             (? = 1 AND aic.is_registered = 1)                             OR (? = 0)                         )                              UNION ALL                     SELECT * FROM (                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date,                         COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date,                         NULLIF(aic.date_utc, '') AS utc_date,                         'A' AS ord_type                         FROM app_items_cache aic                                                 WHERE aic.application_type = 'calendar'                         AND (                            (? > -1 AND (aic.groupId = ?) )                            OR ? <= -1                         )                         AND (                             (  LENGTH(?) > 0 AND (aic.sub_type LIKE '%' || ? || '%') )                            OR LENGTH(?) = 0                         )                         AND (                             (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= ?) )                            OR LENGTH(?) = 0                         )                         AND (                             (  LENGTH(?) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= ?) )                            OR LENGTH(?) = 0                         )                         AND (                             (? = 1 AND aic.is_registered = 1)                             OR (? = 0)                         )                                  GROUP BY main_date                    )                    ORDER BY main_date, ord_type, non_null_date                 ) inner_stats             ) stats              GROUP BY main_date  ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 28);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    final int _tmp = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp);
    _argIndex++;
    final int _tmp_1 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_1);
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    _argIndex++;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, groupId);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (subType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, subType);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateFrom == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateFrom);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    if (dateTo == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, dateTo);
    }
    _argIndex++;
    final int _tmp_2 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_2);
    _argIndex++;
    final int _tmp_3 = mineOnly ? 1 : 0;
    _statement.bindLong(_argIndex, _tmp_3);
    return __db.getInvalidationTracker().createLiveData(new String[]{"app_items_cache"}, false, new Callable<List<CalendarStats>>() {
      @Override
      public List<CalendarStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMain_date = CursorUtil.getColumnIndexOrThrow(_cursor, "main_date");
          final int _cursorIndexOfRowcount = CursorUtil.getColumnIndexOrThrow(_cursor, "rowcount");
          final List<CalendarStats> _result = new ArrayList<CalendarStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CalendarStats _item;
            _item = new CalendarStats();
            if (_cursor.isNull(_cursorIndexOfMain_date)) {
              _item.main_date = null;
            } else {
              _item.main_date = _cursor.getString(_cursorIndexOfMain_date);
            }
            _item.rowcount = _cursor.getInt(_cursorIndexOfRowcount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
