/*
 * Room entity for table my_features, keyed by top-level group id and feature name, storing one
 * nullable on/off flag per pair. It has no logic and does not extend BaseAbsPOJO.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.annotation.NonNull;
import androidx.room.Entity;

/**
 * A feature switched on or off for one top-level group (table my_features).
 */
@Entity(tableName = "my_features", primaryKeys = {"topLevelGroupId", "feature_name"})
public class MyFeature {

    private long topLevelGroupId;
    // This name is part of the primary key, which Room needs non-null. The annotation and the
    // initial value keep a newly built object from holding null.
    @NonNull
    private String feature_name = "";
    // Boxed, so a pair can be stored with neither true nor false.
    private Boolean enabled;

    public long getTopLevelGroupId() {
        return topLevelGroupId;
    }

    public void setTopLevelGroupId(long topLevelGroupId) {
        this.topLevelGroupId = topLevelGroupId;
    }

    public String getFeature_name() {
        return feature_name;
    }

    public void setFeature_name(String feature_name) {
        this.feature_name = feature_name;
    }

    public Boolean getEnabled() {
        return enabled;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

}
