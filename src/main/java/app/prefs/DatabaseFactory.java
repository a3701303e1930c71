package app.prefs;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

import database.DatabaseOperations;

/**
 * Hands out the app database: as DatabaseOperations for table-level work, or as the raw SQLite
 * connection. It also carries the flag that a sync is writing to the database.
 */
public final class DatabaseFactory {

    private static volatile boolean syncActive;

    private DatabaseFactory() {
    }

    public static DatabaseOperations getInstance() {
        return AppDatabase.getDatabase(DCApplication.getInstance());
    }

    public static DatabaseOperations getOperations() {
        return getInstance();
    }

    public static SupportSQLiteDatabase getDatabase() {
        return getInstance().getRawDatabase();
    }

    public static void setSyncActive(boolean active) {
        syncActive = active;
    }

}
