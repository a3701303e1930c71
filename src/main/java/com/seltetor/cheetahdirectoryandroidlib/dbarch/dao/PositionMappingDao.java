/*
 * Declares the Room writes for the position_mapping table: replace-on-conflict inserts for one
 * mapping or a list, a full clear, and a prune of mappings absent from a sync. The clear and the
 * prune override base-class operations. No read queries are defined.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionMapping;

import java.util.List;

@Dao
public abstract class PositionMappingDao extends BaseAbsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<PositionMapping> positionMapping);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(PositionMapping positionMapping);

    @Override
    @Query("DELETE FROM position_mapping ")
    public abstract void removeAllData();

    /**
     * Deletes each mapping whose positionMappingId is not among the model_ids that synced_model
     * records for this sync id under modelName 'positionmapping'.
     */
    @Override
    @Query("   DELETE FROM position_mapping " +
            "  WHERE " +
            "  position_mapping.positionMappingId" +
            "   NOT IN " +
            "  ( " +
            "  SELECT s.model_id " +
            "   FROM synced_model s " +
            "   WHERE s.sync_id = :sync_id " +
            "   AND s.modelName = 'positionmapping' " +
            "  ) " +
            "   ")
    public abstract void deleteByAbsentFromSync(long sync_id);
}
