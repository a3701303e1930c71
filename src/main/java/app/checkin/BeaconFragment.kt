/*
 * Ranges Bluetooth beacons while the fragment is started. setMonitoredRegion builds a region and
 * stores it in beaconViewModel. updateRanging, called from onStart, observes the ranged-beacons
 * LiveData that the BeaconManager keeps for that region and starts ranging; onStop stops ranging
 * for the stored region. Each ranging update is logged, and a non-empty one is passed to
 * onBeaconsDetected for subclasses to override.
 */
package app.checkin

import android.util.Log
import androidx.lifecycle.Observer
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import app.fragments.LocationAwareFragment
import app.helper.LogTags
import state.FragmentState
import java.util.UUID
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region

abstract class BeaconFragment<T : FragmentState?> : LocationAwareFragment<T?>() {
    private val beaconManager: BeaconManager

    /**
     * The shared manager comes from the application and is fetched once per fragment instance.
     */
    init {
        this.beaconManager = DCApplication.instance.getBeaconManager()
    }

    /**
     * A single observer held in a field, so each updateRanging call registers the same object,
     * with the fragment as lifecycle owner.
     */
    private val rangingObserver: Observer<Collection<Beacon>> = Observer<Collection<Beacon>> { beacons -> onBeaconsRanged(this, beacons) }

    protected fun monitorDefaultRegion() {
        setMonitoredRegion(DCApplication.instance.getBeaconUuid(), null, null)
    }

    /**
     * UUID.fromString throws on a null or malformed uuid. A null major or minor becomes a null
     * identifier, which matches any value, so (uuid, 5, null) covers major 5 with every minor.
     */
    protected fun setMonitoredRegion(uuid: String?, major: Int?, minor: Int?) {
        val proposedRegion: Region = Region("monitored region", Identifier.fromUuid(UUID.fromString(uuid)),
                if (major != null) Identifier.fromInt(major) else null, if (minor != null) Identifier.fromInt(minor) else null)
        // Only stores the region; ranging picks it up at the next updateRanging, such as the one
        // in onStart.
        beaconViewModel.region = proposedRegion
    }

    fun updateRanging() {
        // Without a stored region, nothing is observed or ranged.
        val region = beaconViewModel.region ?: return

        beaconManager.getRegionViewModel(region).rangedBeacons.observe(this,  rangingObserver)

        beaconManager.startRangingBeacons(region)
    }

    override fun onStart() {
        super.onStart()
        updateRanging()
    }

    override fun onStop() {
        super.onStop()
        // Stops ranging for whichever region is stored at the time of the stop.
        beaconViewModel.region?.let { beaconManager.stopRangingBeacons(it) }
    }

    open fun onBeaconsDetected(beacons: Collection<Beacon>) {
        Log.d(TAG, "Beacons detected " + beacons)
    }

    companion object {
        private val TAG: String = LogTags.tagFor(BeaconFragment::class.java)

        // Logs the ranged beacons and hands a non-empty result to the fragment
        private fun <T : FragmentState?> onBeaconsRanged(myFragment: BeaconFragment<T>, beacons: Collection<Beacon>) {
            Log.d(TAG, "Ranged: " + beacons.size + " beacons")

            for (beacon in beacons) {
                Log.d(TAG, beacon.toString() + " about " + beacon.distance + " meters away")
            }
            // Empty ranging updates are only logged and never passed on.
            if (!beacons.isEmpty()) {
                myFragment.onBeaconsDetected(beacons)
            }
        }
    }
}
