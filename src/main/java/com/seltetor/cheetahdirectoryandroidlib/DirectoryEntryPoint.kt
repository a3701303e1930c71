/*
 * Runs the startup screen that decides between signing in automatically and showing registration
 * or activation, after an optional in-app update check. onStateReady restores saved fields, reads
 * the stored contact id and API token, and starts the update query once per process. The query's
 * outcome is sent as true on the shared resultSubject, which onStart watches before it calls
 * checkStartup; when the update is already settled, onStart calls checkStartup directly.
 * checkStartup either shows the current fragment or starts a login task, whose Logging result
 * reaches handleLoginResult. From there, goToNavigation either opens NavigationActivity and
 * finishes this one, or falls back to registration.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentSender
import android.util.Log
import android.view.KeyEvent
import android.widget.ImageView
import app.contact.ActivityState
import app.task.BackgroundTask
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.orhanobut.logger.Logger
import handler.ChangesHandler
import handler.ContactChangeHandler
import app.helper.Analytics
import app.helper.CrashReporter
import app.helper.NetworkUtils
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import model.DialogType
import state.FragmentState
import app.prefs.DeviceIdentifier
import app.prefs.PreferencesManager.LoginType
import results.LogUserResult
import results.TaskResult
import app.result.TaskType
import screen.FlowMode
import screen.RegistrationState
import app.task.LogUserInCallable
import controllers.CheetahActivityCallbacks
import fragment.StatefulFragment
import app.ui.SubItemView

/**
 * Many of the SubItemView and dialog callback members are empty or return fixed values here; the
 * dialog clicks are passed on to actionTaker.
 */
class DirectoryEntryPoint : BaseRegistrationActivity<RegistrationState, FragmentState>(), SubItemView, ContactChangeHandler.ButtonListener, ChangesHandler.DialogCallback {

    /**
     * Holds at most one dialog: showProgress builds a new one only while this is null, and
     * dismissProgress2 sets it back to null.
     */
    private var progressDialog: Dialog? = null
    /**
     * Saved by getCurrentState and read back in onStateReady, so a recreated instance shows the
     * dialog again.
     */
    private var progressVisible = false
    /**
     * True only when a stored contact id and an API token are both present; checkStartup
     * recomputes it from the session.
     */
    private var autoLogin = false
    /**
     * Blocks checkStartup from starting a second login while one runs; it is set in startLogonFlow
     * and cleared when a login result is "ok".
     */
    private var loginInProgress = false

    /**
     * Created in onStart and disposed in onStop, so resultSubject is only watched while the
     * activity is started.
     */
    private var subscription: Disposable? = null
    private val waitingMessageRes = R.string.logon_waiting
    /**
     * Created in onStateReady; until then every update call is skipped through the safe calls.
     */
    private var appUpdateManager: AppUpdateManager? = null

    // Whether the startup login check has already run
    private var startupInFlow: Boolean = false

    /**
     * Check for updates.
     */
    private fun checkForUpdate() {
        // Set before the async query, so onStateReady in a recreated activity does not start a
        // second check. It lives in the companion object, so it outlasts this instance.
        updateStarted = true
        // A Play Core task, so the listeners below run later and not within this method.
        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        try {
            appUpdateInfoTask?.addOnSuccessListener {
                // An immediate update that is available starts the full-screen flow, and its
                // outcome comes back to onActivityResult under UPDATE_REQUEST_CODE.
                if (it.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    try {
                        appUpdateManager?.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE)
                    } catch (e: Exception) {
                        Log.e("IN_APP_UPDATE", "Exception: $e")
                        // updateSkipped is set before the emit, so a later onStart calls
                        // checkStartup directly even if nothing was subscribed when true was sent.
                        updateSkipped = true
                        resultSubject.onNext(true)
                    }
                } else {
                    updateSkipped = true
                    resultSubject.onNext(true)
                }
            }?.addOnFailureListener {
                Log.e("IN_APP_UPDATE", "Exception: $it")
                updateSkipped = true
                resultSubject.onNext(true)
            }
        } catch (e: RuntimeException) {
            Log.e("IN_APP_UPDATE", "RuntimeException: $e")
            updateSkipped = true
            resultSubject.onNext(true)
        }
    }

    /**
     * Resume an immediate update that is already in progress.
     */
    private fun resumeInterruptedUpdate() {
        // Returns quietly when onStateReady has not created the manager yet.
        appUpdateManager ?: return
        appUpdateManager?.appUpdateInfo ?: return

        val appUpdateInfoTask = appUpdateManager?.appUpdateInfo

        appUpdateInfoTask?.addOnSuccessListener {
            // Only a developer-triggered update that is still in progress is resumed, so this
            // never starts a new update by itself.
            if (it.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
                try {
                    // Marks the update as started, so onStateReady in a recreated instance does
                    // not query again.
                    updateStarted = true
                    appUpdateManager?.startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, this, UPDATE_REQUEST_CODE)
                } catch (e: IntentSender.SendIntentException) {
                    Log.e("IN_APP_UPDATE", "Exception: $e", e)
                }
            }
        }
    }

    /**
     * Dismiss progress dialog
     */
    private fun dismissProgress2() {
        // The flag is cleared even when no dialog exists, so the next saved state does not bring
        // the dialog back.
        progressVisible = false
        progressDialog?.dismiss()
        progressDialog = null
    }

    private fun goToNavigation() {
        val params = prepareExtras()

        // With no auth token there is nothing to pass on, so the registration screen is shown here
        // instead.
        if (token == null) {
            dismissProgress2()
            showRegistration()
            return
        }

        // REORDER_TO_FRONT brings an existing NavigationActivity forward rather than stacking a
        // new one; the extras come from prepareExtras.
        startActivity(Intent(applicationContext, NavigationActivity::class.java).apply {
            putExtras(params)
            addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
        })

        // Finishing removes this entry screen from the back stack.
        finish()
    }

    private fun showRegistration() {
        flowMode = FlowMode.Registration
        // The fragment is not shown while the activity is finishing or being recreated, but
        // flowMode is still set, so the saved state carries Registration.
        if (!isFinishing && !isChangingConfigurations) {
            showFragment(createCurrentFragment(), currentTag)
        }
    }

    private fun handleLoginResult(status: String, contactId: Long, authToken: String?, error: Int) {
        // The id and token are stored before branching, so goToNavigation below sees the token
        // this login returned.
        this.contactId = contactId
        this.token = authToken

        if ("ok" == status) {
            session.setLoginType(LoginType.ANONYMOUS)
            loginInProgress = false

            DCApplication.instance().clearSession()
            goToNavigation()

        } else {
            // When offline, data that is not stale is enough to continue; goToNavigation still
            // falls back to registration if the token is null.
            if (!NetworkUtils.isConnected() || "not_online" == status) {
                if (!session.isUserDataStale) {
                    goToNavigation()
                } else {
                    showInfo(getString(R.string.error_check_connection))
                }
            } else if (error == -8) {
                showAlert(getString(R.string.need_to_relogin2))
            } else if ("need_to_relogin" == status) {
                showAlert(getString(R.string.need_to_relogin))
            } else if ("server_error" == status) {
                showAlert(getString(R.string.apache_down_msg) + NetworkUtils.formatErrorCode(error))
            } else if ("exception" == status) {
                showAlert(getString(R.string.apache_down_msg) + NetworkUtils.formatErrorCode(error))
            } else if ("token_error" == status) {
                showAlert(getString(R.string.verify_token_err))
            } else if ("maintenance" == status) {
                showAlert(session.maintenanceMsg)
            }
            // Every non-ok path ends here; when goToNavigation has already finished the activity,
            // showRegistration only sets flowMode.
            dismissProgress2()
            showRegistration()
        }
    }

    private fun showProgress(activity: Activity?) {
        // Set before the checks, so the wish to show progress is kept even when the dialog cannot
        // be shown now.
        progressVisible = true

        activity?.let {
            if (!it.isFinishing && !it.isDestroyed) {
                if (progressDialog == null) {
                    try {
                        val alertDialogBuilder = AlertDialog.Builder(it).apply {
                            setView(com.seltetor.cheetahdirectoryandroidlib.R.layout.progress_dialog)
                        }

                        progressDialog = alertDialogBuilder.create()
                        progressDialog?.show()
                    } catch (t: Throwable) {
                        // A failure to build or show the dialog is reported instead of thrown.
                        CrashReporter.recordException2(t)
                    }
                }
            }
        }
    }

    fun title(): String? {
        return null
    }

    override fun getSummary(): String? {
        return null
    }

    override fun createState(): RegistrationState {
        return RegistrationState()
    }

    override fun onStateReady(activityState: ActivityState?) {
        super.onStateReady(activityState)
        val state = activityState as RegistrationState?

        appUpdateManager = AppUpdateManagerFactory.create(this)

        DCApplication.instance().init()

        // Return to the Navigation activity when it is already open
        if (NavigationActivity.backStackSize() > 0 && contactId != null) {
            BaseCheetahHostActivity.authToken?.let {
                token = it
                goToNavigation()
                return
            }
        }

        Analytics.setUserId(null)

        // state is null on a fresh start; otherwise the four fields saved by getCurrentState are
        // read back.
        if (state != null) {
            startupInFlow = state.startupInFlow
            flowMode = state.flowMode
            progressVisible = state.progressVisible
            loginInProgress = state.loginInProgress
        }

        // Get the contact ID from storage
        contactId = session.contactId

        syncEnabled = session.hasApiToken()

        // Determine if sign-in should be attempted
        if (contactId != null && syncEnabled) {
            autoLogin = true
        } else {
            // Example: a restored state with startupInFlow false gives initialized true, so
            // checkStartup shows the fragment once.
            initialized = !startupInFlow

            // On a fresh start without auto login, session.loadActivation() chooses between the
            // activation and registration flows.
            if (state == null) {
                initialized = true
                flowMode = if (session.loadActivation()) FlowMode.Activation else FlowMode.Registration
            }
        }

        if (progressVisible) {
            showProgress(this)
        }

        currentPackageName = applicationContext.packageName

        DCApplication.instance().setHostActivity(getHostActivity())

        // updateStarted lives in the companion object, so the check runs once per process rather
        // than once per instance.
        if (!updateStarted) {
            checkForUpdate()
        }
    }

    /**
     * Must carry the same four fields onStateReady reads back.
     */
    override fun getCurrentState(): RegistrationState {
        val navState = super.getCurrentState() as RegistrationState
        navState.run {
            flowMode = this@DirectoryEntryPoint.flowMode
            progressVisible = this@DirectoryEntryPoint.progressVisible
            loginInProgress = this@DirectoryEntryPoint.loginInProgress
            startupInFlow = this@DirectoryEntryPoint.startupInFlow
        }
        return navState
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == UPDATE_REQUEST_CODE) {
            // A non-OK result counts as skipped: startupInFlow is released so checkStartup can
            // run, and true is emitted to wake the subscriber.
            if (resultCode != Activity.RESULT_OK) {
                startupInFlow = false
                updateSkipped = true
                resultSubject.onNext(true)
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // actionTaker is asked first; the normal key handling runs only when it returns false.
        actionTaker?.run {
            if (onKeyDown(keyCode, event)) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNegativeButtonClicked(dialog: DialogInterface, type: DialogType) {
    }

    override fun onNeutralButtonClicked(dialog: DialogInterface, type: DialogType) {
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
    }

    override fun onPause() {
        super.onPause()
        // Dismissing also clears progressVisible.
        dismissProgress2()
    }

    override fun onPositiveButtonClicked(dialog: DialogInterface, type: DialogType) {
        when (type) {
            // Only an expired code reacts to the positive button, by calling reload; the other
            // types are ignored.
            DialogType.CODE_EXPIRED -> {
                reload()
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so an update left half-finished is picked up again.
        resumeInterruptedUpdate()
    }

    override fun onStart() {
        super.onStart()

        if (!updateSkipped) {
            // filter is used for its side effect: each true value runs checkStartup. A
            // PublishSubject does not replay, so values sent while stopped are missed, but
            // updateSkipped then sends the next onStart down the direct path.
            subscription = resultSubject.filter {
                if (it) {
                    checkStartup()
                }
                return@filter it
            }.subscribe({}, {
                Log.e("", it.message.toString())
                Logger.e(it, "")
                CrashReporter.recordException2(it)
            })
        } else {
            checkStartup()
        }
    }

    override fun onStop() {
        subscription?.let {
            it.dispose()
        }

        subscription = null

        // During recreation the background image is released before the old instance goes away.
        if (isChangingConfigurations) {
            val bgView: ImageView? = findViewById(R.id.ep_bg)
            bgView?.setImageDrawable(null)
        }

        super.onStop()

        dismissProgress2()
    }

    override fun handleTaskResult(result: TaskResult) {
        // Only Logging results are handled; other task types are ignored.
        when (result.type) {
            TaskType.Logging -> {
                (result as LogUserResult).run {
                    handleLoginResult(status, contactId.toLong(), token, errorCode)
                }
            }
            else -> {
            }
        }
    }

    private fun checkStartup() {
        // Both flags stop repeated calls from onStart or the subject from starting startup twice.
        if (!loginInProgress && !startupInFlow) {
            startupInFlow = true
            // The session is read again because a login or registration may have changed it since
            // onStateReady.
            contactId = session.contactId
            syncEnabled = session.hasApiToken()

            autoLogin = contactId != null && syncEnabled

            if (autoLogin) {
                startLogonFlow()
            } else {
                if (initialized) {
                    showFragment(createCurrentFragment(), currentTag)
                    // initialized is used up here, so the fragment is shown at most once per
                    // start.
                    initialized = false
                }
            }
        }
    }

    private fun startLogonFlow() {
        loginInProgress = true
        try {
            // A failed device id setup is only printed, and the login goes on.
            DeviceIdentifier.init(this)
        } catch (e: CheetahException) {
            e.printStackTrace()
        }

        val task = LogUserInCallable(getName())
        // Progress is shown before the task is passed to addObserver.
        showProgress(this)
        addObserver(task)
    }

    companion object {
        /**
         * These flags live in the companion object, so they outlast activity recreation within the
         * process.
         */
        private var updateStarted = false
        private var updateSkipped = false
        private var currentPackageName: String? = null

        /**
         * Shared by all instances, so a result from a query started by an earlier instance
         * reaches the current one.
         */
        private val startupResultSubject: Subject<Boolean> = PublishSubject.create()
    }

    /**
     * Every instance points at the same subject.
     */
    val resultSubject: Subject<Boolean> = startupResultSubject

    override fun onDialogOkClick(dialog: DialogFragment, userInput: String): Boolean {
        return true
    }

    override fun onDialogItemSelected(dialog: DialogFragment, position: Int) {
        actionTaker.onUserSelected(position)
    }

    override fun showTitle(what: String?) {
        // A non-null token turns sync on; a null one leaves syncEnabled as it was.
        this.token = what
        if (what != null) {
            syncEnabled = true
        }
    }

    override fun showMessage(name: String, state: Int) {
    }

    override fun refreshItem() {
        // Sends the user on with the current token, as after a login.
        goToNavigation()
    }

    override fun refresh() {
    }

    override fun setRefreshing(connected: Boolean) {
    }

    override fun setLoading(syncing: Boolean) {
    }

    override fun getViewState(): StatefulFragment? {
        return null
    }

    override fun findPosition(name: String): Int {
        return -1
    }

    override fun onInfoDialogOk(dialog: DialogFragment, checked: Boolean) {
        actionTaker.onInfoDialogOkClick(checked)
    }

    override fun showEntryForm(title: String?, message: String?, positiveText: String?, negativeText: String?, neutralText: String?, type: DialogType?) {
    }

    override fun bindSubItem(item: AppSubItem?, url: String?) {
    }

    override fun setBadgeCount(count: Int) {
    }

    override fun onInfoDialogGetHelp(dialog: DialogFragment, checked: Boolean) {
        actionTaker.onInfoDialogGetHelpClick()
    }

    override fun hideProgress() {
    }

    override fun setItemId(myContactId: Long?) {
        // Replaces the contact id that checkStartup and handleLoginResult also write.
        contactId = myContactId
    }

    override fun dismissProgress() {
    }

    override fun setState(nameTag: String, state: FragmentState) {
        // Fragment state is kept in stateKeeper by name; getState and loadState below read it back
        // through getState and takeState.
        stateKeeper.putFragmentState(state, nameTag)
    }

    override fun getState(name: String): FragmentState? {
        return stateKeeper.getState(name)
    }

    override fun loadState(name: String): FragmentState? {
        return stateKeeper.takeState(name)
    }

    override fun hideEmptyView() {
    }

    override fun getHostActivity(): AppCompatActivity {
        return this
    }

    override fun replaceFragment(fragment: Fragment?) {
    }

    override fun getController(): CheetahActivityCallbacks? {
        return null
    }

    override fun resetState() {
    }

    override fun finishLoading() {
    }

    override fun showError(title: String, msg: String) {
    }

    override fun isEditing(): Boolean {
        return false
    }

    override fun getName(): String {
        // This name is also given to LogUserInCallable in startLogonFlow.
        return "DirectoryEntryPoint"
    }

    /** Task results are handed over at once only while resumed; otherwise they wait for onPostResume. */
    override fun isViewActive(): Boolean = resumed

    override fun removeObserver(task: BackgroundTask) {
        // Passes the task to stateKeeper.launchTaskAlt.
        stateKeeper.launchTaskAlt(task)
    }
}

/**
 * Must match the request code checked in onActivityResult for the update flow.
 */
private const val UPDATE_REQUEST_CODE = 103
