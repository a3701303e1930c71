package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.database.Cursor;
import android.net.Uri;

import database.DatabaseOperations;

/**
 * The synced contacts: "contacts" lists them (the caller's selection and order apply, by last
 * name when none is given), "contact/#" is one contact by its id.
 */
class ContactsProvider extends AbstractDirectoryProvider {

    ContactsProvider(DatabaseOperations database) {
        super(database);
    }

    @Override
    protected void registerPaths() {
        super.registerPath("contacts", false);
        super.registerPath("contact", true);
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        switch (match(uri)) {
            case 0:
                return this.database.getResultList("contact", columns, selection, selectionArgs,
                        sortOrder != null ? sortOrder : "lastName, firstName");
            case 1:
                return this.database.getResultList("contact", columns, "contactId = ?",
                        new String[]{uri.getLastPathSegment()}, null);
            default:
                throw new UnsupportedOperationException();
        }
    }
}
