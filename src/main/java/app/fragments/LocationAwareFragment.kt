/*
 * Dialog fragment base that feeds fused location updates into a BeaconCheckinViewModel taken from
 * the host activity's store. startLocationUpdates runs from onCreate, onResume and after a
 * permission result, and sets things up once. It runs only if location is enabled and
 * fine-location permission is held. It then creates the client, requests updates on the main
 * looper, and checks device location settings, asking the user to fix them when that is possible.
 * Each fix goes through LocationResultCallback to onLocationChanged, which stores it on the view
 * model. onPause and onDestroy remove the callback, and onResume registers it again on the saved
 * client.
 */
package app.fragments

import android.Manifest
import android.content.IntentSender
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Looper
import android.util.Log
import androidx.fragment.app.createViewModelLazy
import state.FragmentState
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.BeaconCheckinViewModel
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationListener
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes

abstract class LocationAwareFragment<T : FragmentState?> : CheetahDialogFragment<T?>(),
    LocationListener {
    /**
     * The backing field is always true, so only a subclass override can turn location off.
     */
    open fun isLocationEnabled() : Boolean {
        return locationEnabled
    }

    private val locationEnabled : Boolean = true

    /**
     * The model is resolved on first access through requireActivity, so reading it before the
     * fragment is attached throws.
     */
    val beaconViewModel: BeaconCheckinViewModel get() = beaconViewModelLazy.value

    private fun hasLocationPermission(): Boolean {
        // Both checks must pass. Turning location off through isLocationEnabled makes this false
        // even when permission is granted.
        if (isLocationEnabled() && requireActivity().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            return true
        }
        return false
    }

    private inner class LocationResultCallback : LocationCallback() {
        override fun onLocationResult(locationResult: LocationResult) {
            // One result can carry several locations. Each one is handed on in order, so
            // lastLocation ends as the newest of the batch.
            locationResult.locations.forEach { location: Location ->
                this@LocationAwareFragment.onLocationChanged(location)
            }
        }
    }

    private val locationCallback = LocationResultCallback()

    private var locationClient : FusedLocationProviderClient? = null

    /**
     * Stays true once set, so later calls from onResume or a permission result never create a
     * second client or repeat the settings prompt.
     */
    private var locationSettingsRequested = false

    // view model shared with the hosting activity
    private val beaconViewModelLazy = createViewModelLazy(
        BeaconCheckinViewModel::class,
        ViewModelStoreProvider(this),
        ViewModelCreationExtrasProvider(null, this),
        ViewModelFactoryProvider(this)
    )

    /**
     * Without permission nothing happens. The permission-result override calls this again, so
     * setup can still run once permission is granted.
     */
    private fun startLocationUpdates() {
        if (hasLocationPermission()) {
            if (!locationSettingsRequested) {
                locationClient = LocationServices.getFusedLocationProviderClient(requireActivity()).apply {
                    requestLocationUpdates(beaconViewModel.locationRequest, locationCallback, Looper.getMainLooper())
                }

                val builder = LocationSettingsRequest.Builder().addLocationRequest(beaconViewModel.locationRequest)
                LocationServices.getSettingsClient(requireActivity()).checkLocationSettings(builder.build())
                    .addOnCompleteListener { task ->
                        try {
                            val response = task.getResult(ApiException::class.java)
                            Log.d("Location", response.toString())
                        } catch (exception: ApiException) {
                            when (exception.statusCode) {
                                // Only RESOLUTION_REQUIRED starts a dialog; other status codes
                                // lead to no action.
                                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                                    val resolvable = exception as ResolvableApiException
                                    // The check finishes asynchronously and may complete after the
                                    // fragment is detached. The dialog is therefore started only
                                    // while the fragment is added and has an activity.
                                    if (isAdded) {
                                        val context = activity
                                        if (context != null) {
                                            resolvable.startResolutionForResult(context, LOCATION_SETTINGS_REQUEST_CODE)
                                        }
                                    }
                                } catch (e: IntentSender.SendIntentException) {
                                    // Ignore the error.
                                } catch (e: ClassCastException) {
                                    // Ignore, should be an impossible error.
                                }
                            }
                        }
                    }
                // The flag is set as soon as the async check is started, not when it finishes.
                locationSettingsRequested = true
            }
        }
    }
    private fun resumeLocationUpdates() {
        try {
            // The client is null until startLocationUpdates has created it, so nothing happens
            // before that. If permission has been revoked, the SecurityException is swallowed.
            locationClient?.requestLocationUpdates(beaconViewModel.locationRequest, locationCallback, Looper.getMainLooper())
        } catch (_: SecurityException) {
        }
    }

    private fun stopLocationUpdates() {
        // Does nothing if the client was never created.
        locationClient?.removeLocationUpdates(locationCallback)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startLocationUpdates()
    }

    override fun onDestroy() {
        stopLocationUpdates()
        super.onDestroy()
    }

    override fun onLocationChanged(location: Location) {
        beaconViewModel.lastLocation = location
    }

    override fun onPause() {
        super.onPause()
        stopLocationUpdates()
    }

    override fun onPermissionResult(permission: String, isGranted: Boolean) {
        super.onPermissionResult(permission, isGranted)
        startLocationUpdates()
    }

    override fun onResume() {
        super.onResume()
        startLocationUpdates()
        // On the first resume after setup, startLocationUpdates has just registered the callback,
        // and it is registered here again with the same request.
        resumeLocationUpdates()
    }

    companion object {
        /**
         * Request code passed with the settings resolution dialog started on the activity.
         */
        private const val LOCATION_SETTINGS_REQUEST_CODE = 112
    }
}
