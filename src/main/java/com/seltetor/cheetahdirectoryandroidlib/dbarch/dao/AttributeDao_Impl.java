/*
 * Keeps the attribute table in step with Attribute objects through pre-built delete statements, an
 * insert-or-replace adapter and three kinds of reads that rebuild Attribute objects from cursor
 * rows. The constructor compiles the fixed-SQL statements once and keeps them in fields, and each
 * write method borrows one, binds its argument, runs it inside its own transaction and hands it
 * back. The two list methods instead build SQL with one placeholder per list element on every
 * call. The from_vms flag splits rows into two sets that several methods read or delete
 * separately. Every method blocks the calling thread until the database work ends.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import android.database.Cursor;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of AttributeDao over attribute.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributeDao_Impl extends AttributeDao {
  // The database handle shared by every method; it opens and closes transactions, compiles the
  // per-call statements and runs the queries.
  private final RoomDatabase __db;

  // Each SharedSQLiteStatement field holds one fixed SQL text whose compiled form is borrowed with
  // acquire and returned with release, so repeated calls reuse it instead of compiling the SQL
  // again.
  private final SharedSQLiteStatement __preparedStmtOfRemoveAllData;

  private final SharedSQLiteStatement __preparedStmtOfRemoveByContactId;

  private final SharedSQLiteStatement __preparedStmtOfRemoveById;

  // Writes one Attribute or a whole list through a single INSERT OR REPLACE statement whose
  // seventeen placeholders are filled by bind below.
  private final EntityInsertionAdapter<Attribute> __insertionAdapterOfAttribute;

  // Deletes the from_vms = 0 rows that one sync run did not report; the SQL and the worked key
  // example are with the query text below.
  private final SharedSQLiteStatement __preparedStmtOf_deleteByAbsentFromSyncLeavingFromVMS;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFromVMS;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNotFromVMS;

  // The statements are only described here and are compiled the first time a method acquires them,
  // so building this object runs no SQL and needs no open transaction.
  public AttributeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfRemoveAllData = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table of both from_vms kinds at once.
        final String _query = "DELETE FROM attribute ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveByContactId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attribute WHERE contactId = ? ";
        return _query;
      }
    };
    this.__preparedStmtOfRemoveById = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM attribute WHERE attributeId = ? ";
        return _query;
      }
    };
    // A row that collides with an existing one on a primary or unique key replaces that row
    // instead of failing, so calling insert again with the same key overwrites the stored values.
    this.__insertionAdapterOfAttribute = new EntityInsertionAdapter<Attribute>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `attribute` (`attributeId`,`attributeTypeId`,`contactId`,`groupId`,`value1`,`value2`,`value3`,`value4`,`value5`,`value6`,`value7`,`value8`,`value9`,`value10`,`validated`,`from_vms`,`vms_modified_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Attribute value) {
        // Placeholders are 1-based and follow the column order of the INSERT text above, so
        // adding, removing or reordering a column must change both the column list and these
        // indices together.
        stmt.bindLong(1, value.getAttributeId());
        stmt.bindLong(2, value.getAttributeTypeId());
        stmt.bindLong(3, value.getContactId());
        stmt.bindLong(4, value.getGroupId());
        // The ten text values, as well as vms_modified_date, may be null and are then stored as
        // SQL NULL; the four id columns are bound with bindLong and always get a number.
        if (value.getValue1() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getValue1());
        }
        if (value.getValue2() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getValue2());
        }
        if (value.getValue3() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getValue3());
        }
        if (value.getValue4() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getValue4());
        }
        if (value.getValue5() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getValue5());
        }
        if (value.getValue6() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getValue6());
        }
        if (value.getValue7() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getValue7());
        }
        if (value.getValue8() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getValue8());
        }
        if (value.getValue9() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getValue9());
        }
        if (value.getValue10() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getValue10());
        }
        // The flag is turned into a number by BooleanConverter on the way in; reads below treat
        // any non-zero stored value as true, so the two sides only agree while the converter
        // writes 0 for false.
        final int _tmp = BooleanConverter.toInt(value.isValidated());
        stmt.bindLong(15, _tmp);
        final int _tmp_1 = BooleanConverter.toInt(value.getFrom_vms());
        stmt.bindLong(16, _tmp_1);
        // A null date is kept as SQL NULL, and the reads give back null for it rather than an
        // empty string.
        if (value.getVms_modified_date() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getVms_modified_date());
        }
      }
    };
    this.__preparedStmtOf_deleteByAbsentFromSyncLeavingFromVMS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Each row gets the text key attributeId-contactId-groupId, and is kept when a
        // synced_model row of the given sync_id, named 'attribute' or 'complexattribute', gives
        // the same key from model_id, contact_id and group_id. For example, a row with ids 5, 12
        // and 3 yields "5-12-3" and survives only if such a synced_model row also gives "5-12-3".
        // Rows with from_vms = 1 are never touched by this statement.
        final String _query = "   DELETE FROM attribute   WHERE   attribute.attributeId || '-' || attribute.contactId || '-' || attribute.groupId   NOT IN   (   SELECT s.model_id || '-' ||  s.contact_id || '-' ||  s.group_id    FROM synced_model s    WHERE s.sync_id = ?    AND ( s.modelName = 'attribute' OR s.modelName = 'complexattribute' )   )   AND from_vms = 0    ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteFromVMS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Deletes only the from_vms = 1 rows of the given contact, leaving that contact's from_vms
        // = 0 rows in place.
        final String _query = "   DELETE FROM attribute   WHERE contactId = ?   AND from_vms = 1 ";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteNotFromVMS = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The mirror of the statement above: it deletes only the from_vms = 0 rows of the contact.
        final String _query = "   DELETE FROM attribute   WHERE contactId = ?   AND from_vms = 0 ";
        return _query;
      }
    };
  }

  // An empty list means this class uses no type converter that Room must supply; BooleanConverter
  // is called directly through its static methods.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void removeAllData() {
    // Fails fast when called from inside a suspending transaction, where a blocking call like this
    // one must not run.
    __db.assertNotSuspendingTransaction();
    // The borrowed statement must go back through release in the finally block, even on failure,
    // or the shared compiled statement stays marked as in use.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAllData.acquire();
    // Because setTransactionSuccessful is reached only after the delete, an exception leaves the
    // transaction unmarked and endTransaction rolls the delete back.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction runs before release, so the statement is returned only after the
      // transaction has been committed or rolled back.
      __db.endTransaction();
      __preparedStmtOfRemoveAllData.release(_stmt);
    }
  }

  @Override
  public void removeByContactId(final long contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveByContactId.acquire();
    int _argIndex = 1;
    // Binding happens before the transaction opens; the single placeholder takes the contact id,
    // and a contact with no rows simply deletes nothing.
    _stmt.bindLong(_argIndex, contactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveByContactId.release(_stmt);
    }
  }

  @Override
  public void removeById(final long attributeId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveById.acquire();
    int _argIndex = 1;
    // Removes at most the rows whose attributeId equals the argument; a missing id changes nothing
    // and raises no error.
    _stmt.bindLong(_argIndex, attributeId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveById.release(_stmt);
    }
  }

  @Override
  public void deleteByGroupIds(final List<Long> groupIds) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM attribute WHERE groupId IN (");
    final int _inputSize = groupIds.size();
    // Writes one "?" per element, comma-separated; three group ids give "DELETE FROM attribute
    // WHERE groupId IN (?,?,?)", and an empty list gives "IN ()", which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (Long _item : groupIds) {
      // A null element is bound as SQL NULL, which equals nothing under IN, so it removes no row
      // while the other ids still apply.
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
      // The statement belongs to this call alone, so it is closed here; an IOException from close
      // is ignored because the transaction has already ended.
      try {
        _stmt.close();
      } catch (IOException ignored) {
      }
    }
  }

  @Override
  public void insert(final Attribute attribute) {
    // The adapter's compiled INSERT is reused across calls; the transaction makes the single write
    // commit or roll back as one unit.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttribute.insert(attribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertAll(final List<Attribute> attrList) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All elements go through one transaction, so a failure on any element rolls back the
      // elements written before it and none of the list is kept.
      __insertionAdapterOfAttribute.insert(attrList);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Attribute getAnyFromVMS(final long contactId) {
    // LIMIT 1 with no ORDER BY means any one matching row may come back, which fits callers that
    // only test whether a contact has from_vms = 1 rows.
    final String _sql = "  SELECT a.* FROM attribute a  WHERE from_vms = 1  AND contactId = ? LIMIT 1 ";
    // Takes a pooled query object sized for one argument; release in the finally block returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    __db.assertNotSuspendingTransaction();
    // The false argument asks for the cursor not to be copied, and the null leaves the query
    // without a cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Looks up each column position once by name, before reading any row; a missing column
      // throws here instead of returning a half-filled object.
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
      final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
      final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "value6");
      final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "value7");
      final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "value8");
      final int _cursorIndexOfValue9 = CursorUtil.getColumnIndexOrThrow(_cursor, "value9");
      final int _cursorIndexOfValue10 = CursorUtil.getColumnIndexOrThrow(_cursor, "value10");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final int _cursorIndexOfFrom_vms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final int _cursorIndexOfVms_modified_date = CursorUtil.getColumnIndexOrThrow(_cursor, "vms_modified_date");
      final Attribute _result;
      // Only the first row is read; with no matching row the method returns null instead of
      // throwing.
      if (_cursor.moveToFirst()) {
        final Attribute _item;
        _item = new Attribute();
        _item.setAttributeId(_cursor.getLong(_cursorIndexOfAttributeId));
        _item.setAttributeTypeId(_cursor.getLong(_cursorIndexOfAttributeTypeId));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setValue1(_cursor.isNull(_cursorIndexOfValue1) ? null : _cursor.getString(_cursorIndexOfValue1));
        _item.setValue2(_cursor.isNull(_cursorIndexOfValue2) ? null : _cursor.getString(_cursorIndexOfValue2));
        _item.setValue3(_cursor.isNull(_cursorIndexOfValue3) ? null : _cursor.getString(_cursorIndexOfValue3));
        _item.setValue4(_cursor.isNull(_cursorIndexOfValue4) ? null : _cursor.getString(_cursorIndexOfValue4));
        _item.setValue5(_cursor.isNull(_cursorIndexOfValue5) ? null : _cursor.getString(_cursorIndexOfValue5));
        _item.setValue6(_cursor.isNull(_cursorIndexOfValue6) ? null : _cursor.getString(_cursorIndexOfValue6));
        _item.setValue7(_cursor.isNull(_cursorIndexOfValue7) ? null : _cursor.getString(_cursorIndexOfValue7));
        _item.setValue8(_cursor.isNull(_cursorIndexOfValue8) ? null : _cursor.getString(_cursorIndexOfValue8));
        _item.setValue9(_cursor.isNull(_cursorIndexOfValue9) ? null : _cursor.getString(_cursorIndexOfValue9));
        _item.setValue10(_cursor.isNull(_cursorIndexOfValue10) ? null : _cursor.getString(_cursorIndexOfValue10));
        final boolean _tmp;
        // Any stored value other than 0 becomes true, so 1 and 2 both read as validated.
        _tmp = _cursor.getInt(_cursorIndexOfValidated) != 0;
        _item.setValidated(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFrom_vms) != 0;
        _item.setFrom_vms(_tmp_1);
        _item.setVms_modified_date(_cursor.isNull(_cursorIndexOfVms_modified_date) ? null : _cursor.getString(_cursorIndexOfVms_modified_date));
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the query object released on every path, including a return with
      // null or an exception while reading.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Attribute getAnyNotFromVMS(final long contactId) {
    // Same lookup as getAnyFromVMS but for from_vms = 0 rows, again returning an arbitrary
    // matching row or null.
    final String _sql = "  SELECT a.* FROM attribute a  WHERE from_vms = 0  AND contactId = ? LIMIT 1 ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, contactId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
      final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
      final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "value6");
      final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "value7");
      final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "value8");
      final int _cursorIndexOfValue9 = CursorUtil.getColumnIndexOrThrow(_cursor, "value9");
      final int _cursorIndexOfValue10 = CursorUtil.getColumnIndexOrThrow(_cursor, "value10");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final int _cursorIndexOfFrom_vms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final int _cursorIndexOfVms_modified_date = CursorUtil.getColumnIndexOrThrow(_cursor, "vms_modified_date");
      final Attribute _result;
      if (_cursor.moveToFirst()) {
        final Attribute _item;
        _item = new Attribute();
        _item.setAttributeId(_cursor.getLong(_cursorIndexOfAttributeId));
        _item.setAttributeTypeId(_cursor.getLong(_cursorIndexOfAttributeTypeId));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setValue1(_cursor.isNull(_cursorIndexOfValue1) ? null : _cursor.getString(_cursorIndexOfValue1));
        _item.setValue2(_cursor.isNull(_cursorIndexOfValue2) ? null : _cursor.getString(_cursorIndexOfValue2));
        _item.setValue3(_cursor.isNull(_cursorIndexOfValue3) ? null : _cursor.getString(_cursorIndexOfValue3));
        _item.setValue4(_cursor.isNull(_cursorIndexOfValue4) ? null : _cursor.getString(_cursorIndexOfValue4));
        _item.setValue5(_cursor.isNull(_cursorIndexOfValue5) ? null : _cursor.getString(_cursorIndexOfValue5));
        _item.setValue6(_cursor.isNull(_cursorIndexOfValue6) ? null : _cursor.getString(_cursorIndexOfValue6));
        _item.setValue7(_cursor.isNull(_cursorIndexOfValue7) ? null : _cursor.getString(_cursorIndexOfValue7));
        _item.setValue8(_cursor.isNull(_cursorIndexOfValue8) ? null : _cursor.getString(_cursorIndexOfValue8));
        _item.setValue9(_cursor.isNull(_cursorIndexOfValue9) ? null : _cursor.getString(_cursorIndexOfValue9));
        _item.setValue10(_cursor.isNull(_cursorIndexOfValue10) ? null : _cursor.getString(_cursorIndexOfValue10));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValidated) != 0;
        _item.setValidated(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFrom_vms) != 0;
        _item.setFrom_vms(_tmp_1);
        _item.setVms_modified_date(_cursor.isNull(_cursorIndexOfVms_modified_date) ? null : _cursor.getString(_cursorIndexOfVms_modified_date));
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

  // Runs the sync-based delete in its own transaction; a sync_id with no synced_model rows leaves
  // no key to match, so every from_vms = 0 row of the table is deleted.
  @Override
  public void _deleteByAbsentFromSyncLeavingFromVMS(final long sync_id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOf_deleteByAbsentFromSyncLeavingFromVMS.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, sync_id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOf_deleteByAbsentFromSyncLeavingFromVMS.release(_stmt);
    }
  }

  @Override
  public void deleteFromVMS(final long contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromVMS.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromVMS.release(_stmt);
    }
  }

  @Override
  public void deleteNotFromVMS(final long contactId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteNotFromVMS.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, contactId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteNotFromVMS.release(_stmt);
    }
  }

  @Override
  public List<Attribute> getByValue1(final String value1) {
    // Case-insensitive substring match: "ann" matches a value1 of "Joanne". The % and _ characters
    // inside the argument still act as LIKE wildcards, and rows whose value1 is NULL never match.
    final String _sql = "SELECT a.* FROM attribute a WHERE LOWER(a.value1) LIKE '%' || LOWER(?) || '%' ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null argument is bound as SQL NULL, which turns the whole LIKE pattern into NULL, so the
    // query returns an empty list.
    if (value1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, value1);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
      final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
      final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "value6");
      final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "value7");
      final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "value8");
      final int _cursorIndexOfValue9 = CursorUtil.getColumnIndexOrThrow(_cursor, "value9");
      final int _cursorIndexOfValue10 = CursorUtil.getColumnIndexOrThrow(_cursor, "value10");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final int _cursorIndexOfFrom_vms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final int _cursorIndexOfVms_modified_date = CursorUtil.getColumnIndexOrThrow(_cursor, "vms_modified_date");
      // The list is sized from the cursor's row count up front, and an empty result gives an empty
      // list, never null.
      final List<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attribute _item;
        _item = new Attribute();
        _item.setAttributeId(_cursor.getLong(_cursorIndexOfAttributeId));
        _item.setAttributeTypeId(_cursor.getLong(_cursorIndexOfAttributeTypeId));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setValue1(_cursor.isNull(_cursorIndexOfValue1) ? null : _cursor.getString(_cursorIndexOfValue1));
        _item.setValue2(_cursor.isNull(_cursorIndexOfValue2) ? null : _cursor.getString(_cursorIndexOfValue2));
        _item.setValue3(_cursor.isNull(_cursorIndexOfValue3) ? null : _cursor.getString(_cursorIndexOfValue3));
        _item.setValue4(_cursor.isNull(_cursorIndexOfValue4) ? null : _cursor.getString(_cursorIndexOfValue4));
        _item.setValue5(_cursor.isNull(_cursorIndexOfValue5) ? null : _cursor.getString(_cursorIndexOfValue5));
        _item.setValue6(_cursor.isNull(_cursorIndexOfValue6) ? null : _cursor.getString(_cursorIndexOfValue6));
        _item.setValue7(_cursor.isNull(_cursorIndexOfValue7) ? null : _cursor.getString(_cursorIndexOfValue7));
        _item.setValue8(_cursor.isNull(_cursorIndexOfValue8) ? null : _cursor.getString(_cursorIndexOfValue8));
        _item.setValue9(_cursor.isNull(_cursorIndexOfValue9) ? null : _cursor.getString(_cursorIndexOfValue9));
        _item.setValue10(_cursor.isNull(_cursorIndexOfValue10) ? null : _cursor.getString(_cursorIndexOfValue10));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValidated) != 0;
        _item.setValidated(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFrom_vms) != 0;
        _item.setFrom_vms(_tmp_1);
        _item.setVms_modified_date(_cursor.isNull(_cursorIndexOfVms_modified_date) ? null : _cursor.getString(_cursorIndexOfVms_modified_date));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Attribute> getByAttrIds(final List<Long> attrIds) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Built with one placeholder per id, like deleteByGroupIds; ids with no matching row are left
    // out of the result, and duplicate ids in the input still return each row only once.
    _stringBuilder.append("SELECT a.* FROM attribute a WHERE a.attributeId IN (");
    final int _inputSize = attrIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the list size because the SQL has no other placeholders, and the
    // pooled query must be acquired with at least that many slots.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Long _item : attrIds) {
      // A null id binds SQL NULL and matches no row, so it adds nothing to the result.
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
      final int _cursorIndexOfAttributeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeId");
      final int _cursorIndexOfAttributeTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeId");
      final int _cursorIndexOfContactId = CursorUtil.getColumnIndexOrThrow(_cursor, "contactId");
      final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
      final int _cursorIndexOfValue1 = CursorUtil.getColumnIndexOrThrow(_cursor, "value1");
      final int _cursorIndexOfValue2 = CursorUtil.getColumnIndexOrThrow(_cursor, "value2");
      final int _cursorIndexOfValue3 = CursorUtil.getColumnIndexOrThrow(_cursor, "value3");
      final int _cursorIndexOfValue4 = CursorUtil.getColumnIndexOrThrow(_cursor, "value4");
      final int _cursorIndexOfValue5 = CursorUtil.getColumnIndexOrThrow(_cursor, "value5");
      final int _cursorIndexOfValue6 = CursorUtil.getColumnIndexOrThrow(_cursor, "value6");
      final int _cursorIndexOfValue7 = CursorUtil.getColumnIndexOrThrow(_cursor, "value7");
      final int _cursorIndexOfValue8 = CursorUtil.getColumnIndexOrThrow(_cursor, "value8");
      final int _cursorIndexOfValue9 = CursorUtil.getColumnIndexOrThrow(_cursor, "value9");
      final int _cursorIndexOfValue10 = CursorUtil.getColumnIndexOrThrow(_cursor, "value10");
      final int _cursorIndexOfValidated = CursorUtil.getColumnIndexOrThrow(_cursor, "validated");
      final int _cursorIndexOfFrom_vms = CursorUtil.getColumnIndexOrThrow(_cursor, "from_vms");
      final int _cursorIndexOfVms_modified_date = CursorUtil.getColumnIndexOrThrow(_cursor, "vms_modified_date");
      // Rows come back in whatever order SQLite produces, not in the order of attrIds, since the
      // SQL has no ORDER BY.
      final List<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Attribute _item;
        _item = new Attribute();
        _item.setAttributeId(_cursor.getLong(_cursorIndexOfAttributeId));
        _item.setAttributeTypeId(_cursor.getLong(_cursorIndexOfAttributeTypeId));
        _item.setContactId(_cursor.getLong(_cursorIndexOfContactId));
        _item.setGroupId(_cursor.getLong(_cursorIndexOfGroupId));
        _item.setValue1(_cursor.isNull(_cursorIndexOfValue1) ? null : _cursor.getString(_cursorIndexOfValue1));
        _item.setValue2(_cursor.isNull(_cursorIndexOfValue2) ? null : _cursor.getString(_cursorIndexOfValue2));
        _item.setValue3(_cursor.isNull(_cursorIndexOfValue3) ? null : _cursor.getString(_cursorIndexOfValue3));
        _item.setValue4(_cursor.isNull(_cursorIndexOfValue4) ? null : _cursor.getString(_cursorIndexOfValue4));
        _item.setValue5(_cursor.isNull(_cursorIndexOfValue5) ? null : _cursor.getString(_cursorIndexOfValue5));
        _item.setValue6(_cursor.isNull(_cursorIndexOfValue6) ? null : _cursor.getString(_cursorIndexOfValue6));
        _item.setValue7(_cursor.isNull(_cursorIndexOfValue7) ? null : _cursor.getString(_cursorIndexOfValue7));
        _item.setValue8(_cursor.isNull(_cursorIndexOfValue8) ? null : _cursor.getString(_cursorIndexOfValue8));
        _item.setValue9(_cursor.isNull(_cursorIndexOfValue9) ? null : _cursor.getString(_cursorIndexOfValue9));
        _item.setValue10(_cursor.isNull(_cursorIndexOfValue10) ? null : _cursor.getString(_cursorIndexOfValue10));
        final boolean _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfValidated) != 0;
        _item.setValidated(_tmp);
        final boolean _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfFrom_vms) != 0;
        _item.setFrom_vms(_tmp_1);
        _item.setVms_modified_date(_cursor.isNull(_cursorIndexOfVms_modified_date) ? null : _cursor.getString(_cursorIndexOfVms_modified_date));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
