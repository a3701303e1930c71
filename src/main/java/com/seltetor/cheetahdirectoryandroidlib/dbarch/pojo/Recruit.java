package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A person known only by an external id in a group (table recruit). lastFailedRequest holds the time
 * of the last failed lookup.
 */
@Entity(tableName = "recruit", primaryKeys = {"extContactId", "groupId"})
public class Recruit implements IContact {

    @NonNull
    private String extContactId = "";
    private long groupId;
    private String extGroupId;
    private Long contactId;
    private String firstName;
    private String middleName;
    private String lastName;
    private String photoUrl;
    private Long lastFailedRequest;

    public String getExtContactId() {
        return extContactId;
    }

    public void setExtContactId(String extContactId) {
        this.extContactId = extContactId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getExtGroupId() {
        return extGroupId;
    }

    public void setExtGroupId(String extGroupId) {
        this.extGroupId = extGroupId;
    }

    public Long getContactId() {
        return contactId;
    }

    public void setContactId(Long contactId) {
        this.contactId = contactId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getMiddleName() {
        return middleName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public Long getLastFailedRequest() {
        return lastFailedRequest;
    }

    public void setLastFailedRequest(Long lastFailedRequest) {
        this.lastFailedRequest = lastFailedRequest;
    }

    // First and last name joined by one space; an absent part is left out.
    public String getName() {
        StringBuilder sb = new StringBuilder();
        if (firstName != null && firstName.trim().length() > 0) sb.append(firstName.trim());
        if (lastName != null && lastName.trim().length() > 0) {
            if (sb.length() > 0) sb.append(' ');
            sb.append(lastName.trim());
        }
        return sb.toString();
    }

}
