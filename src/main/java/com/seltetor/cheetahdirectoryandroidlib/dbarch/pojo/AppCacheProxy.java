/*
 * Room entity for table app_cache that holds one cached string per application id, with an
 * optional timestamp. It has no logic, and unlike most neighbouring entities it does not extend
 * BaseAbsPOJO, so it has no getNumId.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Cached content of one application (table app_cache), one row per application.
 */
@Entity(tableName = "app_cache")
public class AppCacheProxy {

    @PrimaryKey
    private long applicationId;
    private String data;
    /**
     * A boxed Long, so the column is nullable and a cached row may carry no timestamp at all.
     */
    private Long timestamp;

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

}
