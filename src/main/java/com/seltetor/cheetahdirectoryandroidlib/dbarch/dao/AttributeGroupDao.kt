/*
 * Room access to the attributegroup table, whose rows are identified by attributeGroupId,
 * contactId and groupId together. It offers replacing inserts, entity deletes, a lookup of private
 * attributes per contact, and pruning against synced_model.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeGroup

@Dao
abstract class AttributeGroupDao : BaseAbsDao() {

    /**
     * A row survives only if synced_model holds a matching model_id, contact_id and group_id for
     * this sync_id under 'attributegroup', for example key '3-40-7'. A row with any NULL part
     * builds a NULL key and is never removed here.
     */
    @Query(
        "DELETE FROM attributegroup \n" +
                "                    WHERE \n" +
                "                    attributegroup.attributeGroupId \n" +
                "                    || '-' || attributegroup.contactId \n" +
                "                    || '-' || attributegroup.groupId \n" +
                "                    NOT IN \n" +
                "                    (\n" +
                "                        SELECT s.model_id || '-' || s.contact_id || '-' || s.group_id \n" +
                "                        FROM synced_model s \n" +
                "                        WHERE s.sync_id = :sync_id \n" +
                "                        AND s.modelName = 'attributegroup' \n" +
                "                    ) \n" +
                "    "
    )
    abstract override fun deleteByAbsentFromSync(sync_id: Long)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract fun insert(attributeGroups: List<AttributeGroup?>?)

    @Query(" DELETE FROM attributegroup ")
    abstract override fun removeAllData()

    @Delete
    abstract fun delete(attributeGroups: List<AttributeGroup?>?)

    /**
     * Returns rows whose isPrivate is exactly 1 for the contact; rows with NULL or 0 are excluded.
     */
    @Query("\n" +
            "        SELECT ag.* FROM attributegroup ag \n" +
            "        WHERE isPrivate = 1 \n" +
            "        AND contactId = :contact_id \n" +
            "    ")
    abstract fun getPrivateAttributes(contact_id: Long): List<AttributeGroup?>?

}
