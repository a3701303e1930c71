/*
 * Shows a check-in screen without a map, with the same arguments and request flow as the map
 * screen. A pulse animation starts once the views are bound. submitCode blocks a codeless check-in
 * only when no beacon is nearby and the item requires one, and it never checks GPS distance.
 * isLocationEnabled reports the checkedIn field.
 */
package app.checkin

import android.os.Bundle
import android.view.KeyEvent

import com.seltetor.cheetahdirectoryandroidlib.R

import app.ui.SubItemView
import app.helper.CheckAction
import app.task.CheckInRequest

import pl.bclogic.pulsator4droid.library.PulsatorLayout

import model.DialogType
import state.FragmentState
import common.FragmentType

class CheckInMaplessFragment : CheckInMapFragment2<FragmentState>() {
    companion object {
        /**
         * Uses the same argument keys as CheckInMapFragment.newInstance.
         */
        fun newInstance(applicationId: Long, registrationId: Long): CheckInMaplessFragment {
            val args: Bundle = Bundle()
            args.putLong("registrationId", registrationId)
            args.putLong("applicationId", applicationId)
            return CheckInMaplessFragment().apply {
                arguments = args
            }
        }
    }

    override fun createStateWrapper(): FragmentState = FragmentState()

    override fun getScreenName(): String = "Check In Details"
    override fun getFragmentType(): FragmentType = FragmentType.CheckInMapless
    override fun getLayoutResId(): Int = R.layout.fragment_checkin_mapless

    private var checkedIn = false

    override fun bindViews() {
        super.bindViews()
        // The pulsator starts when the views are bound and keeps running with no further calls
        // here.
        val pulsator: PulsatorLayout = requireView().findViewById(R.id.pulsator)
        pulsator.start()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Reports every key as not handled.
        return false
    }

    override fun submitCode(code: String?) {
        val bean = checkInItem ?: return
        val controller1: SubItemView = controller ?: return
        val action = CheckAction.fromCheckInItem(bean)

        // Without a code or a beacon in range, only block the check-in when a beacon is required
        if (code == null && beaconViewModel.closestBeacon.value == null) {
            val beaconRequired = bean.isBeaconRequired(
                action
            )
            if (beaconRequired) {
                controller1.showEntryForm(
                    getString(R.string.beacon_required_title),
                    getString(R.string.beacon_required_msg),
                    getString(R.string.dialog_get_ok_btn),
                    null,
                    null,
                    DialogType.CHECKIN_INFO
                )
                return
            }
        }
        // The request toggles on is_checked_in, sending CheckOut for a checked-in item and CheckIn
        // otherwise, and the controller receives it through addObserver.
        initDialog()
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
        controller1.addObserver(req)
    }

    override fun isLocationEnabled(): Boolean {
        return checkedIn
    }
}
