package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

/**
 * A group ("spot") of the directory (table groups). A group whose topLevelGroupId is null or its own id
 * is a top-level group. isGroupOn NULL counts as switched on.
 */
@Entity(tableName = "groups")
public class Group extends BaseAbsPOJO {

    @PrimaryKey
    private long groupId;
    private String name;
    private String extGroupId;
    private Long topLevelGroupId;
    private Long parentGroupId;
    private Boolean isGroupOn;
    private Boolean isDeleted;
    // Members in the group, as the group lists count them; not stored.
    @Ignore
    private int membersCount;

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

    public String getExtGroupId() {
        return extGroupId;
    }

    public void setExtGroupId(String extGroupId) {
        this.extGroupId = extGroupId;
    }

    public Long getTopLevelGroupId() {
        return topLevelGroupId;
    }

    public void setTopLevelGroupId(Long topLevelGroupId) {
        this.topLevelGroupId = topLevelGroupId;
    }

    public Long getParentGroupId() {
        return parentGroupId;
    }

    public void setParentGroupId(Long parentGroupId) {
        this.parentGroupId = parentGroupId;
    }

    public Boolean isGroupOn() {
        return isGroupOn;
    }

    public void setIsGroupOn(Boolean isGroupOn) {
        this.isGroupOn = isGroupOn;
    }

    public Boolean getIsDeleted() {
        return isDeleted;
    }

    public void setIsDeleted(Boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    @Override
    public long getNumId() {
        return groupId;
    }

    /**
     * A group row with the number of its members, as read by the subgroup queries (column mcount).
     */
    public static class WithMCount {
        @Embedded
        public Group group;

        public int mcount;

        public Group getGroup() {
            return group;
        }

        public int getMembersCount() {
            return mcount;
        }
    }


    public int getMembersCount() {
        return membersCount;
    }

    public void setMembersCount(int membersCount) {
        this.membersCount = membersCount;
    }
}
