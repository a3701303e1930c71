package com.seltetor.cheetahdirectoryandroidlib.dbarch.dao;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;

import java.util.List;

/**
 * Room DAO for feature.
 */
@Dao
public abstract class FeatureDao extends BaseAbsDao {

    @Override
    @Query("DELETE FROM feature ")
    public abstract void removeAllData();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    public abstract void insert(List<Feature> items);

    /** The features of one check-in registration (the registration id names it within its application). */
    @Query("SELECT * FROM feature WHERE registrationId = :registrationId")
    public abstract LiveData<List<Feature>> getFeaturesByRegistrationIdLiveData(long registrationId, long applicationId);

    /** The group's NoGPS switch, for the group of a check-in application. */
    @Query("SELECT feature.* FROM feature JOIN application ON feature.groupId = application.groupId WHERE application.applicationId = :applicationId AND feature.name = 'NoGPS' LIMIT 1")
    public abstract Feature getNoGPSFeatureByApplicationId(String applicationId);

    /** The NoGPS switch of a group. */
    @Query("SELECT * FROM feature WHERE groupId = :groupId AND name = 'NoGPS' LIMIT 1")
    public abstract Feature getNoGPSFeatureByGroupId(Long groupId);

    /** The beacon UUID (selfCheckInUUID) of one check-in registration. */
    @Query("SELECT * FROM feature WHERE registrationId = :registrationId AND name = 'selfCheckInUUID' LIMIT 1")
    public abstract Feature getBeaconUUIDFeatureByRegistrationId(long registrationId);
}
