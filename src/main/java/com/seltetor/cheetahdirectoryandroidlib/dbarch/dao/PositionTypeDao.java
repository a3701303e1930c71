/*
 * Declares the Room queries for the position_type table. It has a lookup for a group and its
 * top-level group, and a full listing ordered by name with case folded. It also has
 * replace-on-conflict inserts and deletes by group list, of the whole table, or of types absent
 * from a sync.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;

import java.util.List;

@Dao
public abstract class PositionTypeDao extends BaseAbsDao {

    /**
     * The same groupId feeds both the direct match and the subquery. For group 7 under top-level
     * group 2, types of groups 7 and 2 are returned.
     */
    @Query("  SELECT pt.*" +
            "  FROM position_type pt" +
            "  WHERE pt.groupId = :groupId " +
            " OR pt.groupId " +
            "    IN (SELECT g.topLevelGroupId FROM groups g WHERE g.groupId = :groupId )" +
            "  ORDER BY pt.name COLLATE NOCASE ")
    public abstract List<PositionType> getPositionTypesByGroupId(Long groupId);

    @Query("  SELECT pt.*" +
            "  FROM position_type pt" +
            "  ORDER BY pt.name COLLATE NOCASE ")
    public abstract List<PositionType> getPositionTypes();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<PositionType> positionTypes);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(PositionType positionType);

    @Override
    @Query("DELETE FROM position_type ")
    public abstract void removeAllData();

    @Query("DELETE FROM position_type WHERE groupId IN (:groupIds)")
    public abstract void deleteByGroupIds(List<Long> groupIds);

    /**
     * Rows are compared on a composite text key of the form id-group, so a type is kept only when
     * the sync recorded both its id and its group. For example, type 4 in group 9 gives 4-9 and
     * survives only if synced_model holds model_id 4 with group_id 9.
     */
    @Override
    @Query("   DELETE FROM position_type " +
            "  WHERE " +
            "  position_type.positionTypeId || '-' || position_type.groupId" +
            "   NOT IN " +
            "  ( " +
            "  SELECT s.model_id || '-' ||  s.group_id " +
            "   FROM synced_model s " +
            "   WHERE s.sync_id = :sync_id " +
            "   AND s.modelName = 'positiontype' " +
            "  ) " +
            "   ")
    public abstract void deleteByAbsentFromSync(long sync_id);
}
