/*
 * Turns a DatabaseConfiguration into the open helper for the app's SQLite file. A RoomOpenHelper
 * delegate creates 31 tables plus one FTS4 table and the triggers that keep it in step. It drops
 * everything on destructive migration, and it removes and restores those triggers around
 * migrations. onValidateSchema compares each table with its expected TableInfo and returns at the
 * first difference. The invalidation tracker is told of the same table names so observers hear of
 * writes. clearAllTables empties them in one transaction, then checkpoints and vacuums. Each DAO
 * getter builds its _Impl against this instance once and caches it, so every DAO shares this
 * database's transactions and statement pools.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.FtsTableInfo;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AccessTypeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AppCacheDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AppSubItemDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RApplicationDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeGroupDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeTypeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.CheckInItemDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ContactDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ComplexAttributeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ComplexContactDao;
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
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RecruitDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RelationshipDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RelationshipTypeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.StatusTypeDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncedModelDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncStatsDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.UserAccountDataDao;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AccessTypeDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AppCacheDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AppSubItemDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RApplicationDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeGroupDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.AttributeTypeDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.CheckInItemDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ContactDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ComplexAttributeDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.ComplexContactDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.FavoriteDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.FeatureDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupMemberDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.GroupStatusDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.NewSpotDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.NotificationChannelDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PhotoDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionGroupDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionMappingDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.PositionTypeDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RecruitDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RelationshipDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.RelationshipTypeDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.StatusTypeDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncedModelDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.SyncStatsDao_Impl;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.dao.UserAccountDataDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's database class for AppDatabase, written in the form Room 2.6.1 generates: it creates the
 * schema of version 42, checks it after a migration, names the tables the invalidation tracker
 * watches, empties them, and hands out one instance of each DAO.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is assigned once by its getter under synchronized(this).
  // volatile makes the fully built instance visible to threads that read it without taking the
  // lock.
  private volatile AccessTypeDao _accessTypeDao;

  private volatile AppCacheDao _appCacheDao;

  private volatile AppSubItemDao _appSubItemDao;

  private volatile RApplicationDao _rApplicationDao;

  private volatile AttributeDao _attributeDao;

  private volatile AttributeGroupDao _attributeGroupDao;

  private volatile AttributeTypeDao _attributeTypeDao;

  private volatile CheckInItemDao _checkInItemDao;

  private volatile ContactDao _contactDao;

  private volatile ComplexAttributeDao _complexAttributeDao;

  private volatile ComplexContactDao _complexContactDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile FeatureDao _featureDao;

  private volatile GroupDao _groupDao;

  private volatile GroupMemberDao _groupMemberDao;

  private volatile GroupStatusDao _groupStatusDao;

  private volatile NewSpotDao _newSpotDao;

  private volatile NotificationChannelDao _notificationChannelDao;

  private volatile PhotoDao _photoDao;

  private volatile PositionDao _positionDao;

  private volatile PositionGroupDao _positionGroupDao;

  private volatile PositionMappingDao _positionMappingDao;

  private volatile PositionTypeDao _positionTypeDao;

  private volatile RecruitDao _recruitDao;

  private volatile RelationshipDao _relationshipDao;

  private volatile RelationshipTypeDao _relationshipTypeDao;

  private volatile StatusTypeDao _statusTypeDao;

  // SyncedModelDao.insertSyncedModels reaches this instance through
  // AppDatabase.shared().syncedModelDao(), so it shares the same statements as direct callers.
  private volatile SyncedModelDao _syncedModelDao;

  private volatile SyncStatsDao _syncStatsDao;

  private volatile UserAccountDataDao _userAccountDataDao;

  // Room calls this while building the database; the returned helper opens the file lazily, and
  // the callback below decides on first open whether to create, migrate or only check the schema.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The delegate's version is what RoomOpenHelper compares with the file's stored version. A new
    // file gets createAllTables, while an older one gets the configured migrations and then
    // onValidateSchema. The two hash strings passed after the delegate are checked against
    // room_master_table on open. A file written for a different schema under the same version is
    // therefore refused.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(42) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF NOT EXISTS lets this run over a file where some tables already exist. accesstype keys
        // on (accessTypeId, groupId), so one accessTypeId can appear once per group.
        db.execSQL("CREATE TABLE IF NOT EXISTS `accesstype` (`accessTypeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`accessTypeId`, `groupId`))");
        // app_cache holds at most one row per applicationId; data and timestamp may be NULL, and
        // timestamp is an INTEGER here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_cache` (`applicationId` INTEGER NOT NULL, `data` TEXT, `timestamp` INTEGER, PRIMARY KEY(`applicationId`))");
        // Rows are keyed by (id, application_type), both TEXT NOT NULL, so an id is unique only
        // within its application_type. name, date, date_utc, applicationId and the has_options,
        // is_registered and filebucket_i_like flags must also be set on every insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_items_cache` (`groupId` INTEGER, `application_type` TEXT NOT NULL, `applicationId` INTEGER NOT NULL, `has_options` INTEGER NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `image` TEXT, `url` TEXT, `type` TEXT, `sub_type` TEXT, `appKind` TEXT, `extra` TEXT, `is_registered` INTEGER NOT NULL, `length_minutes` INTEGER, `postedbyId` TEXT, `postedbyName` TEXT, `postedbyPhoto` TEXT, `postedContactId` INTEGER, `postedToExtGroupId` TEXT, `postedToGroupName` TEXT, `postedGroupId` INTEGER, `reminder_time_utc` TEXT, `date` TEXT NOT NULL, `date_utc` TEXT NOT NULL, `fmPostedDate` TEXT, `tmPostedDate` INTEGER, `status` TEXT, `description` TEXT, `numStatus` INTEGER, `filebucket_item_id` TEXT, `filebucket_last_comment` TEXT, `filebucket_likes` INTEGER, `filebucket_comment_count` INTEGER, `filebucket_like_names` TEXT, `filebucket_i_like` INTEGER NOT NULL, PRIMARY KEY(`id`, `application_type`))");
        // A non-unique index on name, date and applicationId in that order; the check at
        // validation expects exactly these columns and ascending order.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_app_items_cache_name_date_applicationId` ON `app_items_cache` (`name`, `date`, `applicationId`)");
        // application has one row per applicationId. Its timestamp and expiration_time are TEXT,
        // unlike app_cache.timestamp, which is INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `application` (`applicationId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `extGroupId` TEXT, `name` TEXT, `type` TEXT, `image` TEXT, `reg_url` TEXT, `viewer_xml_url` TEXT, `viewer_hash` TEXT, `timestamp` TEXT, `expiration_time` TEXT, PRIMARY KEY(`applicationId`))");
        // The key spans five columns including from_vms, so two rows may share attributeId,
        // contactId, attributeTypeId and groupId as long as from_vms differs. value1 to value10
        // are all optional text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attribute` (`attributeId` INTEGER NOT NULL, `attributeTypeId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `value1` TEXT, `value2` TEXT, `value3` TEXT, `value4` TEXT, `value5` TEXT, `value6` TEXT, `value7` TEXT, `value8` TEXT, `value9` TEXT, `value10` TEXT, `validated` INTEGER NOT NULL, `from_vms` INTEGER NOT NULL, `vms_modified_date` TEXT, PRIMARY KEY(`attributeId`, `contactId`, `attributeTypeId`, `groupId`, `from_vms`))");
        // Keyed by (attributeGroupId, contactId, groupId); attributeId and isPrivate are optional
        // and not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attributegroup` (`attributeGroupId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `attributeId` INTEGER, `isPrivate` INTEGER, PRIMARY KEY(`attributeGroupId`, `contactId`, `groupId`))");
        // from_vms is NOT NULL here but, unlike in attribute, not part of the key, which is
        // (attributeTypeId, groupId).
        db.execSQL("CREATE TABLE IF NOT EXISTS `attributetype` (`attributeTypeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, `category` TEXT, `from_vms` INTEGER NOT NULL, PRIMARY KEY(`attributeTypeId`, `groupId`))");
        // The key (registrationId, is_end_user, is_admin) lets one registration appear once for
        // each combination of the two flags. latitude and longitude use REAL, and radius and the
        // attendee counts are NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `check_in_items` (`registrationId` INTEGER NOT NULL, `name` TEXT, `date` TEXT, `date_utc` TEXT, `check_in_time` TEXT, `check_in_time_utc` TEXT, `check_in_end_time` TEXT, `check_in_end_time_utc` TEXT, `check_in_closed` INTEGER, `reminder_zone` TEXT, `reminder_time_utc` TEXT, `check_out_time_utc` TEXT, `reminder_out_time_utc` TEXT, `is_registered` INTEGER, `latitude` REAL, `longitude` REAL, `radius` INTEGER NOT NULL, `type` TEXT, `automatic_beacon` INTEGER, `require_check_in_gps` INTEGER, `require_check_out_gps` INTEGER, `require_check_in_beacon` INTEGER, `require_check_out_beacon` INTEGER, `code` TEXT, `is_checked_in` INTEGER, `is_checked_out` INTEGER, `attendee_min` INTEGER NOT NULL, `attendee_max` INTEGER NOT NULL, `attendee_count` INTEGER NOT NULL, `is_admin` INTEGER NOT NULL, `is_flex_shift` INTEGER NOT NULL, `is_end_user` INTEGER NOT NULL, `applicationId` INTEGER NOT NULL, `application_type` TEXT, PRIMARY KEY(`registrationId`, `is_end_user`, `is_admin`))");
        // Carries the same columns and five-column key as attribute, plus category,
        // attributeTypeName and groupName as optional text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `complexattribute` (`attributeId` INTEGER NOT NULL, `attributeTypeId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `value1` TEXT, `value2` TEXT, `value3` TEXT, `value4` TEXT, `value5` TEXT, `value6` TEXT, `value7` TEXT, `value8` TEXT, `value9` TEXT, `value10` TEXT, `validated` INTEGER NOT NULL, `from_vms` INTEGER NOT NULL, `vms_modified_date` TEXT, `category` TEXT, `attributeTypeName` TEXT, `groupName` TEXT, PRIMARY KEY(`attributeId`, `contactId`, `attributeTypeId`, `groupId`, `from_vms`))");
        // contactId is a single INTEGER primary key, so SQLite makes it the alias of rowid. The
        // FTS triggers below key on rowid, which means an FTS docid always equals the contact's
        // contactId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `complexcontact` (`contactId` INTEGER NOT NULL, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `ord_lastName` TEXT, `photoUrl` TEXT, `thumbnailUrl` TEXT, `isFavorite` INTEGER, PRIMARY KEY(`contactId`))");
        // External-content FTS4 keeps only the search index and reads text from complexcontact.
        // Only firstName and lastName are indexed, so middleName and the other columns cannot be
        // matched through it.
        db.execSQL("CREATE VIRTUAL TABLE IF NOT EXISTS `complexcontactfts` USING FTS4(`firstName` TEXT, `lastName` TEXT, content=`complexcontact`)");
        // Before a complexcontact row changes, its old index entry is removed by docid = old
        // rowid. Without this the index would keep the old words next to the new ones.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_complexcontactfts_BEFORE_UPDATE BEFORE UPDATE ON `complexcontact` BEGIN DELETE FROM `complexcontactfts` WHERE `docid`=OLD.`rowid`; END");
        // Before a complexcontact row is deleted, its index entry goes too, so a search never
        // returns a docid whose row is gone.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_complexcontactfts_BEFORE_DELETE BEFORE DELETE ON `complexcontact` BEGIN DELETE FROM `complexcontactfts` WHERE `docid`=OLD.`rowid`; END");
        // After an update the new names are indexed under the new rowid. For example, if contact
        // 12 changes lastName from A to B, the BEFORE trigger removes docid 12 and this one adds
        // docid 12 with B.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_complexcontactfts_AFTER_UPDATE AFTER UPDATE ON `complexcontact` BEGIN INSERT INTO `complexcontactfts`(`docid`, `firstName`, `lastName`) VALUES (NEW.`rowid`, NEW.`firstName`, NEW.`lastName`); END");
        // Indexes each newly inserted complexcontact row under its rowid, which is its contactId.
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_complexcontactfts_AFTER_INSERT AFTER INSERT ON `complexcontact` BEGIN INSERT INTO `complexcontactfts`(`docid`, `firstName`, `lastName`) VALUES (NEW.`rowid`, NEW.`firstName`, NEW.`lastName`); END");
        // contact is keyed on contactId alone; every other column, isDeleted included, is
        // nullable.
        db.execSQL("CREATE TABLE IF NOT EXISTS `contact` (`contactId` INTEGER NOT NULL, `title` TEXT, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `preferredName` TEXT, `photoId` INTEGER, `photoUrl` TEXT, `thumbnailUrl` TEXT, `isDeleted` INTEGER, PRIMARY KEY(`contactId`))");
        // favorite's key is (favoriteId, contactId, favoriteContactId); the three default
        // attribute ids are optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`favoriteId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `favoriteContactId` INTEGER NOT NULL, `defaultPhoneAttributeId` INTEGER, `defaultEmailAttributeId` INTEGER, `defaultSMSAttributeId` INTEGER, PRIMARY KEY(`favoriteId`, `contactId`, `favoriteContactId`))");
        // feature is keyed by featureId alone; groupId and registrationId are optional columns,
        // not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `feature` (`featureId` INTEGER NOT NULL, `name` TEXT, `value` TEXT, `integerValue` INTEGER, `groupId` INTEGER, `registrationId` INTEGER, `enabled` INTEGER, PRIMARY KEY(`featureId`))");
        // groupmember is keyed by (groupMemberId, contactId, groupId), with extUserId and the two
        // upload flags optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `groupmember` (`groupMemberId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `extUserId` TEXT, `canUploadFile` INTEGER, `canUploadPhoto` INTEGER, PRIMARY KEY(`groupMemberId`, `contactId`, `groupId`))");
        // Every table and column name is backtick-quoted, so names like groups and position are
        // read as identifiers whatever SQLite treats as keywords.
        db.execSQL("CREATE TABLE IF NOT EXISTS `groups` (`groupId` INTEGER NOT NULL, `name` TEXT, `extGroupId` TEXT, `topLevelGroupId` INTEGER, `parentGroupId` INTEGER, `isGroupOn` INTEGER, `isDeleted` INTEGER, PRIMARY KEY(`groupId`))");
        // my_features is keyed by (topLevelGroupId, feature_name), and feature_name is TEXT NOT
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `my_features` (`topLevelGroupId` INTEGER NOT NULL, `feature_name` TEXT NOT NULL, `enabled` INTEGER, PRIMARY KEY(`topLevelGroupId`, `feature_name`))");
        // new_spots keeps one row per (groupId, contactId) pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `new_spots` (`groupId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `name` TEXT, `contactName` TEXT, PRIMARY KEY(`groupId`, `contactId`))");
        // The key channelId is TEXT, so unlike the INTEGER keys it is not an alias of rowid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notificationchannel` (`channelId` TEXT NOT NULL, `name` TEXT, `groupId` INTEGER, PRIMARY KEY(`channelId`))");
        // photo is keyed by photoId; contactId is required but not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `photo` (`photoId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `photoUrl` TEXT, `thumbnailUrl` TEXT, PRIMARY KEY(`photoId`))");
        // position is keyed by positionId alone, even though positionTypeId, groupId and contactId
        // are all NOT NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `position` (`positionId` INTEGER NOT NULL, `positionTypeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `startDate` TEXT, `endDate` TEXT, `syncReferenceNumber` TEXT, PRIMARY KEY(`positionId`))");
        // position_group is keyed by positionGroupId alone, with groupId required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `position_group` (`positionGroupId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`positionGroupId`))");
        // position_mapping links a positionGroupId to a positionTypeId under its own
        // positionMappingId key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `position_mapping` (`positionMappingId` INTEGER NOT NULL, `positionGroupId` INTEGER NOT NULL, `positionTypeId` INTEGER NOT NULL, PRIMARY KEY(`positionMappingId`))");
        // Unlike position_group, position_type is keyed by (positionTypeId, groupId), so a type id
        // may repeat across groups.
        db.execSQL("CREATE TABLE IF NOT EXISTS `position_type` (`positionTypeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`positionTypeId`, `groupId`))");
        // recruit is keyed by the text extContactId together with groupId; contactId is optional
        // and not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `recruit` (`extContactId` TEXT NOT NULL, `groupId` INTEGER NOT NULL, `extGroupId` TEXT, `contactId` INTEGER, `firstName` TEXT, `middleName` TEXT, `lastName` TEXT, `photoUrl` TEXT, `lastFailedRequest` INTEGER, PRIMARY KEY(`extContactId`, `groupId`))");
        // The column order here is the order RelationshipDao_Impl binds its INSERT, and its DELETE
        // matches the three key columns.
        db.execSQL("CREATE TABLE IF NOT EXISTS `relationship` (`relationshipId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `relationshipTypeId` INTEGER NOT NULL, `relatedContactId` INTEGER, PRIMARY KEY(`relationshipId`, `contactId`, `groupId`))");
        // The key (relationshipTypeId, groupId) is what the REPLACE in RelationshipTypeDao_Impl
        // resolves conflicts on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `relationshiptype` (`relationshipTypeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`relationshipTypeId`, `groupId`))");
        // status is keyed by (statusId, groupId); contactId is required but not part of the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `status` (`statusId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `contactId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`statusId`, `groupId`))");
        // The key (statusTypeId, groupId) is what the REPLACE in StatusTypeDao_Impl resolves
        // conflicts on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `statustype` (`statusTypeId` INTEGER NOT NULL, `groupId` INTEGER NOT NULL, `name` TEXT, PRIMARY KEY(`statusTypeId`, `groupId`))");
        // Every column belongs to the key, so an identical row replaces itself and any difference
        // creates a new row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `synced_model` (`sync_id` INTEGER NOT NULL, `modelName` TEXT NOT NULL, `model_id` INTEGER NOT NULL, `contact_id` INTEGER NOT NULL, `group_id` INTEGER NOT NULL, PRIMARY KEY(`sync_id`, `modelName`, `model_id`, `contact_id`, `group_id`))");
        // AUTOINCREMENT gives each new row an id larger than any used before, even after deletes,
        // which getLastSyncStats relies on to find the latest run.
        db.execSQL("CREATE TABLE IF NOT EXISTS `sync_stats` (`syncStatsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `startStamp` INTEGER, `endStamp` INTEGER)");
        // dirty is the only required column besides the key; the rest of the account fields may be
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `useraccountdata` (`userAccountDataId` INTEGER NOT NULL, `myContactId` INTEGER, `encryptedToken` TEXT, `topGroupId` INTEGER, `chosenUIGroup` INTEGER, `prospectiveStatus` TEXT, `dirty` INTEGER NOT NULL, PRIMARY KEY(`userAccountDataId`))");
        // Creates room_master_table if absent; RoomOpenHelper reads the hash written on the next
        // line when it opens the file later.
        db.execSQL(androidx.room.RoomMasterTable.CREATE_QUERY);
        // INSERT OR REPLACE keeps a single identity row even when this runs over an existing
        // master table.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3e744d8f318bd6970b4a5e72ee1b5810')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops every table when Room falls back to destructive migration; RoomOpenHelper then
        // calls createAllTables to rebuild an empty schema. room_master_table is left in place,
        // and its row is overwritten on rebuild.
        db.execSQL("DROP TABLE IF EXISTS `accesstype`");
        db.execSQL("DROP TABLE IF EXISTS `app_cache`");
        db.execSQL("DROP TABLE IF EXISTS `app_items_cache`");
        db.execSQL("DROP TABLE IF EXISTS `application`");
        db.execSQL("DROP TABLE IF EXISTS `attribute`");
        db.execSQL("DROP TABLE IF EXISTS `attributegroup`");
        db.execSQL("DROP TABLE IF EXISTS `attributetype`");
        db.execSQL("DROP TABLE IF EXISTS `check_in_items`");
        db.execSQL("DROP TABLE IF EXISTS `complexattribute`");
        // SQLite drops a table's triggers together with it, so the four FTS sync triggers on
        // complexcontact disappear here.
        db.execSQL("DROP TABLE IF EXISTS `complexcontact`");
        // The FTS table is separate from its content table and must be dropped on its own.
        db.execSQL("DROP TABLE IF EXISTS `complexcontactfts`");
        db.execSQL("DROP TABLE IF EXISTS `contact`");
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `feature`");
        db.execSQL("DROP TABLE IF EXISTS `groupmember`");
        db.execSQL("DROP TABLE IF EXISTS `groups`");
        db.execSQL("DROP TABLE IF EXISTS `my_features`");
        db.execSQL("DROP TABLE IF EXISTS `new_spots`");
        db.execSQL("DROP TABLE IF EXISTS `notificationchannel`");
        db.execSQL("DROP TABLE IF EXISTS `photo`");
        db.execSQL("DROP TABLE IF EXISTS `position`");
        db.execSQL("DROP TABLE IF EXISTS `position_group`");
        db.execSQL("DROP TABLE IF EXISTS `position_mapping`");
        db.execSQL("DROP TABLE IF EXISTS `position_type`");
        db.execSQL("DROP TABLE IF EXISTS `recruit`");
        db.execSQL("DROP TABLE IF EXISTS `relationship`");
        db.execSQL("DROP TABLE IF EXISTS `relationshiptype`");
        db.execSQL("DROP TABLE IF EXISTS `status`");
        db.execSQL("DROP TABLE IF EXISTS `statustype`");
        db.execSQL("DROP TABLE IF EXISTS `synced_model`");
        db.execSQL("DROP TABLE IF EXISTS `sync_stats`");
        db.execSQL("DROP TABLE IF EXISTS `useraccountdata`");
        // mCallbacks holds the callbacks added on the builder and is null when none were added; it
        // is read once into a local.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            // Tells each callback that the file's data was wiped, after all tables are gone.
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file, so callbacks may insert starting data into
      // existing tables.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // The open connection is stored and the tracker is set up on it before any callback runs.
        // The tracker's bookkeeping thus already exists when callback code uses the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes Room's FTS sync triggers before migrations run. Migration SQL that rebuilds or
      // copies complexcontact then does not fire them against a complexcontactfts being changed.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Restores the four triggers removed before migrating, using the same SQL as
      // createAllTables. IF NOT EXISTS makes this harmless if they survived.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_complexcontactfts_BEFORE_UPDATE BEFORE UPDATE ON `complexcontact` BEGIN DELETE FROM `complexcontactfts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_complexcontactfts_BEFORE_DELETE BEFORE DELETE ON `complexcontact` BEGIN DELETE FROM `complexcontactfts` WHERE `docid`=OLD.`rowid`; END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_complexcontactfts_AFTER_UPDATE AFTER UPDATE ON `complexcontact` BEGIN INSERT INTO `complexcontactfts`(`docid`, `firstName`, `lastName`) VALUES (NEW.`rowid`, NEW.`firstName`, NEW.`lastName`); END");
        db.execSQL("CREATE TRIGGER IF NOT EXISTS room_fts_content_sync_complexcontactfts_AFTER_INSERT AFTER INSERT ON `complexcontact` BEGIN INSERT INTO `complexcontactfts`(`docid`, `firstName`, `lastName`) VALUES (NEW.`rowid`, NEW.`firstName`, NEW.`lastName`); END");
      }

      // Builds the expected shape of each table and compares it with the live file. At the first
      // mismatch it returns an invalid result that names the table, the entity class and both
      // shapes, so later tables are not checked.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // The Column arguments are name, type affinity, NOT NULL, position in the primary key (0
        // when not in it), default value and origin. For example, accessTypeId is first and
        // groupId second in PRIMARY KEY(accessTypeId, groupId).
        final HashMap<String, TableInfo.Column> _columnsAccessType = new HashMap<String, TableInfo.Column>(3);
        _columnsAccessType.put("accessTypeId", new TableInfo.Column("accessTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessType.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAccessType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The expected table has no foreign keys or indices; these sets take part in the
        // comparison too.
        final HashSet<TableInfo.ForeignKey> _foreignKeysAccessType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAccessType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAccessType = new TableInfo("accesstype", _columnsAccessType, _foreignKeysAccessType, _indicesAccessType);
        final TableInfo _existingAccessType = TableInfo.read(db, "accesstype");
        // Columns are kept in a map keyed by name, so equality depends on each column's
        // properties, not the order they were put in.
        if (!_infoAccessType.equals(_existingAccessType)) {
          // RoomOpenHelper turns this invalid result into an IllegalStateException that stops the
          // database from opening.
          return new RoomOpenHelper.ValidationResult(false, "accesstype(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AccessType).\n"
                  + " Expected:\n" + _infoAccessType + "\n"
                  + " Found:\n" + _existingAccessType);
        }
        // applicationId is key position 1; data and timestamp are nullable with positions 0.
        final HashMap<String, TableInfo.Column> _columnsAppCacheProxy = new HashMap<String, TableInfo.Column>(3);
        _columnsAppCacheProxy.put("applicationId", new TableInfo.Column("applicationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCacheProxy.put("data", new TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppCacheProxy.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppCacheProxy = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppCacheProxy = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAppCacheProxy = new TableInfo("app_cache", _columnsAppCacheProxy, _foreignKeysAppCacheProxy, _indicesAppCacheProxy);
        final TableInfo _existingAppCacheProxy = TableInfo.read(db, "app_cache");
        if (!_infoAppCacheProxy.equals(_existingAppCacheProxy)) {
          return new RoomOpenHelper.ValidationResult(false, "app_cache(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppCacheProxy).\n"
                  + " Expected:\n" + _infoAppCacheProxy + "\n"
                  + " Found:\n" + _existingAppCacheProxy);
        }
        // application_type has key position 2 and id position 1 even though application_type is
        // declared first. Positions follow the PRIMARY KEY clause, not the column order.
        final HashMap<String, TableInfo.Column> _columnsAppSubItem = new HashMap<String, TableInfo.Column>(35);
        _columnsAppSubItem.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("application_type", new TableInfo.Column("application_type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("applicationId", new TableInfo.Column("applicationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("has_options", new TableInfo.Column("has_options", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("sub_type", new TableInfo.Column("sub_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("appKind", new TableInfo.Column("appKind", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("extra", new TableInfo.Column("extra", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("is_registered", new TableInfo.Column("is_registered", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("length_minutes", new TableInfo.Column("length_minutes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("postedbyId", new TableInfo.Column("postedbyId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("postedbyName", new TableInfo.Column("postedbyName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("postedbyPhoto", new TableInfo.Column("postedbyPhoto", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("postedContactId", new TableInfo.Column("postedContactId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("postedToExtGroupId", new TableInfo.Column("postedToExtGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("postedToGroupName", new TableInfo.Column("postedToGroupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("postedGroupId", new TableInfo.Column("postedGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("reminder_time_utc", new TableInfo.Column("reminder_time_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("date_utc", new TableInfo.Column("date_utc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("fmPostedDate", new TableInfo.Column("fmPostedDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("tmPostedDate", new TableInfo.Column("tmPostedDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("status", new TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("numStatus", new TableInfo.Column("numStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("filebucket_item_id", new TableInfo.Column("filebucket_item_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("filebucket_last_comment", new TableInfo.Column("filebucket_last_comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("filebucket_likes", new TableInfo.Column("filebucket_likes", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("filebucket_comment_count", new TableInfo.Column("filebucket_comment_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("filebucket_like_names", new TableInfo.Column("filebucket_like_names", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAppSubItem.put("filebucket_i_like", new TableInfo.Column("filebucket_i_like", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAppSubItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAppSubItem = new HashSet<TableInfo.Index>(1);
        // The expected index is non-unique, on name, date and applicationId in that order, each
        // ascending; a renamed or reordered index fails the check.
        _indicesAppSubItem.add(new TableInfo.Index("index_app_items_cache_name_date_applicationId", false, java.util.Arrays.asList("name", "date", "applicationId"), java.util.Arrays.asList("ASC", "ASC", "ASC")));
        final TableInfo _infoAppSubItem = new TableInfo("app_items_cache", _columnsAppSubItem, _foreignKeysAppSubItem, _indicesAppSubItem);
        final TableInfo _existingAppSubItem = TableInfo.read(db, "app_items_cache");
        if (!_infoAppSubItem.equals(_existingAppSubItem)) {
          return new RoomOpenHelper.ValidationResult(false, "app_items_cache(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem).\n"
                  + " Expected:\n" + _infoAppSubItem + "\n"
                  + " Found:\n" + _existingAppSubItem);
        }
        // Only applicationId is in the key; groupId is NOT NULL but has position 0.
        final HashMap<String, TableInfo.Column> _columnsRApplication = new HashMap<String, TableInfo.Column>(11);
        _columnsRApplication.put("applicationId", new TableInfo.Column("applicationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("extGroupId", new TableInfo.Column("extGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("reg_url", new TableInfo.Column("reg_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("viewer_xml_url", new TableInfo.Column("viewer_xml_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("viewer_hash", new TableInfo.Column("viewer_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("timestamp", new TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRApplication.put("expiration_time", new TableInfo.Column("expiration_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRApplication = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRApplication = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRApplication = new TableInfo("application", _columnsRApplication, _foreignKeysRApplication, _indicesRApplication);
        final TableInfo _existingRApplication = TableInfo.read(db, "application");
        if (!_infoRApplication.equals(_existingRApplication)) {
          return new RoomOpenHelper.ValidationResult(false, "application(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication).\n"
                  + " Expected:\n" + _infoRApplication + "\n"
                  + " Found:\n" + _existingRApplication);
        }
        // Positions mirror PRIMARY KEY(attributeId, contactId, attributeTypeId, groupId,
        // from_vms): attributeId 1, contactId 2, attributeTypeId 3, groupId 4, from_vms 5.
        final HashMap<String, TableInfo.Column> _columnsAttribute = new HashMap<String, TableInfo.Column>(17);
        _columnsAttribute.put("attributeId", new TableInfo.Column("attributeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("attributeTypeId", new TableInfo.Column("attributeTypeId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value1", new TableInfo.Column("value1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value2", new TableInfo.Column("value2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value3", new TableInfo.Column("value3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value4", new TableInfo.Column("value4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value5", new TableInfo.Column("value5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value6", new TableInfo.Column("value6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value7", new TableInfo.Column("value7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value8", new TableInfo.Column("value8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value9", new TableInfo.Column("value9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("value10", new TableInfo.Column("value10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("from_vms", new TableInfo.Column("from_vms", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("vms_modified_date", new TableInfo.Column("vms_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttribute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttribute = new TableInfo("attribute", _columnsAttribute, _foreignKeysAttribute, _indicesAttribute);
        final TableInfo _existingAttribute = TableInfo.read(db, "attribute");
        if (!_infoAttribute.equals(_existingAttribute)) {
          return new RoomOpenHelper.ValidationResult(false, "attribute(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Attribute).\n"
                  + " Expected:\n" + _infoAttribute + "\n"
                  + " Found:\n" + _existingAttribute);
        }
        // The three key columns take positions 1 to 3 in declaration order; attributeId and
        // isPrivate may be NULL.
        final HashMap<String, TableInfo.Column> _columnsAttributeGroup = new HashMap<String, TableInfo.Column>(5);
        _columnsAttributeGroup.put("attributeGroupId", new TableInfo.Column("attributeGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeGroup.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeGroup.put("attributeId", new TableInfo.Column("attributeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeGroup.put("isPrivate", new TableInfo.Column("isPrivate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributeGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributeGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributeGroup = new TableInfo("attributegroup", _columnsAttributeGroup, _foreignKeysAttributeGroup, _indicesAttributeGroup);
        final TableInfo _existingAttributeGroup = TableInfo.read(db, "attributegroup");
        if (!_infoAttributeGroup.equals(_existingAttributeGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "attributegroup(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup).\n"
                  + " Expected:\n" + _infoAttributeGroup + "\n"
                  + " Found:\n" + _existingAttributeGroup);
        }
        // from_vms is expected NOT NULL with key position 0, unlike in attribute and
        // complexattribute.
        final HashMap<String, TableInfo.Column> _columnsAttributeType = new HashMap<String, TableInfo.Column>(5);
        _columnsAttributeType.put("attributeTypeId", new TableInfo.Column("attributeTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeType.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeType.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeType.put("from_vms", new TableInfo.Column("from_vms", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributeType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttributeType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttributeType = new TableInfo("attributetype", _columnsAttributeType, _foreignKeysAttributeType, _indicesAttributeType);
        final TableInfo _existingAttributeType = TableInfo.read(db, "attributetype");
        if (!_infoAttributeType.equals(_existingAttributeType)) {
          return new RoomOpenHelper.ValidationResult(false, "attributetype(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType).\n"
                  + " Expected:\n" + _infoAttributeType + "\n"
                  + " Found:\n" + _existingAttributeType);
        }
        // registrationId is 1, is_end_user 2 and is_admin 3, following the key clause; latitude
        // and longitude are expected with REAL affinity.
        final HashMap<String, TableInfo.Column> _columnsCheckInItem = new HashMap<String, TableInfo.Column>(34);
        _columnsCheckInItem.put("registrationId", new TableInfo.Column("registrationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("date", new TableInfo.Column("date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("date_utc", new TableInfo.Column("date_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("check_in_time", new TableInfo.Column("check_in_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("check_in_time_utc", new TableInfo.Column("check_in_time_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("check_in_end_time", new TableInfo.Column("check_in_end_time", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("check_in_end_time_utc", new TableInfo.Column("check_in_end_time_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("check_in_closed", new TableInfo.Column("check_in_closed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("reminder_zone", new TableInfo.Column("reminder_zone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("reminder_time_utc", new TableInfo.Column("reminder_time_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("check_out_time_utc", new TableInfo.Column("check_out_time_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("reminder_out_time_utc", new TableInfo.Column("reminder_out_time_utc", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("is_registered", new TableInfo.Column("is_registered", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("radius", new TableInfo.Column("radius", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("automatic_beacon", new TableInfo.Column("automatic_beacon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("require_check_in_gps", new TableInfo.Column("require_check_in_gps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("require_check_out_gps", new TableInfo.Column("require_check_out_gps", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("require_check_in_beacon", new TableInfo.Column("require_check_in_beacon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("require_check_out_beacon", new TableInfo.Column("require_check_out_beacon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("code", new TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("is_checked_in", new TableInfo.Column("is_checked_in", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("is_checked_out", new TableInfo.Column("is_checked_out", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("attendee_min", new TableInfo.Column("attendee_min", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("attendee_max", new TableInfo.Column("attendee_max", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("attendee_count", new TableInfo.Column("attendee_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("is_admin", new TableInfo.Column("is_admin", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("is_flex_shift", new TableInfo.Column("is_flex_shift", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("is_end_user", new TableInfo.Column("is_end_user", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("applicationId", new TableInfo.Column("applicationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckInItem.put("application_type", new TableInfo.Column("application_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckInItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckInItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckInItem = new TableInfo("check_in_items", _columnsCheckInItem, _foreignKeysCheckInItem, _indicesCheckInItem);
        final TableInfo _existingCheckInItem = TableInfo.read(db, "check_in_items");
        if (!_infoCheckInItem.equals(_existingCheckInItem)) {
          return new RoomOpenHelper.ValidationResult(false, "check_in_items(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem).\n"
                  + " Expected:\n" + _infoCheckInItem + "\n"
                  + " Found:\n" + _existingCheckInItem);
        }
        // Uses the same five key positions as attribute, plus three extra nullable text columns.
        final HashMap<String, TableInfo.Column> _columnsComplexAttribute = new HashMap<String, TableInfo.Column>(20);
        _columnsComplexAttribute.put("attributeId", new TableInfo.Column("attributeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("attributeTypeId", new TableInfo.Column("attributeTypeId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value1", new TableInfo.Column("value1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value2", new TableInfo.Column("value2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value3", new TableInfo.Column("value3", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value4", new TableInfo.Column("value4", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value5", new TableInfo.Column("value5", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value6", new TableInfo.Column("value6", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value7", new TableInfo.Column("value7", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value8", new TableInfo.Column("value8", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value9", new TableInfo.Column("value9", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("value10", new TableInfo.Column("value10", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("validated", new TableInfo.Column("validated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("from_vms", new TableInfo.Column("from_vms", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("vms_modified_date", new TableInfo.Column("vms_modified_date", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("attributeTypeName", new TableInfo.Column("attributeTypeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexAttribute.put("groupName", new TableInfo.Column("groupName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComplexAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComplexAttribute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComplexAttribute = new TableInfo("complexattribute", _columnsComplexAttribute, _foreignKeysComplexAttribute, _indicesComplexAttribute);
        final TableInfo _existingComplexAttribute = TableInfo.read(db, "complexattribute");
        if (!_infoComplexAttribute.equals(_existingComplexAttribute)) {
          return new RoomOpenHelper.ValidationResult(false, "complexattribute(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute).\n"
                  + " Expected:\n" + _infoComplexAttribute + "\n"
                  + " Found:\n" + _existingComplexAttribute);
        }
        // Only contactId is required and keyed; the remaining seven columns may be NULL.
        final HashMap<String, TableInfo.Column> _columnsComplexContact = new HashMap<String, TableInfo.Column>(8);
        _columnsComplexContact.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexContact.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexContact.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexContact.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexContact.put("ord_lastName", new TableInfo.Column("ord_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexContact.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexContact.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplexContact.put("isFavorite", new TableInfo.Column("isFavorite", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComplexContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComplexContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComplexContact = new TableInfo("complexcontact", _columnsComplexContact, _foreignKeysComplexContact, _indicesComplexContact);
        final TableInfo _existingComplexContact = TableInfo.read(db, "complexcontact");
        if (!_infoComplexContact.equals(_existingComplexContact)) {
          return new RoomOpenHelper.ValidationResult(false, "complexcontact(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact).\n"
                  + " Expected:\n" + _infoComplexContact + "\n"
                  + " Found:\n" + _existingComplexContact);
        }
        // An FTS table is checked through FtsTableInfo, which compares its column names and the
        // options in its CREATE statement instead of column types and keys.
        final HashSet<String> _columnsComplexContactFTS = new HashSet<String>(2);
        _columnsComplexContactFTS.add("firstName");
        _columnsComplexContactFTS.add("lastName");
        // Options such as content=complexcontact are taken from this SQL and compared, so it must
        // stay in step with the CREATE run at table creation.
        final FtsTableInfo _infoComplexContactFTS = new FtsTableInfo("complexcontactfts", _columnsComplexContactFTS, "CREATE VIRTUAL TABLE IF NOT EXISTS `complexcontactfts` USING FTS4(`firstName` TEXT, `lastName` TEXT, content=`complexcontact`)");
        final FtsTableInfo _existingComplexContactFTS = FtsTableInfo.read(db, "complexcontactfts");
        if (!_infoComplexContactFTS.equals(_existingComplexContactFTS)) {
          return new RoomOpenHelper.ValidationResult(false, "complexcontactfts(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContactFTS).\n"
                  + " Expected:\n" + _infoComplexContactFTS + "\n"
                  + " Found:\n" + _existingComplexContactFTS);
        }
        // contact expects contactId as its sole key and nine nullable columns.
        final HashMap<String, TableInfo.Column> _columnsContact = new HashMap<String, TableInfo.Column>(10);
        _columnsContact.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("preferredName", new TableInfo.Column("preferredName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("photoId", new TableInfo.Column("photoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsContact.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysContact = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesContact = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoContact = new TableInfo("contact", _columnsContact, _foreignKeysContact, _indicesContact);
        final TableInfo _existingContact = TableInfo.read(db, "contact");
        if (!_infoContact.equals(_existingContact)) {
          return new RoomOpenHelper.ValidationResult(false, "contact(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact).\n"
                  + " Expected:\n" + _infoContact + "\n"
                  + " Found:\n" + _existingContact);
        }
        // favoriteId, contactId and favoriteContactId take key positions 1 to 3.
        final HashMap<String, TableInfo.Column> _columnsFavorite = new HashMap<String, TableInfo.Column>(6);
        _columnsFavorite.put("favoriteId", new TableInfo.Column("favoriteId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("favoriteContactId", new TableInfo.Column("favoriteContactId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("defaultPhoneAttributeId", new TableInfo.Column("defaultPhoneAttributeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("defaultEmailAttributeId", new TableInfo.Column("defaultEmailAttributeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavorite.put("defaultSMSAttributeId", new TableInfo.Column("defaultSMSAttributeId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavorite = new TableInfo("favorite", _columnsFavorite, _foreignKeysFavorite, _indicesFavorite);
        final TableInfo _existingFavorite = TableInfo.read(db, "favorite");
        if (!_infoFavorite.equals(_existingFavorite)) {
          return new RoomOpenHelper.ValidationResult(false, "favorite(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite).\n"
                  + " Expected:\n" + _infoFavorite + "\n"
                  + " Found:\n" + _existingFavorite);
        }
        // featureId is the only key column; groupId and registrationId are nullable.
        final HashMap<String, TableInfo.Column> _columnsFeature = new HashMap<String, TableInfo.Column>(7);
        _columnsFeature.put("featureId", new TableInfo.Column("featureId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("value", new TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("integerValue", new TableInfo.Column("integerValue", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("registrationId", new TableInfo.Column("registrationId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFeature.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFeature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFeature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFeature = new TableInfo("feature", _columnsFeature, _foreignKeysFeature, _indicesFeature);
        final TableInfo _existingFeature = TableInfo.read(db, "feature");
        if (!_infoFeature.equals(_existingFeature)) {
          return new RoomOpenHelper.ValidationResult(false, "feature(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature).\n"
                  + " Expected:\n" + _infoFeature + "\n"
                  + " Found:\n" + _existingFeature);
        }
        // The key positions 1 to 3 follow groupMemberId, contactId and groupId.
        final HashMap<String, TableInfo.Column> _columnsGroupMember = new HashMap<String, TableInfo.Column>(6);
        _columnsGroupMember.put("groupMemberId", new TableInfo.Column("groupMemberId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("extUserId", new TableInfo.Column("extUserId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("canUploadFile", new TableInfo.Column("canUploadFile", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroupMember.put("canUploadPhoto", new TableInfo.Column("canUploadPhoto", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroupMember = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroupMember = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroupMember = new TableInfo("groupmember", _columnsGroupMember, _foreignKeysGroupMember, _indicesGroupMember);
        final TableInfo _existingGroupMember = TableInfo.read(db, "groupmember");
        if (!_infoGroupMember.equals(_existingGroupMember)) {
          return new RoomOpenHelper.ValidationResult(false, "groupmember(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember).\n"
                  + " Expected:\n" + _infoGroupMember + "\n"
                  + " Found:\n" + _existingGroupMember);
        }
        // The Group entity maps to the table named groups; only groupId is required.
        final HashMap<String, TableInfo.Column> _columnsGroup = new HashMap<String, TableInfo.Column>(7);
        _columnsGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("extGroupId", new TableInfo.Column("extGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("topLevelGroupId", new TableInfo.Column("topLevelGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("parentGroupId", new TableInfo.Column("parentGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("isGroupOn", new TableInfo.Column("isGroupOn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGroup.put("isDeleted", new TableInfo.Column("isDeleted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGroup = new TableInfo("groups", _columnsGroup, _foreignKeysGroup, _indicesGroup);
        final TableInfo _existingGroup = TableInfo.read(db, "groups");
        if (!_infoGroup.equals(_existingGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "groups(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group).\n"
                  + " Expected:\n" + _infoGroup + "\n"
                  + " Found:\n" + _existingGroup);
        }
        // feature_name is a TEXT key column at position 2, after topLevelGroupId.
        final HashMap<String, TableInfo.Column> _columnsMyFeature = new HashMap<String, TableInfo.Column>(3);
        _columnsMyFeature.put("topLevelGroupId", new TableInfo.Column("topLevelGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFeature.put("feature_name", new TableInfo.Column("feature_name", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMyFeature.put("enabled", new TableInfo.Column("enabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMyFeature = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMyFeature = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMyFeature = new TableInfo("my_features", _columnsMyFeature, _foreignKeysMyFeature, _indicesMyFeature);
        final TableInfo _existingMyFeature = TableInfo.read(db, "my_features");
        if (!_infoMyFeature.equals(_existingMyFeature)) {
          return new RoomOpenHelper.ValidationResult(false, "my_features(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.MyFeature).\n"
                  + " Expected:\n" + _infoMyFeature + "\n"
                  + " Found:\n" + _existingMyFeature);
        }
        // groupId is key position 1 and contactId position 2.
        final HashMap<String, TableInfo.Column> _columnsNewSpot = new HashMap<String, TableInfo.Column>(4);
        _columnsNewSpot.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewSpot.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewSpot.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewSpot.put("contactName", new TableInfo.Column("contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewSpot = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewSpot = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewSpot = new TableInfo("new_spots", _columnsNewSpot, _foreignKeysNewSpot, _indicesNewSpot);
        final TableInfo _existingNewSpot = TableInfo.read(db, "new_spots");
        if (!_infoNewSpot.equals(_existingNewSpot)) {
          return new RoomOpenHelper.ValidationResult(false, "new_spots(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot).\n"
                  + " Expected:\n" + _infoNewSpot + "\n"
                  + " Found:\n" + _existingNewSpot);
        }
        // channelId is the TEXT key; name and groupId are nullable.
        final HashMap<String, TableInfo.Column> _columnsNotificationChannel = new HashMap<String, TableInfo.Column>(3);
        _columnsNotificationChannel.put("channelId", new TableInfo.Column("channelId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationChannel.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotificationChannel.put("groupId", new TableInfo.Column("groupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotificationChannel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotificationChannel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotificationChannel = new TableInfo("notificationchannel", _columnsNotificationChannel, _foreignKeysNotificationChannel, _indicesNotificationChannel);
        final TableInfo _existingNotificationChannel = TableInfo.read(db, "notificationchannel");
        if (!_infoNotificationChannel.equals(_existingNotificationChannel)) {
          return new RoomOpenHelper.ValidationResult(false, "notificationchannel(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel).\n"
                  + " Expected:\n" + _infoNotificationChannel + "\n"
                  + " Found:\n" + _existingNotificationChannel);
        }
        // contactId is required but has key position 0.
        final HashMap<String, TableInfo.Column> _columnsPhoto = new HashMap<String, TableInfo.Column>(4);
        _columnsPhoto.put("photoId", new TableInfo.Column("photoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhoto.put("thumbnailUrl", new TableInfo.Column("thumbnailUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhoto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPhoto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPhoto = new TableInfo("photo", _columnsPhoto, _foreignKeysPhoto, _indicesPhoto);
        final TableInfo _existingPhoto = TableInfo.read(db, "photo");
        if (!_infoPhoto.equals(_existingPhoto)) {
          return new RoomOpenHelper.ValidationResult(false, "photo(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Photo).\n"
                  + " Expected:\n" + _infoPhoto + "\n"
                  + " Found:\n" + _existingPhoto);
        }
        // Three required columns besides positionId, none of them in the key.
        final HashMap<String, TableInfo.Column> _columnsPosition = new HashMap<String, TableInfo.Column>(7);
        _columnsPosition.put("positionId", new TableInfo.Column("positionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("positionTypeId", new TableInfo.Column("positionTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPosition.put("syncReferenceNumber", new TableInfo.Column("syncReferenceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPosition = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPosition = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPosition = new TableInfo("position", _columnsPosition, _foreignKeysPosition, _indicesPosition);
        final TableInfo _existingPosition = TableInfo.read(db, "position");
        if (!_infoPosition.equals(_existingPosition)) {
          return new RoomOpenHelper.ValidationResult(false, "position(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Position).\n"
                  + " Expected:\n" + _infoPosition + "\n"
                  + " Found:\n" + _existingPosition);
        }
        // groupId is required but not keyed.
        final HashMap<String, TableInfo.Column> _columnsPositionGroup = new HashMap<String, TableInfo.Column>(3);
        _columnsPositionGroup.put("positionGroupId", new TableInfo.Column("positionGroupId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionGroup.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionGroup.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPositionGroup = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPositionGroup = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPositionGroup = new TableInfo("position_group", _columnsPositionGroup, _foreignKeysPositionGroup, _indicesPositionGroup);
        final TableInfo _existingPositionGroup = TableInfo.read(db, "position_group");
        if (!_infoPositionGroup.equals(_existingPositionGroup)) {
          return new RoomOpenHelper.ValidationResult(false, "position_group(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup).\n"
                  + " Expected:\n" + _infoPositionGroup + "\n"
                  + " Found:\n" + _existingPositionGroup);
        }
        // Both link columns are required with key position 0.
        final HashMap<String, TableInfo.Column> _columnsPositionMapping = new HashMap<String, TableInfo.Column>(3);
        _columnsPositionMapping.put("positionMappingId", new TableInfo.Column("positionMappingId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionMapping.put("positionGroupId", new TableInfo.Column("positionGroupId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionMapping.put("positionTypeId", new TableInfo.Column("positionTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPositionMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPositionMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPositionMapping = new TableInfo("position_mapping", _columnsPositionMapping, _foreignKeysPositionMapping, _indicesPositionMapping);
        final TableInfo _existingPositionMapping = TableInfo.read(db, "position_mapping");
        if (!_infoPositionMapping.equals(_existingPositionMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "position_mapping(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionMapping).\n"
                  + " Expected:\n" + _infoPositionMapping + "\n"
                  + " Found:\n" + _existingPositionMapping);
        }
        // positionTypeId is 1 and groupId 2, unlike position_group's single-column key.
        final HashMap<String, TableInfo.Column> _columnsPositionType = new HashMap<String, TableInfo.Column>(3);
        _columnsPositionType.put("positionTypeId", new TableInfo.Column("positionTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionType.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPositionType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPositionType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPositionType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPositionType = new TableInfo("position_type", _columnsPositionType, _foreignKeysPositionType, _indicesPositionType);
        final TableInfo _existingPositionType = TableInfo.read(db, "position_type");
        if (!_infoPositionType.equals(_existingPositionType)) {
          return new RoomOpenHelper.ValidationResult(false, "position_type(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType).\n"
                  + " Expected:\n" + _infoPositionType + "\n"
                  + " Found:\n" + _existingPositionType);
        }
        // extContactId is TEXT at key position 1 and groupId at position 2; contactId is nullable.
        final HashMap<String, TableInfo.Column> _columnsRecruit = new HashMap<String, TableInfo.Column>(9);
        _columnsRecruit.put("extContactId", new TableInfo.Column("extContactId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecruit.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecruit.put("extGroupId", new TableInfo.Column("extGroupId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecruit.put("contactId", new TableInfo.Column("contactId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecruit.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecruit.put("middleName", new TableInfo.Column("middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecruit.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecruit.put("photoUrl", new TableInfo.Column("photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRecruit.put("lastFailedRequest", new TableInfo.Column("lastFailedRequest", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRecruit = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRecruit = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRecruit = new TableInfo("recruit", _columnsRecruit, _foreignKeysRecruit, _indicesRecruit);
        final TableInfo _existingRecruit = TableInfo.read(db, "recruit");
        if (!_infoRecruit.equals(_existingRecruit)) {
          return new RoomOpenHelper.ValidationResult(false, "recruit(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit).\n"
                  + " Expected:\n" + _infoRecruit + "\n"
                  + " Found:\n" + _existingRecruit);
        }
        // Positions 1 to 3 match the WHERE clause of RelationshipDao_Impl's DELETE;
        // relatedContactId is the one nullable column.
        final HashMap<String, TableInfo.Column> _columnsRelationship = new HashMap<String, TableInfo.Column>(5);
        _columnsRelationship.put("relationshipId", new TableInfo.Column("relationshipId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("relationshipTypeId", new TableInfo.Column("relationshipTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationship.put("relatedContactId", new TableInfo.Column("relatedContactId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationship = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationship = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelationship = new TableInfo("relationship", _columnsRelationship, _foreignKeysRelationship, _indicesRelationship);
        final TableInfo _existingRelationship = TableInfo.read(db, "relationship");
        if (!_infoRelationship.equals(_existingRelationship)) {
          return new RoomOpenHelper.ValidationResult(false, "relationship(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship).\n"
                  + " Expected:\n" + _infoRelationship + "\n"
                  + " Found:\n" + _existingRelationship);
        }
        // Key positions are relationshipTypeId 1 and groupId 2; name may be NULL.
        final HashMap<String, TableInfo.Column> _columnsRelationshipType = new HashMap<String, TableInfo.Column>(3);
        _columnsRelationshipType.put("relationshipTypeId", new TableInfo.Column("relationshipTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationshipType.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRelationshipType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRelationshipType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRelationshipType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRelationshipType = new TableInfo("relationshiptype", _columnsRelationshipType, _foreignKeysRelationshipType, _indicesRelationshipType);
        final TableInfo _existingRelationshipType = TableInfo.read(db, "relationshiptype");
        if (!_infoRelationshipType.equals(_existingRelationshipType)) {
          return new RoomOpenHelper.ValidationResult(false, "relationshiptype(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RelationshipType).\n"
                  + " Expected:\n" + _infoRelationshipType + "\n"
                  + " Found:\n" + _existingRelationshipType);
        }
        // contactId is required with key position 0.
        final HashMap<String, TableInfo.Column> _columnsStatus = new HashMap<String, TableInfo.Column>(4);
        _columnsStatus.put("statusId", new TableInfo.Column("statusId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("contactId", new TableInfo.Column("contactId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatus.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatus = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatus = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatus = new TableInfo("status", _columnsStatus, _foreignKeysStatus, _indicesStatus);
        final TableInfo _existingStatus = TableInfo.read(db, "status");
        if (!_infoStatus.equals(_existingStatus)) {
          return new RoomOpenHelper.ValidationResult(false, "status(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Status).\n"
                  + " Expected:\n" + _infoStatus + "\n"
                  + " Found:\n" + _existingStatus);
        }
        // Key positions are statusTypeId 1 and groupId 2, with a nullable name.
        final HashMap<String, TableInfo.Column> _columnsStatusType = new HashMap<String, TableInfo.Column>(3);
        _columnsStatusType.put("statusTypeId", new TableInfo.Column("statusTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusType.put("groupId", new TableInfo.Column("groupId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStatusType.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStatusType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStatusType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStatusType = new TableInfo("statustype", _columnsStatusType, _foreignKeysStatusType, _indicesStatusType);
        final TableInfo _existingStatusType = TableInfo.read(db, "statustype");
        if (!_infoStatusType.equals(_existingStatusType)) {
          return new RoomOpenHelper.ValidationResult(false, "statustype(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType).\n"
                  + " Expected:\n" + _infoStatusType + "\n"
                  + " Found:\n" + _existingStatusType);
        }
        // All five columns are required and keyed, at positions 1 to 5 in declaration order.
        final HashMap<String, TableInfo.Column> _columnsSyncedModel = new HashMap<String, TableInfo.Column>(5);
        _columnsSyncedModel.put("sync_id", new TableInfo.Column("sync_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncedModel.put("modelName", new TableInfo.Column("modelName", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncedModel.put("model_id", new TableInfo.Column("model_id", "INTEGER", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncedModel.put("contact_id", new TableInfo.Column("contact_id", "INTEGER", true, 4, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncedModel.put("group_id", new TableInfo.Column("group_id", "INTEGER", true, 5, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncedModel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncedModel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncedModel = new TableInfo("synced_model", _columnsSyncedModel, _foreignKeysSyncedModel, _indicesSyncedModel);
        final TableInfo _existingSyncedModel = TableInfo.read(db, "synced_model");
        if (!_infoSyncedModel.equals(_existingSyncedModel)) {
          return new RoomOpenHelper.ValidationResult(false, "synced_model(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel).\n"
                  + " Expected:\n" + _infoSyncedModel + "\n"
                  + " Found:\n" + _existingSyncedModel);
        }
        // TableInfo does not record AUTOINCREMENT, so syncStatsId is compared only as a required
        // INTEGER at key position 1.
        final HashMap<String, TableInfo.Column> _columnsSyncStats = new HashMap<String, TableInfo.Column>(3);
        _columnsSyncStats.put("syncStatsId", new TableInfo.Column("syncStatsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStats.put("startStamp", new TableInfo.Column("startStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSyncStats.put("endStamp", new TableInfo.Column("endStamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSyncStats = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSyncStats = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSyncStats = new TableInfo("sync_stats", _columnsSyncStats, _foreignKeysSyncStats, _indicesSyncStats);
        final TableInfo _existingSyncStats = TableInfo.read(db, "sync_stats");
        if (!_infoSyncStats.equals(_existingSyncStats)) {
          return new RoomOpenHelper.ValidationResult(false, "sync_stats(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncStats).\n"
                  + " Expected:\n" + _infoSyncStats + "\n"
                  + " Found:\n" + _existingSyncStats);
        }
        // dirty is expected NOT NULL, and every other non-key column is nullable.
        final HashMap<String, TableInfo.Column> _columnsUserAccountData = new HashMap<String, TableInfo.Column>(7);
        _columnsUserAccountData.put("userAccountDataId", new TableInfo.Column("userAccountDataId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountData.put("myContactId", new TableInfo.Column("myContactId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountData.put("encryptedToken", new TableInfo.Column("encryptedToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountData.put("topGroupId", new TableInfo.Column("topGroupId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountData.put("chosenUIGroup", new TableInfo.Column("chosenUIGroup", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountData.put("prospectiveStatus", new TableInfo.Column("prospectiveStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserAccountData.put("dirty", new TableInfo.Column("dirty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserAccountData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserAccountData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserAccountData = new TableInfo("useraccountdata", _columnsUserAccountData, _foreignKeysUserAccountData, _indicesUserAccountData);
        final TableInfo _existingUserAccountData = TableInfo.read(db, "useraccountdata");
        if (!_infoUserAccountData.equals(_existingUserAccountData)) {
          return new RoomOpenHelper.ValidationResult(false, "useraccountdata(com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData).\n"
                  + " Expected:\n" + _infoUserAccountData + "\n"
                  + " Found:\n" + _existingUserAccountData);
        }
        // Reached only when every table, the index and the FTS table matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "3e744d8f318bd6970b4a5e72ee1b5810", "80f18f15185dcde7f97c8aec9ac5cd39");
    // The file name, context and the RoomOpenHelper callback come from the builder's
    // configuration.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper factory is the one set in the configuration, so the storage engine can be swapped
    // without changing this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Tells Room which tables exist so observers and reactive queries can be notified when they
  // change.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(1);
    // Lookups for complexcontactfts are given complexcontact's entry, so an observer of the FTS
    // table fires when complexcontact changes.
    _shadowTablesMap.put("complexcontactfts", "complexcontact");
    // There are no database views, so no view maps to underlying tables.
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Observers can only be registered for names in this list; a table left out cannot be watched.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "accesstype","app_cache","app_items_cache","application","attribute","attributegroup","attributetype","check_in_items","complexattribute","complexcontact","complexcontactfts","contact","favorite","feature","groupmember","groups","my_features","new_spots","notificationchannel","photo","position","position_group","position_mapping","position_type","recruit","relationship","relationshiptype","status","statustype","synced_model","sync_stats","useraccountdata");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, since deleting every table and vacuuming can take
    // long.
    super.assertNotMainThread();
    // Gets the writable connection directly, because VACUUM and the checkpoint below run outside
    // Room's DAO layer.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The transaction goes through RoomDatabase rather than the raw connection, so the
      // invalidation tracker learns of the deletes when it ends.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `accesstype`");
      _db.execSQL("DELETE FROM `app_cache`");
      _db.execSQL("DELETE FROM `app_items_cache`");
      _db.execSQL("DELETE FROM `application`");
      _db.execSQL("DELETE FROM `attribute`");
      _db.execSQL("DELETE FROM `attributegroup`");
      _db.execSQL("DELETE FROM `attributetype`");
      _db.execSQL("DELETE FROM `check_in_items`");
      _db.execSQL("DELETE FROM `complexattribute`");
      // Each deleted complexcontact row fires the BEFORE DELETE trigger, which removes its index
      // entry before the FTS table is emptied on the next line.
      _db.execSQL("DELETE FROM `complexcontact`");
      _db.execSQL("DELETE FROM `complexcontactfts`");
      _db.execSQL("DELETE FROM `contact`");
      _db.execSQL("DELETE FROM `favorite`");
      _db.execSQL("DELETE FROM `feature`");
      _db.execSQL("DELETE FROM `groupmember`");
      _db.execSQL("DELETE FROM `groups`");
      _db.execSQL("DELETE FROM `my_features`");
      _db.execSQL("DELETE FROM `new_spots`");
      _db.execSQL("DELETE FROM `notificationchannel`");
      _db.execSQL("DELETE FROM `photo`");
      _db.execSQL("DELETE FROM `position`");
      _db.execSQL("DELETE FROM `position_group`");
      _db.execSQL("DELETE FROM `position_mapping`");
      _db.execSQL("DELETE FROM `position_type`");
      _db.execSQL("DELETE FROM `recruit`");
      _db.execSQL("DELETE FROM `relationship`");
      _db.execSQL("DELETE FROM `relationshiptype`");
      _db.execSQL("DELETE FROM `status`");
      _db.execSQL("DELETE FROM `statustype`");
      _db.execSQL("DELETE FROM `synced_model`");
      // The AUTOINCREMENT counter in sqlite_sequence is not reset, so if the last id was 9, the
      // first run recorded after clearing gets 10.
      _db.execSQL("DELETE FROM `sync_stats`");
      _db.execSQL("DELETE FROM `useraccountdata`");
      super.setTransactionSuccessful();
    } finally {
      // Commits if the success mark was reached, otherwise rolls back every delete together.
      super.endTransaction();
      // A FULL checkpoint copies the write-ahead log into the main file. Its result cursor is
      // closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller already held an outer one, the
      // connection is still in it here and the vacuum is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so pages freed by the deletes are returned and the file shrinks.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO class to the type converters it needs, so Room can check that required
  // converters were supplied on the builder. The relationship, relationship type, status type,
  // sync stats, synced model and account DAOs report none.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AccessTypeDao.class, AccessTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppCacheDao.class, AppCacheDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AppSubItemDao.class, AppSubItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RApplicationDao.class, RApplicationDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttributeDao.class, AttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttributeGroupDao.class, AttributeGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttributeTypeDao.class, AttributeTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CheckInItemDao.class, CheckInItemDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ContactDao.class, ContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ComplexAttributeDao.class, ComplexAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ComplexContactDao.class, ComplexContactDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavoriteDao.class, FavoriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeatureDao.class, FeatureDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupDao.class, GroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupMemberDao.class, GroupMemberDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupStatusDao.class, GroupStatusDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NewSpotDao.class, NewSpotDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotificationChannelDao.class, NotificationChannelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoDao.class, PhotoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PositionDao.class, PositionDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PositionGroupDao.class, PositionGroupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PositionMappingDao.class, PositionMappingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PositionTypeDao.class, PositionTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RecruitDao.class, RecruitDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationshipDao.class, RelationshipDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RelationshipTypeDao.class, RelationshipTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StatusTypeDao.class, StatusTypeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncedModelDao.class, SyncedModelDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SyncStatsDao.class, SyncStatsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserAccountDataDao.class, UserAccountDataDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set, so there are no auto-migration specs to supply.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no auto migrations, so an older file reaches this version only through migrations
  // added on the builder or through destructive fallback.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // The unlocked read returns the cached DAO at once after the first call. The second null check
  // inside synchronized(this) makes two racing first callers share one instance instead of each
  // building one.
  @Override
  public AccessTypeDao accessTypeModel() {
    if (_accessTypeDao != null) {
      return _accessTypeDao;
    } else {
      synchronized(this) {
        if(_accessTypeDao == null) {
          _accessTypeDao = new AccessTypeDao_Impl(this);
        }
        return _accessTypeDao;
      }
    }
  }

  // Same lazy, single-instance pattern; the instance is built with this database, so its queries
  // join transactions opened here.
  @Override
  public AppCacheDao appCacheModel() {
    if (_appCacheDao != null) {
      return _appCacheDao;
    } else {
      synchronized(this) {
        if(_appCacheDao == null) {
          _appCacheDao = new AppCacheDao_Impl(this);
        }
        return _appCacheDao;
      }
    }
  }

  // Lazily creates one AppSubItemDao_Impl per database instance and then returns the cached one.
  @Override
  public AppSubItemDao appSubItemModel() {
    if (_appSubItemDao != null) {
      return _appSubItemDao;
    } else {
      synchronized(this) {
        if(_appSubItemDao == null) {
          _appSubItemDao = new AppSubItemDao_Impl(this);
        }
        return _appSubItemDao;
      }
    }
  }

  // The field type is RApplicationDao, built once as RApplicationDao_Impl over this database.
  @Override
  public RApplicationDao applicationModel() {
    if (_rApplicationDao != null) {
      return _rApplicationDao;
    } else {
      synchronized(this) {
        if(_rApplicationDao == null) {
          _rApplicationDao = new RApplicationDao_Impl(this);
        }
        return _rApplicationDao;
      }
    }
  }

  @Override
  public AttributeDao attributeModel() {
    if (_attributeDao != null) {
      return _attributeDao;
    } else {
      synchronized(this) {
        if(_attributeDao == null) {
          _attributeDao = new AttributeDao_Impl(this);
        }
        return _attributeDao;
      }
    }
  }

  @Override
  public AttributeGroupDao attributeGroupModel() {
    if (_attributeGroupDao != null) {
      return _attributeGroupDao;
    } else {
      synchronized(this) {
        if(_attributeGroupDao == null) {
          _attributeGroupDao = new AttributeGroupDao_Impl(this);
        }
        return _attributeGroupDao;
      }
    }
  }

  @Override
  public AttributeTypeDao attributeTypeModel() {
    if (_attributeTypeDao != null) {
      return _attributeTypeDao;
    } else {
      synchronized(this) {
        if(_attributeTypeDao == null) {
          _attributeTypeDao = new AttributeTypeDao_Impl(this);
        }
        return _attributeTypeDao;
      }
    }
  }

  @Override
  public CheckInItemDao checkInItemModel() {
    if (_checkInItemDao != null) {
      return _checkInItemDao;
    } else {
      synchronized(this) {
        if(_checkInItemDao == null) {
          _checkInItemDao = new CheckInItemDao_Impl(this);
        }
        return _checkInItemDao;
      }
    }
  }

  // Built only on first use; later callers read the volatile field without locking.
  @Override
  public ContactDao contactModel() {
    if (_contactDao != null) {
      return _contactDao;
    } else {
      synchronized(this) {
        if(_contactDao == null) {
          _contactDao = new ContactDao_Impl(this);
        }
        return _contactDao;
      }
    }
  }

  @Override
  public ComplexAttributeDao complexAttributeModel() {
    if (_complexAttributeDao != null) {
      return _complexAttributeDao;
    } else {
      synchronized(this) {
        if(_complexAttributeDao == null) {
          _complexAttributeDao = new ComplexAttributeDao_Impl(this);
        }
        return _complexAttributeDao;
      }
    }
  }

  // One ComplexContactDao_Impl per database; it is constructed with this database like the other
  // DAOs.
  @Override
  public ComplexContactDao complexContactModel() {
    if (_complexContactDao != null) {
      return _complexContactDao;
    } else {
      synchronized(this) {
        if(_complexContactDao == null) {
          _complexContactDao = new ComplexContactDao_Impl(this);
        }
        return _complexContactDao;
      }
    }
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDao_Impl(this);
        }
        return _favoriteDao;
      }
    }
  }

  @Override
  public FeatureDao featureModel() {
    if (_featureDao != null) {
      return _featureDao;
    } else {
      synchronized(this) {
        if(_featureDao == null) {
          _featureDao = new FeatureDao_Impl(this);
        }
        return _featureDao;
      }
    }
  }

  @Override
  public GroupDao groupModel() {
    if (_groupDao != null) {
      return _groupDao;
    } else {
      synchronized(this) {
        if(_groupDao == null) {
          _groupDao = new GroupDao_Impl(this);
        }
        return _groupDao;
      }
    }
  }

  @Override
  public GroupMemberDao groupMemberModel() {
    if (_groupMemberDao != null) {
      return _groupMemberDao;
    } else {
      synchronized(this) {
        if(_groupMemberDao == null) {
          _groupMemberDao = new GroupMemberDao_Impl(this);
        }
        return _groupMemberDao;
      }
    }
  }

  // A cached instance is returned once it has been built, so construction cost is paid only on the
  // first call.
  @Override
  public GroupStatusDao groupStatusModel() {
    if (_groupStatusDao != null) {
      return _groupStatusDao;
    } else {
      synchronized(this) {
        if(_groupStatusDao == null) {
          _groupStatusDao = new GroupStatusDao_Impl(this);
        }
        return _groupStatusDao;
      }
    }
  }

  @Override
  public NewSpotDao newSpotModel() {
    if (_newSpotDao != null) {
      return _newSpotDao;
    } else {
      synchronized(this) {
        if(_newSpotDao == null) {
          _newSpotDao = new NewSpotDao_Impl(this);
        }
        return _newSpotDao;
      }
    }
  }

  @Override
  public NotificationChannelDao notificationChannelModel() {
    if (_notificationChannelDao != null) {
      return _notificationChannelDao;
    } else {
      synchronized(this) {
        if(_notificationChannelDao == null) {
          _notificationChannelDao = new NotificationChannelDao_Impl(this);
        }
        return _notificationChannelDao;
      }
    }
  }

  @Override
  public PhotoDao photoModel() {
    if (_photoDao != null) {
      return _photoDao;
    } else {
      synchronized(this) {
        if(_photoDao == null) {
          _photoDao = new PhotoDao_Impl(this);
        }
        return _photoDao;
      }
    }
  }

  @Override
  public PositionDao positionModel() {
    if (_positionDao != null) {
      return _positionDao;
    } else {
      synchronized(this) {
        if(_positionDao == null) {
          _positionDao = new PositionDao_Impl(this);
        }
        return _positionDao;
      }
    }
  }

  @Override
  public PositionGroupDao positionGroupModel() {
    if (_positionGroupDao != null) {
      return _positionGroupDao;
    } else {
      synchronized(this) {
        if(_positionGroupDao == null) {
          _positionGroupDao = new PositionGroupDao_Impl(this);
        }
        return _positionGroupDao;
      }
    }
  }

  @Override
  public PositionMappingDao positionMappingModel() {
    if (_positionMappingDao != null) {
      return _positionMappingDao;
    } else {
      synchronized(this) {
        if(_positionMappingDao == null) {
          _positionMappingDao = new PositionMappingDao_Impl(this);
        }
        return _positionMappingDao;
      }
    }
  }

  @Override
  public PositionTypeDao positionTypeModel() {
    if (_positionTypeDao != null) {
      return _positionTypeDao;
    } else {
      synchronized(this) {
        if(_positionTypeDao == null) {
          _positionTypeDao = new PositionTypeDao_Impl(this);
        }
        return _positionTypeDao;
      }
    }
  }

  @Override
  public RecruitDao recruitModel() {
    if (_recruitDao != null) {
      return _recruitDao;
    } else {
      synchronized(this) {
        if(_recruitDao == null) {
          _recruitDao = new RecruitDao_Impl(this);
        }
        return _recruitDao;
      }
    }
  }

  // The cached RelationshipDao_Impl keeps its insertion adapter, delete adapter and shared DELETE,
  // so their compiled statements are reused across calls.
  @Override
  public RelationshipDao relationshipModel() {
    if (_relationshipDao != null) {
      return _relationshipDao;
    } else {
      synchronized(this) {
        if(_relationshipDao == null) {
          _relationshipDao = new RelationshipDao_Impl(this);
        }
        return _relationshipDao;
      }
    }
  }

  // One RelationshipTypeDao_Impl per database, reusing its REPLACE adapter and shared DELETE
  // across callers.
  @Override
  public RelationshipTypeDao relationshipTypeModel() {
    if (_relationshipTypeDao != null) {
      return _relationshipTypeDao;
    } else {
      synchronized(this) {
        if(_relationshipTypeDao == null) {
          _relationshipTypeDao = new RelationshipTypeDao_Impl(this);
        }
        return _relationshipTypeDao;
      }
    }
  }

  // One StatusTypeDao_Impl per database, with its statements bound to this instance.
  @Override
  public StatusTypeDao statusTypeModel() {
    if (_statusTypeDao != null) {
      return _statusTypeDao;
    } else {
      synchronized(this) {
        if(_statusTypeDao == null) {
          _statusTypeDao = new StatusTypeDao_Impl(this);
        }
        return _statusTypeDao;
      }
    }
  }

  // Lazily builds the SyncedModelDao_Impl that SyncedModelDao.insertSyncedModels reaches through
  // AppDatabase.shared().
  @Override
  public SyncedModelDao syncedModelDao() {
    if (_syncedModelDao != null) {
      return _syncedModelDao;
    } else {
      synchronized(this) {
        if(_syncedModelDao == null) {
          _syncedModelDao = new SyncedModelDao_Impl(this);
        }
        return _syncedModelDao;
      }
    }
  }

  // One SyncStatsDao_Impl per database. Its inserts and getLastSyncStats read the same sync_stats
  // table that clearAllTables empties.
  @Override
  public SyncStatsDao syncStatsModel() {
    if (_syncStatsDao != null) {
      return _syncStatsDao;
    } else {
      synchronized(this) {
        if(_syncStatsDao == null) {
          _syncStatsDao = new SyncStatsDao_Impl(this);
        }
        return _syncStatsDao;
      }
    }
  }

  // One UserAccountDataDao_Impl per database, holding its two delete statements and the insertion
  // adapter for the account row.
  @Override
  public UserAccountDataDao userAccountData() {
    if (_userAccountDataDao != null) {
      return _userAccountDataDao;
    } else {
      synchronized(this) {
        if(_userAccountDataDao == null) {
          _userAccountDataDao = new UserAccountDataDao_Impl(this);
        }
        return _userAccountDataDao;
      }
    }
  }

}
