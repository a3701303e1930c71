/*
 * Room entity for table attributetype, keyed by type id and group id, with getters, setters and
 * getNumId. getNumId reports only the type id, so equal numbers can come from different groups.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * A type of contact attribute within a group (table attributetype). Rows with from_vms of 1 or more
 * came from VMS and survive the sync prune.
 */
@Entity(tableName = "attributetype", primaryKeys = {"attributeTypeId", "groupId"})
public class AttributeType extends BaseAbsPOJO {

    private long attributeTypeId;
    private long groupId;
    private String name;
    private String category;
    // A primitive int, so the column is NOT NULL and a newly built object starts at 0. Under the
    // rule in the class comment that means not from VMS until the setter raises it.
    private int from_vms;

    public long getAttributeTypeId() {
        return attributeTypeId;
    }

    public void setAttributeTypeId(long attributeTypeId) {
        this.attributeTypeId = attributeTypeId;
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

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getFrom_vms() {
        return from_vms;
    }

    public void setFrom_vms(int from_vms) {
        this.from_vms = from_vms;
    }

    // Gives attributeTypeId without groupId, so the same number can stand for rows of several
    // groups.
    @Override
    public long getNumId() {
        return attributeTypeId;
    }

}
