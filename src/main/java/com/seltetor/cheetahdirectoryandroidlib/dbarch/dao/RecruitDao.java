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

    /** A recruit of the group with a last name, or whose last failed request is older than the cutoff. */
    @Query("SELECT * FROM recruit WHERE (lastName IS NOT NULL OR (lastFailedRequest IS NOT NULL AND lastFailedRequest < :cutoff)) AND extContactId = :extUserId AND groupId = :groupId")
    public abstract Recruit getRecruitByExtUserID(String extUserId, long cutoff, long groupId);
}
