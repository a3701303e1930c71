/*
 * Room data access for the application table: Room generates the SQL-backed bodies for the
 * abstract methods, and the open method runs a delete followed by an insert in one transaction.
 * Many reads keep only rows whose viewer_xml_url is not null and sort by name with
 * case-insensitive collation. Methods returning LiveData are re-queried by Room when the tables
 * they read change. Some queries also join check_in_items, groups or synced_model.
 * deleteByAbsentFromSync and removeAllData override members of BaseAbsDao.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update

import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication

@Dao
abstract class RApplicationDao: BaseAbsDao() {

    @Query("""  
        select application.* 
        from application 
        where application.applicationId = :applicationId 
    """)
    /**
     * Returns null when no row has this id.
     */
    abstract fun getApplicationByApplicationId(applicationId: Long): RApplication?

    @Delete
    abstract fun delete(applications: List<RApplication>)

    /**
     * With REPLACE, SQLite deletes any row that clashes on the primary key or a unique constraint
     * before inserting, so re-inserting a synced app overwrites it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(applications: List<RApplication>)


    /**
     * Both calls share one transaction, so a failing insert rolls back the delete. Deleting first
     * matters: an app present in both lists ends up stored, whereas inserting first would let the
     * delete remove it again.
     */
    @Transaction
    open fun insertAndDeleteInTransaction(newApps: List<RApplication>, oldApps: List<RApplication>) {
        delete(oldApps)
        insert(newApps)
    }

    /**
     * Produces one row from two scalar subqueries. app_num counts checkin_admin apps in the group.
     * items_num counts admin check-in items whose application is in the group, whatever that
     * application's type.
     */
    @Query("""
        select (
            select count(*) 
            from application 
            where application.type = 'checkin_admin' 
            and groupId = :groupId
        ) as app_num, (
            select count(*) 
            from check_in_items 
            join application on check_in_items.applicationId = application.applicationId 
            where check_in_items.is_admin = 1 
            and application.groupId = :groupId
        ) as items_num
    """)
    abstract fun countCheckInAdminApplications(groupId: Long): LiveData<AdminAppNumTuple>

    /**
     * Returns the alphabetically first match ignoring case, so "alpha" wins over "Beta". Returns
     * null when nothing matches.
     */
    @Query("""  
        select application.* 
        from application 
        where groupId = :groupId
        and type = :type
        and viewer_xml_url is not null 
        order by name collate nocase
        limit 1
    """)
    abstract fun getApplicationByGroupIdAndType(groupId: Long, type: String): RApplication?



    @Query("""  
        select application.* 
        from application 
        where groupId = (:groupId) 
        and viewer_xml_url is not null 
        order by name collate nocase 
    """)
    abstract fun getApplicationsByGroupId(groupId: Long): List<RApplication>

    /**
     * In LIKE the underscore matches any single character, so a URL containing
     * "mobile-memberXbadge" is excluded too.
     */
    @Query(""" 
        select application.* 
        from application 
        where groupId = (:groupId) 
        and type in (:types) 
        and viewer_xml_url is not null 
        and viewer_xml_url not like '%mobile-member_badge%' 
        order by name collate nocase 
    """)
    abstract fun getApplicationByGroupIdAndType(groupId: Long, types: List<String>): List<RApplication>

    @Query(""" 
        select application.* 
        from application 
        where groupId = (:groupId) 
        and type in (:types) 
        and name in (:names) 
        and viewer_xml_url is not null 
        and viewer_xml_url not like '%mobile-member_badge%' 
        order by name collate nocase 
    """)
    /**
     * Also requires the name to be in names; a row is returned only when its type and its name
     * both match.
     */
    abstract fun getApplicationsByGroupIdAndTypesAndNames(groupId: Long, types: List<String>, names: List<String>): List<RApplication>

    @Query("""  
        select application.* 
        from application 
        where type = :type 
        and viewer_xml_url is not null 
        order by name collate nocase 
    """)
    abstract fun getApplicationsByAppType(type: String): List<RApplication>?

    @Query("""  
        select count(*) 
        from application 
        where type = :type 
        and viewer_xml_url is not null 
        order by name collate nocase 
    """)
    /**
     * The ORDER BY has no effect on a count; the result is the number of rows of this type that
     * have a viewer URL.
     */
    abstract fun getApplicationsCountByAppType(type: String): Int

    @Query("""  
        select application.* 
        from application 
        where type in (:types) 
        and viewer_xml_url is not null 
        order by name collate nocase 
    """)
    abstract fun getApplicationsByAppTypes(types: List<String>): List<RApplication>?

    @Query("""  
        select application.* 
        from application 
        where type = :type 
        and viewer_xml_url is not null 
        order by name collate nocase 
    """)
    abstract fun getLiveDataApplicationsByAppType(type: String): LiveData<List<RApplication>?>?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(app: RApplication)

    /**
     * Matches the row by primary key. If no row matches, nothing is written.
     */
    @Update(onConflict = OnConflictStrategy.REPLACE)
    abstract fun update(application: RApplication)

    @Query("""  
        select application.* 
        from application 
        where viewer_xml_url is not null 
        order by name collate nocase 
    """)
    abstract fun getLiveDataApps(): LiveData<List<RApplication>?>?

    // Removes applications that were not reported by the given sync
    @Query("   " + 
            "DELETE FROM application " + 
            "WHERE " + 
            "application.applicationId || '-' || application.groupId " + 
            "NOT IN (" + 
            "SELECT s.model_id || '-' ||  s.group_id " + 
            "FROM synced_model s " + 
            "WHERE s.sync_id = :sync_id " + 
            "AND s.modelName = 'application' " + 
        ") ")
    /**
     * Each app is keyed as "applicationId-groupId", so app 12 in group 3 becomes "12-3". It
     * survives only if synced_model has model_id 12 and group_id 3 for this sync with modelName
     * 'application'. A sync that recorded no applications deletes every row.
     */
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    @Query("  " + 
            "    SELECT application.* " + 
            "    FROM application " + 
            "    WHERE groupId = (:groupId) " + 
            "    AND viewer_xml_url IS NOT NULL " + 
            " ORDER BY name COLLATE NOCASE ")
    abstract fun getLiveDataAppsByGroupId(groupId: Long): LiveData<List<RApplication?>?>?

    @Query(" " + 
            " SELECT a.* " + 
            " FROM application AS a " + 
            " LEFT OUTER JOIN groups AS g ON (a.groupId = g.groupId) " + 
            " WHERE a.type IN (:types) " + 
            " AND viewer_xml_url IS NOT NULL " + 
            " AND (" + 
            "     SELECT count(*) " + 
            "     FROM groups AS g2 " + 
            "     WHERE g2.groupId = g.topLevelGroupId " + 
            "     AND (g2.isGroupOn is NULL or g2.isGroupOn = 1) " + 
            " ) > 0 " + 
            " ORDER BY a.name")
    /**
     * The left join leaves g empty for an app whose group is missing. g.topLevelGroupId is then
     * null, the count is 0, and the app is dropped. Otherwise the app is kept only when its
     * top-level group exists and isGroupOn is null or 1. a.name sorts with the default binary
     * collation, so "Zeta" precedes "alpha".
     */
    abstract fun getApplicationsWithExistingSubGroupsByTypes(types: List<String>): List<RApplication?>?

    @Query("" + 
            " SELECT a.* " + 
            " FROM application AS a " + 
            " LEFT OUTER JOIN groups AS g ON (a.groupId = g.groupId) " + 
            " WHERE applicationId IN (:ids) " + 
            " AND viewer_xml_url IS NOT NULL " + 
            " AND (SELECT " + 
            "		count(*) " + 
            "		FROM groups AS g2 " + 
            "		WHERE g2.groupId = g.topLevelGroupId " + 
            "		AND (g2.isGroupOn is NULL or g2.isGroupOn = 1) " + 
            " ) > 0 " + 
            " ORDER BY a.name ")
    /**
     * Same top-level group filter as the type-based query above, selected by application ids
     * passed as strings.
     */
    abstract fun getApplicationsWithExistingSubGroupsByApplicationIds(ids: Array<String>): List<RApplication?>?



    @Query("""  
        select a.*, g.name as groupName 
        from application a join groups g on a.groupId = g.groupId 
        where applicationId in (:appIds) 
        and viewer_xml_url is not null 
        order by groupName collate nocase 
    """)
    /**
     * The inner join omits apps whose group has no row in groups. The aliased groupName column is
     * mapped into RApplication.WithGroupName, and results are ordered by group name ignoring case.
     */
    abstract fun getApplicationsByAppIds(appIds: LongArray): List<RApplication.WithGroupName>?

    @Query("""  
        select application.* 
        from application 
        where applicationId in (:appIds) 
        and viewer_xml_url is not null 
        order by name collate nocase 
    """)
    abstract fun getLiveDataAppsByAppIds(appIds: LongArray): LiveData<List<RApplication>?>?

    @Query("""
        select application.applicationId 
        from application  
        where application.type = 'checkin_admin' 
        and groupId = :groupId 
    """)
    /**
     * Emits only the ids of the group's checkin_admin apps and does not require a viewer URL.
     */
    abstract fun loadCheckInAdminApplications(groupId: Long): LiveData<List<Long>>

    @Query("""  
        select application.* 
        from application 
        where application.type = 'checkin_admin' 
        and groupId = :groupId 
        limit 1 
    """)
    /**
     * With no ORDER BY, which row is returned when several match is not defined.
     */
    abstract fun loadCheckInAdminApplication(groupId: Long): RApplication?

    @Query("""
        select application.* 
        from application 
        where application.type = 'checkin_process' 
        and groupId = :groupId 
        limit 1 
    """)
    abstract fun getCheckInAdminProcessApplication(groupId: Long): RApplication?

    @Query("""  
        select a2.* 
        from application a1 
            join application a2 on a1.groupId = a2.groupId 
        where a1.applicationId = :checkInApplicationId 
        and a1.type = 'checkin' 
        and a2.type = 'checkin_process' 
    """)
    /**
     * A self-join finds the checkin_process app in the same group as the given app. It yields null
     * when the given id is not a 'checkin' app or when its group has no process app.
     */
    abstract fun getProcessApplicationByCheckInApplicationId(checkInApplicationId: Long): RApplication?

    @Query("""
        select * 
        from application 
        where application.type = 'activity' 
    """)
    abstract fun loadFeedApplications(): List<RApplication>


    /**
     * Removes every application in any of the given groups.
     */
    @Query("delete from application where groupId in (:groupIds)")
    abstract fun deleteByGroupIds(groupIds: List<Long>)


    @Query("""
        select * 
        from application 
        where application.type = 'checkin' 
    """)
    abstract fun loadCheckInApplications(): List<RApplication>

    @Query("""  
        select * 
        from application 
        where application.applicationId in (:appIds) 
    """)
    /**
     * Despite the name, this does not filter on type and returns whatever applications have these
     * ids.
     */
    abstract fun loadCheckInApplicationsByIds(appIds: LongArray): List<RApplication>?

    @Query("""
        select application.applicationId  
        from application 
        where application.type = 'calendar'
    """)
    /**
     * Returns boxed ids of all calendar apps, with or without a viewer URL.
     */
    abstract fun loadCalendarApplicationIds(): Array<Long>

    @Query("""
        select * 
        from application 
        where application.type = 'calendar'
    """)
    abstract fun loadCalendarApplications(): List<RApplication>

    @Query("""
        select * 
        from application 
        where application.type = 'calendar' 
        and application.applicationId in (:appIds) 
    """)
    abstract fun loadCalendarApplicationsByIds(appIds: Array<Long>): List<RApplication>

    @Query("""
        select * 
        from application 
        where application.type = 'calendar' 
        and application.applicationId in (:appIds) 
    """)
    /**
     * Same query as the Array<Long> overload, taking a primitive LongArray.
     */
    abstract fun loadCalendarApplicationsByIds(appIds: LongArray): List<RApplication>

    @Query("""
        select * 
        from application 
        where application.type = 'activity' 
        and application.applicationId in (:appIds) 
    """)
    abstract fun loadFeedApplicationsByIds(appIds: LongArray): List<RApplication>

    @Query("""
        select * 
        from application 
        where application.type = 'activity' 
        and application.applicationId in (:appIds) 
    """)
    /**
     * Same query as the LongArray overload, accepting a Set so callers need no conversion.
     */
    abstract fun loadFeedApplicationsByIds(appIds: Set<Long>): List<RApplication>

    /**
     * Deletes every application row. Other tables, such as check_in_items, are left as they are.
     */
    @Query("delete from application ")
    abstract override fun removeAllData()

}
