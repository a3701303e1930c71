/*
 * Provides check-in map data for one registration and application: features keyed by name, plus
 * either the admin or the regular check-in item. Both item getters write the same field, so it
 * holds whichever item was requested last.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature
import base.DatabaseViewModel

class CheckInMapViewModel(application: Application) : DatabaseViewModel(application) {

    var checkInItemLiveData : LiveData<CheckInItem?>? = null

    var askedSystemForBluetooth : Boolean = false


    fun getFeaturesByFeatureName(registrationId: Long,applicationId: Long): LiveData<Map<String, Feature>>{
        // The !! throws a NullPointerException if the DAO returns null instead of a LiveData.
        val featuresLivedata : LiveData<List<Feature>> =  getDb().featureModel().getFeaturesByRegistrationIdLiveData(registrationId,applicationId)!!

        // Rebuilds the name-to-feature map on every emission. If two features share a name, the
        // later one in the list replaces the earlier one.
        return featuresLivedata.map { featuresList ->
            val map = HashMap<String, Feature>()
            featuresList.forEach {feature->
                map[feature.name] = feature
            }
            map
        }
    }
    fun getCheckInAdminItem(registrationId : Long , applicationId: Long) : LiveData<CheckInItem?>?{
        checkInItemLiveData = getDb().checkInItemModel().getCheckInAdminItemLD(registrationId,applicationId)
        return checkInItemLiveData
    }

    fun getCheckInItem(registrationId : Long , applicationId: Long) : LiveData<CheckInItem?>?{
        checkInItemLiveData = getDb().checkInItemModel().getCheckInItemLD(registrationId,applicationId)
        return checkInItemLiveData
    }
}
