/*
 * Room entity for table attributegroup as a plain bean. Its three-column key lets one
 * attributeGroupId appear for several contact and group pairs, while getNumId reports that first
 * column only.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * Links a contact's attribute to a group (table attributegroup); isPrivate = 1 hides it there.
 */
@Entity(tableName = "attributegroup", primaryKeys = {"attributeGroupId", "contactId", "groupId"})
public class AttributeGroup extends BaseAbsPOJO {

    private long attributeGroupId;
    private long contactId;
    private long groupId;
    // A boxed Long outside the key, so the column is nullable and a link row need not name an
    // attribute.
    private Long attributeId;
    // Room keeps a Boolean as an INTEGER column, and because this one is boxed, NULL is a third
    // state distinct from false; unboxing a null getter result throws NullPointerException.
    private Boolean isPrivate;

    public long getAttributeGroupId() {
        return attributeGroupId;
    }

    public void setAttributeGroupId(long attributeGroupId) {
        this.attributeGroupId = attributeGroupId;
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

    public Long getAttributeId() {
        return attributeId;
    }

    public void setAttributeId(Long attributeId) {
        this.attributeId = attributeId;
    }

    public Boolean getIsPrivate() {
        return isPrivate;
    }

    public void setIsPrivate(Boolean isPrivate) {
        this.isPrivate = isPrivate;
    }

    // Gives attributeGroupId without contactId or groupId, so it is not a full row identity.
    @Override
    public long getNumId() {
        return attributeGroupId;
    }

}
