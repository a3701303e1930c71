package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * An attribute joined with its type and group for display (table complexattribute). Its model name is
 * "complexattribute", which the attribute prune also honours.
 */
@Entity(tableName = "complexattribute", primaryKeys = {"attributeId", "contactId", "attributeTypeId", "groupId", "from_vms"})
public class ComplexAttribute extends Attribute {

    private String category;
    private String attributeTypeName;
    private String groupName;

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getAttributeTypeName() {
        return attributeTypeName;
    }

    public void setAttributeTypeName(String attributeTypeName) {
        this.attributeTypeName = attributeTypeName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ComplexAttribute() {
    }

}
