/*
 * Room entity for table new_spots with getters and setters only. The key joins group id and
 * contact id, so one group offered by two contacts takes two rows, each with its own copy of the
 * names.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Entity;

/**
 * A group the user may join (table new_spots), with the contact that offers it.
 */
@Entity(tableName = "new_spots", primaryKeys = {"groupId", "contactId"})
public class NewSpot {

    private long groupId;
    private long contactId;
    private String name;
    // Stored as text in this row rather than read from the contact table, so it stays as written
    // when saved.
    private String contactName;

    public long getGroupId() {
        return groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public long getContactId() {
        return contactId;
    }

    public void setContactId(long contactId) {
        this.contactId = contactId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

}
