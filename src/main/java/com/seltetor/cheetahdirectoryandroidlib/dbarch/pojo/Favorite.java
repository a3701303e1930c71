/*
 * Room entity for one favorite link between a contact and a favorite contact, plus optional
 * default phone, email and SMS attribute ids. Through INumId it reports favoriteId as its numeric
 * id, a fixed group id of -1 and the model name "favorite". The default ids are nullable, and each
 * has an OrN1 getter that turns null into -1 for callers that need a primitive.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.INumId;

/**
 * All three ids together form the primary key, so one favoriteId can repeat across rows as long as
 * the contact pair differs.
 */
@Entity(tableName = "favorite",primaryKeys = {"favoriteId", "contactId","favoriteContactId"})
public class Favorite implements INumId {
    // Key ids start at -1 until set; they are primitives, so they are never null in the key
    // columns.
    private long favoriteId=-1;
    private long contactId=-1;
    private long favoriteContactId=-1;
    // Boxed Long so the column can hold null; the OrN1 getters map that null to -1.
    private Long defaultPhoneAttributeId;
    private Long defaultEmailAttributeId;
    private Long defaultSMSAttributeId;

    @Override
    public long getContactId() {
        return contactId;
    }

    public Long getDefaultEmailAttributeId() {
        return defaultEmailAttributeId;
    }

    // The null check is needed because returning a null Long as a long would throw on unboxing:
    // null gives -1, and 42 gives 42.
    public long getDefaultEmailAttributeIdOrN1(){
        if (defaultEmailAttributeId==null) return -1;
        return defaultEmailAttributeId;
    }

    public Long getDefaultPhoneAttributeId() {
        return defaultPhoneAttributeId;
    }

    public long getDefaultPhoneAttributeIdOrN1(){
        if (defaultPhoneAttributeId==null) return -1;
        return defaultPhoneAttributeId;
    }

    public Long getDefaultSMSAttributeId() {
        return defaultSMSAttributeId;
    }

    public long getDefaultSMSAttributeIdOrN1(){
        if (defaultSMSAttributeId==null) return -1;
        return defaultSMSAttributeId;
    }

    public long getFavoriteContactId() {
        return favoriteContactId;
    }

    public long getFavoriteId() {
        return favoriteId;
    }

    @Override
    public long getNumId() {
        return favoriteId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public void setDefaultEmailAttributeId(Long defaultEmailAttributeId) {
        this.defaultEmailAttributeId = defaultEmailAttributeId;
    }

    public void setDefaultPhoneAttributeId(Long defaultPhoneAttributeId) {
        this.defaultPhoneAttributeId = defaultPhoneAttributeId;
    }

    public void setDefaultSMSAttributeId(Long defaultSMSAttributeId) {
        this.defaultSMSAttributeId = defaultSMSAttributeId;
    }

    public void setFavoriteContactId(long favoriteContactId) {
        this.favoriteContactId = favoriteContactId;
    }

    public void setFavoriteId(long favoriteId) {
        this.favoriteId = favoriteId;
    }

    @Override
    public long getGroupId() {
        return -1;
    }

    @Override
    public String getModelName() {
        return "favorite";
    }
}
