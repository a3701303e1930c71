/*
 * Keeps a static list of attribute type rows read through ContactGroupDao from the readable
 * database, and can delete one by its group id. cachedTypes stays unset until loadAttributeTypes
 * runs, and removeAttributeType does not refresh it.
 */
package app.helpers;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

import app.identity.ContactGroupDao;
import app.model.GroupItem;
import app.prefs.DatabaseFactory;

public abstract class AttributeTypeCache {

    private static List cachedTypes;

    public static void loadAttributeTypes() {
        cachedTypes = queryAttributeTypes();
    }

    public static void removeAttributeType(GroupItem attributeType) {
        ContactGroupDao contactGroupLookup = new ContactGroupDao();
        contactGroupLookup.deleteNewSpots(attributeType.groupId);
    }

    public static List queryAttributeTypes() {
        SupportSQLiteDatabase db = DatabaseFactory.getInstance().getReadableDatabase();
        return new ContactGroupDao(db).getNewSpots();
    }
}
