/*
 * Reads per-group upload permissions and feature switches from the local database. Each query
 * opens the shared DbSession, runs raw SQL through DatabaseOperations and reads the cursor. A
 * finally block then closes the cursor and the session, so both are released even on an early
 * return or an exception. A missing row counts as not permitted or disabled.
 */
package app.helper;

import android.database.Cursor;

import androidx.core.util.Pair;

import database.DatabaseOperations;
import app.prefs.DatabaseFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class FeatureQueries {
    /**
     * Returns a two-element list of Booleans, photo permission first and file permission second,
     * for the member in the given group; a column value above zero counts as granted. Only the
     * first row is read, and when no row matches both entries are FALSE.
     */
    public static List getUploadPermissions(Long groupId, Long contactId) {
        String query = "SELECT canUploadPhoto, canUploadFile FROM groupmember " +
                " WHERE groupmember.groupId = " + groupId +
                " AND groupmember.contactId = " + contactId;

        DatabaseOperations dbOps = DatabaseFactory.getOperations();
        List permissions = new ArrayList();

        Cursor c = null;
        try {
            DbSession.getInstance().open();
            c = dbOps.runQuery(query);

            if (c != null) {
                if (c.moveToNext()) {
                    Boolean permission = c.getInt(0) > 0;
                    permissions.add(permission);

                    permission = c.getInt(1) > 0;
                    permissions.add(permission);

                    return permissions;
                }
            }

        } finally {
            if (c != null) {
                c.close();
            }

            DbSession.getInstance().close();
        }

        permissions.add(Boolean.FALSE);
        permissions.add(Boolean.FALSE);

        return permissions;
    }

    /**
     * Reads the first row the query returns for the contact, from any group the contact belongs
     * to; no row gives false.
     */
    public static boolean canUploadPhoto(Long contactId) {
        String query = "SELECT canUploadPhoto FROM groupmember" +
                " WHERE groupmember.contactId = " + contactId;
        DatabaseOperations dbOps = DatabaseFactory.getOperations();

        Cursor c = null;
        try {
            DbSession.getInstance().open();
            c = dbOps.runQuery(query);

            if (c != null) {
                if (c.moveToNext()) {
                    return (c.getInt(0) > 0);
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }

            DbSession.getInstance().close();
        }

        return false;
    }

    /**
     * Returns the top-level group ids that have the "contactsshowpositions" feature enabled.
     */
    public static Set getShowPositionGroups() {
        return getEnabledFeatureGroups("contactsshowpositions");
    }

    /**
     * Returns the top-level group ids, as strings, that have the named feature enabled, or an
     * empty set if there are none. For example, a name containing o'x is embedded as 'o''x', and a
     * null feature becomes the text "null".
     */
    public static Set getEnabledFeatureGroups(String feature) {
        // quotes are doubled so the feature name stays a single SQL literal
        String query = "SELECT my_features.topLevelGroupId FROM my_features " +
                " WHERE my_features.feature_name = '" + String.valueOf(feature).replace("'", "''") + "' " +
                " AND my_features.enabled = 1";

        Set groups = new HashSet();
        DatabaseOperations dbOps = DatabaseFactory.getOperations();
        Cursor c = null;

        try {
            DbSession.getInstance().open();
            c = dbOps.runQuery(query);

            if (c != null) {
                while (c.moveToNext()) {
                    groups.add(c.getString(0));
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }

            DbSession.getInstance().close();
        }

        return groups;
    }

    /**
     * Checks the "contactsfilterpositions" feature for the given group.
     */
    public static boolean isFilterPositionsEnabled(Long groupId) {
        return isFeatureEnabled("contactsfilterpositions", groupId);
    }

    /**
     * Matches the feature either on the given id itself or on the top-level group recorded for
     * that group, so a subgroup id finds its parent's setting. The first matching row decides the
     * result, and no row means disabled.
     */
    public static boolean isFeatureEnabled(String feature, Long groupId) {
        // quotes are doubled so the feature name stays a single SQL literal
        String query = "SELECT my_features.enabled FROM my_features" +
                " WHERE my_features.feature_name = '" + String.valueOf(feature).replace("'", "''") + "'" +
                " AND (" +
                " my_features.topLevelGroupId = '" + groupId + "' OR " +
                " my_features.topLevelGroupId IN " +
                    "( SELECT groups.topLevelGroupId FROM groups WHERE groups.groupId = " +
                            groupId + ") )";

        DatabaseOperations dbOps = DatabaseFactory.getOperations();

        Cursor c = null;
        try {
            DbSession.getInstance().open();
            c = dbOps.runQuery(query);

            if (c != null) {
                if (c.moveToNext()) {
                    return (c.getInt(0) > 0);
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }

            DbSession.getInstance().close();
        }

        return false;
    }

    /**
     * Returns a pair: first, the names of all enabled feed features across groups; second, a map
     * from each top-level group id to its enabled feed feature names.
     */
    public static Pair<Set<String>, Map<Long, Set<String>>> getFeedFeatures() {
        DatabaseOperations dbOps = DatabaseFactory.getOperations();
        Map groupSet = new HashMap();
        Set completeSet = new HashSet();

        Cursor c = null;
        try {
            DbSession.getInstance().open();
            // LIKE keeps any feature name containing "feed". Because of the outer join, features
            // whose group row is missing or switched on are kept, and those whose group is
            // switched off are dropped.
            c = dbOps.runQuery("  SELECT my_features.topLevelGroupId, " +
                    " my_features.feature_name, my_features.enabled " +
                    " FROM my_features " +
                    " LEFT OUTER JOIN groups " +
                    " ON my_features.topLevelGroupId = groups.groupId " +
                    " WHERE my_features.feature_name LIKE '%feed%' " +
                    " AND (groups.isGroupOn is NULL or groups.isGroupOn = 1) ");

            if (c != null) {
                while (c.moveToNext()) {
                    // Every group seen gets a map entry even when none of its features are
                    // enabled, so a group with only disabled feed features maps to an empty set.
                    if (!groupSet.containsKey(c.getLong(0))) {
                        groupSet.put(c.getLong(0), new HashSet());
                    }

                    // enabled
                    if (c.getInt(2) > 0) {
                        ((Set) groupSet.get(c.getLong(0)))
                                .add(c.getString(1));
                        completeSet.add(c.getString(1));
                    }
                }
            }
        } finally {
            if (c != null) {
                c.close();
            }

            DbSession.getInstance().close();
        }

        return Pair.<Set<String>, Map<Long, Set<String>>>create(completeSet, groupSet);
    }
}
