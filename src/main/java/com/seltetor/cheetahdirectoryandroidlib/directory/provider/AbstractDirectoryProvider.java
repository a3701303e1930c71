/*
 * Base for directory data providers that only answer queries, since delete, update and insert all
 * throw UnsupportedOperationException. The constructor builds a UriMatcher and a MIME map, then
 * calls the subclass's registerPaths, which registers each path under the shared provider
 * authority. Each path gets the next integer code, and match and getType look a URI up by that
 * code so subclasses can switch on it.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.content.ContentValues;
import android.content.UriMatcher;
import android.net.Uri;

import app.identity.DataProvider;
import database.DatabaseOperations;

import java.util.HashMap;
import java.util.Map;

abstract class AbstractDirectoryProvider implements DataProvider {

    protected final DatabaseOperations database;

    private final Map mimeTypes;

    private int nextCode = 0;

    private final UriMatcher uriMatcher;

    AbstractDirectoryProvider(DatabaseOperations database) {
        this.database = database;
        // -1 is the code UriMatcher returns for a URI that matches nothing; accepts relies on it.
        this.uriMatcher = new UriMatcher(-1);
        this.mimeTypes = new HashMap();
        // Runs after the maps exist but before any subclass constructor body, so registerPaths
        // must not use subclass fields.
        registerPaths();
    }

    protected abstract void registerPaths();

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Unsupported directory request");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Unsupported directory request");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("Unsupported directory request");
    }

    @Override
    public String getType(Uri uri) {
        // An unmatched URI yields -1, which never gets a MIME entry, so the result is null.
        return (String)this.mimeTypes.get(this.uriMatcher.match(uri));
    }

    @Override
    public boolean accepts(Uri uri) {
        return (this.uriMatcher.match(uri) != -1);
    }

    protected int match(Uri uri) {
        return this.uriMatcher.match(uri);
    }

    protected int registerPath(String path, boolean isSingleItem) {
        return registerPathWithMime(path, isSingleItem, path);
    }

    // Registers the path (plus its "/#" item form when isSingleItem) and returns the assigned match code.
    protected int registerPathWithMime(String path, boolean isSingleItem, String mimeName) {
        this.uriMatcher.addURI(DCDirectoryProvider.getAuthority(), path, this.nextCode);
        if (isSingleItem) {
            this.uriMatcher.addURI(DCDirectoryProvider.getAuthority(), path + "/#", this.nextCode);
            this.mimeTypes.put(Integer.valueOf(this.nextCode), "vnd.android.cursor.item/vnd.com.seltetor.cheetahdirectoryandroid.directory.provider." + mimeName);
        } else {
            this.uriMatcher.addURI(DCDirectoryProvider.getAuthority(), path, this.nextCode);
            this.mimeTypes.put(Integer.valueOf(this.nextCode), "vnd.android.cursor.dir/vnd.com.seltetor.cheetahdirectoryandroid.directory.provider." + mimeName);
        }
        // The post-increment returns the current code, so paths get 0, 1, 2 and so on in
        // registration order.
        return this.nextCode++;
    }
}
