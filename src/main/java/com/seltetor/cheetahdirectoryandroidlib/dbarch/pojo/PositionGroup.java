/*
 * Room entity for the position_group table: a named group keyed by positionGroupId, which
 * PositionMapping rows refer to through their own positionGroupId. getNumId reports that key.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A named group of position types (table position_group).
 */
@Entity(tableName = "position_group")
public class PositionGroup extends BaseAbsPOJO {

    @PrimaryKey
    private long positionGroupId;
    private long groupId;
    private String name;

    public long getPositionGroupId() {
        return positionGroupId;
    }

    public void setPositionGroupId(long positionGroupId) {
        this.positionGroupId = positionGroupId;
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
        return positionGroupId;
    }

}
