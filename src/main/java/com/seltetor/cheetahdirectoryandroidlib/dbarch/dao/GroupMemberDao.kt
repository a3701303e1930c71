/*
 * Room access to the groupmember table, whose rows are identified for pruning by groupMemberId,
 * contactId and groupId together. insertWithProps and deleteWithProps take members bundled with
 * their attribute groups and relationships, and write all three kinds inside one Room transaction,
 * reaching the other tables through AppDatabase.shared(). The remaining queries map between
 * contacts, groups and external user ids.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMemberAndProps
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Relationship
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.SyncedModel

import java.util.LinkedList

@Dao
abstract class GroupMemberDao : BaseAbsDao() {

    /**
     * Deletes members whose key, such as '21-40-7' from groupMemberId, contactId and groupId, is
     * absent from synced_model for this sync_id under 'groupmember'. Rows with a NULL key part are
     * kept.
     */
    @Query(
        "   \n" +
                "        DELETE FROM groupmember \n" +
                "        WHERE \n" +
                "            groupmember.groupMemberId \n" +
                "            || '-' || groupmember.contactId \n" +
                "            || '-' || groupmember.groupId \n" +
                "        NOT IN (\n" +
                "            SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id \n" +
                "            FROM synced_model s \n" +
                "            WHERE s.sync_id = :sync_id \n" +
                "            AND s.modelName = 'groupmember' \n" +
                "        ) \n" +
                "        "
    )
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    @Transaction
    open fun insertWithProps(
        sync_id: Long, membersWithProps: List<GroupMemberAndProps>
    ) {
        // Flattens the bundles into three batches; null attrGroups or relationships lists add
        // nothing.
        val forInsertion = ArrayList<GroupMember>(membersWithProps.size)
        val attrGroups = LinkedList<AttributeGroup>()
        val relationships = LinkedList<Relationship>()
        for (mWp in membersWithProps) {
            mWp.member.also {
                forInsertion.add(it)
            }
            mWp.attrGroups?.let { it ->
                attrGroups.addAll(it)
            }
            mWp.relationships?.let { it ->
                relationships.addAll(it)
            }
        }
        // Each batch is inserted with REPLACE and then followed by SyncedModel entries built from
        // sync_id and that same batch. The order is members, then attribute groups, then
        // relationships.
        insert(forInsertion)
        val syncedGroupMembers = SyncedModel.from(sync_id, forInsertion)
        AppDatabase.shared().syncedModelDao().insert(syncedGroupMembers)

        AppDatabase.shared().attributeGroupModel().insert(attrGroups)
        val syncedAttrGroups = SyncedModel.from(sync_id, attrGroups)
        AppDatabase.shared().syncedModelDao().insert(syncedAttrGroups)

        AppDatabase.shared().relationshipModel().insert(relationships)
        val syncedRs = SyncedModel.from(sync_id, relationships)
        AppDatabase.shared().syncedModelDao().insert(syncedRs)
    }

    @Transaction
    open fun deleteWithProps(
        membersWithProps: List<GroupMemberAndProps>
    ) {
        val forDeletion = ArrayList<GroupMember>(
            membersWithProps.size
        )
        val attrGroups = LinkedList<AttributeGroup>()
        val relationships = LinkedList<Relationship>()
        for (mwp in membersWithProps) {
            mwp.member.also {
                forDeletion.add(it)
            }
            mwp.attrGroups.also {
                attrGroups.addAll(it)
            }
            mwp.relationships.also {
                relationships.addAll(it)
            }
        }
        // delete(forDeletion) matches members by primary key; no synced_model entries are touched
        // here.
        delete(forDeletion)

        AppDatabase.shared().attributeGroupModel().delete(attrGroups)

        AppDatabase.shared().relationshipModel().delete(relationships)
    }

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(groupMembers: List<GroupMember>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(groupMember: GroupMember)

    /**
     * deleteAll and removeAllData issue the same statement.
     */
    @Query("DELETE FROM groupmember")
    abstract fun deleteAll()

    @Query("DELETE FROM groupmember ")
    abstract override fun removeAllData()

    @Query("DELETE FROM groupmember WHERE groupId IN (:groupIds)")
    abstract fun deleteByGroupIds(groupIds: List<Long?>?)

    @Delete
    abstract fun delete(groupMembers: List<GroupMember?>?)

    /**
     * Return contact's external user id for top level group of [groupId]
     */
    @Query("""
        SELECT gm.extUserId
        FROM groups g
        JOIN groupmember gm
          ON gm.groupId = g.groupId OR gm.groupId = g.topLevelGroupId 
        WHERE 
        gm.contactId = :contactId 
        AND 
        g.groupId = :groupId
        LIMIT 1
    """)
    /**
     * The join accepts membership in either the group itself or its top-level group. Without ORDER
     * BY, LIMIT 1 returns whichever matching row SQLite reaches first.
     */
    abstract fun getExtUserId(contactId: Long, groupId: Long): String?

    @Query("""
        SELECT gm.extUserId, g.extGroupId
        FROM groupmember gm
        LEFT JOIN groups g ON gm.groupId = g.groupId 
        WHERE gm.contactId = :contactId
        AND g.groupId = :groupId
    """)
    /**
     * The WHERE test on g.groupId drops rows with no matching group, so this behaves as an inner
     * join, and it does not check that the group is top level. Columns map by name onto
     * ExtUserGroup, and null means no member matched.
     */
    abstract fun getExtUserIdFromTopLevelGroupMember(contactId: Long, groupId: Long): ExtUserGroup?

    @Query("""
          SELECT contactId
                 FROM groupmember
                 WHERE extUserId = :extUserId AND groupId = :groupId
    """)
    /**
     * Returns null when no member of the group has this extUserId.
     */
    abstract fun getContactId(extUserId: String?, groupId: Long): Long?

    @Query("""
        SELECT gm.* 
        FROM groupmember gm 
        JOIN groups g ON gm.groupId = g.groupId 
        WHERE contactId IN (:contactIds) 
        AND (g.topLevelGroupId = g.groupId 
                OR g.parentGroupId IS NULL
        )
    """)
    /**
     * Here a membership counts as top level when its group's topLevelGroupId equals its groupId or
     * its parentGroupId is NULL. This differs from the test in GroupDao, which checks for a NULL
     * topLevelGroupId.
     */
    abstract fun getTopGroupMembersByContactIds(contactIds: Array<Long?>?): List<GroupMember?>?

    @Query("""
        SELECT * 
        FROM groupmember 
        WHERE contactId = :contactId
        """)
    /**
     * LiveData that Room refreshes whenever groupmember changes while it is observed.
     */
    abstract fun getMyGroupMembers(contactId: Long): LiveData<List<GroupMember?>?>

    /**
     * Result row of getExtUserIdFromTopLevelGroupMember.
     */
    class ExtUserGroup(
        val extUserId: String,
        val extGroupId: String
    ) {

        override fun toString() : String {
            return "euid:${extUserId} egid:${extGroupId}"
        }

    }
}
