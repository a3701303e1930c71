/*
 * Room entity for one named status row tied to a group and a contact. Through INumId it reports
 * statusId as its numeric id, the stored group and contact ids, and the model name "status".
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.INumId;

/**
 * statusId and groupId together form the primary key, so one statusId can repeat across groups.
 */
@Entity(tableName = "status",primaryKeys = {"statusId", "groupId"})
public class Status implements INumId {

    // The ids start at -1 until they are set; contactId is stored but is not part of the key.
    private long statusId=-1;
    private long groupId=-1;
    private long contactId=-1;
    private String name;

    @Override
    public long getContactId() {
        return contactId;
    }

    @Override
    public long getGroupId() {
        return groupId;
    }

    public String getName() {
        return name;
    }

    @Override
    public long getNumId() {
        return statusId;
    }

    public long getStatusId() {
        return statusId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStatusId(long statusId) {
        this.statusId = statusId;
    }

    @Override
    public String getModelName() {
        return "status";
    }
}
