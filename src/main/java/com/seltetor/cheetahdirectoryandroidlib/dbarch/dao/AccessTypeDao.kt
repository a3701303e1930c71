/*
 * Room access to the accesstype table: replacing inserts, deletes by group or in full, and pruning
 * of rows that a given sync did not report through synced_model.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AccessType

@Dao
abstract class AccessTypeDao : BaseAbsDao() {

    /**
     * Builds a key like '5-12' from accessTypeId 5 and groupId 12, then deletes the row unless
     * synced_model lists that pair for sync_id under 'accesstype'. If there are no such entries,
     * every row with a non-null key goes.
     */
    @Query(
        "\n            DELETE FROM accesstype \n" +
                "            WHERE \n" +
                "                accesstype.accessTypeId || '-' || accesstype.groupId\n" +
                "                NOT IN (\n" +
                "                    SELECT s.model_id || '-' ||  s.group_id \n" +
                "                    FROM synced_model s \n" +
                "                    WHERE s.sync_id = :sync_id \n" +
                "                    AND s.modelName = 'accesstype' \n" +
                "                ) \n" +
                "    "
    )
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(accessTypes: List<AccessType>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(accessType: AccessType)

    @Query("DELETE FROM accesstype WHERE groupId IN (:groupIds)")
    abstract fun deleteByGroupIds(groupIds: List<Long?>?)

    @Query(" DELETE FROM accesstype ")
    abstract override fun removeAllData()

}
