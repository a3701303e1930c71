/*
 * Contract for a content source that serves query, insert, update and delete on URIs; accepts lets
 * a caller pick the provider for a URI.
 */
package app.identity;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

public interface DataProvider {

	String getType(Uri uri);

	int update(Uri uri, ContentValues values, String selection, String[] selectionArgs);

	int delete(Uri uri, String selection, String[] selectionArgs);

	Uri insert(Uri uri, ContentValues values);

	Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder);

	boolean accepts(Uri uri);
}
