/*
 * Room entity for the position_type table: a named position type scoped to one group. The key is
 * the pair (positionTypeId, groupId), so the same type id can appear in several groups.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * A position type of a group (table position_type).
 */
@Entity(tableName = "position_type", primaryKeys = {"positionTypeId", "groupId"})
public class PositionType extends BaseAbsPOJO {

    private long positionTypeId;
    private long groupId;
    private String name;

    public long getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(long positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long getNumId() {
        // Only positionTypeId is returned, and it is not unique by itself, because two groups may
        // share it.
        return positionTypeId;
    }

}
