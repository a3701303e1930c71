/*
 * Base for an intent-queue service that ranges beacons in one configured region and, for each
 * non-empty ranging result, stores the first beacon and passes an Intent with the stored extras to
 * enqueueIntent. A subclass first calls setRegion or startMonitoringDefault, then startRanging.
 * startRanging posts to the main looper, where observeRangedBeacons attaches a
 * RangedBeaconsHandler to the region's rangedBeacons LiveData and starts ranging. Results then
 * flow from the handler through handleRangedBeacons and onBeaconsUpdated to broadcastBeacon.
 * Separately, a Bluetooth state receiver is registered from onCreate to onDestroy and forwards
 * each state change to the abstract onBluetoothStateChanged.
 */
package com.seltetor.cheetahdirectoryandroidlib.service

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.directory.sync.IntentService2
import java.util.UUID
import kotlin.jvm.internal.FunctionAdapter
import org.altbeacon.beacon.Beacon
import org.altbeacon.beacon.BeaconManager
import org.altbeacon.beacon.Identifier
import org.altbeacon.beacon.Region

abstract class BaseBeaconAutoMonitoringService (name: String) : IntentService2(name) {
    /**
     * Copied into every Intent that broadcastBeacon builds; if it is null, the Intent carries no
     * extras.
     */
    @JvmField protected var extras: Bundle? = null
    /**
     * Holds the first beacon of the latest non-empty result; this class never clears it.
     */
    @JvmField protected var beacon : Beacon? = null

    /**
     * Makes repeated startRanging or stopRanging calls no-ops; startRanging sets it before its
     * posted work runs, so a second call made in between also returns early.
     */
    private var monitoring = false
    /**
     * Null until setRegion runs; while it is null, startRanging and stopRanging do nothing.
     */
    private var region : Region? = null
    /**
     * Uses the main looper because LiveData.observe must be called on the main thread.
     */
    private val handler2 : Handler = Handler( Looper.getMainLooper() )

    private val beaconManager : BeaconManager = DCApplication.getInstance().getBeaconManager()

    private fun broadcastBeacon() {
        val intent = Intent()
        extras?.let{
            intent.putExtras(it)
        }

        enqueueIntent( intent, 0 )
    }

    /**
     * Null or empty input is ignored; with three beacons, only the first in iteration order is
     * kept, and one Intent is enqueued.
     */
    private fun onBeaconsUpdated(beacons: Collection<Beacon>?) {
        if (!beacons.isNullOrEmpty()) {
            beacon = beacons.first()
            broadcastBeacon()
        }
    }

    protected fun startMonitoringDefault()
    {
        // Null major and minor leave those identifiers unset, so the region matches any major and
        // minor.
        setRegion(DCApplication.getInstance().getBeaconUuid(), null, null)
    }

    /**
     * Call this before startRanging; stopRanging uses whatever region is stored when it runs. A
     * malformed uid makes UUID.fromString throw IllegalArgumentException.
     */
    protected fun setRegion( uid:String, major:Int?, minor:Int? )
    {
        val uuid = UUID.fromString(uid)
        val ident0 = Identifier.fromUuid(uuid)
        val ident1 = major?.let { Identifier.fromInt(it) }
        val ident2 = minor?.let { Identifier.fromInt(it) }

        region = Region("monitored region", ident0, ident1, ident2)
    }

    protected fun startRanging() {
        if (monitoring) {return}
        // Copies the region into a local, so the posted lambda uses the region set at call time.
        val region = region?: return;
        monitoring = true

        handler2.post { observeRangedBeacons(this, region) };
    }

    companion object {
        /**
         * Registers the observer before starting ranging, so the first results have a receiver.
         */
        private fun observeRangedBeacons(
            service: BaseBeaconAutoMonitoringService,
            region: Region
        ) {
            val beaconManager = service.beaconManager
            val regionViewModel = beaconManager.getRegionViewModel(region)
            val observer = RangedBeaconsHandler(service)
            // With the service as lifecycle owner, LiveData drops this observer when the service
            // is destroyed; stopRanging does not remove it.
            regionViewModel.rangedBeacons.observe(
                service,
                FunctionObserver(observer)
            )
            beaconManager.startRangingBeacons(region)
        }

        /**
         * Forwards the handler's results into the service instance.
         */
        private fun handleRangedBeacons(
            service: BaseBeaconAutoMonitoringService,
            beacons: Collection<Beacon>
        ) {
            service.onBeaconsUpdated(beacons)
        }
    }

    protected fun stopRanging()
    {
        if (!monitoring) return
        val region = region?: return

        monitoring = false
        beaconManager.stopRangingBeacons(region)
    }

    /**
     * Only ACTION_STATE_CHANGED reaches the subclass; other actions are ignored.
     */
    @Suppress("PrivatePropertyName") private val bluetoothReceiver  = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                onBluetoothStateChanged(intent)
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Paired with the unregisterReceiver call in onDestroy.
        registerReceiver(bluetoothReceiver, filter)
    }

    protected abstract fun onBluetoothStateChanged(intent: Intent)

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(bluetoothReceiver)
    }


    // Adapts a Kotlin function to a LiveData observer
    private class FunctionObserver<T>
    (private val function: (T) -> Unit) : Observer<T>,
        FunctionAdapter {
        /**
         * Hands each LiveData value to the wrapped function unchanged.
         */
        override fun onChanged(t: T) {
            function.invoke(t)
        }

        override fun getFunctionDelegate(): Function<*> = function

        /**
         * Two adapters are equal when their delegates are equal, so wrappers around equal handlers
         * count as the same observer.
         */
        override fun equals(other: Any?): Boolean {
            return if (other is Observer<*> && other is FunctionAdapter) {
                getFunctionDelegate() == other.getFunctionDelegate()
            } else false
        }

        override fun hashCode(): Int = getFunctionDelegate().hashCode()
    }


    // Passes non-empty ranging results on to the service
    private class RangedBeaconsHandler
    (private val service: BaseBeaconAutoMonitoringService) :
        (Collection<Beacon>) -> Unit {
        // Empty results are dropped here, before they reach the service.
        override fun invoke( beacons: Collection<Beacon> ) {
            if (beacons.isNotEmpty()) {
                handleRangedBeacons(service, beacons)
            }
        }

        // Handlers compare by service identity, and hashCode uses identityHashCode to match.
        override fun equals(other: Any?): Boolean =
            other is RangedBeaconsHandler && other.service === service

        override fun hashCode(): Int = System.identityHashCode(service)
    }
}
