/*
 * Room entity for the relationshiptype table: a named relationship type scoped to a group. The
 * composite key (relationshipTypeId, groupId) lets each group have its own type with the same id,
 * and getNumId returns only the type id.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * A relationship type of a group (table relationshiptype).
 */
@Entity(tableName = "relationshiptype", primaryKeys = {"relationshipTypeId", "groupId"})
public class RelationshipType extends BaseAbsPOJO {

    private long relationshipTypeId;
    private long groupId;
    private String name;

    public long getRelationshipTypeId() {
        return relationshipTypeId;
    }

    public void setRelationshipTypeId(long relationshipTypeId) {
        this.relationshipTypeId = relationshipTypeId;
    }

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public long getNumId() {
        // Not unique across groups, since the key also includes groupId.
        return relationshipTypeId;
    }

}
