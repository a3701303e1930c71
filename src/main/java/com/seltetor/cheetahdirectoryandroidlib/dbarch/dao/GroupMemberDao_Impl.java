/*
 * Reads and writes the groupmember table, where each row is identified by its member, contact and
 * group ids. The constructor builds reusable statements and adapters once. Each write method then
 * runs its SQL inside a transaction and returns any pooled statement in a finally block. Read
 * methods bind their arguments into a query, map the cursor by hand and release the query when
 * done, except the LiveData read, which keeps its query for re-runs. Sync cleanup deletes local
 * rows that the given sync run did not record, and the props methods wrap the parent class logic
 * in one transaction.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMemberAndProps;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of GroupMemberDao over groupmember.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupMemberDao_Impl extends GroupMemberDao {
  // Database handle that every statement, adapter and transaction call in this class goes through.
  private final RoomDatabase __db;

  // Pooled delete for sync cleanup: acquire hands out the shared compiled statement, and release
  // must return it so later calls can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAbsentFromSync;

  // Upserts members with the REPLACE insert defined in the constructor.
  private final EntityInsertionAdapter<GroupMember> __insertionAdapterOfGroupMember;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes every row, just as the deleteAll statement does; the trailing space in its SQL changes
  // nothing.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  // Deletes one row per GroupMember, matched on its three ids.
  private final EntityDeletionOrUpdateAdapter<GroupMember> __deletionAdapterOfGroupMember;

  // Only builds the statement objects; no SQL runs here, and each query string is compiled when
  // its statement is first used.
  public GroupMemberDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteByAbsentFromSync = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each side becomes one text key, so member 5, contact 12, group 3 gives '5-12-3'. A local
        // row is deleted when its key is not among the keys recorded for this sync_id with
        // modelName 'groupmember'. An empty subquery deletes every row. If the subquery yields any
        // NULL key (one NULL id makes the concatenation NULL), NOT IN is never true and nothing is
        // deleted.
        final String _query = "   \n"
            + "        DELETE FROM groupmember \n"
            + "        WHERE \n"
            + "            groupmember.groupMemberId \n"
            + "            || '-' || groupmember.contactId \n"
            + "            || '-' || groupmember.groupId \n"
            + "        NOT IN (\n"
            + "            SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id \n"
            + "            FROM synced_model s \n"
            + "            WHERE s.sync_id = ? \n"
            + "            AND s.modelName = 'groupmember' \n"
            + "        ) \n"
            + "        ";
        return _query;
      }
    };
    this.__insertionAdapterOfGroupMember = new EntityInsertionAdapter<GroupMember>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE removes any row that clashes on a key and writes the new one, so
        // inserting the same member again overwrites its fields.
        return "INSERT OR REPLACE INTO `groupmember` (`groupMemberId`,`contactId`,`groupId`,`extUserId`,`canUploadFile`,`canUploadPhoto`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMember value) {
        // Bind indexes 1 to 6 follow the column list in the query; reordering either one shifts
        // values into the wrong columns.
        stmt.bindLong(1, value.getGroupMemberId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getGroupId());
        // Nullable fields bind SQL NULL when absent, instead of passing null to bindString or
        // bindLong.
        if (value.getExtUserId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getExtUserId());
        }
        // The upload flags are nullable integers, so an absent value stays NULL rather than
        // becoming 0.
        if (value.getCanUploadFile() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getCanUploadFile());
        }
        if (value.getCanUploadPhoto() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getCanUploadPhoto());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groupmember";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groupmember ";
        return _query;
      }
    };
    this.__deletionAdapterOfGroupMember = new EntityDeletionOrUpdateAdapter<GroupMember>(__db) {
      @Override
      public String createQuery() {
        // Only the three ids are matched, so other fields of the passed object play no part in
        // which row is removed.
        return "DELETE FROM `groupmember` WHERE `groupMemberId` = ? AND `contactId` = ? AND `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, GroupMember value) {
        stmt.bindLong(1, value.getGroupMemberId());
        stmt.bindLong(2, value.getContactId());
        stmt.bindLong(3, value.getGroupId());
      }
    };
  }

  // No type converters are needed, since every column is read and bound as a long, Integer or
  // String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void deleteByAbsentFromSync(final long sync_id) {
    // Room's guard against running this blocking call inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    // The pooled statement is bound again on each call; its one parameter is the sync id that the
    // subquery filters synced_model by.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAbsentFromSync.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sync_id);
    __db.beginTransaction();
    try {
      // If the delete throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // delete back; the finally block also returns the statement to the pool.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByAbsentFromSync.release(_stmt);
    }
  }

  @Override
  public void insert(final List<? extends GroupMember> groupMembers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items go through the one insert inside this transaction, so a failure part way through
      // also rolls back the rows written before it.
      __insertionAdapterOfGroupMember.insert(groupMembers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final GroupMember groupMember) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroupMember.insert(groupMember);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // Empties the whole table, the same effect as removeAllData.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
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
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built per call with one placeholder per id, so three ids give 'IN (?,?,?)'.
    // That is why the statement is compiled fresh here and closed afterwards instead of being
    // pooled.
    _stringBuilder.append("DELETE FROM groupmember WHERE groupId IN (");
    // An empty list gives 'IN ()', which SQLite accepts and which matches no row.
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      // A null id binds NULL, which never equals a groupId, so it removes nothing.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      try {
        // Closing frees the one-off compiled statement; an IOException on close is ignored so it
        // does not hide the result of the delete.
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void delete(final List<? extends GroupMember> groupMembers) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple binds and runs the keyed delete once per item; an item with no matching row
      // changes nothing.
      __deletionAdapterOfGroupMember.handleMultiple(groupMembers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public String getExtUserId(final long contactId, final long groupId) {
    // A member row counts when it belongs to the group itself or to that group's top-level group,
    // so a contact listed only on the top-level group still yields an id for a subgroup. With no
    // ORDER BY, LIMIT 1 returns whichever match SQLite reads first when both exist.
    final String _sql = "\n"
        + "        SELECT gm.extUserId\n"
        + "        FROM groups g\n"
        + "        JOIN groupmember gm\n"
        + "          ON gm.groupId = g.groupId OR gm.groupId = g.topLevelGroupId \n"
        + "        WHERE \n"
        + "        gm.contactId = ? \n"
        + "        AND \n"
        + "        g.groupId = ?\n"
        + "        LIMIT 1\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null comes back both when no row matches and when the matching row's extUserId is NULL.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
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
  public ExtUserGroup getExtUserIdFromTopLevelGroupMember(final long contactId, final long groupId) {
    // Only membership in exactly the given group is checked. The WHERE test on g.groupId keeps
    // only rows whose group exists, so this left join returns the same rows an inner join would.
    final String _sql = "\n"
        + "        SELECT gm.extUserId, g.extGroupId\n"
        + "        FROM groupmember gm\n"
        + "        LEFT JOIN groups g ON gm.groupId = g.groupId \n"
        + "        WHERE gm.contactId = ?\n"
        + "        AND g.groupId = ?\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfExtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "extUserId");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final ExtUserGroup _result;
      // Only the first row is read; with no row the result is null rather than an ExtUserGroup
      // holding nulls.
      if (_cursor.moveToFirst()) {
        final String _tmpExtUserId;
        _tmpExtUserId = _cursor.isNull(_cursorIndexOfExtUserId) ? null : _cursor.getString(_cursorIndexOfExtUserId);
        final String _tmpExtGroupId;
        _tmpExtGroupId = _cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId);
        final GroupMemberDao.ExtUserGroup _item;
        _item = new GroupMemberDao.ExtUserGroup(_tmpExtUserId, _tmpExtGroupId);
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
  public Long getContactId(final String extUserId, final long groupId) {
    // With no LIMIT, only the first row is used when several members in the group share the
    // extUserId.
    final String _sql = "\n"
        + "          SELECT contactId\n"
        + "                 FROM groupmember\n"
        + "                 WHERE extUserId = ? AND groupId = ?\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null extUserId binds NULL, and 'extUserId = NULL' is never true in SQL, so that case
    // always returns null.
    if (extUserId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, extUserId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Long _result;
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getLong(0);
        }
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
  public List<GroupMember> getTopGroupMembersByContactIds(final Long[] contactIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Keeps memberships whose group is its own top-level group or has no parent group.
    _stringBuilder.append("\n        SELECT gm.* \n        FROM groupmember gm \n        JOIN groups g ON gm.groupId = g.groupId \n        WHERE contactId IN (");
    // contactIds must not be null; its length sets both the placeholder count and the argument
    // count, and an empty array gives 'IN ()' and an empty list.
    final int _inputSize = contactIds.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n        AND (g.topLevelGroupId = g.groupId \n                OR g.parentGroupId IS NULL\n        )\n    ");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : contactIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name because the query selects gm.*; a missing column throws.
      final int _cursorIndexOfGroupMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfExtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "extUserId");
      final int _cursorIndexOfCanUploadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "canUploadFile");
      final int _cursorIndexOfCanUploadPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "canUploadPhoto");
      final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final GroupMember _item;
        _item = new GroupMember();
        _item.setGroupMemberId(_cursor.getLong(_cursorIndexOfGroupMemberId));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setExtUserId(_cursor.isNull(_cursorIndexOfExtUserId) ? null : _cursor.getString(_cursorIndexOfExtUserId));
        // isNull is checked first so a NULL flag stays null instead of becoming the 0 that getInt
        // would return.
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfCanUploadFile)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfCanUploadFile);
        }
        _item.setCanUploadFile(_tmp);
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfCanUploadPhoto)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfCanUploadPhoto);
        }
        _item.setCanUploadPhoto(_tmp_1);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<List<GroupMember>> getMyGroupMembers(final long contactId) {
    final String _sql = "\n"
        + "        SELECT * \n"
        + "        FROM groupmember \n"
        + "        WHERE contactId = ?\n"
        + "        ";
    // The query is bound once here and reused by every re-run of the callable, so it is not
    // released after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    // The LiveData re-runs the callable whenever Room reports that the groupmember table changed;
    // false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"groupmember"}, false, new Callable<List<GroupMember>>() {
      @Override
      public List<GroupMember> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupMemberId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupMemberId");
          final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfExtUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "extUserId");
          final int _cursorIndexOfCanUploadFile = CursorUtil.getColumnIndexOrThrow(_cursor, "canUploadFile");
          final int _cursorIndexOfCanUploadPhoto = CursorUtil.getColumnIndexOrThrow(_cursor, "canUploadPhoto");
          final List<GroupMember> _result = new ArrayList<GroupMember>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final GroupMember _item;
            _item = new GroupMember();
            _item.setGroupMemberId(_cursor.getLong(_cursorIndexOfGroupMemberId));
            _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
            _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            _item.setExtUserId(_cursor.isNull(_cursorIndexOfExtUserId) ? null : _cursor.getString(_cursorIndexOfExtUserId));
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfCanUploadFile)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfCanUploadFile);
            }
            _item.setCanUploadFile(_tmp);
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCanUploadPhoto)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfCanUploadPhoto);
            }
            _item.setCanUploadPhoto(_tmp_1);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is returned to Room's pool only when the callable is garbage collected, once
        // the LiveData can no longer re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public void insertWithProps(final long sync_id, final List<? extends GroupMemberAndProps> membersWithProps) {
    // Everything the parent's insertWithProps writes commits together, or rolls back together if
    // it throws.
    __db.beginTransaction();
    try {
      super.insertWithProps(sync_id, membersWithProps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteWithProps(final List<? extends GroupMemberAndProps> membersWithProps) {
    // Same pattern for the parent's deleteWithProps: all of its deletes commit together, or none
    // do.
    __db.beginTransaction();
    try {
      super.deleteWithProps(membersWithProps);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
