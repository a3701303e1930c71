package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A contact flattened for the contact list (table complexcontact). ord_lastName is the last name as
 * sorted in the list.
 */
@Entity(tableName = "complexcontact")
public class ComplexContact implements IContact {

    @PrimaryKey
    private long contactId;
    private String firstName;
    private String middleName;
    private String lastName;
    private String ord_lastName;
    private String photoUrl;
    private String thumbnailUrl;
    private Boolean isFavorite;

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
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

    public String getOrd_lastName() {
        return ord_lastName;
    }

    public void setOrd_lastName(String ord_lastName) {
        this.ord_lastName = ord_lastName;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Boolean getIsFavorite() {
        return isFavorite;
    }

    public void setIsFavorite(Boolean isFavorite) {
        this.isFavorite = isFavorite;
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
