package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.Ignore;

/**
 * An attribute joined with its type and group for display (table complexattribute). Its model name is
 * "complexattribute", which the attribute prune also honours.
 */
@Entity(tableName = "complexattribute", primaryKeys = {"attributeId", "contactId", "attributeTypeId", "groupId", "from_vms"})
public class ComplexAttribute extends Attribute {

    private String category;
    private String attributeTypeName;
    private String groupName;

    // The contact page's marks: a favourite's default attribute, and for which of e-mail, phone and
    // SMS. Not stored.
    @Ignore
    public boolean isFavorite;
    @Ignore
    public boolean isEmailFav;
    @Ignore
    public boolean isPhoneFav;
    @Ignore
    public boolean isTextFav;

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
