/*
 * Room entity for table notificationchannel with a string key, a name and an optional group id. It
 * has no logic and does not extend BaseAbsPOJO.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A push-notification channel of a group (table notificationchannel).
 */
@Entity(tableName = "notificationchannel")
public class NotificationChannel {

    /**
     * Room needs a non-null primary key, so the field is marked NonNull and given a value at
     * construction.
     */
    @PrimaryKey
    @NonNull
    private String channelId = "";
    private String name;
    /**
     * Boxed, so a channel can be stored with no group.
     */
    private Long groupId;

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

}
