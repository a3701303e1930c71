/*
 * Room entity for the position_mapping table, a link row placing one position type in one position
 * group. Each mapping has its own key, so nothing here stops the same type and group pair from
 * being stored twice. getNumId reports that key.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Maps a position type into a position group (table position_mapping).
 */
@Entity(tableName = "position_mapping")
public class PositionMapping extends BaseAbsPOJO {

    @PrimaryKey
    private long positionMappingId;
    /**
     * The entity declares no foreign key, so Room does not check that this group id exists.
     */
    private long positionGroupId;
    private long positionTypeId;

    public long getPositionMappingId() {
        return positionMappingId;
    }

    public void setPositionMappingId(long positionMappingId) {
        this.positionMappingId = positionMappingId;
    }

    public long getPositionGroupId() {
        return positionGroupId;
    }

    public void setPositionGroupId(long positionGroupId) {
        this.positionGroupId = positionGroupId;
    }

    public long getPositionTypeId() {
        return positionTypeId;
    }

    public void setPositionTypeId(long positionTypeId) {
        this.positionTypeId = positionTypeId;
    }

    @Override
    public long getNumId() {
        return positionMappingId;
    }

}
