/*
 * Shows a list of accounts and sends a check-in or check-out request for those flagged as
 * selected. The factory packs the accounts (as Gson JSON), ids, flags and an optional beacon into
 * arguments, and readArguments unpacks them into fields. restoreFromState binds the views, picks
 * the hint text and starts observing a check-in item from the view model. Each emitted item is
 * cached and, when non-null, installs the account adapter and sets the button label. A click
 * builds a CheckInRequest from the cached item, the selected accounts and beacon data, and
 * onTaskCompleted shows a success or error dialog.
 */
package app.checkin

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CheckInAccountAdapter
import app.account.CheckInAccount
import app.helper.CheckAction
import app.helper.CheckInDialogs
import app.result.CheckInResult
import results.TaskResult
import state.FragmentState
import common.FragmentType
import app.task.CheckInRequest
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CheckInMapViewModel
import com.google.gson.Gson
import java.util.LinkedList
import org.altbeacon.beacon.Beacon

class CheckInAccountsFragment : BeaconFragment<FragmentState>(), View.OnClickListener {

    /**
     * Holds the latest value emitted by the observed LiveData. submitCheckIn returns early while
     * it is null, so a click before the first non-null emission sends nothing.
     */
    private var checkInItem: CheckInItem? = null

    private var accountCode: String? = null
    private var extUserId: String? = null
    private var checkInType: CheckAction? = null
    /**
     * In scanning mode this flag reverses the action. When it is true, the hint, the button label
     * and the success dialog all describe a check-out.
     */
    private var isCheckedIn: Boolean = false
    private var isCheckedOut: Boolean = false
    private var isFromScanning: Boolean = false

    /**
     * Deserialized once in readArguments. The same array is given to the adapter and later
     * filtered by isSelected in submitCheckIn.
     */
    private var accounts: Array<CheckInAccount>? = null
    private var recyclerView: RecyclerView? = null
    private var hintView: TextView? = null
    private var checkInButton: Button? = null
    private var registrationId: Long = 0L
    private var applicationId: Long = 0L
    private val viewModel: CheckInMapViewModel by viewModels()

    override fun getFragmentType(): FragmentType {
        return FragmentType.SelectCheckInAccounts
    }

    override fun getName(): String {
        return "SelectCheckInAccounts"
    }

    override fun getSubtitle(): String {
        return getString(R.string.checkin_title)
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_checkin_account_listing
    }

    override fun createStateWrapper(): FragmentState {
        return FragmentState()
    }

    /**
     * Returning false leaves every key event unhandled by this fragment.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return false
    }

    override fun onTaskCompleted(result: TaskResult) {
        dismissPDialog()
        // The cast assumes each result delivered here is a CheckInResult; any other TaskResult
        // subtype throws ClassCastException.
        handleCheckInResult(result as CheckInResult)
    }

    override fun restoreFromState(state: FragmentState?) {
        super.restoreFromState(state)
        checkInButton = requireView().findViewById(R.id.check_in_button)
        hintView = requireView().findViewById(R.id.hint)
        // Scanning mode decides by isCheckedIn. Otherwise checkInType decides, and any value other
        // than CheckIn, including null, shows the check-out hint.
        if (isFromScanning) {
            hintView?.let {
                it.setText(if (isCheckedIn) R.string.self_checkin_accounts_hint_out else R.string.self_checkin_accounts_hint_in)
            }
        } else {
            hintView?.let {
                it.setText(if (checkInType === CheckAction.CheckIn) R.string.self_checkin_accounts_hint_in else R.string.self_checkin_accounts_hint_out)
            }
        }
        checkInButton?.setOnClickListener(this)
        recyclerView = requireView().findViewById(R.id.recyclerview)
        recyclerView?.let {
            it.layoutManager = LinearLayoutManager(activity)
        }
        // A scanned check-in is made by an admin, so it observes the admin item
        var checkInItemLiveData: LiveData<CheckInItem?>? = null
        if (isFromScanning) {
            checkInItemLiveData = viewModel.getCheckInAdminItem(registrationId, applicationId)
        } else {
            checkInItemLiveData = viewModel.getCheckInItem(registrationId, applicationId)
        }
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Every emission,
        // including null, replaces the cached item.
        checkInItemLiveData?.observe(viewLifecycleOwner) { checkInItem ->
            this.showCheckInItem(checkInItem)
        }
    }

    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        args?.let {
            // If "accounts" is absent, getString yields null and Gson returns null for it.
            // submitCheckIn then iterates an empty array.
            accounts =
                Gson().fromJson(it.getString("accounts"), Array<CheckInAccount>::class.java)
            accountCode = it.getString("code")
            // Missing keys read as 0L, matching the field defaults.
            registrationId = it.getLong("registrationId")
            applicationId = it.getLong("applicationId")
            extUserId = it.getString("ext_user_id")
            checkInType = it.getSerializable("check_in_type") as CheckAction?
            isCheckedIn = it.getBoolean("is_checked_in")
            isCheckedOut = it.getBoolean("is_checked_out")
            isFromScanning = it.getBoolean("is_from_scanning")
            // The beacon is only written when the key exists, so a value already held in
            // closestBeacon is otherwise kept.
            if (it.containsKey("closest_beacon")) {
                beaconViewModel.closestBeacon.value = it.getParcelable("closest_beacon")
            }
        }
    }

    private fun showCheckInItem(checkInItem: CheckInItem?) {
        this.checkInItem = checkInItem
        if (checkInItem == null) return
        // A fresh adapter over the same accounts array is installed on each non-null emission.
        recyclerView?.adapter = CheckInAccountAdapter(accounts)
        checkInButton?.let {
            // Scanning mode takes priority over the item's own is_checked_in. For example,
            // scanning with isCheckedIn false labels the button "check in" even if the item
            // reports checked in.
            when {
                isFromScanning -> {
                    it.setText(if (isCheckedIn) R.string.check_out_button else R.string.check_in_button)
                }

                checkInItem.is_checked_in -> {
                    it.setText(R.string.check_out_button)
                }

                else -> {
                    it.setText(R.string.check_in_button)
                }
            }
        }
    }

    override fun onClick(view: View) {
        onCheckInClicked()
    }

    private fun onCheckInClicked() {
        submitCheckIn()
    }

    private fun submitCheckIn() {
        val checkInItem = checkInItem ?: return
        // The progress dialog opened here is dismissed in onTaskCompleted.
        initDialog()
        // Keeps array order. An empty list is still sent when nothing is selected.
        val selectedAccounts: MutableList<CheckInAccount> = LinkedList()
        for (account in accounts ?: arrayOf()) {
            if (account.isSelected) selectedAccounts.add(account)
        }
        // With no controller, no request is queued.
        val applicationController = controller ?: return
        // checkInType carries the requested action, while checkInItem.type is passed separately as
        // the item's own type.
        applicationController.addObserver(
            CheckInRequest(
                name,
                checkInItem,
                beaconViewModel.lastLocation,
                beaconViewModel.closestBeacon.value,
                accountCode,
                applicationController.userId,
                applicationController.token,
                checkInType,
                checkInItem.type,
                selectedAccounts,
                extUserId
            )
        )
    }

    fun handleCheckInResult(checkInResult: CheckInResult) {
        if (checkInResult.isSuccess) {
            if (isFromScanning) {
                // In scanning mode the reported action comes from isCheckedIn, not from the
                // result: isCheckedIn true reports CheckOut.
                CheckInDialogs.showCheckResult(
                    controller,
                    if (isCheckedIn) CheckAction.CheckOut else CheckAction.CheckIn,
                    checkInItem?.type
                )
            } else {
                CheckInDialogs.showCheckResult(
                    controller,
                    checkInResult.checkAction,
                    checkInItem?.type
                )
            }
            // Refresh happens only after a successful result.
            controller?.refresh()
        } else {
            CheckInDialogs.showErrorDialog(
                controller,
                checkInResult.checkAction,
                checkInResult.errorMessage,
                checkInResult.errorCode
            )
        }
    }

    companion object {

        /**
         * Keys written here must match those read in readArguments. Note that applicationId comes
         * before registrationId in the parameter list.
         */
        fun create(
            accounts: Array<CheckInAccount>?, code: String?, applicationId: Long,
            registrationId: Long, closestBeacon: Beacon?, extUserId: String?,
            checkInType: CheckAction?, isCheckedIn: Boolean, isCheckedOut: Boolean,
            isFromScanning: Boolean
        ): CheckInAccountsFragment {
            val args = Bundle()
            args.putString("accounts", Gson().toJson(accounts))
            args.putString("code", code)
            args.putBoolean("is_checked_in", isCheckedIn)
            args.putBoolean("is_checked_out", isCheckedOut)
            args.putBoolean("is_from_scanning", isFromScanning)
            args.putLong("applicationId", applicationId)
            args.putLong("registrationId", registrationId)
            args.putString("ext_user_id", extUserId)
            args.putSerializable("check_in_type", checkInType)
            // The beacon key is omitted for null, which is what lets readArguments skip
            // overwriting closestBeacon.
            if (closestBeacon != null) {
                args.putParcelable("closest_beacon", closestBeacon)
            }
            val fragment = CheckInAccountsFragment()
            fragment.arguments = args
            return fragment
        }
    }

}
