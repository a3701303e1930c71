/*
 * Room entity for one row of the position table: a contact holding a position type in a group
 * between two dates. The dates and the sync reference are plain text that this class neither
 * parses nor checks, so an end date earlier than the start is stored as given. getNumId reports
 * positionId as the row's numeric id.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A position a contact holds in a group (table position), with its start and end dates.
 */
@Entity(tableName = "position")
public class Position extends BaseAbsPOJO {

    @PrimaryKey
    private long positionId;
    private long positionTypeId;
    private long groupId;
    private long contactId;
    /**
     * Both dates are object fields with no NonNull mark, so either may be stored as null.
     */
    private String startDate;
    private String endDate;
    /**
     * Kept as text exactly as set; nothing in this class reads or formats it.
     */
    private String syncReferenceNumber;

    public long getPositionId() {
        return positionId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }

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

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getSyncReferenceNumber() {
        return syncReferenceNumber;
    }

    public void setSyncReferenceNumber(String syncReferenceNumber) {
        this.syncReferenceNumber = syncReferenceNumber;
    }

    @Override
    public long getNumId() {
        return positionId;
    }

}
