/*
 * Implements the group operations on the groups table, with joins to groupmember for member
 * counts, membership and upload permissions. A group counts as top-level when its topLevelGroupId
 * is NULL or equal to its own groupId. Most reads filter on that rule, and some also filter on the
 * isGroupOn and isDeleted flags, where a NULL flag counts as on or not deleted. Writes run in
 * their own transactions, through a replacing insertion adapter, three shared prepared statements,
 * or a DELETE compiled per call for id lists. Reads bind into a RoomSQLiteQuery, map each row to a
 * Group by column name, then close the cursor and release the query.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room implementation of GroupDao over groups.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupDao_Impl implements GroupDao {
  // Database that every query and transaction below goes through; the adapter and shared
  // statements are built on it.
  private final RoomDatabase __db;

  // Shared by both insert overloads; it writes all seven columns with INSERT OR REPLACE.
  private final EntityInsertionAdapter<Group> __insertionAdapterOfGroup;

  // Full-table DELETE used only by removeAllData.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  // Compiled once and reused by setIsOnForTopAndDescendants through acquire and release. Its three
  // placeholders are the new flag and then the group id twice.
  private final SharedSQLiteStatement __preparedStmtOfSetIsOnForTopAndDescendants;

  // Compiled once for deleteGroupsBesides; its single placeholder is the id of the group to keep.
  private final SharedSQLiteStatement __preparedStmtOfDeleteGroupsBesides;

  // Builds the adapter and the three shared statements up front; each statement's SQL is compiled
  // when it is first acquired and reused after that.
  public GroupDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGroup = new EntityInsertionAdapter<Group>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `groups` (`groupId`,`name`,`extGroupId`,`topLevelGroupId`,`parentGroupId`,`isGroupOn`,`isDeleted`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds in the same order as the column list of the INSERT. groupId is bound directly, and
      // every other field may be null and then becomes SQL NULL.
      @Override
      public void bind(SupportSQLiteStatement stmt, Group value) {
        stmt.bindLong(1, value.getGroupId());
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getExtGroupId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getExtGroupId());
        }
        if (value.getTopLevelGroupId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getTopLevelGroupId());
        }
        if (value.getParentGroupId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getParentGroupId());
        }
        // Booleans are stored as integers: true as 1, false as 0 and null as NULL. The readers
        // below reverse this, so any non-zero stored value reads back as true.
        final Integer _tmp;
        if (value.isGroupOn() == null) {
          _tmp = null;
        } else {
          _tmp = value.isGroupOn() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp);
        }
        final Integer _tmp_1;
        if (value.getIsDeleted() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getIsDeleted() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_1);
        }
      }
    };
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM groups ";
        return _query;
      }
    };
    // The update touches the given group itself and every group whose topLevelGroupId points to
    // it, which is the top group and all its descendants in one statement.
    this.__preparedStmtOfSetIsOnForTopAndDescendants = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "  \n"
            + "        UPDATE groups SET isGroupOn = ?\n"
            + "        WHERE groupId = ?\n"
            + "        OR topLevelGroupId = ? \n"
            + "    ";
        return _query;
      }
    };
    // Deletes every row except the one whose groupId is bound.
    this.__preparedStmtOfDeleteGroupsBesides = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = " DELETE FROM groups WHERE groupId != ? ";
        return _query;
      }
    };
  }

  // Empty because every column is a long, a string or a boolean kept as an integer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Writes the whole list inside one transaction; an exception on any row rolls back the rows
  // already written. Rows that collide on their key replace the stored ones.
  @Override
  public void insert(final List<? extends Group> groups) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(groups);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Single-row insert in its own transaction; a row with an existing key is replaced.
  @Override
  public void insert(final Group group) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGroup.insert(group);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the ids of top-level groups that are switched off, meaning isGroupOn is exactly 0. A
  // group whose isGroupOn is NULL is not returned here, and getEnabledTopLevelGroups treats that
  // same group as on. For example, top groups 5 (isGroupOn 0), 6 (NULL) and 7 (1) give [5].
  @Override
  public List<Long> getOffTopGroups() {
    final String _sql = "\n"
        + "        SELECT groupId\n"
        + "        FROM groups\n"
        + "        WHERE isGroupOn = 0\n"
        + "        AND (groups.topLevelGroupId IS NULL OR groups.topLevelGroupId = groups.groupId)\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        // The value is read at position 0 because the query selects a single column.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Empties the groups table in one transaction with the shared DELETE, which is returned in
  // finally even on failure.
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

  // Returns top-level groups that are on, counting a NULL isGroupOn as on. isDeleted is not
  // checked, and rows come back in whatever order SQLite returns them. Each row becomes a new
  // Group through the column-name mapping used throughout this class.
  @Override
  public List<Group> getEnabledTopLevelGroups() {
    final String _sql = " \n"
        + "        SELECT groups.* \n"
        + "        FROM groups \n"
        + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
        + "        AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1) \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      // Capacity comes from getCount, so the list does not grow while the cursor is walked with
      // moveToNext from before the first row.
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        // A NULL flag stays null; otherwise 0 maps to false and any other value to true.
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Picks the smallest groupId among top-level groups that are on, counting a NULL isGroupOn as
  // on. Null comes back when no group qualifies and also when the selected id is NULL. For
  // example, enabled top groups 12 and 4 yield 4.
  @Override
  public Long getEnabledTopLevelGroupId() {
    final String _sql = " \n"
        + "        SELECT groupId \n"
        + "        FROM groups\n"
        + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
        + "        AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1)\n"
        + "        ORDER BY groups.groupId \n"
        + "        LIMIT 1\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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

  // Returns every group, including deleted and switched-off ones, sorted by name while ignoring
  // ASCII case, so "alpha" comes before "Beta". Rows with a NULL name sort first.
  @Override
  public List<Group> getAllGroups() {
    final String _sql = " \n"
        + "        SELECT g.* \n"
        + "        FROM groups g \n"
        + "        ORDER BY g.name COLLATE NOCASE \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the groups under groupId, matched by either topLevelGroupId or parentGroupId, and
  // leaves out deleted and switched-off groups, counting NULL flags as not deleted and on. The NOT
  // groupId = topLevelGroupId test drops top-level groups themselves. Because that test is NULL
  // when topLevelGroupId is NULL, such a row is dropped even if its parentGroupId matches.
  @Override
  public List<Group> getSubGroups(final long groupId) {
    final String _sql = " \n"
        + "        SELECT DISTINCT g.* \n"
        + "        FROM groups g \n"
        + "        WHERE (g.topLevelGroupId = ? \n"
        + "        OR g.parentGroupId = ?) \n"
        + "        AND NOT g.groupId = g.topLevelGroupId \n"
        + "        AND (g.isDeleted is NULL OR g.isDeleted = 0)\n"
        + "        AND (g.isGroupOn is NULL OR g.isGroupOn = 1)\n"
        + "        ORDER BY g.name COLLATE NOCASE \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // The same id fills both placeholders: first the topLevelGroupId test, then the parentGroupId
    // test.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the non-deleted descendants of top group groupId, each paired with its member count
  // and sorted by name while ignoring ASCII case. The inner join to the groupmember counts leaves
  // out any group with no member rows that carry a contactId. Unlike getSubGroups, isGroupOn is
  // not checked and parentGroupId is not used. For example, group 9 with rows for contacts 1 and 2
  // plus one row with a NULL contactId gets mcount 2.
  @Override
  public List<Group.WithMCount> getSubGroupsWithMcount(final long groupId) {
    final String _sql = " \n"
        + "            SELECT groups.*, mcount \n"
        + "            FROM groups JOIN (\n"
        + "                SELECT groupmember.groupId as gmgid, count(*) as mcount \n"
        + "                FROM groupmember \n"
        + "                WHERE contactId IS NOT NULL GROUP BY groupId \n"
        + "            )\n"
        + "            ON groups.groupId = gmgid \n"
        + "            WHERE groups.topLevelGroupId = ? \n"
        + "            AND NOT groups.groupId = groups.topLevelGroupId \n"
        + "            AND (groups.isDeleted is NULL OR groups.isDeleted = 0) \n"
        + "            ORDER BY groups.name COLLATE NOCASE \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mcount");
      final int _cursorIndexOfGroupGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfGroupTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfGroupParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfGroupIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfGroupIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<Group.WithMCount> _result = new ArrayList<Group.WithMCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _tmpGroup;
        // If every group column of the row is NULL, the wrapper gets a null group; otherwise a
        // Group is built from the columns.
        if (_cursor.isNull(_cursorIndexOfGroupGroupId) && _cursor.isNull(_cursorIndexOfGroupName) && _cursor.isNull(_cursorIndexOfGroupExtGroupId) && _cursor.isNull(_cursorIndexOfGroupTopLevelGroupId) && _cursor.isNull(_cursorIndexOfGroupParentGroupId) && _cursor.isNull(_cursorIndexOfGroupIsGroupOn) && _cursor.isNull(_cursorIndexOfGroupIsDeleted)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = new Group();
          _tmpGroup.setGroupId(_cursor.getLong(_cursorIndexOfGroupGroupId));
          _tmpGroup.setName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
          _tmpGroup.setExtGroupId(_cursor.isNull(_cursorIndexOfGroupExtGroupId) ? null : _cursor.getString(_cursorIndexOfGroupExtGroupId));
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfGroupTopLevelGroupId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfGroupTopLevelGroupId);
          }
          _tmpGroup.setTopLevelGroupId(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfGroupParentGroupId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfGroupParentGroupId);
          }
          _tmpGroup.setParentGroupId(_tmp_1);
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfGroupIsGroupOn)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfGroupIsGroupOn);
          }
          _tmpGroup.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfGroupIsDeleted)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfGroupIsDeleted);
          }
          _tmpGroup.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        }
        final Group.WithMCount _item;
        _item = new Group.WithMCount();
        // mcount is read with getInt and stored on the wrapper next to the mapped group.
        _item.mcount = _cursor.getInt(_cursorIndexOfMcount);
        _item.group = _tmpGroup;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Works like getSubGroupsWithMcount, but also drops subgroups whose name equals the top group's
  // own name and returns one row per distinct name. When several subgroups share a name, SQLite
  // takes the group columns and the count from one of them. If groupId has no row, the name
  // subquery is NULL, the != test is never true and the list is empty. Subgroups with a NULL name
  // are dropped the same way.
  @Override
  public List<Group.WithMCount> getSubGroupsWithMcountMoreThanOneTop(final long groupId) {
    final String _sql = " \n"
        + "            SELECT groups.*, mcount \n"
        + "            FROM groups JOIN (\n"
        + "                SELECT groupmember.groupId as gmgid, count(*) as mcount \n"
        + "                FROM groupmember \n"
        + "                WHERE contactId IS NOT NULL GROUP BY groupId \n"
        + "            )\n"
        + "            ON groups.groupId = gmgid \n"
        + "            WHERE groups.topLevelGroupId = ? \n"
        + "            AND groups.name != ( SELECT name from groups WHERE groupId = ? )\n"
        + "            AND NOT groups.groupId = groups.topLevelGroupId \n"
        + "            AND (groups.isDeleted is NULL OR groups.isDeleted = 0) \n"
        + "            GROUP BY groups.name \n"
        + "            ORDER BY groups.name COLLATE NOCASE \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Placeholder 1 is the topLevelGroupId filter and placeholder 2 feeds the name subquery; both
    // take the same id.
    _statement.bindLong(_argIndex, groupId);
    _argIndex++;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfMcount = CursorUtil.getColumnIndexOrThrow(_cursor, "mcount");
      final int _cursorIndexOfGroupGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfGroupName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfGroupExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfGroupTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfGroupParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfGroupIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfGroupIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<Group.WithMCount> _result = new ArrayList<Group.WithMCount>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _tmpGroup;
        if (_cursor.isNull(_cursorIndexOfGroupGroupId) && _cursor.isNull(_cursorIndexOfGroupName) && _cursor.isNull(_cursorIndexOfGroupExtGroupId) && _cursor.isNull(_cursorIndexOfGroupTopLevelGroupId) && _cursor.isNull(_cursorIndexOfGroupParentGroupId) && _cursor.isNull(_cursorIndexOfGroupIsGroupOn) && _cursor.isNull(_cursorIndexOfGroupIsDeleted)) {
          _tmpGroup = null;
        } else {
          _tmpGroup = new Group();
          _tmpGroup.setGroupId(_cursor.getLong(_cursorIndexOfGroupGroupId));
          _tmpGroup.setName(_cursor.isNull(_cursorIndexOfGroupName) ? null : _cursor.getString(_cursorIndexOfGroupName));
          _tmpGroup.setExtGroupId(_cursor.isNull(_cursorIndexOfGroupExtGroupId) ? null : _cursor.getString(_cursorIndexOfGroupExtGroupId));
          final Long _tmp;
          if (_cursor.isNull(_cursorIndexOfGroupTopLevelGroupId)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getLong(_cursorIndexOfGroupTopLevelGroupId);
          }
          _tmpGroup.setTopLevelGroupId(_tmp);
          final Long _tmp_1;
          if (_cursor.isNull(_cursorIndexOfGroupParentGroupId)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = _cursor.getLong(_cursorIndexOfGroupParentGroupId);
          }
          _tmpGroup.setParentGroupId(_tmp_1);
          final Integer _tmp_2;
          if (_cursor.isNull(_cursorIndexOfGroupIsGroupOn)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getInt(_cursorIndexOfGroupIsGroupOn);
          }
          _tmpGroup.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
          final Integer _tmp_3;
          if (_cursor.isNull(_cursorIndexOfGroupIsDeleted)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _cursor.getInt(_cursorIndexOfGroupIsDeleted);
          }
          _tmpGroup.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        }
        final Group.WithMCount _item;
        _item = new Group.WithMCount();
        _item.mcount = _cursor.getInt(_cursorIndexOfMcount);
        _item.group = _tmpGroup;
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns groups of which contact myContactId is a member, limited to descendants of the given
  // top-level groups plus any top-level group. Deleted groups are excluded, names are collapsed to
  // one row each, and results are sorted by name while ignoring ASCII case. AND binds tighter than
  // OR, so the bracketed test reads as (in the list and not top-level) or top-level. The contactId
  // test on the joined groupmember row keeps only groups that have a membership row for that
  // contact.
  @Override
  public List<Group> getSubGroupsWithMe(final long myContactId, final List<Long> topLevelGroups) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(" \n            SELECT DISTINCT g.* \n            FROM groups g\n            LEFT JOIN groupmember gm ON g.groupId = gm.groupId\n            WHERE (g.topLevelGroupId IN (");
    // One ? is emitted per list element. An empty list gives IN (), which SQLite accepts and which
    // matches nothing, leaving only the top-level branch.
    final int _inputSize = topLevelGroups.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(") \n            AND NOT g.groupId = g.topLevelGroupId \n            OR g.topLevelGroupId IS NULL OR g.groupId = g.topLevelGroupId) \n            AND gm.contactId = ");
    _stringBuilder.append("?");
    _stringBuilder.append("\n            AND (g.isDeleted is NULL OR g.isDeleted = 0) \n            GROUP BY g.name \n            ORDER BY g.name COLLATE NOCASE \n    ");
    final String _sql = _stringBuilder.toString();
    // The list ids take placeholders 1 to n and myContactId takes n+1. For example, topLevelGroups
    // [3, 8] gives IN (?,?), binds 3 and 8 at positions 1 and 2 and the contact at 3, for an
    // argument count of 3.
    final int _argCount = 1 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : topLevelGroups) {
      // A null element binds NULL, which never matches inside IN.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    _statement.bindLong(_argIndex, myContactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns all top-level groups with no filter on isGroupOn or isDeleted and no ordering.
  @Override
  public List<Group> getTopLevelGroups() {
    final String _sql = " \n"
        + "        SELECT groups.* \n"
        + "        FROM groups\n"
        + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the top-level groups where myContactId's groupmember row has canUploadFile above 0.
  // The scalar subquery takes the first matching row. If the contact has no row for the group, the
  // subquery yields NULL, the comparison fails and the group is left out. Ordering uses plain name
  // without NOCASE, so "Beta" sorts before "alpha".
  @Override
  public List<Group> getTopLevelGroupsWithFileUploadOn(final long myContactId) {
    final String _sql = "\n"
        + "        SELECT groups.* \n"
        + "        FROM groups \n"
        + "        WHERE (\n"
        + "            (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)\n"
        + "            AND (\n"
        + "                SELECT groupmember.canUploadFile \n"
        + "                FROM groupmember \n"
        + "                WHERE groupId = groups.groupId \n"
        + "                AND groupmember.contactId = ? \n"
        + "            ) > 0 \n"
        + "        )\n"
        + "        ORDER BY groups.name \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myContactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Has the same shape as getTopLevelGroupsWithFileUploadOn but tests canUploadPhoto. A top-level
  // group is kept only when the contact's membership row holds a value above 0, and a missing row
  // drops it.
  @Override
  public List<Group> getTopLevelGroupsWithPhotoUploadOn(final long myContactId) {
    final String _sql = "  \n"
        + "            SELECT groups.* FROM groups \n"
        + "            WHERE ((groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)\n"
        + "            AND (\n"
        + "                SELECT groupmember.canUploadPhoto \n"
        + "                FROM groupmember \n"
        + "                WHERE groupId = groups.groupId\n"
        + "                AND groupmember.contactId = ?\n"
        + "                ) > 0       \n"
        + "            )\n"
        + "            ORDER BY groups.name \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, myContactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Counts top-level groups regardless of flags.
  @Override
  public int getTopLevelGroupsCount() {
    final String _sql = " \n"
        + "        SELECT count(*) \n"
        + "        FROM groups \n"
        + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) returns exactly one row even on an empty table, so the 0 branch is reached only
      // if the cursor has no row at all.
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

  // Returns the group with that id, or null when no row exists; only the first row is mapped.
  @Override
  public Group getGroup(final long groupId) {
    final String _sql = " \n"
        + "        SELECT groups.* \n"
        + "        FROM groups\n"
        + "        WHERE groups.groupId = ?\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final Group _result;
      // moveToFirst fails on an empty result, which is how the null return arises.
      if (_cursor.moveToFirst()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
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

  // Runs the same SQL and mapping as getGroup and gives the same null result for an unknown id.
  @Override
  public Group getGroupByGroupId(final long groupId) {
    final String _sql = " \n"
        + "        SELECT groups.* \n"
        + "        FROM groups \n"
        + "        WHERE groups.groupId = ?\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final Group _result;
      if (_cursor.moveToFirst()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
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

  // Returns direct children by parentGroupId only, whatever their flags, in no set order. Groups
  // that reach this id only through topLevelGroupId are not included.
  @Override
  public List<Group> getGroupsByParentGroupId(final long parentGroupId) {
    final String _sql = " \n"
        + "        SELECT groups.* \n"
        + "        FROM groups\n"
        + "        WHERE groups.parentGroupId = ?\n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, parentGroupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
      final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
      final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
      final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
      final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
      final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Group _item;
        _item = new Group();
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
        }
        _item.setTopLevelGroupId(_tmp);
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
        }
        _item.setParentGroupId(_tmp_1);
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
        }
        _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
        final Integer _tmp_3;
        if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
          _tmp_3 = null;
        } else {
          _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
        }
        _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns the extGroupId of one group. Null means either no such group or a stored NULL, and the
  // result cannot tell the two apart.
  @Override
  public String getExtGroupId(final long groupId) {
    final String _sql = "  \n"
        + "        SELECT extGroupId\n"
        + "        FROM groups\n"
        + "        WHERE groupId = ? \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, groupId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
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

  // Returns the ids of all top-level groups regardless of flags; it uses the same filter as
  // getTopLevelGroups but reads only the id column.
  @Override
  public List<Long> getTopLevelGroupIds() {
    final String _sql = " \n"
        + "        SELECT groups.groupId\n"
        + "        FROM groups \n"
        + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<Long> _result = new ArrayList<Long>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Long _item;
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getLong(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Switches a top group and every group whose topLevelGroupId is that id on or off together. For
  // example, setIsOnForTopAndDescendants(5, false) sets isGroupOn to 0 on group 5 and those
  // descendants. After that, getOffTopGroups includes 5 if 5 is top-level, and getSubGroups(5)
  // drops those descendants.
  @Override
  public void setIsOnForTopAndDescendants(final long topLevelGroupId, final boolean isOn) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetIsOnForTopAndDescendants.acquire();
    int _argIndex = 1;
    // The boolean is written as 1 or 0, the same encoding the insertion adapter uses.
    final int _tmp = isOn ? 1 : 0;
    _stmt.bindLong(_argIndex, _tmp);
    _argIndex++;
    // Placeholders 2 and 3 both take the id: the first matches the group itself and the second its
    // descendants.
    _stmt.bindLong(_argIndex, topLevelGroupId);
    _argIndex++;
    _stmt.bindLong(_argIndex, topLevelGroupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetIsOnForTopAndDescendants.release(_stmt);
    }
  }

  // Deletes the listed groups in one transaction. The SQL is built and compiled on each call
  // because the number of placeholders depends on the list size; three ids give IN (?,?,?). An
  // empty list gives IN (), which deletes nothing, and a null element binds NULL and matches no
  // row.
  @Override
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM groups WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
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
      // The per-call statement is closed after the transaction ends; an IOException from close is
      // ignored.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  // Returns the extGroupId of every top-level group, with a null entry for each group that has
  // none.
  @Override
  public List<String> getTopLevelGroupExtIds() {
    final String _sql = " \n"
        + "        SELECT groups.extGroupId\n"
        + "        FROM groups\n"
        + "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n"
        + "    ";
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

  // Removes every group except groupId in one transaction; if no group has that id, the table is
  // emptied.
  @Override
  public void deleteGroupsBesides(final long groupId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteGroupsBesides.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, groupId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteGroupsBesides.release(_stmt);
    }
  }

  // Returns LiveData of all groups in table order, queried again whenever Room's invalidation
  // tracker reports a change to the groups table. The statement is bound once and shared by every
  // run of call().
  @Override
  public LiveData<List<Group>> getLiveDataGroups() {
    final String _sql = "\n"
        + "        SELECT groups.*\n"
        + "        FROM groups \n"
        + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"groups"}, false, new Callable<List<Group>>() {
      @Override
      public List<Group> call() throws Exception {
        // Each run opens and closes its own cursor, while the statement stays alive for later
        // runs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfExtGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "extGroupId");
          final int _cursorIndexOfTopLevelGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "topLevelGroupId");
          final int _cursorIndexOfParentGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentGroupId");
          final int _cursorIndexOfIsGroupOn = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupOn");
          final int _cursorIndexOfIsDeleted = CursorUtil.getColumnIndexOrThrow(_cursor, "isDeleted");
          final List<Group> _result = new ArrayList<Group>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Group _item;
            _item = new Group();
            _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
            _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
            _item.setExtGroupId(_cursor.isNull(_cursorIndexOfExtGroupId) ? null : _cursor.getString(_cursorIndexOfExtGroupId));
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTopLevelGroupId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTopLevelGroupId);
            }
            _item.setTopLevelGroupId(_tmp);
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfParentGroupId)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfParentGroupId);
            }
            _item.setParentGroupId(_tmp_1);
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfIsGroupOn)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupOn);
            }
            _item.setIsGroupOn(_tmp_2 == null ? null : _tmp_2 != 0);
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfIsDeleted)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfIsDeleted);
            }
            _item.setIsDeleted(_tmp_3 == null ? null : _tmp_3 != 0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is released only when the callable is finalized, since releasing it after a run
      // would leave the next run without a statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
