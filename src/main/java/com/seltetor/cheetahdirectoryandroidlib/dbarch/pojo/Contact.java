package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IContact;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A directory contact (table contact). isDeleted marks rows during a full sync: set to 1 before, cleared
 * for every row the sync delivers.
 */
@Entity(tableName = "contact")
public class Contact extends BaseAbsPOJO implements IContact {

    @PrimaryKey
    private long contactId;
    private String title;
    private String firstName;
    private String middleName;
    private String lastName;
    private String preferredName;
    private Long photoId;
    private String photoUrl;
    private String thumbnailUrl;
    private Boolean isDeleted;

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPreferredName() {
        return preferredName;
    }

    public void setPreferredName(String preferredName) {
        this.preferredName = preferredName;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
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

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public long getNumId() {
        return contactId;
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
