/*
 * Reads one contact's attributes for a chosen group from SQLite under the shared read lock and
 * turns each row into a LabeledAttribute, and can also build a privacy map per attribute. The
 * constructor fixes the contact id and takes the database handle. getContactAttributes builds a
 * joined query whose column order must match the fixed positions that readAttribute reads.
 * reopenDatabase fetches the handle from DatabaseFactory again, so later queries use whatever
 * database it returns at that point.
 */
package app.helpers;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.helper.LogTags;
import app.helper.ReadWriteLockManager;
import app.model.LabeledAttribute;
import app.prefs.DatabaseFactory;

public class ContactAttributeQuery {
    private SupportSQLiteDatabase database;
    private static String logTag = LogTags.tagFor(ContactAttributeQuery.class);
    public Long contactId;
    public String contactName;

    public ContactAttributeQuery(Long contactId, String contactName) {
        this.contactId = contactId;
        this.contactName = contactName;
        database = DatabaseFactory.getDatabase();
    }

    /**
     * Maps one row of the getContactAttributes query by column position: 0 is the attribute id, 1
     * the type id, 2 the type name (used as the label), 3 the category, 4 to 13 the ten value
     * columns, 14 the group id, 15 the private flag, 16 the attribute group id and 17 the group
     * name. Reordering the SELECT list breaks this mapping.
     */
    private LabeledAttribute readAttribute(Cursor cursor) {
        ComplexAttribute complexAttribute = new ComplexAttribute();
        complexAttribute.setAttributeId(cursor.getLong(0));
        complexAttribute.setAttributeTypeId(cursor.getLong(1));
        String attributeCategory = cursor.getString(3);
        complexAttribute.setCategory(attributeCategory);
        // Value slots are numbered from 1, so cursor column 4 fills value 1 and column 13 fills
        // value 10.
        int valueIndex = 1;
        for (int n = 4; n < 14; n++) {
            complexAttribute.setValue(valueIndex++, cursor.getString(n));
        }
        // The private flag is stored as an integer, and only exactly 1 counts as true, so 0 or any
        // other value gives false.
        LabeledAttribute attribute = new LabeledAttribute(complexAttribute, cursor.getLong(14), (cursor.getInt(15) == 1) ? true : false, cursor.getLong(16));
        attribute.groupName = cursor.getString(17);
        attribute.label = cursor.getString(2);
        return attribute;
    }


    /**
     * The argument is matched against the contactId column of attributegroup. The result maps each
     * attribute id, read as text, to its private flag. A repeated attribute id keeps the flag from
     * its last row. The map is empty when there are no rows or the cursor is null.
     */
    public Map getAttributeGroupPrivacy(Long groupId) {
        String sql = "SELECT attributeId,isPrivate FROM attributegroup WHERE contactId=" + groupId;
        Cursor cursor = null;
        Map map = new HashMap();
        try {
            // The finally block releases the read lock even when the query throws.
            ReadWriteLockManager.getInstance().lockRead();
            cursor = database.query(sql);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String attributeId = cursor.getString(0);
                    boolean isPrivate = cursor.getInt(1) == 1;
                    map.put(attributeId, isPrivate);
                }
                cursor.close();
            }
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
        return map;
    }

    /**
     * Returns this contact's attributes in the given group, sorted by attribute group id, then
     * category, then type name, so attributes of one attribute group sit next to each other. The
     * inner subquery narrows attributegroup to this contact and group before the join.
     */
    public List getContactAttributes(Long groupId) {
        String sql = "SELECT attribute.attributeId AS attr_id, attribute.attributeTypeId AS type_id, attributetype.name AS type_name, category AS type_category," +
                "value1, value2, value3, value4, value5, value6, value7, value8, value9, value10," +
                "members_tab.groupId AS group_id, members_tab.private," +
                "members_tab.attributeGroupId AS attr_group_id," +
                "groups.name AS group_name " +
                "FROM attribute " +
                "INNER JOIN groups ON (members_tab.groupId = groups.groupId) " +
                "INNER JOIN attributetype ON (attribute.attributeTypeId = attributetype.attributeTypeId)" +
                "INNER JOIN " +
                " (SELECT attributeGroupId, groupId, attributeId AS aid, isPrivate AS private FROM attributegroup " +
                "WHERE contactId = " + contactId + " AND groupId = " + groupId + " ) AS members_tab " +
                "ON (attribute.attributeId = members_tab.aid) " +
                "ORDER BY attr_group_id, type_category, type_name";
        List items = new LinkedList();
        Cursor cursor = null;
        try {
            ReadWriteLockManager.getInstance().lockRead();
            cursor = database.query(sql);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    // The list keeps the ORDER BY sequence, one LabeledAttribute per row.
                    items.add(readAttribute(cursor));
                }
                cursor.close();
            }
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
        return items;
    }

    public void reopenDatabase() {
        database = DatabaseFactory.getDatabase();
    }
}
