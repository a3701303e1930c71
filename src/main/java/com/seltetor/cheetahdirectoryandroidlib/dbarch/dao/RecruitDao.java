package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.room.Dao;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Recruit;

/**
 * Room DAO for recruit.
 */
@Dao
public abstract class RecruitDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM recruit ")
    public abstract void removeAllData();

    /**
     * The recruit of the group with this external user id, when it is known (has a name) or its
     * last failed request is older than since.
     */
    @Query("SELECT * FROM recruit WHERE (lastName IS NOT NULL OR (lastFailedRequest IS NOT NULL AND lastFailedRequest < :since))"
            + " AND extContactId = :extUserId AND groupId = :groupId LIMIT 1")
    public abstract Recruit getRecruitByExtUserID(String extUserId, long since, long groupId);
}
