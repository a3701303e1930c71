/*
 * Answers read-only attribute queries by turning three URIs into raw SQL on the shared database.
 * registerPaths gives contact-item-attr code 0, contact-fav-attr code 1 and private-attr-ids code
 * 2, and query switches on those codes to pick a builder. Each builder reads the id from the last
 * path segment and returns null when it cannot use it, which query turns into
 * UnsupportedOperationException.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import database.DatabaseOperations;

public class AttributesProvider extends AbstractDirectoryProvider {

    AttributesProvider(DatabaseOperations database) {
        super(database);
    }

    @Override
    protected void registerPaths() {
        super.registerPath("contact-item-attr", true);
        super.registerPath("contact-fav-attr", true);
        super.registerPath("private-attr-ids", true);
    }

    private String buildAttributesQuery(Uri uri) {
        Long contactId;
        try {
            // A missing or non-numeric last segment makes parseLong throw, so the builder returns
            // null; for .../contact-item-attr/42 the id is 42.
            contactId = Long.valueOf(Long.parseLong(uri.getLastPathSegment()));
        } catch (Exception e) {
            Log.e("AttributesProvider", "Empty contact id for GET ATTRIBUTES query");
            return null;
        }
        // Selects only attributes outside any group, ordered by category, then type name, then
        // highest attributeId first.
        String content = "SELECT attributeId, attribute.attributeTypeId AS type_id,category, attributetype.name, allowedValues, value1, value2, value3, value4, value5,value6, value7, value8, value9, value10 FROM attribute INNER JOIN attributetype ON(attribute.attributeTypeId = attributetype.attributeTypeId) WHERE contactId = " + contactId + " AND attribute.groupId IS NULL ORDER BY category, attributetype.name, attributeId DESC";
        // The outer GROUP BY value1 leaves one row for each distinct value1.
        return " SELECT * FROM (" + content + ") GROUP BY value1 ";
    }

    private String buildFavoriteAttributesQuery(Uri uri, String where) {
        String favoriteId = uri.getLastPathSegment();
        // Here the id is not parsed as a number, only checked to be non-empty.
        if (favoriteId == null || favoriteId.length() == 0) {
            Log.e("AttributesProvider", "Empty favoriteId for GET FAVORITE ATTRIBUTES query");
            return null;
        }
        // A caller selection, when given, is ANDed in front of the id filter.
        String query = where != null ? ("SELECT attributeId, attributeTypeId FROM attribute WHERE " + where + " AND ") : "SELECT attributeId, attributeTypeId FROM attribute WHERE ";
        // The three UNION ALL branches collect the favourite's default email, phone and SMS
        // attribute ids.
        return query + "attributeId IN (SELECT defaultEmailAttributeId FROM favorite WHERE favoriteId = " + favoriteId + " UNION ALL SELECT defaultPhoneAttributeId FROM favorite WHERE favoriteId = " + favoriteId + " UNION ALL SELECT defaultSMSAttributeId FROM favorite WHERE favoriteId = " + favoriteId + ")";
    }

    private String buildPrivateAttributesQuery(Uri uri) {
        Long contactId;
        try {
            contactId = Long.valueOf(Long.parseLong(uri.getLastPathSegment()));
        } catch (Exception e) {
            Log.e("AttributesProvider", "Empty contact id for GET ATTRIBUTES query");
            return null;
        }
        // Returns attribute and group ids from the contact's attributegroup rows marked private.
        String sql = "SELECT attributeId, groupId FROM attributegroup WHERE contactId = " + contactId + " AND isPrivate = 1";
        return sql;
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        String query;
        switch (match(uri)) {
            case 0:
                query = buildAttributesQuery(uri);
                break;

            case 1:
                query = buildFavoriteAttributesQuery(uri, selection);
                break;

            case 2:
                query = buildPrivateAttributesQuery(uri);
                break;

            default:
                throw new UnsupportedOperationException();
        }
        // A null query means the URI's id could not be used.
        if (query == null)
            throw new UnsupportedOperationException();
        return this.database.runQuery(query);
    }
}
