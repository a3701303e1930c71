/*
 * Runs the login-code step of registration, where the code can be submitted by the Next button,
 * Enter or D-pad center, or the keyboard's next action. Each path goes through submitIfNotBlank to
 * activate, which keeps the code in pendingCode and queues an ActivationRequest. A
 * TaskType.Activation result goes to handleActivationResult, which either shows an error, opens
 * ContactSelectDialog, or stores the contact id and token and requests a full sync. A choice in
 * that dialog comes back to onUserSelected, which calls activate again with the same pendingCode,
 * the chosen contact and its first group. contacts and pendingCode are carried across
 * configuration changes through packNonConfigurationData and loadNonConfigurationData.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException
import app.result.ContactListResult as ActivationData
import app.task.RegisterUserTask as ActivationRequest
import app.task.result.ActivationResult
import results.TaskResult
import app.result.TaskType
import app.helper.Analytics
import app.helper.Analytics.Event
import app.helper.AlertDialogs as Toaster
import dialogs.ContactSelectDialog
import dialogs.ErrorDialog
import model.DialogType
import state.FragmentState
import common.FragmentType
import app.common.ThemeColors.getColor
import app.prefs.DeviceIdentifier
import app.prefs.PreferencesManager as SessionStore

class ActivationFragment : RegistrationStepFragment(), View.OnKeyListener
{
	private val session = SessionStore()
	private var contactDialog: ContactSelectDialog? = null
	private var authInput: EditText? = null
	private var contacts: List<ContactAndProps>? = null
	// The last submitted code, kept so a contact picked from the dialog can be activated without
	// typing the code again.
	private var pendingCode: String? = null

	private var codeInput: EditText? = null
	// Tries three cases in order: a null response, a rejection (not selected or code expired),
	// then a success with or without a contact list to choose from; it returns false on every
	// path.
	private fun handleActivationResult(result: ActivationResult): Boolean
	{
		if (result.getResponse() == null)
		{
			val msg = resources.getText(R.string.activation_err)
			Toaster.showRetryDialog(activity, msg, "ActivationActivity")
			dismissProgress(false)
			Analytics.logEvent(Event.ACTIVATION_FAILED)
			return false
		} else if (!result.getResponse()!!.isSelected() || (result.getResponse()!!.data as ActivationData).isCodeExpired())
		{
			var error: CharSequence? = result.getResponse()!!.getTitle()
			// A nonzero count keeps the title as the message; a zero count with an expired code
			// shows the CODE_EXPIRED dialog and returns before ACTIVATION_FAILED is logged.
			if (result.getResponse()!!.getCount() != 0) error = result.getResponse()!!.getTitle()
				else if (result.getResponse()!!.data != null && (result.getResponse()!!.data as ActivationData).isCodeExpired())
			{
				error = resources.getText(R.string.login_code_expired)
				dismissProgress(false)
				ErrorDialog.newInstance(null, error.toString(), "OK", null, null, DialogType.CODE_EXPIRED).show(
					parentFragmentManager,
					"simple")
				return false
			}

			if (null == error) error = resources.getText(R.string.feed_parser_unknown_err)
			dismissProgress(false)
			Analytics.logEvent(Event.ACTIVATION_FAILED)

			// A count of -117 goes to the controller's alert. Any other count closes the contact
			// dialog and shows a retry dialog. A selected response reaches here only when its code
			// is expired and its count is nonzero, and only then is regController reloaded.
			if (result.getResponse()!!.getCount() == -117)
			{
				controller?.showAlert(error.toString())
			} else
			{
				contactDialog?.dismiss()
				if (result.getResponse()!!.isSelected()) regController.reload()
				Toaster.showRetryDialog(activity, error, "ActivationActivity")
			}
		} else
		{
			// A contact list in the response means the user must choose a contact before
			// activation can finish.
			if ((result.getResponse()!!.data as ActivationData).getContacts() != null)
			{
				contacts = (result.getResponse()!!.data as ActivationData).getContacts()
				val method = session.getActivationMethod()
				contactDialog = ContactSelectDialog.newInstance(contacts, method)
				dismissProgress(false)
				contactDialog?.show(parentFragmentManager, null)
			} else
			{
				if (!result.hasPrefs())
				{
					val msg = resources.getText(R.string.activation_prefs_err)
					Toaster.showRetryDialog(activity, msg, "ActivationActivity")
					dismissProgress(false)
					Analytics.logEvent(Event.ACTIVATION_FAILED)
					return false
				}
				myContactId = result.getContactId()
				token = result.getToken()
				// A different user logged in, so the stored data is dropped
				val contactId = myContactId
				if (contactId != null && contactId != regController.userId) session.clearUserData()
				regController.setItemId(myContactId)
				regController.showTitle(token)
				Analytics.logEvent(Event.ACTIVATION_COMPLETED)
				// The session's activation method is cleared and a full sync is requested only
				// when both the contact id and the token are present.
				if (myContactId != null && token != null)
				{
					session.clearActivationMethod()
					DCApplication.getInstance().onUserActivated()
					val extras = regController.extras
					val bundle = Bundle()
					bundle.putString("token", token)
					bundle.putLong("myContactId", myContactId)
					// The sync-reload flag is copied from the registration extras and is false
					// when it is absent.
					bundle.putBoolean("sync-reload", extras.getBoolean("sync-reload", false))
					SyncHelper.requestFullSync(requireActivity().applicationContext, bundle)
					regController.refreshItem()
				}
			}
		}
		return false
	}

	private fun activate(code: String, deepLinkCID: Long?, deepLinkGroupId: Long?)
	{
		pendingCode = code
		try
		{
			// A CheetahException from device-id setup is only printed, and activation goes on.
			DeviceIdentifier.init(activity)
		} catch (e: CheetahException)
		{
			e.printStackTrace()
		}
		// Both stored values are unwrapped with !!, so they must be present before any code is
		// submitted.
		val method = session.getActivationCode()
		val cardCode = session.getActivationMethod()
		showProgress()
		val observer = ActivationRequest(
			name,
			code,
			method!!,
			cardCode!!,
			deepLinkCID,
			deepLinkGroupId
		)
		controller?.addObserver(observer)
		Analytics.logEvent(Event.ACTIVATE)
	}

	// With no stored activation this shows a finish dialog and returns false, and restoreFromState
	// then skips wiring the input listeners.
	private fun checkRegistered(): Boolean
	{
		if (!session.loadActivation())
		{
			val msg = resources.getText(R.string.activation_need_reg)
			Toaster.showFinishDialog(activity, msg, "ActivationActivity")
			return false
		}
		return true
	}

	override fun createStateWrapper(): FragmentState = FragmentState()

	override fun getScreenName(): String = "Login Code"

	override fun getFragmentType(): FragmentType = FragmentType.Activation

	override fun getLayoutResId(): Int = R.layout.fragment_authorization

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?,
	): View
	{
		val v: View = super.onCreateView(inflater, container, savedInstanceState)
		codeInput = v.findViewById(R.id.edit_auth)
		v.setOnClickListener(null)
		return v
	}

	override fun onInfoDialogOkClick(finish: Boolean)
	{
	}

	override fun onInfoDialogGetHelpClick()
	{
	}

	// Only the key-down of Enter or D-pad center submits, so one press sends the code once; every
	// other key event is left unconsumed.
	override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean
	{
		if (event.action == KeyEvent.ACTION_DOWN)
		{
			if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
				|| keyCode == KeyEvent.KEYCODE_ENTER
			)
			{
				onNextClicked()
				return true
			}
		}
		return false
	}

	// Back reloads the registration controller, and true is returned for every key code.
	override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean
	{
		if (keyCode == KeyEvent.KEYCODE_BACK) regController.reload()
		return true
	}

	override fun onStart()
	{
		super.onStart()
		authInput = requireView().findViewById<View>(R.id.edit_auth) as EditText
		// The watcher is added here and removed in onStop, so it is attached only while the
		// fragment is started.
		if (authInput != null) codeInput?.addTextChangedListener(codeTextWatcher)
	}

	override fun onStop()
	{
		if (authInput != null) codeInput?.removeTextChangedListener(codeTextWatcher)
		super.onStop()
	}

	override fun onTaskCompleted(result: TaskResult)
	{
		val taskType = result.getTaskType()
		if (taskType === TaskType.Activation) handleActivationResult(result as ActivationResult)
	}

	// idx indexes the contacts from the last result, and with no stored contacts nothing happens.
	// A contact whose groups are [g1, g2] is activated with g1's groupId.
	override fun onUserSelected(idx: Int)
	{
		val contactList = contacts ?: return
		val contactAndProps = contactList[idx]
		var deepLinkGroupId: Long? = null
		if (!contactAndProps.groups.isNullOrEmpty())
		{
			val group = contactAndProps.groups[0]
			deepLinkGroupId = group.groupId
		}
		if (null != pendingCode)
		{
			activate(pendingCode!!, contactAndProps.contact.contactId, deepLinkGroupId)
		}
	}

	override fun getProgressMessage(): Int = R.string.register_waiting

	override fun getName(): String = "ActivationFragment"

	override fun loadNonConfigurationData(wrapper: FragmentState?)
	{
		super.loadNonConfigurationData(wrapper)
		if (wrapper != null)
		{
			@Suppress("UNCHECKED_CAST")
			contacts = wrapper.contacts as List<ContactAndProps>?
			pendingCode = wrapper.pendingCode
		}
	}

	// The listeners are wired only after checkRegistered passes.
	override fun restoreFromState(previousState: FragmentState?)
	{
		super.restoreFromState(previousState)
		if (!checkRegistered()) return
		codeInput?.setOnKeyListener(this)
		codeInput?.setOnEditorActionListener { v: TextView, actionId: Int, event: KeyEvent? ->
			handleEditorAction(
				v,
				actionId,
				event
			)
		}
		requireView().findViewById<Button>(R.id.bt_prev).setOnClickListener { v: View ->
			this@ActivationFragment.handlePrevClick(
				v
			)
		}
	}

	private val codeTextWatcher: TextWatcher = object : TextWatcher
	{
		override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int)
		{
		}

		override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int)
		{
		}

		// This only recolours the Next button by whether the field is empty; it does not change
		// whether the button is clickable.
		override fun afterTextChanged(s: Editable)
		{
			nextButton?.let {
				if (s.isNotEmpty()) it.setTextColor(
					getColor(
						this@ActivationFragment,
						R.color.enabled_button
					)
				)
				else it.setTextColor(getColor(this@ActivationFragment, R.color.disabled_button))
			}
		}
	}

	// IME_ACTION_NEXT is always consumed, even when nothing is submitted because the button is not
	// clickable or the fragment is detached; other actions return false.
	private fun handleEditorAction(v: TextView, action: Int, event: KeyEvent?): Boolean
	{
		if (action == EditorInfo.IME_ACTION_NEXT)
		{
			if (nextButton.isClickable && activity != null && isAdded)
			{
				val imm = requireActivity().getSystemService(
					INPUT_METHOD_SERVICE
				) as InputMethodManager
				imm.hideSoftInputFromWindow(codeInput?.windowToken, 0)
				onNextClicked()
			}
			return true
		}
		return false
	}

	private fun handlePrevClick(view: View)
	{
		// Clicks are ignored while regController is null or its view is not active.
		if (null == regController || !regController.isViewActive)
		{
			return
		}
		regController.reload()
	}

	// The keyboard is hidden only when the button is clickable, but submitIfNotBlank runs either
	// way.
	override fun onNextClicked()
	{
		if (nextButton.isClickable)
		{
			val imm = requireActivity().getSystemService(
				INPUT_METHOD_SERVICE
			) as InputMethodManager
			imm.hideSoftInputFromWindow(codeInput?.windowToken, 0)
		}
		submitIfNotBlank()
	}

	private fun submitIfNotBlank()
	{
		val code = codeInput?.text.toString()
		// Characters up to and including space are trimmed only for the emptiness test. "  \t"
		// sends nothing, while " 1234 " is sent untrimmed.
		if (code.trim { it <= ' ' }.isEmpty())
		{
			return
		}
		activate(code, null, null)
	}

	override fun packNonConfigurationData(): FragmentState
	{
		val data = super.packNonConfigurationData()
		data.pendingCode = pendingCode
		data.contacts = contacts
		return data
	}

	companion object
	{
	}
}
