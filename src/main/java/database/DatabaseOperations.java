package database;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Set;

/**
 * Raw access to the app database for code that works with table names, ContentValues and cursors
 * rather than DAOs. AppDatabase implements it.
 */
public interface DatabaseOperations {

    /**
     * Whether the tables were changed by the running update.
     */
    enum DbMode {
        UNCHANGED
    }

    /**
     * Groups of tables that are cleared together.
     */
    enum DataCategory {
        CONTACT, GROUP, FEATURE, RECRUIT, FAVORITE, NOTIFICATION_CHANNELS, STATUS, ATTR_TYPE, NEW_GROUPS
    }

    void clearData(DataCategory category);

    int delete(String tableName, String whereClause, String[] whereArgs);

    void executeWritableQuery(String query);

    void finalizeUpdate();

    DbMode getMode();

    Set<Long> getOffTopGroups();

    void close();

    SupportSQLiteDatabase getRawDatabase();

    SupportSQLiteDatabase getReadableDatabase();

    long insertData(ContentValues values, String tableName);

    Cursor getResultList(String tableName, String[] columns, String selection, String[] selectionArgs, String sortOrder);

    int update(String tableName, ContentValues contentValues, String whereClause, String[] whereArgs);

    Cursor runQuery(String query);
}
