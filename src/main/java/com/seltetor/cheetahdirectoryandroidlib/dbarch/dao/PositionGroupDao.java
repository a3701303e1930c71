/*
 * Declares the Room queries for the position_group table. It has a lookup for one group together
 * with that group's top-level group, and an unfiltered listing; both are sorted by name with case
 * folded. It also has replace-on-conflict inserts and three deletes: by group list, of the whole
 * table, and of rows absent from a sync. The last two override operations declared by the base
 * class.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup;

import java.util.List;

@Dao
public abstract class PositionGroupDao extends BaseAbsDao {

    /**
     * Matches rows of the given group and of its top-level group. For example, for group 7 whose
     * topLevelGroupId is 2, position groups with groupId 7 or 2 are returned.
     */
    @Query("  SELECT pg.*" +
            "  FROM position_group pg" +
            "  WHERE pg.groupId = :groupId OR pg.groupId " +
            "    IN (SELECT g.topLevelGroupId FROM groups g WHERE g.groupId = :groupId)" +
            "  ORDER BY pg.name COLLATE NOCASE ")
    public abstract List<PositionGroup> getPositionGroupsByGroupId(Long groupId);

    @Query("  SELECT pg.*" +
            "  FROM position_group pg" +
            "  ORDER BY pg.name COLLATE NOCASE ")
    public abstract List<PositionGroup> getPositionGroups();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<PositionGroup> positionGroupList);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(PositionGroup positionGroup);

    @Override
    @Query("DELETE FROM position_group ")
    public abstract void removeAllData();

    @Query("DELETE FROM position_group WHERE groupId IN (:groupIds)")
    public abstract void deleteByGroupIds(List<Long> groupIds);

    /**
     * Keeps only rows whose positionGroupId was recorded in synced_model under this sync id with
     * modelName 'positiongroup'. For example, if sync 5 recorded ids 1 and 3, the row with id 2 is
     * deleted. If that sync recorded no such rows, every row is deleted.
     */
    @Override
    @Query("   DELETE FROM position_group " +
            "  WHERE " +
            "  position_group.positionGroupId " +
            "   NOT IN " +
            "  ( " +
            "  SELECT s.model_id " +
            "   FROM synced_model s " +
            "   WHERE s.sync_id = :sync_id " +
            "   AND s.modelName = 'positiongroup' " +
            "  ) " +
            "   ")
    public abstract void deleteByAbsentFromSync(long sync_id);
}
