/*
 * Room access to the groups table. A row counts as top level when its topLevelGroupId is NULL or
 * equals its own groupId; other rows point upward through topLevelGroupId and parentGroupId. Most
 * queries repeat that top-level test, and the enabled queries treat a NULL isGroupOn as on.
 * setIsOnForTopAndDescendants writes the isGroupOn flag that getOffTopGroups and the enabled
 * queries read.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IRemovable
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group

@Dao
interface GroupDao : IRemovable {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(groups: List<Group?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(group: Group?)

    /**
     * Lists top-level groups that are switched off, meaning isGroupOn is exactly 0; a NULL flag
     * does not count as off.
     */
    @Query("\n" +
            "        SELECT groupId\n" +
            "        FROM groups\n" +
            "        WHERE isGroupOn = 0\n" +
            "        AND (groups.topLevelGroupId IS NULL OR groups.topLevelGroupId = groups.groupId)\n" +
            "    ")
    fun getOffTopGroups(): List<Long>

    @Query("DELETE FROM groups ")
    override fun removeAllData()

    /**
     * Top-level groups whose isGroupOn is NULL or 1, in no stated order.
     */
    @Query(" \n" +
            "        SELECT groups.* \n" +
            "        FROM groups \n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n" +
            "        AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1) \n" +
            "    ")
    fun getEnabledTopLevelGroups(): List<Group>

    /**
     * Picks the lowest groupId among enabled top-level groups, for example 4 from {4, 9}. Returns
     * null when there is none.
     */
    @Query(" \n" +
            "        SELECT groupId \n" +
            "        FROM groups\n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n" +
            "        AND (groups.isGroupOn IS NULL OR groups.isGroupOn = 1)\n" +
            "        ORDER BY groups.groupId \n" +
            "        LIMIT 1\n" +
            "    ")
    fun getEnabledTopLevelGroupId(): Long?

    @Query(
        " \n" +
                "        SELECT g.* \n" +
                "        FROM groups g \n" +
                "        ORDER BY g.name COLLATE NOCASE \n" +
                "    "
    )
    /**
     * Every group, sorted by name with ASCII case ignored.
     */
    fun getAllGroups(): List<Group?>?

    @Query(
        " \n" +
                "        SELECT DISTINCT g.* \n" +
                "        FROM groups g \n" +
                "        WHERE (g.topLevelGroupId = :groupId \n" +
                "        OR g.parentGroupId = :groupId) \n" +
                "        AND NOT g.groupId = g.topLevelGroupId \n" +
                "        AND (g.isDeleted is NULL OR g.isDeleted = 0)\n" +
                "        AND (g.isGroupOn is NULL OR g.isGroupOn = 1)\n" +
                "        ORDER BY g.name COLLATE NOCASE \n" +
                "    "
    )
    /**
     * Returns children matched through either topLevelGroupId or parentGroupId, excluding the top
     * group itself, deleted rows and rows switched off. For a row with a NULL topLevelGroupId, the
     * NOT comparison yields NULL, so the row is dropped even when its parentGroupId matches.
     */
    fun getSubGroups(groupId: Long): List<Group?>?

    @Query(
            " \n" +
                    "            SELECT groups.*, mcount \n" +
                    "            FROM groups JOIN (\n" +
                    "                SELECT groupmember.groupId as gmgid, count(*) as mcount \n" +
                    "                FROM groupmember \n" +
                    "                WHERE contactId IS NOT NULL GROUP BY groupId \n" +
                    "            )\n" +
                    "            ON groups.groupId = gmgid \n" +
                    "            WHERE groups.topLevelGroupId = :groupId \n" +
                    "            AND NOT groups.groupId = groups.topLevelGroupId \n" +
                    "            AND (groups.isDeleted is NULL OR groups.isDeleted = 0) \n" +
                    "            ORDER BY groups.name COLLATE NOCASE \n" +
                    "    "
    )
    /**
     * Subgroups under this top-level group, each with mcount, the number of its groupmember rows
     * that have a non-null contactId. The inner join leaves out subgroups with no such members,
     * and isGroupOn is not checked here.
     */
    fun getSubGroupsWithMcount(groupId: Long): List<Group.WithMCount?>?

    @Query(" \n" +
            "            SELECT groups.*, mcount \n" +
            "            FROM groups JOIN (\n" +
            "                SELECT groupmember.groupId as gmgid, count(*) as mcount \n" +
            "                FROM groupmember \n" +
            "                WHERE contactId IS NOT NULL GROUP BY groupId \n" +
            "            )\n" +
            "            ON groups.groupId = gmgid \n" +
            "            WHERE groups.topLevelGroupId = :groupId \n" +
            "            AND groups.name != ( SELECT name from groups WHERE groupId = :groupId )\n" +
            "            AND NOT groups.groupId = groups.topLevelGroupId \n" +
            "            AND (groups.isDeleted is NULL OR groups.isDeleted = 0) \n" +
            "            GROUP BY groups.name \n" +
            "            ORDER BY groups.name COLLATE NOCASE \n" +
            "    ")
    /**
     * Works like getSubGroupsWithMcount, but skips subgroups named like the top group and
     * collapses same-named subgroups into one row via GROUP BY name. SQLite then takes the other
     * columns, mcount included, from one of those rows.
     */
    fun getSubGroupsWithMcountMoreThanOneTop(groupId: Long): List<Group.WithMCount?>?

    @Query(" \n" +
            "            SELECT DISTINCT g.* \n" +
            "            FROM groups g\n" +
            "            LEFT JOIN groupmember gm ON g.groupId = gm.groupId\n" +
            "            WHERE (g.topLevelGroupId IN (:topLevelGroups) \n" +
            "            AND NOT g.groupId = g.topLevelGroupId \n" +
            "            OR g.topLevelGroupId IS NULL OR g.groupId = g.topLevelGroupId) \n" +
            "            AND gm.contactId = :myContactId\n" +
            "            AND (g.isDeleted is NULL OR g.isDeleted = 0) \n" +
            "            GROUP BY g.name \n" +
            "            ORDER BY g.name COLLATE NOCASE \n" +
            "    ")
    /**
     * Returns top-level groups, plus subgroups of the listed top-level ids, in which myContactId
     * is a member. The condition on gm.contactId makes the LEFT JOIN act as an inner join, and
     * same-named groups collapse into one row.
     */
    fun getSubGroupsWithMe(
        myContactId: Long, topLevelGroups: List<Long?>?
    ): List<Group?>?

    @Query(" \n" +
            "        SELECT groups.* \n" +
            "        FROM groups\n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n" +
            "    ")
    fun getTopLevelGroups(): List<Group>

    /**
     * The scalar subquery reads canUploadFile from the caller's membership row in the group. With
     * no such row it yields NULL, which fails the > 0 test, so only top-level groups the contact
     * belongs to with the flag set above 0 are returned.
     */
    @Query("""
        SELECT groups.* 
        FROM groups 
        WHERE (
            (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)
            AND (
                SELECT groupmember.canUploadFile 
                FROM groupmember 
                WHERE groupId = groups.groupId 
                AND groupmember.contactId = :myContactId 
            ) > 0 
        )
        ORDER BY groups.name 
    """)
    fun getTopLevelGroupsWithFileUploadOn(
        myContactId: Long
    ): List<Group>

    /**
     * Same rule as the file-upload query, but using canUploadPhoto.
     */
    @Query("""  
            SELECT groups.* FROM groups 
            WHERE ((groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId)
            AND (
                SELECT groupmember.canUploadPhoto 
                FROM groupmember 
                WHERE groupId = groups.groupId
                AND groupmember.contactId = :myContactId
                ) > 0       
            )
            ORDER BY groups.name 
    """)
    fun getTopLevelGroupsWithPhotoUploadOn(
        myContactId: Long
    ): List<Group>

    /**
     * Counts rows using the same top-level test as getTopLevelGroups.
     */
    @Query(" \n" +
            "        SELECT count(*) \n" +
            "        FROM groups \n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n" +
            "    ")
    fun getTopLevelGroupsCount(): Int

    /**
     * getGroup and getGroupByGroupId run the same lookup; both return null when the id is absent.
     */
    @Query(" \n" +
            "        SELECT groups.* \n" +
            "        FROM groups\n" +
            "        WHERE groups.groupId = :groupId\n" +
            "    ")
    fun getGroup(groupId: Long): Group?

    @Query(" \n" +
            "        SELECT groups.* \n" +
            "        FROM groups \n" +
            "        WHERE groups.groupId = :groupId\n" +
            "    ")
    fun getGroupByGroupId(groupId: Long): Group?

    @Query(" \n" +
            "        SELECT groups.* \n" +
            "        FROM groups\n" +
            "        WHERE groups.parentGroupId = :parentGroupId\n" +
            "    ")
    fun getGroupsByParentGroupId(parentGroupId: Long): List<Group?>?

    @Query("  \n" +
            "        SELECT extGroupId\n" +
            "        FROM groups\n" +
            "        WHERE groupId = :groupId \n" +
            "    ")
    /**
     * Returns null both when the group is missing and when its extGroupId is NULL.
     */
    fun getExtGroupId(groupId: Long): String?

    @Query(" \n" +
            "        SELECT groups.groupId\n" +
            "        FROM groups \n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n" +
            "    ")
    fun getTopLevelGroupIds(): List<Long?>?

    @Query("""  
        UPDATE groups SET isGroupOn = :isOn
        WHERE groupId = :topLevelGroupId
        OR topLevelGroupId = :topLevelGroupId 
    """)
    /**
     * Updates the top group and every row whose topLevelGroupId points to it; rows reachable only
     * through parentGroupId keep their flag. Room stores the Boolean as 1 or 0, which is what
     * getOffTopGroups and the enabled queries test.
     */
    fun setIsOnForTopAndDescendants(topLevelGroupId: Long, isOn: Boolean)

    @Query("DELETE FROM groups WHERE groupId IN (:groupIds)")
    fun deleteByGroupIds(groupIds: List<Long?>?)

    @Query(" \n" +
            "        SELECT groups.extGroupId\n" +
            "        FROM groups\n" +
            "        WHERE (groups.topLevelGroupId IS null OR groups.groupId = topLevelGroupId) \n" +
            "    ")
    /**
     * External ids of the top-level groups, with NULL entries where a group has none.
     */
    fun getTopLevelGroupExtIds(): List<String?>?

    @Query(" DELETE FROM groups WHERE groupId != :groupId ")
    fun deleteGroupsBesides(groupId: Long)

    @Query("\n" +
            "        SELECT groups.*\n" +
            "        FROM groups \n" +
            "    ")
    /**
     * While the LiveData is observed, Room re-runs this query and emits a fresh list whenever the
     * groups table changes.
     */
    fun getLiveDataGroups(): LiveData<List<Group?>?>

}
