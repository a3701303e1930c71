/*
 * Opens one shared Room database for the app's directory data and gives access to its DAOs and to
 * raw SQL through the same connection. getDatabase builds the instance once and also captures its
 * open helper in a static field. The raw delete, insert, update, query and execSQL methods all go
 * through that helper, so they need getDatabase (or shared) to have run first. Bulk clearing
 * either walks a fixed list of DAOs or picks a group of them by DataCategory, and soft deletion
 * flips an isDeleted column with plain UPDATE statements.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.database;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import database.DatabaseOperations;
import database.QueryArgument;

import app.helper.CrashReporter;
import app.helper.LogTags;
import app.prefs.PreferencesManager;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AccessTypeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AppCacheDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AppSubItemDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeGroupDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeTypeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.CheckInItemDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ComplexAttributeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ComplexContactDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ContactDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.FavoriteDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.FeatureDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupMemberDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupStatusDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.NewSpotDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.NotificationChannelDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PhotoDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionGroupDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionMappingDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionTypeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RApplicationDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RecruitDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RelationshipDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RelationshipTypeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.StatusTypeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncStatsDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncedModelDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.UserAccountDataDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AccessType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppCacheProxy;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContactFTS;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.MyFeature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionMapping;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RelationshipType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Status;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Room checks the stored schema against these entities at version 42. Only the 39→41 and 40→41
 * steps are registered; where Room finds no chain of registered migrations to the target version,
 * fallbackToDestructiveMigration makes it drop and recreate every table instead.
 */
@Database(entities =
                                {AccessType.class,
                                AppCacheProxy.class,
                                AppSubItem.class,
                                RApplication.class,
                                Attribute.class,
                                AttributeGroup.class,
                                AttributeType.class,
                                CheckInItem.class,
                                ComplexAttribute.class,
                                ComplexContact.class,
                                ComplexContactFTS.class,
                                Contact.class,
                                Favorite.class,
                                Feature.class,
                                GroupMember.class,
                                Group.class,
                                MyFeature.class,
                                NewSpot.class,
                                NotificationChannel.class,
                                Photo.class,
                                Position.class,
                                PositionGroup.class,
                                PositionMapping.class,
                                PositionType.class,
                                Recruit.class,
                                Relationship.class,
                                RelationshipType.class,
                                Status.class,
                                StatusType.class,
                                SyncedModel.class,
                                SyncStats.class,
                                UserAccountData.class},
        version = 42)

public abstract class AppDatabase extends RoomDatabase implements DatabaseOperations {
    // Tag shared by the error logs in clearSharedPreferences and in both insertData overloads.
    private static final String LOG_TAG = LogTags.tagFor(AppDatabase.class);
    // Lazily built singleton; it is written only inside the synchronized getDatabase, so
    // concurrent first calls cannot build two databases.
    private static AppDatabase INSTANCE;
    // Captured from INSTANCE when the singleton is built and never reassigned; every raw-SQL
    // method reads it, so it is null until getDatabase has run once.
    private static SupportSQLiteOpenHelper OPEN_HELPER;

    // Starts as UNCHANGED; it is private, and in this class only finalizeUpdate writes it, again
    // to UNCHANGED, so getMode reports UNCHANGED unless other code elsewhere changes the field.
    private DatabaseOperations.DbMode dbmode = DbMode.UNCHANGED;

    // Leaves the schema as it is and only wipes the stored preferences, so the tables keep their
    // data across this step.
    static final Migration MIGRATION_40_41 = new Migration(40, 41) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            clearSharedPreferences();
        }
    };

    // Jumps straight from 39 to 41 with the same preferences wipe, so a version-39 database needs
    // no separate 39→40 step.
    static final Migration MIGRATION_39_41 = new Migration(39, 41) {
        @Override
        public void migrate(SupportSQLiteDatabase database) {
            clearSharedPreferences();
        }
    };

    // Catches every exception so that a failure cannot abort a running migration; the error goes
    // to the Android log, to Logger and to CrashReporter, and the preferences may then be only
    // partly cleared.
    public static void clearSharedPreferences() {
        try {
            new PreferencesManager().clearAllPrefs();
        } catch (Exception e) {
            Log.e(LOG_TAG, "Failed to clear shared preferences", e);
            Logger.e(e, "Failed to clear shared preferences");
            CrashReporter.recordException2(e);
        }
    }
    // Room generates each of these DAO getters from the @Database class; clearData and
    // removeAllData call them to empty one table per DAO.
    public abstract AccessTypeDao accessTypeModel();
    public abstract AppCacheDao appCacheModel();
    public abstract AppSubItemDao appSubItemModel();
    public abstract RApplicationDao applicationModel();
    public abstract AttributeDao attributeModel();
    public abstract AttributeGroupDao attributeGroupModel();
    public abstract AttributeTypeDao attributeTypeModel();
    public abstract CheckInItemDao checkInItemModel();
    public abstract ContactDao contactModel();
    public abstract ComplexAttributeDao complexAttributeModel();
    public abstract ComplexContactDao complexContactModel();
    public abstract FavoriteDao favoriteDao();
    public abstract FeatureDao featureModel();
    public abstract GroupDao groupModel();
    public abstract GroupMemberDao groupMemberModel();
    public abstract GroupStatusDao groupStatusModel();
    public abstract NewSpotDao newSpotModel();
    public abstract NotificationChannelDao notificationChannelModel();
    public abstract PhotoDao photoModel();
    public abstract PositionDao positionModel();
    public abstract PositionGroupDao positionGroupModel();
    public abstract PositionMappingDao positionMappingModel();
    public abstract PositionTypeDao positionTypeModel();
    public abstract RecruitDao recruitModel();
    public abstract RelationshipDao relationshipModel();
    public abstract RelationshipTypeDao relationshipTypeModel();
    public abstract StatusTypeDao statusTypeModel();
    public abstract SyncedModelDao syncedModelDao();
    public abstract SyncStatsDao syncStatsModel();
    public abstract UserAccountDataDao userAccountData();

    // The application context, not the passed object, goes to the builder, so the singleton does
    // not hold on to a shorter-lived context. Once INSTANCE is set, later calls ignore the
    // argument and return the same object.
    public static synchronized AppDatabase getDatabase(final Application application) {
        if (INSTANCE == null) {
            RoomDatabase.Builder builder =
                    Room.databaseBuilder(application.getApplicationContext(), AppDatabase.class, "cheetahdirectory");
            // Both migrations are added before build(), because Room reads the migration set only
            // when the instance is built.
            builder.addMigrations(MIGRATION_39_41);
            builder.addMigrations(MIGRATION_40_41);
            // Without this, Room throws IllegalStateException when a query runs on the main
            // thread; the raw helpers below depend on it whenever callers use them from the UI
            // thread.
            builder.allowMainThreadQueries();
            builder.fallbackToDestructiveMigration();
            INSTANCE = (AppDatabase) builder.build();
            // The helper is saved here so that the raw-SQL methods can reach the writable and
            // readable connections without going through a DAO.
            OPEN_HELPER = INSTANCE.getOpenHelper();

        }

        return INSTANCE;
    }

    // Shortcut that always passes DCApplication.C() to getDatabase; after the first build the
    // argument has no effect.
    public static AppDatabase shared() {
        return getDatabase(DCApplication.C());
    }


    // Goes through shared() rather than this, which is the same object whenever this instance came
    // from getDatabase. A category that matches no branch clears nothing. GROUP also empties the
    // group status table, so it covers everything STATUS clears.
    @Override
    public void clearData(DataCategory category) {
        // Clears contacts together with their complex rows, photos, attributes and complex
        // attributes, so no attribute or photo rows remain once their contacts are gone.
        if (category == DataCategory.CONTACT) {
            shared().contactModel().removeAllData();
            shared().complexContactModel().removeAllData();
            shared().photoModel().removeAllData();
            shared().attributeModel().removeAllData();
            shared().complexAttributeModel().removeAllData();
        } else if (category == DataCategory.FEATURE) {
            shared().featureModel().removeAllData();
        } else if (category == DataCategory.RECRUIT) {
            shared().recruitModel().removeAllData();
        } else if (category == DataCategory.FAVORITE) {
            shared().favoriteDao().removeAllData();
        } else if (category == DataCategory.NOTIFICATION_CHANNELS) {
            shared().notificationChannelModel().removeAllData();
        } else if (category == DataCategory.GROUP) {
            // Empties every group-related table in a fixed order, one DAO call at a time; no
            // transaction is opened here, so a failure part way leaves the earlier tables already
            // empty.
            shared().groupMemberModel().removeAllData();
            shared().groupModel().removeAllData();
            shared().attributeGroupModel().removeAllData();
            shared().accessTypeModel().removeAllData();
            shared().applicationModel().removeAllData();
            shared().positionModel().removeAllData();
            shared().positionGroupModel().removeAllData();
            shared().positionTypeModel().removeAllData();
            shared().positionMappingModel().removeAllData();
            shared().relationshipModel().removeAllData();
            shared().statusTypeModel().removeAllData();
            shared().appCacheModel().removeAllData();
            shared().appSubItemModel().removeAllData();
            shared().groupStatusModel().removeAllData();
        } else if(category == DataCategory.STATUS) {
            shared().groupStatusModel().removeAllData();
        } else if (category == DataCategory.ATTR_TYPE) {
            shared().attributeTypeModel().removeAllData();
        } else if (category == DataCategory.NEW_GROUPS) {
            shared().newSpotModel().removeAllData();
        }

    }

    // Returns the number of rows removed. A null whereClause deletes every row, which is how
    // deleteAll works.
    @Override
    public int delete(String tableName, String whereClause, String[] whereArgs) {
        SupportSQLiteDatabase db = OPEN_HELPER.getWritableDatabase();
        int count = db.delete(tableName, whereClause, whereArgs);
        return count;
    }

    // Passes no where clause, so every row of tableName goes; for example, a table holding 12 rows
    // returns 12 and is then empty.
    public int deleteAll(String tableName) {
        SupportSQLiteDatabase db = OPEN_HELPER.getWritableDatabase();
        int count = db.delete(tableName, null, null);
        return count;
    }

    // Runs one statement with execSQL, which returns no result, so it suits DDL or UPDATE/DELETE
    // statements whose row counts are not needed.
    public void executeRawQuery(String query) {
        SupportSQLiteDatabase db = OPEN_HELPER.getWritableDatabase();

        db.execSQL(query);
    }

    // Same path as executeRawQuery; markRowsAsDeleted and unmarkRowsAsDeleted send their UPDATE
    // statements through here.
    @Override
    public void executeWritableQuery(String query) {
        OPEN_HELPER.getWritableDatabase().execSQL(query);
    }

    // Puts the mode back to UNCHANGED once a round of updates is done.
    @Override
    public void finalizeUpdate() {
        dbmode = DbMode.UNCHANGED;
    }

    @Override
    public DbMode getMode() {
        return dbmode;
    }

    // Turns the DAO's list into a set, so a group id that appears twice in the query result counts
    // once.
    @Override
    public Set<Long> getOffTopGroups() {
        List<Long> pids = shared().groupModel().getOffTopGroups();
        return new HashSet<>(pids);
    }

    @Override
    public void close() {
    }

    // Despite the name, this hands back the writable connection, the same one the insert, update
    // and delete methods use.
    @Override
    public SupportSQLiteDatabase getRawDatabase() {
        return OPEN_HELPER.getWritableDatabase();
    }

    @Override
    public SupportSQLiteDatabase getReadableDatabase() {
        return OPEN_HELPER.getReadableDatabase();
    }

    // A null columns array selects every column. The cursor comes back open, so the caller must
    // close it.
    public Cursor getResultList(String tableName, String[] columns) {
        SupportSQLiteQueryBuilder query = SupportSQLiteQueryBuilder.builder(tableName).columns(columns);
        SupportSQLiteDatabase statsdb = getReadableDatabase();
        Cursor cursor = statsdb.query(query.create());
        return cursor;
    }

    // CONFLICT_REPLACE means a row whose unique key or primary key matches an existing row
    // replaces it instead of failing. An android.database.SQLException is logged and swallowed,
    // and 0 is then returned in place of a row id.
    @Override
    public long insertData(ContentValues values, String tableName) {
        long rowid = 0;
        try {
            SupportSQLiteDatabase db = OPEN_HELPER.getWritableDatabase();

            rowid = db.insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, values);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Failed to insert data for table [" + tableName + "]", e);
        }
        return rowid;
    }

    // Soft-deletes every row of the contact or groups table by setting isDeleted to 1; any other
    // category builds no query and changes nothing.
    public void markRowsAsDeleted(DataCategory category) {
        String query = null;
        if (category == DataCategory.CONTACT) {
            query = "UPDATE contact SET isDeleted = 1";
        } else if (category == DataCategory.GROUP) {
            query = "UPDATE groups SET isDeleted = 1";
        }

        if (query != null) {
            executeWritableQuery(query);
        }
    }

    // Empties the tables of the listed DAOs one by one without a transaction. The new spot, synced
    // model, sync stats and user account data tables are not cleared here.
    public void removeAllData() {
        accessTypeModel().removeAllData();
        appCacheModel().removeAllData();
        appSubItemModel().removeAllData();
        attributeModel().removeAllData();
        attributeGroupModel().removeAllData();
        attributeTypeModel().removeAllData();
        checkInItemModel().removeAllData();
        complexAttributeModel().removeAllData();
        complexContactModel().removeAllData();
        contactModel().removeAllData();
        favoriteDao().removeAllData();
        featureModel().removeAllData();
        groupModel().removeAllData();
        groupMemberModel().removeAllData();
        groupStatusModel().removeAllData();
        notificationChannelModel().removeAllData();
        photoModel().removeAllData();
        positionModel().removeAllData();
        positionGroupModel().removeAllData();
        positionMappingModel().removeAllData();
        positionTypeModel().removeAllData();
        applicationModel().removeAllData();
        recruitModel().removeAllData();
        relationshipModel().removeAllData();
        statusTypeModel().removeAllData();
    }

    // Runs arbitrary SQL on the readable connection and returns the open cursor, which the caller
    // must close.
    @Override
    public Cursor runQuery(String query) {
        SupportSQLiteDatabase db = OPEN_HELPER.getReadableDatabase();
        Cursor cursor = db.query(query);
        return cursor;
    }

    // Reverses markRowsAsDeleted by setting isDeleted back to NULL, not 0, so code that reads the
    // flag has to treat NULL as not deleted.
    public void unmarkRowsAsDeleted(DataCategory category) {
        String query = null;
        if (category == DataCategory.CONTACT) {
            query = "UPDATE contact SET isDeleted = NULL";
        } else if (category == DataCategory.GROUP) {
            query = "UPDATE groups SET isDeleted = NULL";
        }

        if (query != null) {
            executeWritableQuery(query);
        }
    }

    // CONFLICT_REPLACE lets an update that breaks a unique constraint remove the clashing row
    // rather than abort; the return value is the number of rows updated.
    @Override
    public int update(String tableName, ContentValues contentValues, String whereClause, String[] whereArgs) {
        SupportSQLiteDatabase db = OPEN_HELPER.getWritableDatabase();
        int count = db.update(tableName, SQLiteDatabase.CONFLICT_REPLACE, contentValues, whereClause, whereArgs);
        return count;
    }

    // The result array matches the input list in order: rowids[i] holds the id for values.get(i).
    // There is no transaction, so if an insert throws at index 3 of 5, the first three rows stay
    // written, the error is logged, and rowids[3] and rowids[4] remain 0.
    public long[] insertData(List<ContentValues> values, String tableName) {
        long[] rowids = new long[values.size()];

        long rowid = 0;
        int i = 0;
        SupportSQLiteDatabase db = OPEN_HELPER.getWritableDatabase();
        try {
            for (ContentValues value : values) {
                rowid = db.insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, value);
                rowids[i++] = rowid;
            }
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Failed to insert data for table [" + tableName + "]", e);
        }
        return rowids;
    }

    public Cursor getResultList(String tableName, QueryArgument []queryArguments) {
        List<String> columnList = new ArrayList<String>();
        int i = 0;
        if (queryArguments.length > 0) {
            QueryArgument arg = queryArguments[i++];
            throw new NullPointerException();
        }

        String[] columns = columnList.toArray(new String[columnList.size()]);
        return getResultList(tableName, columns);
    }

    // The selection goes in with null arguments, so it must be complete SQL with no ?
    // placeholders.
    public Cursor getResultList(String tableName, String[] columns, String selection) {
        SupportSQLiteQueryBuilder query = SupportSQLiteQueryBuilder.builder(tableName).columns(columns)
                                                          .selection(selection, null);
        SupportSQLiteDatabase statsdb = getReadableDatabase();
        Cursor cursor = statsdb.query(query.create());
        return cursor;
    }

    // A null sortOrder adds no ORDER BY. Values for the ? placeholders in selection come from
    // selectionArgs in order, and the caller closes the returned cursor.
    @Override
    public Cursor getResultList(String tableName, String[] columns, String selection, String[] selectionArgs, String sortOrder) {
        SupportSQLiteQueryBuilder query = SupportSQLiteQueryBuilder.builder(tableName).orderBy(sortOrder).columns(columns)
                                                          .selection(selection, selectionArgs);
        SupportSQLiteDatabase statsdb = getReadableDatabase();
        Cursor cursor = statsdb.query(query.create());
        return cursor;
    }


}
