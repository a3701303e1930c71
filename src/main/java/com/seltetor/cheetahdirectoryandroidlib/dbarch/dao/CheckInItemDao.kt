/*
 * Defines the Room queries that read and write check-in items, filtered by the end-user flag or
 * the admin flag. List queries join `check_in_items` to `application` and sort newest date first,
 * then by name. The calendar queries build a day-grouped list from `check_in_items` alone. The two
 * stats queries and the two scroll-position queries rebuild that same list, so their counts line
 * up with the rows the paged list shows. Changing the shape of the day-grouped list therefore
 * means changing all of these queries together.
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
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats

/**
 * Room generates the implementation, and it also implements `IRemovable` through `removeAllData`.
 */
@Dao
interface CheckInItemDao : IRemovable {

    /**
     * These SQL fragments are pasted into annotation strings at compile time, so each must stay a
     * `const val`.
     */
    companion object {
        const val PROJECTION = """ check_in_items.* """
        /**
         * The inner join drops any item whose `applicationId` has no matching `application` row.
         */
        const val FROM =
            """ 
                FROM check_in_items 
                JOIN application 
                ON check_in_items.applicationId = application.applicationId 
        """
        /**
         * Unlike the joined queries, this filter reads `application_type` from the item row
         * itself, so it needs no join. It expects the `check_in_items` table to be aliased as
         * `cii`.
         */
        const val WHERE_FILTER_USER = " WHERE cii.application_type = 'checkin' AND cii.is_end_user = 1 "
        const val WHERE_FILTER_ADMIN = " WHERE cii.application_type = 'checkin' AND cii.is_admin = 1 "
        /**
         * Keeps items whose date text sorts at or after SQLite's current UTC day, plus items
         * checked in but not yet checked out, whatever their date. The comparison is a text
         * comparison, so `date` must start with the same year-month-day layout for it to work.
         */
        const val AND_STARTING_TODAY_OR_NOT_COMPLETED = """
                 AND (
                      check_in_items.date >= date('now') 
                      OR (  
                            check_in_items.is_checked_in = 1 
                            AND 
                            check_in_items.is_checked_out = 0
                        )
                ) 
        """

        // Items ('B') preceded by one header row per day ('A'); header rows fill the item columns with NULL.
        const val ALL_ITEMS_BY_DATE = """
        SELECT 
        SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
        NULLIF(cii.date_utc, '') AS utc_date, 
        'B' AS ord_type, 
        cii.*  
        FROM check_in_items cii 
        $WHERE_FILTER_USER 
        UNION ALL 
        SELECT * FROM (
            SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
                COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                NULLIF(cii.date_utc, '') AS utc_date, 
                'A' AS ord_type, 
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                NULL,NULL,NULL,NULL,NULL,
                     NULL,NULL,NULL,NULL
                FROM check_in_items cii 
                $WHERE_FILTER_USER 
                GROUP BY main_date
        )
        ORDER BY main_date, ord_type, non_null_date 
        """
        /**
         * This is the admin twin of `ALL_ITEMS_BY_DATE`. The 34 NULLs must match the column count
         * of `check_in_items`, because `UNION ALL` fails when the counts differ. With `GROUP BY`,
         * a header's `non_null_date` is taken from one arbitrary item of that day. Because `'A'`
         * sorts before `'B'`, each header comes before its items.
         */
        const val ALL_ITEMS_BY_DATE_ADMIN = """
            SELECT 
            SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
            COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
            NULLIF(cii.date_utc, '') AS utc_date, 
            'B' AS ord_type, 
            cii.*  
            FROM check_in_items cii 
            $WHERE_FILTER_ADMIN 
            UNION ALL 
            SELECT * FROM (
               SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
               COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
               NULLIF(cii.date_utc, '') AS utc_date, 
               'A' AS ord_type, 
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,
               NULL,NULL,NULL,NULL,NULL,  
                    NULL,NULL,NULL,NULL  
               FROM check_in_items cii 
               $WHERE_FILTER_ADMIN
               GROUP BY main_date
            )
            ORDER BY main_date, ord_type, non_null_date 
        """
    }

    /**
     * With `REPLACE`, a row whose key conflicts is deleted and the new one is written in its
     * place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: CheckInItem)

    /**
     * Same as the single insert, but the whole list goes in one generated call.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(items: List<CheckInItem>)

    /**
     * Matches by primary key. If no row matches, it changes nothing.
     */
    @Update
    fun update(item: CheckInItem)

    /**
     * The LiveData re-queries and emits again whenever the tables it reads change.
     */
    @Query("SELECT $PROJECTION $FROM WHERE application.type = 'checkin' AND check_in_items.is_end_user > 0 ORDER BY check_in_items.date DESC, check_in_items.name")
    fun loadCheckInItems(): LiveData<List<CheckInItem>>

    /**
     * When `noGPS` is above 0, items that need GPS at check-in or check-out are removed. When it
     * is 0, GPS is ignored. A negative value matches neither branch and yields an empty list.
     */
    @Query("SELECT $PROJECTION $FROM WHERE application.type = 'checkin' $AND_STARTING_TODAY_OR_NOT_COMPLETED AND check_in_items.is_end_user > 0 AND ((:noGPS > 0 AND (check_in_items.require_check_in_gps = 0 AND check_in_items.require_check_out_gps = 0)) OR :noGPS = 0) ORDER BY check_in_items.date DESC, check_in_items.name")
    fun loadCheckInItemsStartingToday(noGPS: Int): LiveData<List<CheckInItem>>

    /**
     * This returns a plain list, so Room refuses to run it on the main thread unless the database
     * allows that.
     */
    @Query("SELECT $PROJECTION $FROM WHERE application.type = 'checkin' AND application.applicationId = :applicationId AND check_in_items.is_end_user > 0 ORDER BY check_in_items.date DESC, check_in_items.name")
    fun loadCheckInItems(applicationId: Long): List<CheckInItem>

    /**
     * `AND` binds tighter than `OR`, so the `noGPS` clause here works the same way as in the
     * overload without `appIds`.
     */
    @Query("SELECT $PROJECTION $FROM WHERE application.type = 'checkin' AND application.applicationId IN (:appIds) $AND_STARTING_TODAY_OR_NOT_COMPLETED AND check_in_items.is_end_user > 0 AND (:noGPS > 0 AND (check_in_items.require_check_in_gps = 0 AND check_in_items.require_check_out_gps = 0) OR :noGPS = 0) ORDER BY check_in_items.date DESC, check_in_items.name")
    fun loadCheckInItemsStartingToday(appIds: LongArray, noGPS: Int): LiveData<List<CheckInItem>>

    @Query("SELECT $PROJECTION $FROM WHERE application.type = 'checkin' AND application.applicationId IN (:appIds) AND check_in_items.is_end_user > 0 ORDER BY check_in_items.date DESC, check_in_items.name")
    fun loadCheckInItems(appIds: LongArray): LiveData<List<CheckInItem>>

    /**
     * Matches items that need a beacon and also need GPS, each at check-in or check-out, and are
     * still upcoming or open. `LIMIT 1` leaves at most the latest-dated one.
     */
    @Query("SELECT $PROJECTION $FROM WHERE application.type = 'checkin' AND application.applicationId IN (:appIds) $AND_STARTING_TODAY_OR_NOT_COMPLETED AND check_in_items.is_end_user > 0  AND ((check_in_items.require_check_in_beacon = 1 OR check_in_items.require_check_out_beacon = 1) AND (check_in_items.require_check_in_gps = 1 OR check_in_items.require_check_out_gps = 1)) ORDER BY check_in_items.date DESC, check_in_items.name LIMIT 1")
    fun loadHiddenLimitOne(appIds: LongArray): List<CheckInItem>

    /**
     * Same as `loadCheckInItems()`, but only rows with `is_registered = 1`.
     */
    @Query("SELECT $PROJECTION $FROM WHERE application.type = 'checkin' AND check_in_items.is_registered = 1 AND check_in_items.is_end_user > 0 ORDER BY check_in_items.date DESC, check_in_items.name")
    fun loadRegisteredCheckInItems(): LiveData<List<CheckInItem>>

    @Query("SELECT $PROJECTION $FROM WHERE application.type = 'checkin' AND check_in_items.is_registered = 1 AND check_in_items.is_end_user > 0 AND application.applicationId IN (:appIds) ORDER BY check_in_items.date DESC, check_in_items.name")
    fun loadRegisteredCheckInItems(appIds: LongArray): LiveData<List<CheckInItem>>

    /**
     * The query rows map onto `WithCalPagingInfo`. The list positions it pages through are the
     * ones `getScrollPositionOf` counts against.
     */
    @Query("$ALL_ITEMS_BY_DATE")
    fun getAllItemsByDate(): DataSource.Factory<Int, CheckInItem.WithCalPagingInfo>

    /**
     * Admin version, paged over `ALL_ITEMS_BY_DATE_ADMIN`.
     */
    @Query("$ALL_ITEMS_BY_DATE_ADMIN")
    fun getAllAdminItemsByDate(): DataSource.Factory<Int, CheckInItem.WithCalPagingInfo>

    /**
     * There is no application filter here. If several end-user rows share the `registrationId`,
     * Room returns the first row. It returns null when none match.
     */
    @Query("SELECT check_in_items.* FROM check_in_items WHERE check_in_items.registrationId = :registrationId AND check_in_items.is_end_user > 0")
    fun getCheckInItem(registrationId: Long): CheckInItem?

    @Query("SELECT check_in_items.* FROM check_in_items WHERE check_in_items.registrationId = :registrationId AND check_in_items.applicationId = :applicationId AND check_in_items.is_end_user > 0")
    fun getCheckInItemLD(registrationId: Long, applicationId: Long): LiveData<CheckInItem?>

    /**
     * Admin counterpart of `getCheckInItemLD`: it requires `is_admin > 0` instead of the end-user
     * flag.
     */
    @Query("SELECT check_in_items.* FROM check_in_items WHERE check_in_items.registrationId = :registrationId AND check_in_items.applicationId = :applicationId AND check_in_items.is_admin > 0")
    fun getCheckInAdminItemLD(registrationId: Long, applicationId: Long): LiveData<CheckInItem?>

    /**
     * Rebuilds the admin day list without the item columns, then counts rows per day. The count
     * includes the header row, so a day with 3 items reports a `rowcount` of 4. The inner `ORDER
     * BY` has no effect on the counts.
     */
    @Query(
        """
            SELECT main_date, count(main_date) AS rowcount 
            FROM (
               SELECT inner_stats.main_date 
               FROM ( 
                    SELECT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
                    COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                    NULLIF(cii.date_utc, '') AS utc_date, 
                    'B' AS ord_type 
                    FROM check_in_items cii 
                    $WHERE_FILTER_ADMIN 
                    UNION ALL 
                    SELECT * FROM (
                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
                        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                        NULLIF(cii.date_utc, '') AS utc_date, 
                        'A' AS ord_type 
                        FROM check_in_items cii 
                        $WHERE_FILTER_ADMIN 
                        GROUP BY main_date
                    )
                    ORDER BY main_date, ord_type, non_null_date 
                ) inner_stats 
            ) stats 
            GROUP BY main_date 
    """
    )
    /**
     * Emits again whenever `check_in_items` changes.
     */
    fun getCalendarAdminStats(): LiveData<List<CalendarStats>>

    /**
     * End-user version of the per-day counts, built on `WHERE_FILTER_USER`.
     */
    @Query(
        """  
        SELECT main_date, count(main_date) AS rowcount 
        FROM (
            SELECT inner_stats.main_date 
                FROM ( 
                    SELECT SUBSTR(COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), ''), 1, 10) AS main_date, 
                    COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                    NULLIF(cii.date_utc, '') AS utc_date, 
                    'B' AS ord_type 
                    FROM check_in_items cii 
                    $WHERE_FILTER_USER 
                    UNION ALL 
                    SELECT * FROM (
                        SELECT DISTINCT SUBSTR(COALESCE(NULLIF(cii.date_utc,''), NULLIF(cii.date,''), ''), 1, 10) AS main_date, 
                        COALESCE(NULLIF(cii.date_utc, ''), NULLIF(cii.date, ''), '') AS non_null_date, 
                        NULLIF(cii.date_utc, '') AS utc_date, 
                        'A' AS ord_type 
                        FROM check_in_items cii 
                        $WHERE_FILTER_USER 
                        GROUP BY main_date
                    )
                    ORDER BY main_date, ord_type, non_null_date 
                ) inner_stats 
            ) stats 
        GROUP BY main_date 
    """
    )
    /**
     * As with the admin stats, each day's count is its item count plus one header row.
     */
    fun getCalendarStats(): LiveData<List<CalendarStats>>

    /**
     * Deletes every item of the application, whether it carries the user flag or the admin flag.
     */
    @Query("DELETE FROM check_in_items WHERE applicationId = :applicationId ")
    fun deleteByApplicationId(applicationId: Long)

    /**
     * Uses the same SQL as `removeAllData`.
     */
    @Query("DELETE FROM check_in_items")
    fun deleteAll()

    /**
     * This is the `IRemovable` entry point and clears the whole table.
     */
    @Query("DELETE FROM check_in_items ")
    override fun removeAllData()


    // Counts the rows listed before the given item in ALL_ITEMS_BY_DATE.
    @Query(
        """   
    WITH spec AS ( SELECT aic.* FROM ($ALL_ITEMS_BY_DATE) aic WHERE aic.registrationId = :itemId ) 
    
    SELECT count(*) FROM ( 				
        SELECT
            aaa.registrationId AS id,
            aaa.main_date,  
            aaa.ord_type, 
            aaa.non_null_date, 
            spec.main_date AS spec_main_date, 
            spec.ord_type AS spec_ord_type, 
            spec.non_null_date AS  spec_non_null_date
        FROM ($ALL_ITEMS_BY_DATE) aaa
        CROSS JOIN spec
    )
    WHERE (non_null_date <= spec_non_null_date OR (main_date = spec_main_date AND ord_type < spec_ord_type))
    AND (id is NULL OR id != :itemId)
    """
    )
    /**
     * `spec` holds the row whose `registrationId` equals `itemId`. Header rows have a NULL id, so
     * they never match. If no item matches, the cross join is empty and the result is 0. A row
     * counts when its `non_null_date` is not later than the target's, or when it is the target
     * day's header. Example: for the second item of the first day, the header and the first item
     * are counted, giving 2. If two rows share the id, the cross join counts rows twice.
     */
    fun getScrollPositionOf(itemId: Long): Int



    // Counts the rows listed before the given item in ALL_ITEMS_BY_DATE_ADMIN.
    @Query(
        """   
    WITH spec AS ( SELECT aic.* FROM ($ALL_ITEMS_BY_DATE_ADMIN) aic WHERE aic.registrationId = :itemId ) 
    
    SELECT count(*) FROM ( 				
        SELECT 
            aaa.registrationId AS id,
            aaa.main_date,  
            aaa.ord_type, 
            aaa.non_null_date, 
            spec.main_date AS spec_main_date, 
            spec.ord_type AS spec_ord_type, 
            spec.non_null_date AS  spec_non_null_date
        FROM ($ALL_ITEMS_BY_DATE_ADMIN) aaa
        CROSS JOIN spec
    )
    WHERE     main_date <= spec_main_date 
    AND   (non_null_date <= spec_non_null_date OR (main_date = spec_main_date AND ord_type < spec_ord_type))
    AND (id is NULL OR id != :itemId)
    """
    )
    /**
     * Works like `getScrollPositionOf` over the admin list. It adds `main_date <= spec_main_date`,
     * so rows from later days are never counted, even when their `non_null_date` text sorts lower.
     */
    fun getAdminScrollPositionOf(itemId: Long): Int

    @Query(
        """
        SELECT
         check_in_items.* 
         
                FROM check_in_items 
                JOIN application 
                ON check_in_items.applicationId = application.applicationId 
        
        WHERE application.type = 'checkin'
        AND check_in_items.is_admin = 1
        ORDER BY check_in_items.date DESC, 
        check_in_items.name
    """
    )
    /**
     * Lists every admin item in checkin applications, with no date filter and no group filter.
     */
    fun loadCheckInAdminItems(): LiveData<List<CheckInItem>>

    @Query(
        """
        SELECT 
         check_in_items.*  
         
                FROM check_in_items 
                JOIN application 
                ON check_in_items.applicationId = application.applicationId 
        
        WHERE application.type = 'checkin' 
        AND application.groupId =:groupId 
        AND check_in_items.is_admin = 1 
        ORDER BY check_in_items.date DESC, 
        check_in_items.name
    """
    )
    /**
     * Narrows the admin list to applications whose `groupId` matches.
     */
    fun loadCheckInAdminItems(groupId:Long): LiveData<List<CheckInItem>>


    @Query(
        """
        SELECT 
         check_in_items.*  
         
                FROM check_in_items 
                JOIN application 
                ON check_in_items.applicationId = application.applicationId 
         
        WHERE application.type = 'checkin' 
        AND application.groupId =:groupId 
        AND check_in_items.is_admin = 1 
        ORDER BY check_in_items.date DESC, 
        check_in_items.name
    """
    )
    /**
     * Same SQL as the `groupId` overload above, but returns a one-time list that must run off the
     * main thread.
     */
    fun getCheckInAdminItems(groupId: Long): List<CheckInItem>

}
