/*
 * Base screen for checking a registration in or out. It combines beacon ranging, GPS accuracy and
 * the item's time windows into a coloured status strip and a check button. Arguments supply the
 * registration and application ids. restoreFromState then loads the no-GPS flag, binds views and
 * observes the view model, whose check-in item flows through showCheckInItem into updateButtons
 * and refreshStatus. Beacon callbacks and a 3-second polling task on the shared handler keep the
 * status current while resumed, and task results come back through onTaskCompleted. Button presses
 * and the code entry dialog lead to submitCode, which subclasses implement.
 */
package app.checkin

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import android.widget.ViewFlipper
import android.widget.ViewSwitcher
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem.ServerCheckInType
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CheckInMapViewModel
import app.helper.BluetoothHelper
import app.helper.CheckAction
import app.helper.CheckInDialogs
import companyids.BeaconDebugBottomSheet
import app.result.CheckInResult
import results.TaskResult
import app.result.TaskType
import org.altbeacon.beacon.Beacon
import model.DialogType
import state.FragmentState
import app.common.ThemeColors
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * T is the saved state type handed through to BeaconFragment; the fragment also acts as the click
 * listener for both check buttons.
 */
abstract class CheckInMapFragment2<T : FragmentState> : BeaconFragment<T>(), View.OnClickListener {
    /**
     * Hook run by PeriodicRefreshTask on every tick, before status and buttons are redrawn; empty
     * here so subclasses can add their own reload.
     */
    protected open fun onRefresh() {

    }

    /**
     * Selects which snackbar child and text view showStatus uses; refreshStatus also uses it for
     * beacon state, not only for GPS.
     */
    enum class GpsSignalLevel {
        Green,
        Red,
        Yellow,
    }

    /**
     * Latest item from the view model; stays null until the first observed value, and most methods
     * return early while it is null.
     */
    protected var checkInItem: CheckInItem? = null
    protected var topText: TextView? = null
    protected var subText1: TextView? = null
    protected var subText2: TextView? = null
    /**
     * Child order in the layout must match showStatus: 0 is red, 1 is yellow and 2 is green.
     */
    private var snackbarSwitcher: ViewFlipper? = null
    private var greenText: TextView? = null
    private var yellowText: TextView? = null
    private var redText: TextView? = null
    protected var checkInButton: Button? = null
    protected var checkInButtonGray: Button? = null
    /**
     * Child 0 holds checkInButton and child 1 holds checkInButtonGray; setCheckInEnabled and
     * setCheckOutEnabled switch between them.
     */
    private var checkButtonFrame: ViewSwitcher? = null
    private var topBar: View? = null

    /**
     * touchHeld and touchHoldToken together make a long press on the top bar open the debug sheet
     * only if that same press is still down when the delay ends.
     */
    private var touchHeld: Boolean = false
    /**
     * Bumped on each new press, so a callback scheduled by an earlier press sees a different token
     * and does nothing.
     */
    private var touchHoldToken: Int = 0
    private val touchHoldDelayMs = 5000L

    /**
     * Cleared by onReplace, after which Bluetooth state broadcasts are ignored.
     */
    private var active: Boolean = true
    /**
     * Passed on to CheckInAccountsFragment; null unless a subclass overrides it.
     */
    protected open val checkInCode: String? = null
    val dateUtils: CTU = CTU()

    fun showDebugSheet() {
        BeaconDebugBottomSheet().show(parentFragmentManager, "BeaconDebugBottomSheet")
    }

    val viewModel: CheckInMapViewModel by activityViewModels()
    @JvmField
    var noGpsFeatureEnabled: Boolean = false
    /**
     * Guards against counting more than one Bluetooth request per fragment, however often
     * updateScanning runs.
     */
    private var scanningRequested = false

    companion object {
        /**
         * No time zone is set here, so it formats in the device's default zone while utcDateFormat
         * parses as UTC; formatTime relies on this pair to turn server times into local ones.
         */
        private val displayDateFormat = SimpleDateFormat("MMM dd h:mm a", Locale.US)

        private val utcDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }

        /**
         * Built from the looper of whichever thread first loads the companion, and the !! throws
         * if that thread has none. Both polling tasks post here.
         */
        val handler: Handler = Handler(Looper.myLooper()!!)
    }

    /**
     * Converts a UTC server time string to local display text. For example, a value at 14:05:00
     * UTC on a device set to UTC comes back as month, day and "2:05 PM". Null input gives null.
     */
    protected fun formatTime(time: String?): String? {
        if (time == null) return null
        return try {
            val date = utcDateFormat.parse(time) ?: return null
            displayDateFormat.format(date)
        } catch (e: ParseException) {
            // unparseable times are shown as they are
            return time
        }
    }

    /**
     * Fixed name returned to the base fragment, the same for every subclass.
     */
    override fun getName(): String? {
        return "CheckInMapFragment"
    }

    override fun getSubtitle(): String? {
        return getString(R.string.checkin_title)
    }

    /**
     * Filled by readArguments and used to query the view model and the feature table; both stay 0
     * when arguments are missing.
     */
    protected open var registrationId: Long = 0
    protected open var applicationId: Long = 0

    /**
     * Starts the 3-second refresh loop and a single 10-second beacon check. It is called from
     * onResume, and each call posts a new pair of tasks.
     */
    protected open fun startPolling() {
        handler.postDelayed(PeriodicRefreshTask(), 3000L)
        handler.postDelayed(BeaconTimeoutTask(), 10000L)
    }

    /**
     * Runs both from onResume and when a new item arrives, so scanning starts as soon as either
     * the fragment resumes or a beacon-requiring item shows up.
     */
    protected fun updateScanning() {
        val item = checkInItem ?: return

        // only scan if the current checkin item requires it
        if ((item.isRequire_check_out_beacon || item.isRequire_check_in_beacon)) {
            // scanningRequested records this fragment's one counted request, which stopScanning in
            // onStop releases.
            if (!scanningRequested) {
                BluetoothHelper.setBluetoothEnabled(true)
                scanningRequested = true
            }
        }
    }

    /**
     * Reads the feature row synchronously with the application id as a string. The flag is true
     * only when a row exists and its isEnabled is exactly true; a null isEnabled counts as off.
     */
    private fun loadNoGpsFeature() {
        val feature = AppDatabase.shared().featureModel()
            .getNoGPSFeatureByApplicationId("$applicationId")
        noGpsFeatureEnabled = feature != null && (feature.isEnabled == true)
    }

    /**
     * Picks one status from a fixed priority: a detected beacon, then a missing required beacon,
     * then GPS quality, then plain OK. It returns early until both an item and the status views
     * exist.
     */
    fun refreshStatus() {
        val item = checkInItem ?: return
        if (snackbarSwitcher == null) return

        val closestBeacon = beaconViewModel.closestBeacon.value
        val checkAction = CheckAction.fromCheckInItem(item)

        var text: String? = null
        var signal = GpsSignalLevel.Green

        // Any detected beacon wins outright, even if GPS would also be required.
        if (closestBeacon != null) {
            text = getString(R.string.checkin_beacon_connected)
            signal = GpsSignalLevel.Green
        } else if (item.isBeaconRequired(checkAction)) {

            // While a beacon is required but none is seen, the text tells whether Bluetooth is
            // ready, so the user knows whether to wait or turn it on.
            text = if (BluetoothHelper.isBluetoothReady()) {
                getString(R.string.checkin_beacon_searching)
            } else {
                getString(R.string.checkin_beacon_required_bluetooth_off)
            }
            signal = GpsSignalLevel.Red
        } else if (item.isGPSRequired(
                checkAction,
                closestBeacon != null,
                noGpsFeatureEnabled
            )
        ) {

            // closestBeacon is always null in this branch, so isGPSRequired was asked as if no
            // beacon were present.
            val location = beaconViewModel.lastLocation

            // The thresholds are strict comparisons. An accuracy of 200 gives red and 100 gives
            // yellow. Exactly 48 stays green, because only values above 48 leave the green case.
            if (location == null) {
                signal = GpsSignalLevel.Red
                text = getString(R.string.checkin_no_gps_location)
            } else if (location.accuracy > 163) {
                // show red status
                signal = GpsSignalLevel.Red
                text = getString(R.string.checkin_poor_gps)
            } else if (location.accuracy > 48) {
                // show yellow status
                signal = GpsSignalLevel.Yellow
                text = getString(R.string.checkin_average_gps)
            } else {
                signal = GpsSignalLevel.Green
                text = getString(R.string.checkin_strong_gps)
            }
        } else {
            // No beacon and no GPS requirement apply, so the status is plain OK in green.
            signal = GpsSignalLevel.Green
            text = getString(R.string.label_ok)
        }

        showStatus(signal, text)
    }

    /**
     * Releases the single request made in updateScanning and allows a later onResume to request
     * again.
     */
    private fun stopScanning() {
        if (scanningRequested) {
            BluetoothHelper.setBluetoothEnabled(false)
            scanningRequested = false
        }
    }

    /**
     * Both branches use DialogType.CHECKIN_SURE, so onPositiveButtonClicked handles check-in and
     * check-out the same way, with submitCode(null). Only the title and message differ.
     */
    protected open fun confirmCheckInOrOut() {
        val c = controller ?: return
        if (!c.isViewActive) return
        if (checkInItem?.is_checked_in == true) {
            c.showEntryForm(getString(R.string.checkout_title),
                            getString(R.string.checkout_are_you_sure),
                            getString(R.string.dialog_get_ok_btn), null,
                            getString(R.string.dialog_get_cancel_btn),
                            DialogType.CHECKIN_SURE)
        } else {
            c.showEntryForm(getString(R.string.checkin_title),
                            getString(R.string.checkin_are_you_sure),
                            getString(R.string.dialog_get_ok_btn), null,
                            getString(R.string.dialog_get_cancel_btn),
                            DialogType.CHECKIN_SURE)
        }
    }

    /**
     * A null item asks the controller to refresh instead of clearing the screen. Labels, scanning
     * and status are redone only when the item changes, while buttons are recomputed on every
     * call.
     */
    open fun showCheckInItem(item: CheckInItem?) {
        if (activity == null) return
        val c = controller ?: return

        if (item == null) {
            c.refresh()
            return
        }

        topText?.text = item.name
        // Comparison uses the item's equals, so an equal item arriving again from the view model
        // keeps the current opening and closing texts.
        if (checkInItem == null || checkInItem != item) {
            checkInItem = item
            updateScanning()

            subText1?.text = getString(R.string.checkin_opens_at,
                                       formatTime(item.check_in_time_utc))
            subText2?.text = getString(R.string.checkin_closes_at,
                                       formatTime(item.check_in_end_time_utc))
            refreshStatus()
        }

        // Runs after the opening and closing texts are set and may overwrite subText1 and subText2
        // for the current time window.
        updateButtons(item)
    }

    /**
     * Success redraws the buttons from the stored item and shows the result dialog. Failure either
     * opens an account chooser, when accounts come back, or shows the error.
     */
    open fun handleScanResult(result: CheckInResult) {
        val c = controller ?: return

        if (result.isSuccess) {
            updateButtons(checkInItem)

            // After a check-out a sync is requested with the contact id and token in the bundle,
            // under the keys myContactId and token.
            if (result.action == CheckAction.CheckOut) {
                val bundle = Bundle()
                val myContactId = c.userId
                bundle.putLong("myContactId", myContactId.toLong())
                bundle.putString("token", c.token)
                SyncHelper.requestCheckInSync(activity, bundle)
            }

            CheckInDialogs.showCheckResult(c, result.action, result.checkInType)
        } else {
            val accounts = result.accounts

            // With accounts present, the chooser is given the opposite of the item's current state
            // as its action: CheckOut if already checked in, otherwise CheckIn.
            if (accounts != null) {
                val item = checkInItem ?: return
                if (!c.isViewActive) return

                c.showFragment(
                    CheckInAccountsFragment.create(
                        result.identifiers, result.accountCode,
                        item.applicationId, item.registrationId,
                        result.beacon, checkInCode, if (item.is_checked_in)
                            CheckAction.CheckOut
                        else
                            CheckAction.CheckIn,
                        item.is_checked_in,
                        item.is_checked_out,
                        false
                    ), ""
                )
            } else {
                // Used when the failure carried no account list.
                CheckInDialogs.showErrorDialog(
                    c, result.action, result.errorMessage,
                    result.errorCode
                )
            }
        }
    }

    /**
     * Returns early until bindViews has found the switcher, then makes it visible on first use.
     */
    protected open fun showStatus(signal: GpsSignalLevel?, text: String?) {
        val switcher = snackbarSwitcher ?: return

        switcher.visibility = View.VISIBLE

        // Null and Green both fall through to child 2.
        when (signal) {
            GpsSignalLevel.Red -> {
                snackbarSwitcher?.setDisplayedChild(0)
                redText?.setText(text)
            }

            GpsSignalLevel.Yellow -> {
                snackbarSwitcher?.setDisplayedChild(1)
                yellowText?.setText(text)
            }

            else -> {
                snackbarSwitcher?.setDisplayedChild(2)
                greenText?.setText(text)
            }
        }
    }

    /**
     * Chooses the button and texts from the current time against the item's three UTC times. For
     * example, with check-in open from 09:00 to 10:00 and a 09:30 clock, the second branch enables
     * the check-in button. After that, the button title is set from the item's type and state.
     */
    protected open fun updateButtons(item: CheckInItem?) {
        if (item == null) return
        val currDate = Date()

        val checkInTimeUTC = item.getCheckInTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC)
        val checkInEndTimeUTC = item.getCheckInEndTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC)
        val checkOutTimeUTC = item.getCheckOutTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC)

        // Items not yet checked out go through the time checks. Checked-out items skip straight to
        // hiding both buttons.
        if (!item.is_checked_out) {
            // A missing opening time counts the same as not yet open, and shows the gray button
            // enabled.
            if (checkInTimeUTC == null || currDate.before(checkInTimeUTC)) {
                setCheckOutEnabled(true)
            } else if (checkInEndTimeUTC != null && currDate.before(checkInEndTimeUTC)) {
                setCheckInEnabled(true)

                if (item.is_checked_in) {
                    if (item.type == ServerCheckInType.IN_ONLY) {
                        subText1?.text = getString(R.string.checkin_attendance_recorded)
                    } else {
                        subText1?.text = getString(R.string.checkin_checkout_at_the_end)
                    }
                    subText2?.text = null
                }
            } else if (checkOutTimeUTC != null && !currDate.before(checkOutTimeUTC)) {
                // Reached when check-in has closed and the check-out time is now or earlier. An
                // exact match with the current instant changes nothing, since only a check-out
                // time strictly before now passes.
                if (checkOutTimeUTC.before(currDate)) {
                    if (item.is_checked_in) {
                        setCheckInEnabled(true)
                        if (item.type == ServerCheckInType.IN_ONLY) {
                            subText1?.text = getString(R.string.checkin_attendance_recorded)
                        } else {
                            subText1?.text = getString(R.string.checkin_checkout_at_the_end)
                        }
                    } else {
                        // Haven't checked in, disable checkin
                        setCheckInEnabled(false)
                        subText1?.text = getString(R.string.checkin_closed_at,
                                                   formatTime(item.check_in_end_time_utc))
                    }
                    subText2?.text = null
                }
            } else {
                // Check-in has closed and there is no check-out time or it is still ahead. Only
                // users already checked in keep an enabled button.
                if (item.is_checked_in) {
                    setCheckInEnabled(true)
                    if (item.type == ServerCheckInType.IN_ONLY) {
                        subText1?.text = getString(R.string.checkin_attendance_recorded)
                    } else {
                        subText1?.text = getString(R.string.checkin_checkout_at_the_end)
                    }
                } else {
                    setCheckInEnabled(false)
                    subText1?.text = getString(R.string.checkin_closed_at,
                                               formatTime(item.check_in_end_time_utc))
                }

                subText2?.text = null
            }

            // For in-and-out items the same title goes on both buttons, so whichever child the
            // frame shows reads correctly.
            if (item.type != ServerCheckInType.IN_ONLY) {
                val title = if (item.is_checked_in)
                    R.string.check_out_button
                else
                    R.string.check_in_button

                checkInButton?.setText(title)
                checkInButtonGray?.setText(title)
            } else {
                // An in-only item that is already checked in needs no further action, so both
                // buttons are hidden.
                if (item.is_checked_in) {
                    subText1?.text = getString(R.string.checkin_you_already_checked_in)
                    subText2?.text = null
                    checkInButton?.visibility = View.GONE
                    checkInButtonGray?.visibility = View.GONE
                } else {
                    val title = R.string.check_in_button

                    checkInButton?.setText(title)
                    checkInButtonGray?.setText(title)
                }
            }
        } else {
            // Checked-out items hide both buttons whatever the time.
            checkInButton?.visibility = View.GONE
            checkInButtonGray?.visibility = View.GONE
            subText1?.text = getString(R.string.checkin_you_already_checked_out)
            subText2?.text = null
        }
    }

    /**
     * Wires the two data flows. Item changes go to showCheckInItem, and the feature map goes to
     * applyFeatureMap, which sets the beacon region.
     */
    protected open fun observeData() {
        val registrations = registrationId
        val applications = applicationId

        viewModel.getCheckInItem(registrations, applications)?.observe(viewLifecycleOwner) {
            showCheckInItem(it)
        }

        val features = viewModel.getFeaturesByFeatureName(registrationId, applicationId)

        // Drops observers tied to the fragment itself before adding one tied to the view
        // lifecycle.
        features.removeObservers(this)
        features.observe(viewLifecycleOwner) {
            applyFeatureMap(it)
        }
    }

    /**
     * A missing id leaves that field null, and the null-safe calls elsewhere then skip that view.
     * Both check buttons send clicks to onClick.
     */
    protected open fun bindViews() {
        topText = requireView().findViewById(R.id.top_text)
        subText1 = requireView().findViewById(R.id.sub_text1)
        subText2 = requireView().findViewById(R.id.sub_text2)
        checkInButton = requireView().findViewById<Button?>(R.id.check_in_button)?.apply {
            setOnClickListener(this@CheckInMapFragment2)
        }
        checkInButtonGray = requireView().findViewById<Button?>(R.id.check_in_button_gray)
            ?.apply { setOnClickListener(this@CheckInMapFragment2) }

        checkButtonFrame = requireView().findViewById(R.id.check_button_frame)

        redText = requireView().findViewById(R.id.red_text)
        greenText = requireView().findViewById(R.id.green_text)
        yellowText = requireView().findViewById(R.id.yellow_text)
        snackbarSwitcher = requireView().findViewById(R.id.snackbar_switcher)
    }

    /**
     * Shows child 0 and sets the main button's enabled state and text color. The button stays
     * visible even when disabled.
     */
    protected open fun setCheckInEnabled(enabled: Boolean) {
        checkButtonFrame?.displayedChild = 0

        checkInButton?.isEnabled = enabled
        if (enabled) {
            checkInButton?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            checkInButton?.setTextColor(Color.parseColor("#AAFFFFFF"))
        }
    }

    /**
     * Same pattern as setCheckInEnabled but for child 1, the gray button.
     */
    protected open fun setCheckOutEnabled(enabled: Boolean) {
        checkButtonFrame?.setDisplayedChild(1)

        checkInButtonGray?.setEnabled(enabled)
        if (enabled) {
            checkInButtonGray?.setTextColor(Color.parseColor("#FFFFFF"))
        } else {
            checkInButtonGray?.setTextColor(Color.parseColor("#AAFFFFFF"))
        }
    }

    /**
     * Stores the whole set and the nearest beacon in the shared beacon view model before touching
     * any views, so the data updates even when the lifecycle check below stops the redraw.
     */
    override fun onBeaconsDetected(beacons: Collection<Beacon>) {
        super.onBeaconsDetected(beacons)

        beaconViewModel.currBeaconsDetected.value = beacons

        // Nearest means smallest distance. Beacons at 2.5 and 0.8 give the one at 0.8, and an
        // empty collection gives null.
        val closestBeacon = if (beacons.isNotEmpty()) {
            beacons.toList().minByOrNull { it.distance }
        } else {
            null
        }

        beaconViewModel.closestBeacon.value = closestBeacon

        // Below CREATED the views may be gone, so only the status redraw is skipped.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)) return

        refreshStatus()
    }

    /**
     * Reposts itself only while RESUMED. The loop ends the first time it runs after the fragment
     * leaves that state, and onResume starts a new one.
     */
    protected inner class PeriodicRefreshTask : Runnable {
        override fun run() {
            // Remember to protect against state errors.

            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                onRefresh()

                refreshStatus()
                updateButtons(checkInItem)

                handler.postDelayed(this, 3000L)
            }
        }
    }

    /**
     * Runs once. If no beacon has been seen 10 seconds after resume, ranging is updated again.
     */
    protected inner class BeaconTimeoutTask : Runnable {
        override fun run() {
            // Remember to protect against state errors.

            if (lifecycle.currentState == Lifecycle.State.RESUMED) {
                if (beaconViewModel.closestBeacon.value == null) {
                    updateRanging()
                }
            }
        }
    }

    /**
     * Scanning is requested before polling starts, so the first refresh already reflects the
     * Bluetooth request.
     */
    override fun onResume() {
        super.onResume()
        updateScanning()
        startPolling()
    }

    /**
     * Scanning is released in onStop, not onPause, so it continues while the fragment is paused
     * but visible.
     */
    override fun onStop() {
        super.onStop()
        stopScanning()
    }

    /**
     * Missing keys read as 0 from getLong, and a null bundle leaves the current ids.
     */
    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        args?.apply {
            registrationId = args.getLong("registrationId")
            applicationId = args.getLong("applicationId")
        }
    }

    /**
     * The order matters: the no-GPS flag must be loaded before observed items trigger
     * refreshStatus, and views must be bound before observeData delivers values to them.
     */
    override fun restoreFromState(myState: T?) {
        super.restoreFromState(myState)

        this.loadNoGpsFeature()
        bindViews()
        observeData()

        // A 5-second hold on the top bar vibrates and opens the beacon debug sheet.
        topBar = requireView().findViewById<View?>(R.id.top_bar)?.apply {
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    touchHeld = true
                    // The token captured here lets the delayed callback tell whether a newer press
                    // has started since.
                    val token = ++touchHoldToken

                    // Posts to a new main-looper handler rather than the companion handler.
                    Handler(Looper.getMainLooper()).postDelayed({
                                                                    if (touchHeld && token == touchHoldToken) {
                                                                        try {
                                                                            // API level S and later get the vibrator through
                                                                            // VibratorManager; older versions use the deprecated
                                                                            // service and call.
                                                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                                                                                val vibratorManager =
                                                                                    requireActivity()
                                                                                        .getSystemService(
                                                                                            Context.VIBRATOR_MANAGER_SERVICE
                                                                                        ) as VibratorManager
                                                                                val vibrator =
                                                                                    vibratorManager.defaultVibrator
                                                                                vibrator.vibrate(
                                                                                    VibrationEffect.createOneShot(
                                                                                        300,
                                                                                        VibrationEffect.DEFAULT_AMPLITUDE
                                                                                    )
                                                                                )
                                                                            } else {
                                                                                @Suppress(
                                                                                    "DEPRECATION"
                                                                                )
                                                                                val vibrator =
                                                                                    requireActivity()
                                                                                        .getSystemService(
                                                                                            Context.VIBRATOR_SERVICE
                                                                                        ) as Vibrator
                                                                                @Suppress(
                                                                                    "DEPRECATION"
                                                                                )
                                                                                vibrator.vibrate(300)
                                                                            }
                                                                            // requireActivity and showing the sheet can throw
                                                                            // IllegalStateException when the fragment is
                                                                            // detached, and the catch below absorbs that.
                                                                            showDebugSheet()
                                                                        } catch (e: IllegalStateException) {
                                                                            // Fragment
                                                                            // not attached
                                                                        }
                                                                    }
                                                                }, touchHoldDelayMs)
                } else if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                    touchHeld = false
                }
                // Returning true consumes every touch on the top bar, so its own click handling
                // never runs.
                true
            }
        }
    }

    /**
     * Checked-out items get an already-checked-out notice. While check-in is still open, or has no
     * end time, an error with the check-in message is shown. After it closes, a closed-at prompt
     * of type CHECKIN_SURE appears.
     */
    private fun showManualCheckInDialog() {
        val item = checkInItem ?: return
        val c = controller
        if (item.is_checked_out) {
            c?.showEntryForm(getString(R.string.checkin_manual_title),
                             getString(R.string.checkin_you_already_checked_out),
                             null,
                             null,
                             getString(R.string.dialog_get_ok_btn),
                             DialogType.CHECKIN_ALREADY_CHECKED_OUT)
            return
        }

        val currDate = Date()
        val checkInEndTimeUTC = item.getCheckInEndTimeUTC(dateUtils.yyyy_MM_dd__HHmmss__UTC)
        // A null end time is treated as still open.
        if (checkInEndTimeUTC == null || currDate.before(checkInEndTimeUTC)) {
            c?.showError(getString(R.string.checkin_manual_title), getString(R.string.checkin_msg))
        } else {
            c?.showEntryForm(getString(R.string.checkin_manual_title),
                             getString(R.string.checkin_has_closed_at,
                                       formatTime(item.check_in_end_time_utc)), null, null,
                             getString(R.string.dialog_get_ok_btn),
                             DialogType.CHECKIN_SURE)
        }
    }

    /**
     * All three self-check-in features must be present to monitor a specific UUID, major and
     * minor; if any is missing, the default region is used.
     */
    private fun applyFeatureMap(map: Map<String, Feature>?) {
        if (map == null || map["selfCheckInUUID"] == null || map["selfCheckInMajor"] == null
            || map["selfCheckInMinor"] == null) {
            monitorDefaultRegion()
        } else {
            val iUUID: Feature = map["selfCheckInUUID"] ?: return
            val major: Feature = map["selfCheckInMajor"] ?: return
            val minor: Feature = map["selfCheckInMinor"] ?: return
            setMonitoredRegion(
                iUUID.value, major.integerValue,
                minor.integerValue
            )
        }

        // Ranging is refreshed in both cases, so a changed region takes effect at once.
        updateRanging()
    }

    /////////////////////////////////////////////////////////////////////////
    // UI event handlers:
    /////////////////////////////////////////////////////////////////////////
    override fun onBluetoothStateChanged(intent: Intent) {
        // Broadcasts are dropped without an activity or controller, or after onReplace.
        if (activity == null) return
        controller ?: return
        if (!active) return

        val state = BluetoothHelper.getAdapterState(intent)
        when (state) {
            // When Bluetooth goes off and the item needs a beacon, the view model records that the
            // system was asked, once, and the status strip is redrawn.
            BluetoothAdapter.STATE_OFF,
            BluetoothAdapter.STATE_TURNING_OFF,
                -> {
                checkInItem?.apply {
                    if (isBeaconRequired(CheckAction.fromCheckInItem(this))) {
                        if (!viewModel.askedSystemForBluetooth) {
                            viewModel.askedSystemForBluetooth = true
                        }
                    }
                }
                refreshStatus()
            }

            // No redraw while turning on; STATE_ON handles that.
            BluetoothAdapter.STATE_TURNING_ON -> {}

            BluetoothAdapter.STATE_ON -> refreshStatus()

            else -> {
                // Unknown states set the same flag but do not redraw the status.
                checkInItem?.apply {
                    if (isBeaconRequired(CheckAction.fromCheckInItem(this))) {
                        if (!viewModel.askedSystemForBluetooth) {
                            viewModel.askedSystemForBluetooth = true
                        }
                    }
                }
            }
        }
    }

    /**
     * Buttons are recomputed first, so a window that closed while the screen was open is reflected
     * before the confirmation appears.
     */
    override fun onClick(view: View) {
        updateButtons(checkInItem)

        val id = view.id

        if (id == R.id.check_in_button || id == R.id.check_in_button_gray) {
            confirmCheckInOrOut()
        }
    }

    /**
     * Adds the code menu and tints every menu icon with the theme's title image color.
     */
    override fun onCreateOptionsMenu(
        menu: Menu,
        menuInflater: MenuInflater,
    ) {
        // making sure we don't break any other menu items.
        if (menu.findItem(R.id.checkin_code) == null) {
            // Other items are cleared only when the code item is not already in the menu.
            menu.clear()
        }
        menuInflater.inflate(R.menu.checkin_code_menu, menu)

        // The attribute is read as a resource id; -1 is the fallback when the theme does not
        // define it.
        val id = intArrayOf(R.attr.title_img_color)
        val typedArray: TypedArray = requireActivity().theme.obtainStyledAttributes(id)
        val colorId = typedArray.getResourceId(0, -1)
        typedArray.recycle()

        // apply color from theme to menu items
        for (i in 0 until menu.size()) {
            // SRC_ATOP keeps each icon's shape and replaces its color; items without an icon are
            // skipped.
            val iconColor: Drawable? = menu.getItem(i).icon
            iconColor?.setColorFilter(
                BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                    ThemeColors.resolveAttrColor(this, colorId),
                    BlendModeCompat.SRC_ATOP
                )
            )
        }
    }

    /**
     * Empty input shows a toast and returns false; any other text is submitted as the code and
     * returns true.
     */
    override fun onDialogOkClick(
        dialog: DialogFragment,
        userInput: String,
    ): Boolean {
        if (TextUtils.isEmpty(userInput)) {
            Toast.makeText(activity, R.string.manual_code_empty, Toast.LENGTH_SHORT).show()
            return false
        }

        submitCode(userInput)
        return true
    }

    /**
     * Receives the typed code from the entry dialog, or null when the user confirms the plain
     * check-in or check-out prompt.
     */
    protected abstract fun submitCode(code: String?)

    /**
     * Recomputes the buttons before the manual dialog, and returns false without a controller or
     * an active view.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.checkin_code) {
            controller ?: return false
            if (!controller!!.isViewActive) return false

            updateButtons(checkInItem)

            showManualCheckInDialog()
            return true
        } else return false
    }

    /**
     * Cancelling a CHECKIN_SURE prompt only dismisses it; other dialog types are ignored.
     */
    override fun onNegativeButtonClicked(dialog: DialogInterface, type: DialogType) {
        when (type) {
            DialogType.CHECKIN_SURE ->
                // cancel checkin/checkout
                dialog.dismiss()

            else -> {}
        }
    }

    /**
     * Confirming a CHECKIN_SURE prompt submits with a null code, meaning no typed code.
     */
    override fun onPositiveButtonClicked(dialog: DialogInterface, type: DialogType) {
        when (type) {
            DialogType.CHECKIN_SURE -> {
                dialog.dismiss()
                submitCode(null)
            }

            else -> {}
        }
    }

    /**
     * Marks the fragment inactive so later Bluetooth broadcasts are ignored.
     */
    override fun onReplace() {
        super.onReplace()
        active = false
    }

    /**
     * The progress dialog is dismissed for every result type, and only CheckUserInOut results are
     * handled further.
     */
    override fun onTaskCompleted(result: TaskResult) {
        dismissPDialog()

        when (result.type) {
            TaskType.CheckUserInOut -> handleScanResult(result as CheckInResult)

            else -> {}
        }
    }
}
