/*
 * Holds beacon-scanning state and a location request so they outlive configuration changes. The
 * init block builds the request when the view model is constructed. The beacon fields start as
 * null or an empty list until other code fills them.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.location.LocationRequest
import org.altbeacon.beacon.Beacon
import base.DatabaseViewModel

class BeaconCheckinViewModel(application : Application) : DatabaseViewModel(application){
    var region : org.altbeacon.beacon.Region? = null
    lateinit var locationRequest : LocationRequest
    var debugCheckOn : Boolean = true
    var lastLocation : Location? = null
    var closestBeacon = MutableLiveData<Beacon?>(null)
    var currBeaconsDetected = MutableLiveData<Collection<Beacon>?>(null)
    var allBeaconsDetected = MutableLiveData<List<Beacon>>(emptyList())

    init {
        this.locationRequest = createLocationRequest()
    }

    /**
     * Asks for high-accuracy updates about every 5 seconds, and accepts them no more often than
     * every 3 seconds.
     */
    private fun createLocationRequest(): LocationRequest {
        return LocationRequest.create().apply {
            interval = 5000L
            fastestInterval = 3000L //3 seconds
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
    }

}
