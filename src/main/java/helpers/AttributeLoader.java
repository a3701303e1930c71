/*
 * Reads the attribute rows of one contact into ComplexAttribute objects, each joined with its
 * type's name and category, while holding the shared read lock. The query groups by attributeId,
 * so each attribute appears once, and orders by category and then type name. Because the join is a
 * LEFT JOIN, an attribute without a matching type still appears, with a null name and category.
 */
package helpers;

import android.database.Cursor;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;

import java.util.ArrayList;
import java.util.List;

import app.helper.ReadWriteLockManager;

/**
 * Reads a contact's attributes for the contact page, each with its type name and category,
 * ordered by category and type name. An attribute stored for several groups comes once.
 */
public final class AttributeLoader {

    private AttributeLoader() {
    }

    public static List<ComplexAttribute> getAttributes(Long contactId, Long myContactId) throws DCDirectoryException {
        List<ComplexAttribute> result = new ArrayList<>();
        Cursor c = null;
        try {
            ReadWriteLockManager.getInstance().lockRead();
            c = AppDatabase.shared().query(
                    "SELECT a.attributeId, a.attributeTypeId, a.contactId, a.groupId, a.value1, a.value2, a.value3, a.value4,"
                            + " a.value5, a.value6, a.value7, a.value8, a.value9, a.value10, t.name, t.category"
                            + " FROM attribute a LEFT JOIN attributetype t ON t.attributeTypeId = a.attributeTypeId"
                            + " WHERE a.contactId = ? GROUP BY a.attributeId ORDER BY t.category, t.name",
                    new Object[]{contactId});
            while (c.moveToNext()) {
                ComplexAttribute attribute = new ComplexAttribute();
                attribute.setAttributeId(c.getLong(0));
                attribute.setAttributeTypeId(c.getLong(1));
                attribute.setContactId(c.getLong(2));
                attribute.setGroupId(c.getLong(3));
                // Columns 4 to 13 hold value1 to value10, so value i is read from column 3 + i;
                // for example, value1 is column 4 and value10 is column 13.
                for (int i = 1; i <= 10; i++) {
                    attribute.setValue(i, c.getString(3 + i));
                }
                attribute.setAttributeTypeName(c.getString(14));
                attribute.setCategory(c.getString(15));
                result.add(attribute);
            }
        } catch (RuntimeException e) {
            // Runtime failures of the query or the cursor become a DCDirectoryException whose
            // message holds the contact id and the original message.
            throw new DCDirectoryException("Failed to read the attributes of contact " + contactId + ": " + e.getMessage());
        } finally {
            // The cursor is closed before the read lock is released.
            if (c != null) c.close();
            ReadWriteLockManager.getInstance().unlockRead();
        }
        return result;
    }
}
