/*
 * Room entity for the relationship table: a typed link from one contact to another within a group.
 * The key is the triple (relationshipId, contactId, groupId), so the same relationship id may
 * repeat across contacts or groups. getNumId returns only relationshipId, which is therefore not
 * unique by itself.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * A relationship of a contact to another contact within a group (table relationship).
 */
@Entity(tableName = "relationship", primaryKeys = {"relationshipId", "contactId", "groupId"})
public class Relationship extends BaseAbsPOJO {

    private long relationshipId;
    private long contactId;
    private long groupId;
    // Not part of the key; RelationshipType rows are keyed by this id together with groupId.
    private long relationshipTypeId;
    // Boxed and nullable, unlike the key columns, so a relationship can be stored with no related
    // contact id.
    private Long relatedContactId;

    public long getRelationshipId() {
        return relationshipId;
    }

    public void setRelationshipId(long relationshipId) {
        this.relationshipId = relationshipId;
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

    public long getRelationshipTypeId() {
        return relationshipTypeId;
    }

    public void setRelationshipTypeId(long relationshipTypeId) {
        this.relationshipTypeId = relationshipTypeId;
    }

    public Long getRelatedContactId() {
        return relatedContactId;
    }

    public void setRelatedContactId(Long relatedContactId) {
        this.relatedContactId = relatedContactId;
    }

    @Override
    public long getNumId() {
        return relationshipId;
    }

}
