/*
 * Room entity for one row of the photo table, tying a contact id to a full-size URL and a
 * thumbnail URL. Room reads and writes the fields through the getters and setters, and getNumId
 * reports photoId as the row's numeric id.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A photo of a contact (table photo).
 */
@Entity(tableName = "photo")
public class Photo extends BaseAbsPOJO {

    @PrimaryKey
    private long photoId;
    private long contactId;
    private String photoUrl;
    private String thumbnailUrl;

    public long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(long photoId) {
        this.photoId = photoId;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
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

    @Override
    public long getNumId() {
        return photoId;
    }

}
