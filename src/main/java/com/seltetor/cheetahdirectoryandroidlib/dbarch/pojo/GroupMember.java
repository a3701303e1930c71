/*
 * Room entity for table groupmember with a three-column key of member id, contact id and group id.
 * It stores an external user id and two upload permissions as nullable integers. getNumId reports
 * the member id alone.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * Membership of a contact in a group (table groupmember), with the upload rights of that member.
 */
@Entity(tableName = "groupmember", primaryKeys = {"groupMemberId", "contactId", "groupId"})
public class GroupMember extends BaseAbsPOJO {

    private long groupMemberId;
    private long contactId;
    private long groupId;
    // Plain text from the server, not part of the key and not checked here.
    private String extUserId;
    // Both upload rights are boxed Integers, so each column can be NULL as well as hold a number.
    // This class does not interpret either value; readers decide what null or a given number
    // means.
    private Integer canUploadFile;
    private Integer canUploadPhoto;

    public long getGroupMemberId() {
        return groupMemberId;
    }

    public void setGroupMemberId(long groupMemberId) {
        this.groupMemberId = groupMemberId;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getExtUserId() {
        return extUserId;
    }

    public void setExtUserId(String extUserId) {
        this.extUserId = extUserId;
    }

    public Integer getCanUploadFile() {
        return canUploadFile;
    }

    public void setCanUploadFile(Integer canUploadFile) {
        this.canUploadFile = canUploadFile;
    }

    public Integer getCanUploadPhoto() {
        return canUploadPhoto;
    }

    public void setCanUploadPhoto(Integer canUploadPhoto) {
        this.canUploadPhoto = canUploadPhoto;
    }

    // Gives groupMemberId without contactId or groupId, so it does not name one row on its own.
    @Override
    public long getNumId() {
        return groupMemberId;
    }

}
