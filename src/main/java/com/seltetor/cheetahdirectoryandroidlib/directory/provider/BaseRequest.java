/*
 * Content-provider handler for the single path sync-stats-list, which queries the sync_stats table
 * with the caller's columns, selection and arguments. Any other URI is rejected with
 * UnsupportedOperationException.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.database.Cursor;
import android.net.Uri;

import database.DatabaseOperations;

/**
 * The record of the sync runs: "sync-stats-list" lists their start and end stamps, latest first.
 */
class BaseRequest extends AbstractDirectoryProvider {

    BaseRequest(DatabaseOperations database) {
        super(database);
    }

    @Override
    protected void registerPaths() {
        super.registerPath("sync-stats-list", false);
    }

    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        // match returns 0 for the only registered path, so every other URI fails here.
        if (match(uri) != 0) {
            throw new UnsupportedOperationException();
        }
        return this.database.getResultList("sync_stats", columns, selection, selectionArgs,
                sortOrder != null ? sortOrder : "syncStatsId DESC");
    }
}
