/*
 * Room access to the attributetype table. Rows whose from_vms is 1 or more survive sync pruning
 * and removeAllDataLeavingFromVMS, but not removeAllData or deleteByGroupIds. sync relies on this:
 * it clears the other rows and reinserts the list in one transaction.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType

@Dao
abstract class AttributeTypeDao : BaseAbsDao() {

    /**
     * Uses the same key pruning as the other DAOs, built from attributeTypeId and groupId, plus
     * the from_vms < 1 test. Rows from VMS, and rows with a NULL from_vms, therefore survive even
     * when the sync omitted them.
     */
    @Query(
            "   \n" +
                    "            DELETE FROM attributetype \n" +
                    "            WHERE \n" +
                    "            attributetype.attributeTypeId || '-' || attributetype.groupId \n" +
                    "            NOT IN (\n" +
                    "                SELECT s.model_id || '-' ||  s.group_id \n" +
                    "                FROM synced_model s \n" +
                    "                WHERE s.sync_id = :sync_id \n" +
                    "                AND s.modelName = 'attributetype' \n" +
                    "            )\n" +
                    "            AND attributetype.from_vms < 1 \n" +
                    "    "
    )
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attributeTypes: List<AttributeType?>?)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attributeType: AttributeType?)

    @Query("DELETE FROM attributetype WHERE groupId IN (:groupIds)")
    abstract fun deleteByGroupIds(groupIds: List<Long?>?)

    @Query("DELETE FROM attributetype ")
    abstract override fun removeAllData()

    @Query("DELETE FROM attributetype WHERE from_vms < 1")
    abstract fun removeAllDataLeavingFromVMS()

    /**
     * Matches name and category case-insensitively through LOWER, which in SQLite folds only ASCII
     * letters. A null name or category matches nothing.
     */
    @Query(
            "\n" +
                    "            SELECT at.* FROM attributetype at \n" +
                    "            WHERE LOWER(at.name) = LOWER(:name) \n" +
                    "            AND LOWER(at.category) = LOWER(:category)\n" +
                    "            ORDER BY name \n" +
                    "    "
    )
    abstract fun getByNameAndType(
            name: String?,
            category: String?
    ): List<AttributeType?>?

    @Query("SELECT at.* FROM attributetype at ORDER BY name")
    abstract fun getAll(): List<AttributeType?>?

    @Transaction
    open fun sync(list: List<AttributeType?>?) {
        // The delete must come first: inserting first would let this delete remove new rows whose
        // from_vms is below 1. REPLACE then overwrites any kept VMS row that shares a key.
        removeAllDataLeavingFromVMS()
        insert(list)
    }

}
