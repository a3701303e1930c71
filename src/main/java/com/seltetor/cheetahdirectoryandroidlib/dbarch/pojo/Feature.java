/*
 * Room entity for table feature with the single key featureId. A setting is kept both as text and
 * as an optional integer. groupId and registrationId are both nullable, so a row can point at
 * either one or at neither, and nothing in this class enforces which.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A feature switch delivered by the server (table feature), for a group or for one check-in registration.
 */
@Entity(tableName = "feature")
public class Feature {

    @PrimaryKey
    private long featureId;
    private String name;
    private String value;
    /**
     * A separate boxed column, NULL when absent; nothing here keeps it in step with value.
     */
    private Integer integerValue;
    private Long groupId;
    private Long registrationId;
    private Boolean enabled;

    public long getFeatureId() {
        return featureId;
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public Integer getIntegerValue() {
        return integerValue;
    }

    public void setIntegerValue(Integer integerValue) {
        this.integerValue = integerValue;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public Long getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(Long registrationId) {
        this.registrationId = registrationId;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    /**
     * Returns the same boxed field as getEnabled, so it can be null as well, and using it directly
     * in a condition throws NullPointerException for a NULL column.
     */
    public Boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

}
