/*
 * An Android ContentProvider that forwards each request to the first of four DataProvider handlers
 * whose accepts matches the URI. The handlers, and the database from DatabaseFactory, are created
 * on first use rather than in onCreate, under a lock so only one set is built. An unmatched URI
 * logs a warning and returns 0 or null, and query also catches handler exceptions and returns
 * null.
 */
package com.seltetor.cheetahdirectoryandroidlib.directory.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import app.identity.DataProvider;
import app.prefs.DatabaseFactory;
import database.DatabaseOperations;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DCDirectoryProvider extends ContentProvider {

    private DatabaseOperations database = null;

    private List providers = null;

    /**
     * Read from the DCApplication instance on each call; the handlers use it when they register
     * their paths.
     */
    public static String getAuthority() {
        return DCApplication.getInstance().getProviderAuthority();
    }

    @Override
    public boolean onCreate() {
        // Does no work here; setup waits for the first request, through initProviders.
        return true;
    }

    private void initProviders() {
        // The null check inside the lock stops two concurrent first requests from building two
        // handler sets and databases.
        synchronized (this) {
            if (this.providers != null)
                return;
            this.database = DatabaseFactory.getOperations();
            this.providers = new ArrayList();
            // Order matters: findProvider returns the first handler that accepts a URI, so earlier
            // handlers win where paths overlap.
            this.providers.add(new ContactsProvider(this.database));
            this.providers.add(new AppHashesHandler(this.database));
            this.providers.add(new AttributesProvider(this.database));
            this.providers.add(new BaseRequest(this.database));
        }
    }

    private DataProvider findProvider(Uri uri) {
        initProviders();
        Iterator iterator = this.providers.iterator();
        while (iterator.hasNext()) {
            DataProvider provider = (DataProvider)iterator.next();
            if (provider.accepts(uri))
                return provider;
        }
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        DataProvider provider = findProvider(uri);
        if (provider != null)
            return provider.delete(uri, selection, selectionArgs);
        Log.w("DCDirectoryProvider", "No provider matches URI. Failed to execute delete: " + uri

                .toString());
        return 0;
    }

    @Override
    protected void finalize() {
        // database stays null if no request ever ran initProviders.
        if (this.database != null)
            this.database.close();
    }

    @Override
    public String getType(Uri uri) {
        DataProvider provider = findProvider(uri);
        if (provider != null)
            return provider.getType(uri);
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues contentValues) {
        DataProvider provider = findProvider(uri);
        if (provider != null)
            return provider.insert(uri, contentValues);
        Log.w("DCDirectoryProvider", "No provider matches URI. Failed to execute insert: " + uri

                .toString());
        return null;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        DataProvider provider = findProvider(uri);
        if (provider != null)
            try {
                return provider.query(uri, projection, selection, selectionArgs, sortOrder);
            } catch (Exception e) {
                // A failed sync-stats-list query is expected before statistics exist, so it logs
                // at debug level rather than as an error.
                if ("sync-stats-list".equals(uri.getLastPathSegment())) {
                    Log.d("DCDirectoryProvider", "Synchronization statistics not available yet");
                    return null;
                }
                Log.e("DCDirectoryProvider", "Failed to execute query: " + uri.toString(), e);
                return null;
            }
        Log.w("DCDirectoryProvider", "No provider matches URI. Failed to execute query: " + uri

                .toString());
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        DataProvider provider = findProvider(uri);
        if (provider != null)
            return provider.update(uri, values, selection, selectionArgs);
        Log.w("DCDirectoryProvider", "No provider matches URI. Failed to execute update: " + uri
                .toString());
        return 0;
    }
}
