/*
 * Reads and writes the app_items_cache table through Room. Rows fall into two families by the type
 * of the joined application row. 'activity' rows form a feed, returned as paging
 * DataSource.Factory objects and ordered newest first. 'calendar' rows come back as LiveData
 * lists, or, in the date-grouped queries, as a paged list that mixes item rows with one header row
 * per day. Most read queries come in pairs: one over every application and one narrowed to the ids
 * in appIds. The companion object holds SQL fragments that the scroll-position queries splice in,
 * so they count through the same list the paging queries return only while those fragments and the
 * inline copies stay identical.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats

/**
 * Room generates the implementation of this interface. IRemovable's removeAllData is fulfilled
 * here by a query that deletes every cached row.
 */
@Dao
@Suppress("unused")
interface AppSubItemDao: IRemovable {

    /**
     * With REPLACE, an existing row that has the same primary key or other unique value is deleted
     * and the new one is inserted, so caching an item again overwrites it instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(appSubItem: AppSubItem)

    /**
     * Returns every cached row with no join or filter, including rows whose applicationId has no
     * application row. The query runs on the calling thread, so Room rejects it on the main thread
     * unless the database was built to allow that.
     */
    @Query("SELECT * FROM app_items_cache ")
    fun loadAppSubItems(): List<AppSubItem>

    /**
     * Returns the same rows as loadAppSubItems(), but Room reruns the query and posts a new list
     * whenever app_items_cache changes while the LiveData is observed.
     */
    @Query("SELECT * FROM app_items_cache ")
    fun loadAppSubItemsLiveData(): LiveData<List<AppSubItem>>

    /**
     * Filters only on the item's own applicationId column, without joining application, so the
     * application's type plays no part here.
     */
    @Query("  SELECT app_items_cache.* " +
            " FROM app_items_cache " +
            "WHERE app_items_cache.applicationId = :appId ")
    fun loadAppSubItems(
            appId: Long
    ): List<AppSubItem>

    /**
     * Empties the table. deleteAll below runs the same statement.
     */
    @Query("DELETE FROM app_items_cache ")
    override fun removeAllData()

    /**
     * Batch form of insert: Room runs the whole list in one transaction and applies the same
     * REPLACE rule row by row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(
            appSubItem: List<AppSubItem>
    )

    /**
     * Matches the row by the entity's primary key and overwrites its columns. If no row has that
     * key, nothing changes and no row is added.
     */
    @Update
    fun updateSubItem(
            listAppSubItem: AppSubItem
    )

    /**
     * The inner JOIN on application drops items whose applicationId has no application row. The
     * LEFT OUTER JOIN keeps items with no matching group and leaves their groups columns NULL.
     * Rows sort by date descending, then by name ascending among equal dates. FEED_ITEMS_BY_DATE
     * repeats this query, and getScrollPositionOf(itemId) counts positions in that order.
     */
    @Query(" " +
            " SELECT app_items_cache.* " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " WHERE " +
            " application.type = 'activity' " +
            " ORDER BY app_items_cache.date DESC, " +
            " app_items_cache.name " +
            "" +
            " ")
    /**
     * Room builds a factory whose data sources page through the result. It invalidates them when
     * any of the three queried tables changes, so the pager reloads after inserts or deletes.
     */
    fun loadFeedSubItems(): DataSource.Factory<Int, AppSubItem>

    /**
     * Room expands :appIds into one placeholder per array element. An empty array gives an IN list
     * with nothing in it, which matches no row, so the feed comes back empty rather than
     * unfiltered.
     */
    @Query(" " +
            "SELECT app_items_cache.* " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            "WHERE application.type = 'activity' " +
            "AND application.applicationId IN (:appIds) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadFeedSubItems(appIds: LongArray): DataSource.Factory<Int, AppSubItem>

    /**
     * A row passes the group test when groupFilter exactly equals either the name of the joined
     * groups row or the name stored on the item itself. Items with no groups row have a NULL
     * groups.name, so they can only match through postedToGroupName.
     */
    @Query(" SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            "  " +
            "WHERE application.type = 'activity' " +
            "AND (groups.name = :groupFilter " +
            "OR  app_items_cache.postedToGroupName = :groupFilter) "+
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadFeedSubItemsByGroup(groupFilter: String): DataSource.Factory<Int, AppSubItem>

    /**
     * Applies the same group test as the query above and also requires the application to be in
     * appIds. Both conditions must hold.
     */
    @Query(" " +
            " SELECT " +
            " app_items_cache.*" +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " WHERE application.type = 'activity'" +
            " AND application.applicationId IN (:appIds) " +
            " AND (groups.name = :groupFilter " +
            "      OR app_items_cache.postedToGroupName = :groupFilter)" +
            " ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadFeedSubItemsByGroup(appIds: LongArray, groupFilter: String): DataSource.Factory<Int, AppSubItem>

    /**
     * A row passes the type test when type or sub_type equals typeFilter exactly, so matching one
     * column is enough. Example: a row with type 'post' and sub_type 'link' passes for either
     * 'post' or 'link'. Both the group test and the type test must hold.
     */
    @Query(" SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " " +
            "WHERE application.type = 'activity' " +
            "AND (groups.name = :groupFilter " +
            "         OR app_items_cache.postedToGroupName = :groupFilter) "+
            "AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadFeedSubItemsByGroupAndType(groupFilter: String, typeFilter: String): DataSource.Factory<Int, AppSubItem>

    /**
     * Combines the group, application and type filters, and every one of them must hold for a row
     * to be returned.
     */
    @Query(" SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " " +
            "WHERE application.type = 'activity' " +
            "AND (groups.name = :groupFilter " +
            "         OR app_items_cache.postedToGroupName = :groupFilter) "+
            "AND application.applicationId IN (:appIds)" +
            "AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadFeedSubItemsByGroupAndType(appIds: LongArray, groupFilter: String, typeFilter: String): DataSource.Factory<Int, AppSubItem>

    /**
     * Applies the type filter only. With no group condition, items in any group, or in none, pass.
     */
    @Query(" " +
            " SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " " +
            "WHERE application.type = 'activity' " +
            "AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadFeedSubItemsByType(typeFilter: String): DataSource.Factory<Int, AppSubItem>

    /**
     * Applies the type filter, narrowed to the applications in appIds.
     */
    @Query(" " +
            " SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " " +
            "WHERE application.type = 'activity' " +
            "AND application.applicationId IN (:appIds)" +
            "AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadFeedSubItemsByType(appIds: LongArray, typeFilter: String): DataSource.Factory<Int, AppSubItem>

    /**
     * Calendar counterpart of loadFeedSubItems, with the same joins and the same date-descending
     * order. Rows come from applications of type 'calendar' and are returned as one LiveData list
     * rather than a pager, so the whole result is reloaded each time a queried table changes.
     */
    @Query("" +
            " " +
            " SELECT app_items_cache.* " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " WHERE application.type = 'calendar' " +
            " ORDER BY app_items_cache.date DESC, " +
            " app_items_cache.name " +
            "" +
            " ")
    fun loadCalendarSubItems(): LiveData<List<AppSubItem>>

    /**
     * Returns calendar rows restricted to appIds. An empty array yields no rows.
     */
    @Query(" " +
            "SELECT app_items_cache.* " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            "WHERE application.type = 'calendar' " +
            "AND application.applicationId IN (:appIds) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadCalendarSubItems(appIds: LongArray): LiveData<List<AppSubItem>>

    /**
     * The calendar group test differs from the feed one. It compares groupFilter with the
     * application's groupId or the item's postedToExtGroupId, not with a group name, and the
     * joined groups row takes no part in the filter.
     */
    @Query(" SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            "WHERE application.type = 'calendar' " +
            "AND (application.groupId = :groupFilter " +
            "      OR app_items_cache.postedToExtGroupId = :groupFilter) "+
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadCalendarSubItemsByGroup(groupFilter: String): LiveData<List<AppSubItem>>

    /**
     * Both the application id list and the group test must match.
     */
    @Query(" " +
            " SELECT " +
            " app_items_cache.*" +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " WHERE application.type = 'calendar'" +
            " AND application.applicationId IN (:appIds) " +
            " AND (application.groupId = :groupFilter " +
            "      OR app_items_cache.postedToExtGroupId = :groupFilter)" +
            " ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadCalendarSubItemsByGroup(appIds: LongArray, groupFilter: String): LiveData<List<AppSubItem>>

    /**
     * Applies the group and type tests together. The type test is the same exact match on type or
     * sub_type used in the feed queries.
     */
    @Query(" SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            "WHERE application.type = 'calendar' " +
            "AND (application.groupId = :groupFilter " +
            "      OR app_items_cache.postedToExtGroupId = :groupFilter) "+
            "AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadCalendarSubItemsByGroupAndType(groupFilter: String, typeFilter: String): LiveData<List<AppSubItem>>

    /**
     * Combines all three calendar filters: group, application ids and type.
     */
    @Query(" SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            "WHERE application.type = 'calendar' " +
            "AND (application.groupId = :groupFilter " +
            "         OR app_items_cache.postedToExtGroupId = :groupFilter) "+
            "AND application.applicationId IN (:appIds)" +
            "AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadCalendarSubItemsByGroupAndType(appIds: LongArray, groupFilter: String, typeFilter: String): LiveData<List<AppSubItem>>

    /**
     * Returns calendar rows whose type or sub_type equals typeFilter, from any group.
     */
    @Query(" " +
            " SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " " +
            "WHERE application.type = 'calendar' " +
            "AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadCalendarSubItemsByType(typeFilter: String): LiveData<List<AppSubItem>>

    /**
     * Applies the calendar type filter, limited to applications in appIds.
     */
    @Query(" " +
            " SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " " +
            "WHERE application.type = 'calendar' " +
            "AND application.applicationId IN (:appIds)" +
            "AND (app_items_cache.type = :typeFilter OR app_items_cache.sub_type = :typeFilter) " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadCalendarSubItemsByType(appIds: LongArray, typeFilter: String): LiveData<List<AppSubItem>>


    /**
     * A row passes when its type contains 'photo' or 'image' anywhere. SQLite's LIKE ignores ASCII
     * case by default, so mixed-case types also pass. sub_type is not tested in the photo queries.
     */
    @Query(" SELECT " +
            " app_items_cache.* " +
            "  " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            " " +
            "WHERE application.type = 'activity' " +
            "AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadPhotoFeedSubItems(): DataSource.Factory<Int, AppSubItem>

    /**
     * Applies the photo test, narrowed to appIds.
     */
    @Query(" " +
            "SELECT app_items_cache.* " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            "WHERE application.type = 'activity' " +
            "AND application.applicationId IN (:appIds) " +
            "AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadPhotoFeedSubItems(appIds: LongArray): DataSource.Factory<Int, AppSubItem>

    /**
     * Returns photo rows that also pass the group-name test. The group and photo conditions must
     * both hold.
     */
    @Query(" " +
            "SELECT app_items_cache.* " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            "WHERE application.type = 'activity' " +
            "AND (groups.name = :groupFilter " +
            "         OR app_items_cache.postedToGroupName = :groupFilter)" +
            "AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            "" +
            " ")
    fun loadPhotoFeedSubItemsByGroup(groupFilter: String): DataSource.Factory<Int, AppSubItem>

    /**
     * Returns photo rows limited by group name and by application ids together.
     */
    @Query(" " +
            "SELECT app_items_cache.* " +
            " FROM app_items_cache " +
            " LEFT OUTER JOIN groups " +
            "             ON app_items_cache.postedGroupId = groups.groupId " +
            " JOIN application " +
            "             ON app_items_cache.applicationId = application.applicationId " +
            "WHERE application.type = 'activity' " +
            "AND (groups.name = :groupFilter " +
            "         OR app_items_cache.postedToGroupName = :groupFilter) "+
            "AND application.applicationId IN (:appIds) " +
            "AND (app_items_cache.type LIKE \"%photo%\" OR app_items_cache.type LIKE \"%image%\") " +
            "ORDER BY app_items_cache.date DESC, app_items_cache.name" +
            " ")
    fun loadPhotoFeedSubItemsByGroup(appIds: LongArray, groupFilter: String): DataSource.Factory<Int, AppSubItem>



    /**
     * Looks up one row by its id with no join, so items of any application type are found.
     */
    @Query(" SELECT " +
            " app_items_cache.*" +
            " FROM app_items_cache " +
            "WHERE id = :itemId" +
            "" +
            " ")
    fun loadItem(itemId: String): AppSubItem


    /**
     * Lists the distinct postedToGroupName values of feed items, sorted by name. The inner JOIN on
     * groups as gs keeps only items whose postedGroupId matches a groups row, and only groups
     * whose isGroupOn is 1 or NULL. Items with no groups row therefore add no name here, although
     * the feed queries still return them.
     */
    @Query(" " +
            "SELECT DISTINCT app_items_cache.postedToGroupName " +
            "FROM app_items_cache " +
            "LEFT OUTER JOIN groups ON app_items_cache.postedGroupId = groups.groupId " +
            "JOIN application ON app_items_cache.applicationId = application.applicationId " +
            "JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId " +
            "WHERE (gs.isGroupOn = 1 OR gs.isGroupOn IS NULL) " +
            "AND application.type = 'activity' " +
            "ORDER BY app_items_cache.postedToGroupName " +
            "" +
            " ")

    fun loadFeedSubGroups(): List<String>

    /**
     * Returns the same group-name list, limited to items whose own applicationId is in appIds.
     */
    @Query(" " +
            "SELECT DISTINCT app_items_cache.postedToGroupName " +
            "FROM app_items_cache " +
            "LEFT OUTER JOIN groups ON app_items_cache.postedGroupId = groups.groupId " +
            "JOIN application ON app_items_cache.applicationId = application.applicationId " +
            "JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId " +
            "WHERE app_items_cache.applicationId IN (:appIds) " +
            "AND (gs.isGroupOn = 1 OR gs.isGroupOn IS NULL) " +
            "AND application.type = 'activity' " +
            "ORDER BY app_items_cache.postedToGroupName " +
            "" +
            " ")

    fun loadFeedSubGroups(appIds: LongArray): List<String>


    /**
     * Lists the distinct item types of feed items, folding any type that contains 'photo' or
     * 'image' into the single value photo. Example: types 'photo_album', 'image' and 'event' give
     * photo and 'event'. Rows with a NULL type are skipped. ORDER BY uses the raw type column, not
     * the folded value.
     */
    @Query(" " +
            "SELECT DISTINCT " +
            "CASE WHEN app_items_cache.type LIKE \"%photo%\" " +
            "OR app_items_cache.type LIKE \"%image%\" THEN \"photo\"" +
            "ELSE app_items_cache.type END " +
            "FROM app_items_cache " +
            "LEFT OUTER JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId " +
            "JOIN application ON app_items_cache.applicationId = application.applicationId " +
            "WHERE app_items_cache.type IS NOT NULL " +
            "AND application.type = 'activity' " +
            "ORDER BY app_items_cache.type " +
            " ")
    fun loadSpotAppTypes(): List<String>

    /**
     * Applies the same type folding, limited to items whose applicationId is in appIds.
     */
    @Query(" " +
            "SELECT DISTINCT " +
            "CASE WHEN app_items_cache.type LIKE \"%photo%\" " +
            "OR app_items_cache.type LIKE \"%image%\" THEN \"photo\"" +
            "ELSE app_items_cache.type END " +
            "FROM app_items_cache " +
            "LEFT OUTER JOIN groups gs ON app_items_cache.postedGroupId = gs.groupId " +
            "JOIN application ON app_items_cache.applicationId = application.applicationId " +
            "WHERE app_items_cache.type IS NOT NULL " +
            "AND app_items_cache.applicationId IN (:appIds) " +
            "AND application.type = 'activity' " +
            "ORDER BY app_items_cache.type " +
            " ")
    fun loadSpotAppTypes(appIds: LongArray): List<String>

    /**
     * The first SELECT yields every item that passes the filters, with ord_type 'B'. The second
     * yields one row per main_date with ord_type 'A' and NULL in every item column, so each header
     * sorts ahead of its day's items. main_date is the first ten characters of date_utc, or of
     * date when date_utc is NULL or empty. Example: two items on one day and one on the next give
     * header, item, item, header, item. A header's non_null_date and utc_date come from one of
     * that day's rows.
     */
    @Query(" " +
            "  SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, " +
            "                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, " +
            "                       NULLIF(aic.date_utc, '') AS utc_date, " +
            "                       'B' AS ord_type, " +
            "                        aic.*  -- all app_items_cache fields  \n" +
            "                FROM app_items_cache aic " +
            "                " +
            "                        WHERE aic.application_type = 'calendar' " +
            "                        AND ( " +
            "                           (:groupId > -1 AND (aic.groupId = :groupId) ) " +
            "                           OR :groupId <= -1 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:subType) > 0 AND (aic.sub_type LIKE '%' || :subType || '%') )" +
            "                            OR LENGTH(:subType) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:dateFrom) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= :dateFrom) )" +
            "                            OR LENGTH(:dateFrom) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:dateTo) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= :dateTo) )" +
            "                            OR LENGTH(:dateTo) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (:mineOnly = 1 AND aic.is_registered = 1) " +
            "                            OR (:mineOnly = 0) " +
            "                        ) " +
            "         " +
            "                UNION ALL " +
            "                SELECT * FROM (  -- all headers\n" +
            "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, " +
            "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, " +
            "                    NULLIF(aic.date_utc, '') AS utc_date, " +
            "                    'A' AS ord_type, " +
            "                    NULL,NULL,NULL,NULL,NULL," +
            "                    NULL,NULL,NULL,NULL,NULL," +
            "                    NULL,NULL,NULL,NULL,NULL," +
            "                    NULL,NULL,NULL,NULL,NULL," +
            "                    NULL,NULL,NULL,NULL,NULL," +
            "                    NULL,NULL,NULL,NULL,NULL,  -- 5 * 6 = 30 * NULL\n" +
            "                    NULL,NULL,NULL,NULL,NULL  -- +5 * NULL = 35 * NULL\n" +
            "                    FROM app_items_cache aic " +
            "                    " +
            "                        WHERE aic.application_type = 'calendar' " +
            "                        AND ( " +
            "                           (:groupId > -1 AND (aic.groupId = :groupId) ) " +
            "                           OR :groupId <= -1 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:subType) > 0 AND (aic.sub_type LIKE '%' || :subType || '%') )" +
            "                            OR LENGTH(:subType) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:dateFrom) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= :dateFrom) )" +
            "                            OR LENGTH(:dateFrom) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:dateTo) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= :dateTo) )" +
            "                            OR LENGTH(:dateTo) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (:mineOnly = 1 AND aic.is_registered = 1) " +
            "                            OR (:mineOnly = 0) " +
            "                        ) " +
            "         " +
            "                    GROUP BY main_date" +
            "                ) " +
            "                ORDER BY main_date, ord_type, non_null_date " +
            "    " +
            " ")
    /**
     * A groupId of -1 or lower turns the group test off, and an empty subType, dateFrom or dateTo
     * turns that test off. subType matches as a substring of sub_type. The date bounds are
     * inclusive and compared as text against date_utc, or against date when date_utc is empty.
     * mineOnly true keeps only rows with is_registered = 1. The tests read the item's own
     * application_type and groupId, so nothing is joined. This text must stay equal to
     * ALL_ITEMS_BY_DATE.
     */
    @SuppressWarnings("RoomWarnings")
    fun getAllItemsByDate(
            groupId: Long,
            subType: String,
            dateFrom: String,
            dateTo: String,
            mineOnly: Boolean) : DataSource.Factory<Int, AppSubItem.WithCalPagingInfo>

    /**
     * Deletes the cached rows of one application. Passing null makes the comparison NULL for every
     * row, so nothing is deleted.
     */
    @Suppress("KDocUnresolvedReference")
    @Query("" +
            "DELETE FROM app_items_cache " +
            "WHERE applicationId = :applicationId" +
            "")
    fun deleteBy(applicationId: Long?)

    /**
     * Runs the same statement as removeAllData.
     */
    @Suppress("KDocUnresolvedReference")
    @Query("DELETE FROM app_items_cache")
    fun deleteAll()

    /**
     * Counts the rows placed before itemId in the list built by ALL_ITEMS_BY_DATE under the same
     * filters, for use as a scroll position. spec holds the target row. Every row that sorts at or
     * before the target by main_date, ord_type and non_null_date is counted, including headers, which pass the
     * id test because their id is NULL; the target itself is left out. If itemId is not in the
     * filtered list, spec is empty, the CROSS JOIN yields nothing and the result is 0. The filter
     * arguments must equal those given to getAllItemsByDate, or the count refers to a different
     * list.
     */
    @Query("   \n" +
            "    WITH spec AS ( SELECT aic.* FROM (" +
            ALL_ITEMS_BY_DATE +
            ") aic WHERE aic.id = :itemId ) \n" +
            "    \n" +
            "    SELECT count(*) FROM ( \t\t\t\t\n" +
            "        SELECT \n" +
            "            aaa.id AS id,\n" +
            "            aaa.main_date,  \n" +
            "            aaa.ord_type, \n" +
            "            aaa.non_null_date, \n" +
            "            spec.main_date AS spec_main_date, \n" +
            "            spec.ord_type AS spec_ord_type, \n" +
            "            spec.non_null_date AS  spec_non_null_date\n" +
            "        FROM (" +
            ALL_ITEMS_BY_DATE +
            ") aaa\n" +
            "        CROSS JOIN spec\n" +
            "    )\n" +
            "    WHERE (main_date < spec_main_date\n" +
            "        OR (main_date = spec_main_date AND (ord_type < spec_ord_type\n" +
            "            OR (ord_type = spec_ord_type AND non_null_date <= spec_non_null_date))))\n" +
            "    AND ( id is NULL OR id != :itemId )\n" +
            "    ")
    /**
     * Example: with the list header D1, a, header D2, b, c and itemId c, the count is 4 (header
     * D1, a, header D2, b), which is c's index. A row that shares main_date, ord_type 'B' and
     * non_null_date with the target is counted even if the pager places it after the target, so
     * such ties can raise the result past the target's index.
     */
    @Suppress("RoomWarnings")
    fun getScrollPositionOf(itemId: String, groupId: Long, subType: String, dateFrom: String, dateTo: String, mineOnly: Boolean): Int

    /**
     * Counts the rows of FEED_ITEMS_BY_DATE that come before the target in its date-descending,
     * name-ascending order, leaving the target out. Example: dates 3, 2 and 2 with names x, a and
     * b, and target b, give 2. If itemId is not in the feed, spec is empty and the result is 0. A
     * NULL date on either side fails both comparisons, so that row is not counted.
     */
    @Query("   \n" +
            "    WITH spec AS ( SELECT aic.* FROM (" +
            FEED_ITEMS_BY_DATE +
            ") aic WHERE aic.id = :itemId ) \n" +
            "    \n" +
            "    SELECT count(*) FROM ( \t\t\t\t\n" +
            "        SELECT \n" +
            "            aaa.id AS item_id,\n" +
            "            spec.date AS spec_date,\n" +
            "            spec.name AS spec_name\n" +
            "        FROM (" +
            FEED_ITEMS_BY_DATE +
            ") aaa\n" +
            "        CROSS JOIN spec\n" +
            "        WHERE (    aaa.date > spec_date \n" +
            "                OR (aaa.date = spec_date AND aaa.name <= spec_name)\n" +
            "        )\n" +
            "        AND ( item_id is NULL OR item_id != :itemId )\n" +
            "    )\n" +
            "    ")
    @Suppress("RoomWarnings")
    fun getScrollPositionOf(itemId: String): Int

    /**
     * Counts rows per main_date in the same header-plus-items union that getAllItemsByDate pages
     * through, keeping only its four leading columns. Each day's count includes its header, so a
     * day with three matching items gives rowcount 4. Items whose date_utc and date are both NULL
     * or empty are grouped under a main_date of ''.
     */
    @Query("" +
            "            SELECT main_date, count(main_date) AS rowcount " +
            "            FROM (" +
            "                SELECT inner_stats.main_date " +
            "                FROM ( " +
            "                    SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, " +
            "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, " +
            "                    NULLIF(aic.date_utc, '') AS utc_date, " +
            "                    'B' AS ord_type " +
            "                    FROM app_items_cache aic " +
            "                    " +
            "                        WHERE aic.application_type = 'calendar' " +
            "                        AND ( " +
            "                           (:groupId > -1 AND (aic.groupId = :groupId) ) " +
            "                           OR :groupId <= -1 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:subType) > 0 AND (aic.sub_type LIKE '%' || :subType || '%') )" +
            "                            OR LENGTH(:subType) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:dateFrom) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= :dateFrom) )" +
            "                            OR LENGTH(:dateFrom) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:dateTo) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= :dateTo) )" +
            "                            OR LENGTH(:dateTo) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (:mineOnly = 1 AND aic.is_registered = 1) " +
            "                            OR (:mineOnly = 0) " +
            "                        ) " +
            "         " +
            "                    UNION ALL " +
            "                    SELECT * FROM (" +
            "                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, " +
            "                        COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, " +
            "                        NULLIF(aic.date_utc, '') AS utc_date, " +
            "                        'A' AS ord_type " +
            "                        FROM app_items_cache aic " +
            "                        " +
            "                        WHERE aic.application_type = 'calendar' " +
            "                        AND ( " +
            "                           (:groupId > -1 AND (aic.groupId = :groupId) ) " +
            "                           OR :groupId <= -1 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:subType) > 0 AND (aic.sub_type LIKE '%' || :subType || '%') )" +
            "                            OR LENGTH(:subType) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:dateFrom) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= :dateFrom) )" +
            "                            OR LENGTH(:dateFrom) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (  LENGTH(:dateTo) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= :dateTo) )" +
            "                            OR LENGTH(:dateTo) = 0 " +
            "                        ) " +
            "                        AND ( " +
            "                            (:mineOnly = 1 AND aic.is_registered = 1) " +
            "                            OR (:mineOnly = 0) " +
            "                        ) " +
            "         " +
            "                        GROUP BY main_date" +
            "                    )" +
            "                    ORDER BY main_date, ord_type, non_null_date " +
            "                ) inner_stats " +
            "            ) stats " +
            "             GROUP BY main_date " +
            " ")
    /**
     * groupId is nullable here, but a null makes both :groupId comparisons NULL, so no row passes
     * and the list is empty. A value of -1 or lower is what turns the group test off. The filter
     * text must stay equal to WHERE_FILTER so the counts describe the list that getAllItemsByDate
     * returns.
     */
    fun getCalendarStats(
        groupId: Long?,
        subType: String,
        dateFrom: String,
        dateTo: String,
        mineOnly: Boolean) : LiveData<List<CalendarStats>>

    /**
     * The header SELECT in ALL_ITEMS_BY_DATE and in getAllItemsByDate pads with NULLs so that its
     * width equals main_date, non_null_date, utc_date and ord_type plus every app_items_cache
     * column. UNION ALL fails when the column counts differ, so a column added to the table needs
     * one more NULL in each copy.
     */
    companion object {

        // This join clause is spliced into FEED_ITEMS_BY_DATE and matches the feed queries above:
        // application rows decide which items appear, while groups rows are optional.
        const val FROM =
                        " \n" +
                        "                FROM app_items_cache \n" +
                        "                LEFT OUTER JOIN groups \n" +
                        "                            ON app_items_cache.postedGroupId = groups.groupId \n" +
                        "                JOIN application \n" +
                        "                            ON app_items_cache.applicationId = application.applicationId \n" +
                        "        "

        // Must select and order rows exactly as loadFeedSubItems() does.
        // getScrollPositionOf(itemId) counts positions in this text while the pager shows the
        // other, so a change to either ordering needs the same change in both.
        const val FEED_ITEMS_BY_DATE =
                        "\n" +
                        "           SELECT\n" +
                        "            app_items_cache.* \n" +
                        "            " +
                        FROM +
                        " \n" +
                        "            WHERE application.type = 'activity' \n" +
                        "            ORDER BY app_items_cache.date DESC, app_items_cache.name \n" +
                        "        "

        // The parameter names in this text become bind parameters of whichever @Query splices it
        // in. That method must declare groupId, subType, dateFrom, dateTo and mineOnly, and Room
        // binds each name wherever it appears, including the two copies that ALL_ITEMS_BY_DATE
        // contains.
        const val WHERE_FILTER =
                        "\n" +
                        "                        WHERE aic.application_type = 'calendar' \n" +
                        "                        AND (\n" +
                        "                           (:groupId > -1 AND (aic.groupId = :groupId) ) \n" +
                        "                           OR :groupId <= -1 \n" +
                        "                        ) \n" +
                        "                        AND (\n" +
                        "                            (  LENGTH(:subType) > 0 AND (aic.sub_type LIKE '%' || :subType || '%') )\n" +
                        "                            OR LENGTH(:subType) = 0 \n" +
                        "                        ) \n" +
                        "                        AND (\n" +
                        "                            (  LENGTH(:dateFrom) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) >= :dateFrom) )\n" +
                        "                            OR LENGTH(:dateFrom) = 0 \n" +
                        "                        ) \n" +
                        "                        AND (\n" +
                        "                            (  LENGTH(:dateTo) > 0 AND (COALESCE(NULLIF(aic.date_utc, ''), aic.date) <= :dateTo) )\n" +
                        "                            OR LENGTH(:dateTo) = 0 \n" +
                        "                        ) \n" +
                        "                        AND (\n" +
                        "                            (:mineOnly = 1 AND aic.is_registered = 1) \n" +
                        "                            OR (:mineOnly = 0)\n" +
                        "                        )\n" +
                        "        "

        // Calendar items together with one header row per day, sorted by date
        const val ALL_ITEMS_BY_DATE =
                        "   \n" +
                        "                SELECT SUBSTR(COALESCE(NULLIF(aic.date_utc,''), NULLIF(aic.date,''), ''), 1, 10) AS main_date, \n" +
                        "                       COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n" +
                        "                       NULLIF(aic.date_utc, '') AS utc_date, \n" +
                        "                       'B' AS ord_type, \n" +
                        "                        aic.*  -- all app_items_cache fields  \n" +
                        "                FROM app_items_cache aic \n" +
                        "                " +
                        WHERE_FILTER +
                        " \n" +
                        "                UNION ALL \n" +
                        "                SELECT * FROM (  -- all headers\n" +
                        "                    SELECT DISTINCT SUBSTR(COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), ''), 1, 10) AS main_date, \n" +
                        "                    COALESCE(NULLIF(aic.date_utc, ''), NULLIF(aic.date, ''), '') AS non_null_date, \n" +
                        "                    NULLIF(aic.date_utc, '') AS utc_date, \n" +
                        "                    'A' AS ord_type, \n" +
                        "                    NULL,NULL,NULL,NULL,NULL,\n" +
                        "                    NULL,NULL,NULL,NULL,NULL,\n" +
                        "                    NULL,NULL,NULL,NULL,NULL,\n" +
                        "                    NULL,NULL,NULL,NULL,NULL,\n" +
                        "                    NULL,NULL,NULL,NULL,NULL,\n" +
                        "                    NULL,NULL,NULL,NULL,NULL,  -- 5 * 6 = 30 * NULL\n" +
                        "                    NULL,NULL,NULL,NULL,NULL  -- +5 * NULL = 35 * NULL\n" +
                        "                    FROM app_items_cache aic \n" +
                        "                    " +
                        WHERE_FILTER +
                        " \n" +
                        "                    GROUP BY main_date\n" +
                        "                )\n" +
                        "                ORDER BY main_date, ord_type, non_null_date \n" +
                        "    "
    }
}
