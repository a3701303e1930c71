/*
 * Room entity mapping table accesstype to a plain bean. Its key joins accessTypeId with groupId,
 * so one type id can recur under several groups. getNumId hands BaseAbsPOJO callers just the type
 * id.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * An access type of a group (table accesstype), keyed by its id and its group.
 */
@Entity(tableName = "accesstype", primaryKeys = {"accessTypeId", "groupId"})
public class AccessType extends BaseAbsPOJO {

    private long accessTypeId;
    private long groupId;
    private String name;

    public long getAccessTypeId() {
        return accessTypeId;
    }

    public void setAccessTypeId(long accessTypeId) {
        this.accessTypeId = accessTypeId;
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

    // Returns accessTypeId alone, so rows of two different groups can report the same number here,
    // and the number by itself does not pick out one row.
    @Override
    public long getNumId() {
        return accessTypeId;
    }

}
