/*
 * Static data-access helpers for contacts, favorites and current positions. Each getter takes the
 * shared read lock from ReadWriteLockManager and releases it in finally. Most go through DAOs on
 * AppDatabase, while getPositions builds raw SQL and runs it through DatabaseFactory. The favorite
 * writers and updateFavoriteDefaults call the favorite DAO directly, without the lock.
 */
package app.helpers;

import android.database.Cursor;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;
import com.seltetor.cheetahdirectoryandroidlib.directory.DCDirectoryException;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import app.helper.ReadWriteLockManager;
import app.prefs.DatabaseFactory;

public abstract class ContactDbHelper {

    /**
     * Twenty-seven labels: a single space followed by A to Z.
     */
    private static final String[] alphabetLabels = {" ", "A", "B", "C", "D", "E", "F", "G", "H","I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S","T", "U", "V", "W", "X", "Y", "Z"};

    /**
     * Links the owner contact to the contact being marked, stores spotId as the favorite id, and
     * inserts the row.
     */
    public static final void addFavorite(Long contactId, Long personInterestedId, Long spotId) {
        Favorite favorite = new Favorite();
        favorite.setContactId(contactId);
        favorite.setFavoriteContactId(personInterestedId);
        favorite.setFavoriteId(spotId);

        AppDatabase.shared().favoriteDao().insert(favorite);
    }

    /**
     * Looks up the favorite row for this pair of contacts. The lock is released even if the DAO
     * throws.
     */
    public static Favorite getFavorite2(Long contactId, Long personInterestedId) {
        try {
            ReadWriteLockManager.getInstance().lockRead();
            return AppDatabase.shared().favoriteDao().getFavorite(contactId, personInterestedId);
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
    }

    public static final ComplexContact getComplexContact2(Long contactId){
        try {
            ReadWriteLockManager.getInstance().lockRead();

            return AppDatabase.shared().complexContactModel().getComplexContact(contactId);
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
    }

    /**
     * Loads the contact, then copies the photo and thumbnail URLs from the first photo row onto
     * it. When there are no photo rows, the contact keeps its stored URL fields.
     */
    public static final Contact getContact(Long contactId){
        Contact contact=null;
        try {
            ReadWriteLockManager.getInstance().lockRead();

            contact= AppDatabase.shared().contactModel().getContactByContactId(contactId);
            List<Photo> photos = AppDatabase.shared().photoModel().getPhotosByContactId(contactId);
            if (photos.size() > 0) {
                Photo photo = photos.get(0);
                contact.setPhotoUrl(photo.getPhotoUrl());
                contact.setThumbnailUrl(photo.getThumbnailUrl());
            }

            return contact;
        } finally {
            ReadWriteLockManager.getInstance().unlockRead();
        }
    }

    /**
     * Builds a two-level map of the contact's current positions. The outer key is the org group
     * name and group id joined by "##", the inner key is the position type name, and the value
     * lists position group names. For example, the row (Sales, 7, East, Manager) gives
     * result["Sales##7"]["Manager"] = [East].
     */
    public static final Map getPositions(Long contactId, Long groupId) {
        Map result = new HashMap();
        // The date filter keeps positions whose start is not after today and whose end is not
        // before today, and a missing date counts as open. strftime formats today with colons
        // between year, month and day, so the text comparison holds only for dates stored in that
        // same form.
        String querypositions = "SELECT DISTINCT " +
                " groups.name, " +
                " position_group.groupId, " +
                " position_group.name, " +
                " position_type.name " +
                " FROM position " +
                " LEFT JOIN position_type " +
                " ON position.positionTypeId = position_type.positionTypeId " +
                " LEFT JOIN position_mapping " +
                " ON position_type.positionTypeId = position_mapping.positionTypeId " +
                " LEFT JOIN position_group " +
                " ON position_group.positionGroupId = position_mapping.positionGroupId " +
                " LEFT JOIN groups ON position_group.groupId = groups.groupId " +
                " WHERE position.contactId = " + contactId +
                " AND (position.startDate IS NULL OR position.startDate <= strftime('%Y:%m:%d', 'now') ) " +
                " AND (position.endDate IS NULL OR position.endDate >= strftime('%Y:%m:%d', 'now') ) ";

		/*building the additional query condition if needed*/
        if (groupId != null) {

            // With a group id, keeps only position types attached to that group or to its
            // top-level group, which a subquery on groups looks up.
            querypositions += " AND ( " +
                    " position_type.groupId = " + groupId +
                    "  OR position_type.groupId IN " +
                    "  (SELECT groups.topLevelGroupId " +
                    "   FROM groups WHERE groupId = " + groupId + "" +
                    "   ) )";
        }
        // Sorting by type name and then group name fills each inner list in position group name
        // order.
        querypositions += " ORDER BY position_type.name, position_group.name ";

        Cursor cursorpositions = null;
        try {

            ReadWriteLockManager.getInstance().lockRead();
            // A null cursor is turned into an exception so that it reaches the catch below, which
            // returns whatever was collected, here an empty map.
            cursorpositions = DatabaseFactory.getInstance().runQuery(querypositions);
            if (cursorpositions == null) {
                throw new DCDirectoryException("Failed to retrieve positions");
            }
            while (cursorpositions.moveToNext()) {
				/*
				0 - org group name
				1 - position root group id
				2 - position_group name
				3 - position_type name
				 */
                String groupName = "" + cursorpositions.getString(0);
                // Prefixing with "" turns a null column into the text null, so neither part of the
                // outer key is ever null; the group name above gets the same treatment.
                String groupId1 = "" + cursorpositions.getString(1);
                String orgGroupKey = groupName + "##" + groupId1;
                String positionGroupName = cursorpositions.getString(2);
                // The type name key is handled the same way, but the position group name is added
                // as it is and may be null.
                String key = "" + cursorpositions.getString(3);

                // The inner map and list are created the first time an org group or position type
                // appears.
                if (!result.containsKey(orgGroupKey)) {
                    result.put(orgGroupKey, new HashMap());
                }
                if (!((Map) result.get(orgGroupKey)).containsKey(key)) {
                    ((Map) result.get(orgGroupKey)).put(key, new LinkedList());
                }

                ((List) ((Map) result.get(orgGroupKey)).get(key)).add(positionGroupName);

            }

        } catch (Exception ex) {
            // Any exception is logged under the tag getpositions and not rethrown, so the caller
            // gets a partly filled or empty map.
            Log.e("getpositions", ex.getMessage());
        } finally {

            // The cursor is closed before the read lock is released.
            if (cursorpositions != null) cursorpositions.close();
            ReadWriteLockManager.getInstance().unlockRead();

        }

        return result;
    }

    /**
     * Deletes through the DAO without taking the lock.
     */
    public static final void removeFavoriteByContactId(Long contactId, Long contactIdFav) {
        AppDatabase.shared().favoriteDao().removeByContactId(contactId, contactIdFav);
    }

    /**
     * Loads the favorite by id and overwrites only the defaults passed as non-null; a null
     * argument keeps the stored value. Nothing happens when no favorite has that id. The changed
     * row is written back with insert, the same DAO call that addFavorite uses.
     */
    public static void updateFavoriteDefaults(Long favoriteId, Long defaultEmailAttributeId, Long defaultSMSAttributeId, Long defaultPhoneAttributeId){
        Favorite favorite = AppDatabase.shared().favoriteDao().getFavoriteByFavoriteId(favoriteId);
        if (favorite == null)
            return;
        if (defaultEmailAttributeId != null){
            favorite.setDefaultEmailAttributeId(defaultEmailAttributeId);
        }
        if (defaultPhoneAttributeId != null){
            favorite.setDefaultPhoneAttributeId(defaultPhoneAttributeId);
        }
        if (defaultSMSAttributeId != null){
            favorite.setDefaultSMSAttributeId(defaultSMSAttributeId);
        }

        AppDatabase.shared().favoriteDao().insert(favorite);
    }
}
