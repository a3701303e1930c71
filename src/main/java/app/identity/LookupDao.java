/*
 * Looks up contacts, recruits, group names and external group ids in the local database for a
 * group and its subgroups. A subgroup is any groups row whose topLevelGroupId is that group. The
 * default constructor takes the database from the shared factory. Raw queries run on the inherited
 * db, and getComplexContactOrRecruit goes through the AppDatabase models instead. Every method
 * that queries takes the shared read lock and releases it in finally.
 */
package app.identity;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

import java.text.MessageFormat;
import java.util.HashMap;
import java.util.Map;

import app.helper.ReadWriteLockManager;

public class LookupDao extends BaseDao{

    /* find the local contactId that corresponds to extUserId within the group or its subgroups */
    public Long findContactIdByExtUserId(String extUserId, Long groupId) {
        Long contactId = null;
        Cursor cursor = null;

        try {
            ReadWriteLockManager.getInstance().lockRead();
            // Matches the member in the group itself or in any group whose topLevelGroupId is that
            // group; the id is bound as a string twice, once per placeholder. Only the first
            // returned row is used, so when the user is in several of these groups the result is
            // whichever row SQLite yields first, and no row leaves null.
            String query = "SELECT contactId FROM groupmember " +
                    "WHERE extUserId = ? " +
                    " AND groupId IN (SELECT DISTINCT groupId \t\t\t\t " +
                    " FROM groups \t\t\t\t " +
                    " WHERE groupId = ? OR topLevelGroupId = ?)";

            cursor = db.query(query, new String[]{extUserId, groupId+"", groupId+""});

            if (cursor.moveToFirst()) {
                contactId = cursor.getLong(0);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }

            ReadWriteLockManager.getInstance().unlockRead();
        }

        return contactId;
    }

    /**
     * Returns a Recruit or a Contact built from the first row of a UNION query, or null when both
     * ids are null or no row matches.
     */
    public IContact getContactOrRecruit(Long contactId, String extContactId, Long groupId) {
        Contact contact = null;
        Recruit recruit = null;
        if (contactId == null && extContactId == null) return null;

        Cursor cursor = null;
        // recruits with a failed request are only used within 15 minutes (900000 ms) of it
        String query =
                java.text.MessageFormat.format("SELECT " +
                                " contact.title, contact.firstName, contact.middleName, contact.lastName, " +
                                " photo.photoUrl, " +
                                " NULL, " +
                                " NULL, " +
                                " NULL, " +
                                " NULL " +
                                " FROM contact " +
                                " LEFT JOIN " +
                                " (SELECT photo.contactId, photo.photoUrl " +
                                " FROM photo WHERE photo.photoUrl IS NOT NULL) photo " +
                                " ON contact.contactId = photo.contactId " +
                                " WHERE contact.contactId = {0}",
                                contactId != null ? "" + contactId : "NULL")+
                        java.text.MessageFormat.format(" UNION " +
                                " SELECT NULL, " +
                                " recruit.firstName, " +
                                " recruit.middleName, " +
                                " recruit.lastName," +
                                " recruit.photoUrl, " +
                                " recruit.groupId, " +
                                " recruit.extGroupId, " +
                                " recruit.contactId, " +
                                " recruit.extContactId " +
                                " FROM recruit " +
                                " WHERE (recruit.lastName IS NOT NULL OR" +
                                " (recruit.lastFailedRequest IS NOT NULL AND" +
                                " recruit.lastFailedRequest <{0} ) " +
                                " ) AND" +
                                " recruit.extContactId = {1} AND" +
                                " groupId = {2} " ,
                                Long.toString(System.currentTimeMillis() - 900000L),
                                extContactId != null ? DatabaseUtils.sqlEscapeString(extContactId) : "NULL",
                                ""+groupId);
        // All values are embedded in the query text: contactId and groupId as plain strings,
        // extContactId quoted by DatabaseUtils.sqlEscapeString, and a null id as the literal NULL,
        // which equals nothing, so that half of the UNION returns no rows. Values reach
        // MessageFormat already as strings, so no locale digit grouping is added; with the clock
        // at 1000900000 the cutoff is 1000000000.
        try {
            ReadWriteLockManager.getInstance().lockRead();
            cursor = db.query(query);

            if (cursor.moveToFirst()) {
                // Column 5 is recruit.groupId, which is NULL in every contact row and non-null in
                // every recruit row because of the groupId filter. A non-null value therefore
                // marks a recruit; if both halves match, only the first row is read and SQLite
                // decides which one comes first.
                if (cursor.getString(5) != null) {
                    recruit = new Recruit();
                    recruit.setFirstName(cursor.getString(1));
                    recruit.setMiddleName(cursor.getString(2));
                    recruit.setLastName(cursor.getString(3));
                    recruit.setPhotoUrl(cursor.getString(4));
                    recruit.setGroupId(cursor.getLong(5));
                    recruit.setExtGroupId(cursor.getString(6));
                    recruit.setContactId(cursor.getLong(7));
                    recruit.setExtContactId(cursor.getString(8));
                    return recruit;
                } else {
                    contact = new Contact();
                    // The contact id comes from the argument rather than the row, and column 0
                    // (title) is not copied.
                    contact.setContactId(contactId);
                    contact.setFirstName(cursor.getString(1));
                    contact.setMiddleName(cursor.getString(2));
                    contact.setLastName(cursor.getString(3));
                    contact.setPhotoUrl(cursor.getString(4));
                    return contact;
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }

            ReadWriteLockManager.getInstance().unlockRead();
        }
        return null;
    }

    /* Get group name by groupId */
    public String getGroupName(Long groupId) {
        String groupName = null;
        Cursor cursor = null;

        // A null id returns null without taking the lock or querying.
        if (groupId == null) return null;

        try {
            ReadWriteLockManager.getInstance().lockRead();
            String query = "SELECT name " +
                    " FROM groups " +
                    " WHERE groupId = ?";

            cursor = db.query(query, new String[]{groupId+""});

            if (cursor.moveToFirst()) {
                groupName = cursor.getString(0);
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }

            ReadWriteLockManager.getInstance().unlockRead();
        }

        return groupName;
    }

    /**
     * Tries the full contact for contactId through the complex contact model. Only when none is
     * found and extUserId is set does it ask the recruit model, passing groupId and a cutoff of
     * now minus 900000 ms. Any exception, including the one from groupId.longValue() when groupId
     * is null, is logged, and the method then returns null.
     */
    public IContact getComplexContactOrRecruit(Long contactId, String extUserId, Long groupId) {
        IContact contact = null;
        IContact recruit = null;
        if (contactId == null && extUserId == null) return null;

        try {
            ReadWriteLockManager.getInstance().lockRead();
            if (contactId != null) {
                contact = AppDatabase.shared().complexContactModel().getComplexContact(contactId);
            }

            // If the contact is not available then check in recruit
            if (contact == null && extUserId != null) {
                recruit = AppDatabase.shared().recruitModel().getRecruitByExtUserID(extUserId,
                        System.currentTimeMillis() - 900000L, groupId.longValue());
            }
        } catch (Exception ex){
            Log.e("FeedDataProvider", ex+"");
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }

        if (contact != null) {
            return contact;
        } else {
            return recruit;
        }
    }

    // Maps each extGroupId to the local groupId, for the group itself and the groups under it
    public Map getExtGroupIdMap(Long groupId) {
        // Keys are extGroupId strings and values are local groupIds. The query drops rows with a
        // null extGroupId, and if two groups share an extGroupId the row read last wins. No
        // matching group gives an empty map.
        Map map = new HashMap();

        Cursor cursor = null;
        try {
            ReadWriteLockManager.getInstance().lockRead();
            String query = "SELECT DISTINCT groupId, extGroupId" +
                    " FROM groups" +
                    " WHERE (groups.groupId = ? OR groups.topLevelGroupId = ? )" +
                    " AND groups.extGroupId IS NOT NULL";

            // Both placeholders receive the same id, bound as objects rather than strings.
            Long[] args = new Long[] {groupId, groupId};

            cursor = db.query(query, args);

            if (cursor != null) {
                while (cursor.moveToNext()) {
                    Long id = cursor.getLong(0);
                    String code = cursor.getString(1);
                    map.put(code, id );
                }
            }
        } finally {
            if (cursor != null)
                cursor.close();
            ReadWriteLockManager.getInstance().unlockRead();
        }

        return map;
    }


}
