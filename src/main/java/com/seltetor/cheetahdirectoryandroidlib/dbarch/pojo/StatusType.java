/*
 * Room entity for the statustype table: a named status type per group, keyed by the pair
 * (statusTypeId, groupId). getNumId returns statusTypeId alone, which two groups may share.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * A status type of a group (table statustype).
 */
@Entity(tableName = "statustype", primaryKeys = {"statusTypeId", "groupId"})
public class StatusType extends BaseAbsPOJO {

    private long statusTypeId;
    private long groupId;
    // Nullable text that this class stores without any check.
    private String name;

    public long getStatusTypeId() {
        return statusTypeId;
    }

    public void setStatusTypeId(long statusTypeId) {
        this.statusTypeId = statusTypeId;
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
        return statusTypeId;
    }

}
