/*
 * Checks for contacts and groups, reads and deletes rows of new_spots, and finds the user's
 * external id in a group, all in the local SQLite database. Each direct query takes the shared
 * read lock from ReadWriteLockManager before using the database. It releases that lock in a
 * finally block after closing the cursor, so the lock is freed even when the query throws. Ids are
 * concatenated into the SQL text rather than bound as arguments.
 */
package app.identity;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;

import java.util.ArrayList;
import java.util.List;

import app.helper.ReadWriteLockManager;
import app.model.GroupItem;
import app.prefs.PreferencesManager;

public class ContactGroupDao extends BaseDao {

    private PreferencesManager lock = new PreferencesManager();

    public ContactGroupDao() {
    }

    public ContactGroupDao(SupportSQLiteDatabase db) {
        super(db);
    }

    /**
     * Returns true when a contact row with this id exists; a null id renders as "contactId =
     * null", which matches no row, so the result is false.
     */
    public boolean hasContact(Long contactId) {
        Cursor cursor = null;
        try {
            ReadWriteLockManager.getInstance().lockRead();
            String query = "SELECT contactId FROM contact WHERE contactId = " + contactId + " LIMIT 1";
            cursor = db.query(query);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }

            ReadWriteLockManager.getInstance().unlockRead();
        }

        return false;
    }

    /**
     * Same existence check as hasContact, run against the groups table.
     */
    public boolean hasGroup(Long groupId) {
        Cursor cursor = null;
        try {
            ReadWriteLockManager.getInstance().lockRead();
            String query = "SELECT groupId FROM groups WHERE groupId=" + groupId + " LIMIT 1";
            cursor = db.query(query);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    return true;
                }
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }

            ReadWriteLockManager.getInstance().unlockRead();
        }

        return false;
    }

    /**
     * Uses the id cached in UserAccountData for the group first, and queries the group member
     * model only when the cache has none. Any failure in that query yields null instead of an
     * exception; extUserId is used only in this fallback.
     */
    public String getExtUserId2(Long extUserId, Long groupId) {
        String returnValue = null;
        returnValue = UserAccountData.instance().getExtUserIdForGroupId(groupId);

        if (returnValue == null) {
            try {
                returnValue = AppDatabase.shared().groupMemberModel().getExtUserId(extUserId, groupId);
            } catch (Exception ex) {
                return null;
            }
        }

        return returnValue;
    }

    /**
     * Loads every new_spots row, in the order the database returns them, as GroupItem(name,
     * groupId, contactId, contactName). The SELECT column order must match the constructor
     * arguments, and an empty table gives an empty list.
     */
    public List getNewSpots() {
        List<GroupItem> returnValue = new ArrayList<GroupItem>();
        Cursor cursor = null;
        try {
            ReadWriteLockManager.getInstance().lockRead();
            String query = "SELECT name,groupId,contactId,contactName FROM new_spots";
            cursor = db.query(query);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    GroupItem groupItem = new GroupItem(cursor.getString(0), Long.valueOf(cursor.getLong(1)),
                            Long.valueOf(cursor.getLong(2)), cursor.getString(3));
                    returnValue.add(groupItem);

                }
            }
        } finally {
            if (cursor != null)
                cursor.close();
            ReadWriteLockManager.getInstance().unlockRead();
        }
        return returnValue;
    }

    public void deleteNewSpots(Long groupId) {
        String sql = "DELETE FROM new_spots WHERE groupId=" + groupId;
        try {
            ReadWriteLockManager.getInstance().lockRead();
            db.execSQL(sql);
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
    }
}
