/*
 * Shows a check-in location on a Google map and sends check-in or check-out requests for it.
 * showCheckInItem stores the item and fills in its texts, and the check-in area is drawn either
 * there or in onMapReady, whichever runs once both the map and the item exist. Each fragment
 * lifecycle callback is passed on to the MapView, whose state is saved and restored under
 * "MapViewBundleKey". submitCode refuses a codeless check-in when isGPSRequired holds, the device
 * is outside the item's radius and no beacon is nearby. Holding the top bar for three seconds
 * vibrates and opens a debug sheet.
 */
package app.checkin

import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.content.Context
import android.graphics.Color
import android.location.Location
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import app.helper.CheckAction
import app.helper.CrashReporter
import app.helper.NetworkUtils
import app.task.CheckInRequest

import app.util.DimensionUtils
import model.DialogType
import state.FragmentState
import common.FragmentType

/**
 * The fragment registers itself with getMapAsync in onCreateView, so the MapView calls onMapReady
 * on it once the map has loaded.
 */
class CheckInMapFragment : CheckInMapFragment2<CheckInMapFragment.MapStateWrapper>(), OnMapReadyCallback {
    class MapStateWrapper : FragmentState()

    override fun createStateWrapper(): MapStateWrapper = MapStateWrapper()

    companion object {

        /**
         * ACTION_DOWN sets touchHeld2 and schedules a check 3000 ms later on the main looper,
         * while ACTION_UP or ACTION_CANCEL clears the flag so that the check does nothing.
         * Returning true consumes every event, so the top bar's own touch handling never sees
         * them.
         */
        private fun handleTopBarTouch(
            fragment: CheckInMapFragment,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_DOWN) {
                fragment.touchHeld2 = true
                // Check after 3 seconds if still held
                android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
                    vibrateOnHold(fragment)
                }, 3000)
            } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                fragment.touchHeld2 = false
            }
            return true // Consume event
        }

        private fun vibrateOnHold(fragment: CheckInMapFragment) {
            // Runs only while the touch is still held and the fragment is attached, so
            // requireActivity cannot throw here.
            if (fragment.touchHeld2 && fragment.isAdded && fragment.activity != null) {
                // On API 31 and later the vibrator comes from VibratorManager, and older releases
                // use the deprecated Vibrator service. Both paths vibrate for 300 ms.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    val vibratorManager = fragment.requireActivity()
                        .getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
                    val vibrator = vibratorManager.defaultVibrator
                    vibrator.vibrate(VibrationEffect.createOneShot(300, VibrationEffect.DEFAULT_AMPLITUDE))
                } else {
                    @Suppress("DEPRECATION")
                    val vibrator = fragment.requireActivity()
                        .getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    @Suppress("DEPRECATION")
                    vibrator.vibrate(300)
                }
                fragment.showDebugSheet()
            }
        }

        /**
         * Both ids are stored in the fragment arguments bundle, which Android keeps across
         * fragment recreation.
         */
        fun newInstance(applicationId: Long, registrationId: Long): CheckInMapFragment {
            val args = Bundle()
            args.putLong("registrationId", registrationId)
            args.putLong("applicationId", applicationId)
            return CheckInMapFragment().apply {
                arguments = args
            }
        }
    }

    private var permissionBanner: TextView? = null
    private var mapView: MapView? = null
    private var googleMap: GoogleMap? = null
    private var cameraPositioned = false
    private var topBar2: View? = null
    /**
     * True from ACTION_DOWN on the top bar until ACTION_UP or ACTION_CANCEL.
     */
    private var touchHeld2 = false

    public override fun getScreenName() = "Check In Details"
    override fun getFragmentType(): FragmentType = FragmentType.CheckInMap

    override fun getLayoutResId(): Int = R.layout.fragment_checkin_map

    /**
     * Returns false when there is no item, no last location or a missing coordinate. Otherwise it
     * compares the straight-line distance in metres against item.radius, counting the edge as in
     * range: with radius 100, a distance of 100.0 gives true and 100.5 gives false.
     */
    private fun isInRange(): Boolean {
        val item: CheckInItem = checkInItem ?: return false
        val mylocation: Location = beaconViewModel.lastLocation ?: return false
        val loc_lat = item.latitude
        val loc_lng = item.longitude

        if (loc_lat == null || loc_lng == null) {
            return false
        }

        try {
            // calculate distance from the center of the location
            val results = FloatArray(1)
            Location.distanceBetween(
                loc_lat,
                loc_lng,
                mylocation.latitude,
                mylocation.longitude,
                results
            )
            val distanceInMetres = results[0]
            return distanceInMetres <= item.radius
        } catch (e: Exception) {
            CrashReporter.recordExceptionWithInfo(
                e,
                "Probably one coordinate is null"
            )
            return false
        }
    }

    /**
     * Adds the marker, camera move and circle at most once per map. cameraPositioned
     * stops later calls from showButton and onMapReady from adding duplicate markers and circles.
     */
    private fun drawCheckInArea() {
        val item: CheckInItem = checkInItem ?: return
        val loc_lat = item.latitude
        val loc_lng = item.longitude

        if (loc_lat == null || loc_lng == null) {
            return
        }
        if (!cameraPositioned) {
            val location = LatLng(loc_lat, loc_lng)
            val cameraPosition: CameraPosition = CameraPosition.Builder()
                .target(location)
                .zoom(16f)
                .build()
            googleMap?.addMarker(MarkerOptions().position(location).title(item.name))
            googleMap?.moveCamera(
                CameraUpdateFactory
                    .newCameraPosition(cameraPosition)
            )
            val circleOptions = CircleOptions()
                .center(location)
                .radius(item.radius.toDouble())
                .strokeWidth(3f)
                .strokeColor(Color.parseColor("#715EA9"))
                .fillColor(Color.parseColor("#88BEB4CF"))
            googleMap?.addCircle(circleOptions)
            cameraPositioned = true
        }
    }

    /**
     * Returns early without an activity or a controller, and a null bean makes the controller
     * refresh instead. The title and the buttons update on every call, but the item itself is
     * reapplied only when it differs by equality from the current one.
     */
    override fun showCheckInItem(bean: CheckInItem?) {
        if (getActivity() == null) {
            return
        }
        if (controller == null) {
            return
        }
        if (bean == null) {
            controller?.refresh()
            return
        }
        topText?.text = bean.name
        if (checkInItem == null || checkInItem!=bean) {
            checkInItem = bean
            updateScanning()
            subText1?.text = getString(
                R.string.checkin_opens_at,
                formatTime(checkInItem!!.check_in_time_utc)
            )
            subText2?.text = getString(
                R.string.checkin_closes_at,
                formatTime(checkInItem!!.check_in_end_time_utc)
            )
            refreshStatus()
            // If the map is not ready yet, onMapReady draws the area later.
            if (googleMap != null) {
                drawCheckInArea()
            }
        }
        updateButtons(checkInItem)
    }

    /**
     * A null code means no code was entered, and only then does the range check apply. An entered
     * code skips it and goes straight to the request.
     */
    override fun submitCode(code: String?) {
        val bean: CheckInItem = checkInItem ?: return
        val action = CheckAction.fromCheckInItem(bean)

        // Prevent checkin unless in range
        if (code == null) {
            val canChekIn = bean.isGPSRequired(
                action,
                beaconViewModel.closestBeacon.value != null,
                noGpsFeatureEnabled
            )

            // A check-in is blocked only when isGPSRequired returns true, the device is outside
            // the radius and no beacon is nearby. The user then gets an information dialog and no
            // request is sent.
            if (canChekIn && !isInRange() && beaconViewModel.closestBeacon.value == null) {
                controller?.showEntryForm(
                    getString(R.string.not_in_range_title),
                    getString(R.string.not_in_range_msg),
                    getString(R.string.dialog_get_ok_btn),
                    null,
                    null,
                    DialogType.CHECKIN_INFO
                )
                return
            }
        }
        initDialog()
        val controller1 = controller ?: return
        // The action is chosen from is_checked_in, so an item that is already checked in sends
        // CheckOut and any other sends CheckIn.
        val req = CheckInRequest(
            name,
            bean,
            beaconViewModel.lastLocation,
            beaconViewModel.closestBeacon.value,
            code,
            controller1.getUserId(),
            controller1.token,
            if (bean.is_checked_in) CheckAction.CheckOut else CheckAction.CheckIn,
            bean.type,
            null,
            checkInCode
        )
        // The request is passed to the controller, and this method does not wait for its result.
        controller1.addObserver(req)
    }

    override fun showStatus(level: GpsSignalLevel?, debugMessage: String?) {
        // Reserves 50 dp at the bottom of the map each time a status is shown.
        googleMap?.setPadding(0, 0, 0, DimensionUtils.dpToPx(50))
        super.showStatus(level, debugMessage)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container,savedInstanceState)
        var mapViewBundle: Bundle? = null
        if (savedInstanceState != null) {
            // Restores the map state that onSaveInstanceState wrote under the same key.
            mapViewBundle = savedInstanceState.getBundle("MapViewBundleKey")
        }
        permissionBanner = view!!.findViewById(R.id.tv_perms_banner)
        mapView = view!!.findViewById(R.id.map)

        // The MapView needs onCreate before getMapAsync, and getMapAsync calls onMapReady later.
        mapView?.onCreate(mapViewBundle)
        mapView?.getMapAsync(this)
        return view
    }

    override fun onDestroy() {
        mapView?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        mapView?.onDestroy()
        // The map view and map are dropped with the fragment's view. A new view builds a new map,
        // and onMapReady resets cameraPositioned so the area is drawn on it again.
        mapView = null
        googleMap = null
        super.onDestroyView()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Reports every key as not handled.
        return false
    }

    override fun onLocationChanged(location: Location) {
        super.onLocationChanged(location)
        // Refreshes the status on each location fix so that it reflects the new position.
        refreshStatus()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mapView?.onLowMemory()
    }

    override fun onMapReady(map: GoogleMap) {
        googleMap = map
        // A new map has no marker or circle yet, so the one-time drawing guard is cleared.
        cameraPositioned = false

        // The my-location layer is turned on only when fine location is granted, and onResume or
        // onPermissionResult turn it on later if permission arrives after this point.
        googleMap?.isMyLocationEnabled = NetworkUtils.hasPermission(activity, ACCESS_FINE_LOCATION)

        val uiSettings = googleMap?.uiSettings
        uiSettings?.isZoomControlsEnabled = true
        uiSettings?.isZoomGesturesEnabled = true
        uiSettings?.isCompassEnabled = true
        uiSettings?.isMyLocationButtonEnabled = true
        uiSettings?.setAllGesturesEnabled(true)
        uiSettings?.isMapToolbarEnabled = true

        refreshStatus()
        // Does nothing if the item has not loaded yet, in which case showCheckInItem draws the
        // area when it arrives.
        drawCheckInArea()
    }

    override fun onPanelClosed() {
        if (getActivity() == null) {
            return
        }
        // The controller's visibility follows the panel, hidden while closed and shown while open.
        controller?.setVisible(false)
    }

    override fun onPanelOpened() {
        if (getActivity() == null) {
            return
        }
        controller?.setVisible(true)
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onPermissionResult(permission: String, granted: Boolean) {
        super.onPermissionResult(permission, granted)
        // Only the fine-location result changes the banner and the my-location layer.
        if (ACCESS_FINE_LOCATION == permission) {
            if (granted) {
                permissionBanner?.visibility = View.GONE
                googleMap?.isMyLocationEnabled = true
            } else {
                permissionBanner?.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked on every resume because the permission can change while the fragment is paused.
        if (NetworkUtils.hasPermission(activity, ACCESS_FINE_LOCATION)) {
            permissionBanner?.visibility = View.GONE
            googleMap?.isMyLocationEnabled = true
        } else {
            permissionBanner?.visibility = View.VISIBLE
        }
        mapView?.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Reuses the bundle under the key if the superclass already put one there, or adds a new
        // one, so the MapView writes into outState.
        var mapViewBundle = outState.getBundle("MapViewBundleKey")
        if (mapViewBundle == null) {
            mapViewBundle = Bundle()
            outState.putBundle("MapViewBundleKey", mapViewBundle)
        }
        mapView?.onSaveInstanceState(mapViewBundle)
    }

    override fun onStart() {
        super.onStart()
        mapView?.onStart()
    }

    override fun onStop() {
        super.onStop()
        mapView?.onStop()
    }

    override fun bindViews(state: MapStateWrapper?) {
        super.bindViews(state)
        topBar2 = requireView().findViewById(R.id.top_bar)
        // The listener consumes all touches on the top bar and turns a three-second hold into the
        // debug sheet.
        topBar2?.setOnTouchListener { view, event ->
            handleTopBarTouch(this, view, event)
        }
    }
}
