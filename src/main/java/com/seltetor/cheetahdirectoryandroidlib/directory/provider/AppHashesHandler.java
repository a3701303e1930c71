package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.database.Cursor;
import android.net.Uri;

import database.DatabaseOperations;

/**
 * The applications of the user's groups with the hashes that sign their addresses:
 * "applications" lists them, "application/#" is one application by its id.
 */
class AppHashesHandler extends AbstractDirectoryProvider {

    AppHashesHandler(DatabaseOperations database) {
        super(database);
    }

    @Override
    protected void registerPaths() {
        super.registerPath("applications", false);
        super.registerPath("application", true);
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        switch (match(uri)) {
            case 0:
                return this.database.getResultList("application", columns, selection, selectionArgs, sortOrder);
            case 1:
                return this.database.getResultList("application", columns, "applicationId = ?",
                        new String[]{uri.getLastPathSegment()}, null);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
