package com.seltetor.cheetahdirectoryandroidlib

import navigation.FragmentNavigator
import android.animation.Animator
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.Gravity
import android.view.KeyEvent
import android.view.MenuItem
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.app.NotificationManagerCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import app.checkin.CalendarFragment
import app.checkin.CheckInMapFragment
import app.checkin.FeedFragment
import app.contact.ActivityState
import app.contact.FragmentBackStack
import state.NavActivityState
import app.helper.NetworkUtils
import app.helper.TileNavigator
import app.helpers.ApplicationRepository
import app.home.HomePageFragment
import app.identity.ApplicationProvider
import app.ui.RightMenuView
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.DeepLinkNotification
import com.seltetor.cheetahdirectoryandroidlib.fragment.BottomBoxFilterFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.NavigationListFragment
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler
import com.google.gson.Gson
import results.TaskResult
import app.task.BackgroundTask
import dialogs.AlertFragment
import dialogs.ErrorDialog
import dialogs.ErrorFragment
import dialogs.InfoFragment
import controllers.CheetahActivityCallbacks
import callbacks.CheetahFragmentCallbacks
import callbacks.CheetahNavHost
import fragment.NavigableFragment
import fragment.StatefulFragment
import model.DialogType
import model.FilterType
import state.FragmentState
import java.util.ArrayList
import java.util.HashMap

/**
 * Base activity for the application including the navigation drawer and permissions support
 */
abstract class BaseNavActivity<AT : NavActivityState, FT : FragmentState> : BasePermissionsAwareActivity<AT, FT>(),
        RightMenuView, Animator.AnimatorListener, CheetahNavHost {

    @JvmField
    var menuController: NavigableFragment? = null

    @JvmField
    var navController: CheetahActivityCallbacks? = null

    private var bottomBox: CheetahFragmentCallbacks? = null

    private var bottomFrameShown: Boolean = false

    @JvmField
    var cachedTitle: String? = null

    @JvmField
    var cachedSubtitle: String? = null

    /**
     * Extras map
     */
    private var extrasMap: MutableMap<String, Int>? = null

    private var pendingDeepLink = false

    private var isFirstLaunch = false

    private var backStack: FragmentBackStack? = null

    private var bottomFrameView: View? = null

    private var bottomFrameParams: RelativeLayout.LayoutParams? = null

    @JvmField
    var isConfigChanged: Boolean = false

    var pendingAction: (() -> Unit)? = null

    @JvmField
    var drawerLayout: DrawerLayout? = null

    @JvmField
    var viewState: StatefulFragment? = null

    override fun getController(): CheetahActivityCallbacks? = navController

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        attachAppLauncher()
    }

    /**
     * Attach the root launcher fragment
     */
    private fun attachAppLauncher(): Boolean {
        val manager = supportFragmentManager
        val fragmentId = "inner_applauncher"

        // A fragment already under this tag was restored by the FragmentManager with the activity;
        // adding another would duplicate the launcher.
        var fragment = manager.findFragmentByTag(fragmentId)

        val reloaded = fragment != null

        // Add the headless fragment for app start
        if (fragment == null) {
            fragment = NavigationListFragment()

            manager.beginTransaction().add(
                    fragment,
                    fragmentId,
            ).commit()
        }

        // The fragment under this tag must implement NavigableFragment, otherwise startup fails
        // with a ClassCastException naming it.
        menuController = try {
            fragment as NavigableFragment
        } catch (e: ClassCastException) {
            throw ClassCastException(fragment.toString() + " should implement INavMenu intefrace")
        }

        // True when the launcher was restored rather than created.
        return reloaded
    }

    /**
     * Inflate the bottom frame and attach it to the content frame
     */
    private fun inflateBottomFrame() {
        // Inflated with a null parent, so the sizing comes from bottomFrameParams below rather
        // than from the layout file.
        bottomFrameView = layoutInflater.inflate(R.layout.bottom_frame, null, false)

        // Create the LayoutParams to be reused
        bottomFrameParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
        )

        // Add rule to place the contentView at the bottom
        bottomFrameParams!!.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        // Add the bottom frame to the content frame
        findViewById<RelativeLayout>(R.id.actvity_content_frame).addView(
                bottomFrameView,
                bottomFrameParams,
        )
    }

    override fun setLoading(enable: Boolean) {
        setProgressVisible(enable)
    }

    override fun resetState() {
        super.resetState()
    }

    override fun onStateReady(state: ActivityState?) {
        val activityState = state as NavActivityState?
        activityState?.let { super.restorePermissionState(it) }

        // Apply the custom theme when needed
        if (session.hasApiToken()) {
            setTheme(DCApplication.instance().getAppThemeResId())
        }

        // Inflated after setTheme so the views pick up the custom theme.
        setContentView(R.layout.activity_navigation)

        drawerLayout = findViewById(R.id.drawer_layout)

        // Set true only for a fresh state below, so navigateHomeOnStart shows the home page once
        // per new launch, never after a restore.
        isFirstLaunch = false

        if (activityState != null) {
            // Restore the backStack
            backStack = activityState.backStack

            // Retrieve bottom frame state
            bottomFrameShown = activityState.bottomFrameShown

            // doNotAutoNav holds a deep link that was still pending when the state was saved.
            pendingDeepLink = activityState.doNotAutoNav

            // A restored activity never reloads, so the sync-reload extra is ignored on restore.
            reloadRequested = false

            // Restore cached state
            cachedTitle = activityState.cachedTitle
            cachedSubtitle = activityState.cachedSubtitle

            // Restore the extras map
            extrasMap = activityState.extrasMap

            // Restore config changed state
            isConfigChanged = activityState.isConfigChanged
        } else {
            // Initialize the properties
            extrasMap = HashMap()

            // Initialize the title
            loadTitles()

            // Initialize a back stack
            backStack = FragmentBackStack()

            reloadRequested = true
            isFirstLaunch = true
        }

        // Handle the sync from the current calling intent
        handleSyncState(reloadRequested)

        // The sync-reload extra clears the synced and message-shown flags for this contact before
        // requesting a new sync.
        if (reloadRequested) {
            intentExtras?.let { extras ->
                if (extras.getBoolean("sync-reload")) {
                    session.setGroupsLimitedSyncCompleted(contactId, false)
                    session.setContactFlag(contactId, false)
                    session.setFullSyncCompleted(false)
                }
            }
        }

        // Must run after backStack is assigned above, since it may push onto it.
        handleIntentExtras()

        // Check for the bottom frame to restore it's state
        if (bottomFrameShown) {
            ensureBottomFrame()
        }

        setupToolbar()

        drawerLayout?.addDrawerListener(DrawerStateListener())

        stateKeeper.attachController(this)
    }

    /**
     * Ensure that we have the bottom frame instantiated
     */
    private fun ensureBottomFrame() {
        // Check for the bottom frame to restore it's state
        if (findViewById<View>(R.id.bottom_frame) == null) {
            inflateBottomFrame()
        }
    }

    override fun onStart() {
        super.onStart()

        // At the start initialize the home fragment if needed
        navigateHomeOnStart()
    }

    /**
     * Handle the navigation extras of the launching intent
     */
    fun handleIntentExtras() {
        intent.extras?.let { extras ->
            if (extras.containsKey("view")) {
                val viewName = extras.getString("view")
                val groupId = extras.getLong("gid")

                // A Feed entry goes below the target unless the target is the feed itself with no
                // group; a missing gid reads as 0. E.g. "feed" with gid 0 pushes nothing, "feed"
                // with gid 7 pushes the feed. A missing view name also pushes it.
                if ((!viewName.equals("feed", true)) || (groupId != 0L)) {
                    // Push a Feed fragment onto back stack
                    backStack?.push(FeedFragment.newFeedInstance())
                }

                // Store the view to be used for navigation
                NavigationListFragment.pendingTypeName = viewName

                // 0 means no group, so an earlier pending group id is left as it was.
                if (groupId != 0L) { NavigationListFragment.pendingGroupId = groupId }

                // Removed from the intent so a later call does not handle the same view again.
                intent.removeExtra("view")
                extras.remove("view")
            } else if (extras.containsKey("reminder_type")) {
                handleReminderIntent(extras, false)
            } else if (extras.containsKey("deep_link")) {
                handleDeepLinkIntent(extras, false)
            }
        }
    }

    /**
     * Handle the pending reminders from a scheduled alarm
     */
    fun handleReminderIntent(extrasBundle: Bundle, doNotPushFeed: Boolean) {
        // Handle reminders alarms
        val reminderType = extrasBundle.getInt("reminder_type")

        // A check-in reminder opens its event's check-in screen, an event's reminder the calendar at the event.
        if (ReminderScheduler.ReminderType.fromValue(reminderType) == ReminderScheduler.ReminderType.CheckIn) {
            val applicationId = extrasBundle.getLong("applicationId", -1L)
            val registrationId = extrasBundle.getLong("registrationId", -1L)

            // Both ids default to -1, so a reminder missing either one is dropped without
            // navigation.
            if (applicationId < 0) {
                return
            }

            if (registrationId < 0) {
                return
            }

            // replaceContent does nothing while not resumed, so resumed is forced on for this
            // navigation and restored afterwards.
            val wasResumed = resumed

            setResumed(true)

            if (! doNotPushFeed) {
                // Push a Feed fragment onto back stack
                backStack?.push(FeedFragment.newFeedInstance())
            }

            val frag = CheckInMapFragment.newInstance(applicationId, registrationId)

            // The tag carries the registration id, e.g. registration 42 is shown under
            // "checkIn42".
            showFragment(frag, "checkIn$registrationId")
            // the event's screen stays: the start's home page is not put over it
            isFirstLaunch = false

            setResumed(wasResumed)
        } else if (ReminderScheduler.ReminderType.fromValue(reminderType) == ReminderScheduler.ReminderType.AppSubItem) {
            // an event's reminder: the calendar at the event it names
            val itemId = extrasBundle.getString("title")?.let { ApplicationProvider().findCalendarItemId(it) } ?: return
            val frag = CalendarFragment.create(getString(R.string.calendar_listing_title))
            frag.requireArguments().putBundle("params", Bundle().apply { putString("item_id", itemId) })
            val wasResumed = resumed
            setResumed(true)
            showFragment(frag, null)
            isFirstLaunch = false
            setResumed(wasResumed)
        }
    }

    /**
     * Handle the deep link Intent
     */
    fun handleDeepLinkIntent(extrasBundle: Bundle, doNotPushFeed: Boolean) {
        // Dismiss the notification when the cancel action was triggered
        if ((extrasBundle.getBoolean("deep_link_cancel_action", false))) {
            // The cancel action only dismisses the notification, posted under this tag with id 3,
            // and never navigates.
            val tag = extrasBundle.getString("deep_link_notification_tag")

            NotificationManagerCompat.from(this).cancel(tag, 3)

            return
        }

        val json = extrasBundle.getString("deep_link") ?: return

        // Captured before resumed is forced on; the action restores it only after showing a menu
        // fragment.
        var wasResumed = resumed

        setResumed(true)

        if (! doNotPushFeed) {
            // Push a HomePageFragment fragment onto back stack
            backStack?.push(HomePageFragment.newInstance())
        }

        val gson = Gson()
        val notification = gson.fromJson(
                json,
                DeepLinkNotification::class.java
        )

        // Gson yields null for an empty payload; nothing is shown then.
        notification ?: return

        // Clears pendingAction first, so a later onEnter cannot run the same navigation again.
        val action = fun() {
            pendingAction = null

            // Features the menu knows open as a content fragment; any other feature goes to
            // TileNavigator with the group id widened to Long.
            val frag = menuController?.let { ctrl ->
                return@let ctrl.findFragmentByName(notification.feature)
            }

            if (frag == null) {
                // The menu has no fragment for this feature, let the navigator open it
                TileNavigator.navigate(
                        notification.groupId.toLong(),
                        notification.feature,
                        this@BaseNavActivity,
                        notification.params,
                )
            } else {
                // Existing arguments are kept; the notification params are added under "params".
                val args = frag.arguments ?: Bundle()

                args.putBundle("params", TileNavigator.toBundle(notification.params))

                frag.arguments = args

                // Dismiss this notification
                NotificationManagerCompat.from(this@BaseNavActivity).cancel(notification.tag, 3)

                showFragment(frag, notification.title)

                setResumed(wasResumed) // restore
            }
        }

        // Until the menu reports ready, or when there is no menu, the action waits in
        // pendingAction and is run from onEnter.
        if (menuController?.isReady() != true) {
            // Assign the action and run it later
            pendingAction = fun() {
                wasResumed = resumed
                setResumed(true)
                action()
            }
            setResumed(wasResumed)
        } else {
            // Run the action immediately since the menu is ready
            action()
        }
    }

    override fun updatePermissionState(permission: String, result: Boolean) {
        super.updatePermissionState(permission, result)

        // The nav controller gets the permission result after the base class has handled it.
        navController?.onPermissionResult(permission, result)
    }

    override fun getCurrentState(): NavActivityState {
        // Snapshot read back by onStateReady; isConfigChanged records whether this save comes from
        // a configuration change.
        return (createState() as NavActivityState).also {
            it.title = supportActionBar?.title.toString()
            it.doNotAutoNav = pendingDeepLink
            it.bottomFrameShown = bottomFrameShown
            it.backStack = backStack
            it.extrasMap = extrasMap
            it.isConfigChanged = isChangingConfigurations
        }
    }

    /**
     * Replace the current content fragment
     * @param newF
     */
    fun replaceContent(newF: Fragment?, tag: String?, removeTop: Boolean) {
        // Navigation is dropped silently unless resumed; the intent handlers force the resumed
        // flag for this reason.
        if (resumed) {
            navController?.onReplace()
            FragmentNavigator.replace(newF, supportFragmentManager, tag, removeTop, true, backStack, navController)
        }
    }

    override fun showFragment(newF: Fragment?, tag: String?) {
        replaceContent(newF, tag, false)
    }

    override fun handleMenuItem(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // Toggle the right drawer when it is enabled
            drawerLayout?.let { drawer ->
                if (drawer.isDrawerUnlocked()) {
                    if (drawer.isDrawerOpen(Gravity.RIGHT)) {
                        drawer.closeDrawer(Gravity.RIGHT)
                    } else {
                        drawer.openDrawer(Gravity.RIGHT)
                    }
                }
            }

            return true
        }

        if ((navController?.onMenuItemSelected(item)) == true) {
            return true
        }

        return super.handleMenuItem(item)
    }

    override fun setVisible(enabled: Boolean) {
        // 0 is DrawerLayout.LOCK_MODE_UNLOCKED; disabling locks the drawer closed.
        drawerLayout?.setDrawerLockMode(if (enabled) 0 else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun addListener(listener: CheetahActivityCallbacks?) {
        // A null listener, or one without a right menu, leaves the right drawer locked closed.
        navController = listener

        // Ensure to clear pending deep link
        pendingDeepLink = false

        // Check for the drawer to enable right menu if needed
        drawerLayout?.setDrawerLockMode(if ((listener != null) && (listener.usesRightMenu())) 0 else DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
    }

    override fun removeListener(listener: CheetahActivityCallbacks?) {
        // Only the registered controller clears itself, so a late removal by a replaced controller
        // keeps the new one.
        if (navController == listener) {
            navController = null
        }
    }

    /**
     * Loads titles lazily; returns the cached title, or an empty string when none is known.
     */
    override fun getSummary(): String {
        if (cachedTitle == null) {
            loadTitles()
        }
        return cachedTitle ?: ""
    }

    /**
     * Loads titles lazily; returns the cached subtitle, or an empty string when none is known.
     */
    fun getCurrentTitle(): String {
        if (cachedSubtitle == null) {
            loadTitles()
        }
        return cachedSubtitle ?: ""
    }

    fun loadTitles() {
        val titles = ApplicationRepository.getTitles(contactId)
        cachedTitle = titles.first
        cachedSubtitle = titles.second
    }

    /**
     * -1 marks a name with no stored value.
     */
    override fun findPosition(name: String): Int {
        return if (extrasMap?.containsKey(name) == true) {
            extrasMap!![name]!!
        } else {
            -1
        }
    }

    override fun showMessage(id: String?, bgColor: Int) {
        // A null id stores nothing; an existing id is overwritten.
        id?.let { key ->
            extrasMap?.set(key, bgColor)
        }
    }

    override fun addCallback(callback: CheetahFragmentCallbacks?) {
        bottomBox = callback
    }

    /**
     * Resizes the bottom frame to a fixed height, still bottom-aligned; 0 collapses it.
     * bottomFrameParams is left untouched.
     */
    override fun setBadgeCount(height: Int) {
        val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                height,
        )

        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)

        bottomFrameView?.layoutParams = params
    }

    override fun showList(list: List<*>, type: FilterType?, depth: Int) {
        // Opens only when no bottom box is registered and the frame is not already shown, so
        // repeated calls do not stack filter fragments.
        if ((bottomBox == null) && (! bottomFrameShown)) {
            bottomFrameShown = true

            // Populate the frame if available
            if ((bottomFrameView == null) && (findViewById<View?>(R.id.bottom_frame) == null)) {
                inflateBottomFrame()
            } else {
                // Assign the contentView by id if exists
                if (bottomFrameView == null) {
                    bottomFrameView = findViewById(R.id.bottom_frame)
                }

                // A frame already in the layout, possibly collapsed by setBadgeCount, gets the
                // shared params back.
                bottomFrameView?.layoutParams = bottomFrameParams
            }

            // Configure our fragment
            val frag = supportFragmentManager.beginTransaction()

            val newF = BottomBoxFilterFragment.newInstance(
                    ArrayList(list), type, depth
            )

            val enter = R.animator.slide_from_bottom_enter
            val exit = R.animator.slide_from_top_exit

            // The same exit animator serves for exit, pop enter and pop exit.
            frag.setCustomAnimations(enter, exit, exit, exit)
            frag.replace(R.id.bottom_frame, newF, "bottom")
            // Kept on the back stack so the pop in showRightMenu removes it.
            frag.addToBackStack("bottom")
            frag.commit()
        }
    }

    override fun showRightMenu() {
        // Pops synchronously, so the filter is gone before bottomFrameShown is cleared and
        // showList may open a new one.
        supportFragmentManager.popBackStackImmediate()

        bottomFrameShown = false
    }

    override fun onAnimationEnd(animation: Animator) {
        // Reset the bottom frame
        setBadgeCount(0)
    }

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}

    override fun onAnimationCancel(animation: Animator) {}

    override fun refresh() {
        // Runs the full back handling of onKeyDown with a synthetic down event, which may pop the
        // back stack or finish the activity.
        onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(0, KeyEvent.KEYCODE_BACK))
    }

    override fun hasPermission(result: TaskResult?): Boolean {
        // A null result counts as handled. Otherwise the first owner whose name matches gets it,
        // in the order menu, nav controller, right fragment, this activity; false means no owner
        // matched.
        if (result == null) {
            return true
        }

        if (menuController?.name == result.ownerName()) {
            // Handle the result in the menu controller
            menuController?.onTaskCompleted(result)

            return true
        }

        if (navController?.name == result.ownerName()) {
            // Handle the result in the controller
            navController?.onTaskCompleted(result)

            return true
        }

        if (viewState?.name == result.ownerName()) {
            // Handle the result in the right fragment
            viewState?.onTaskCompleted(result)

            return true
        }

        if (name == result.ownerName()) {
            // Handle the result in this activity
            onTaskResult(result)

            return true
        }

        return false
    }

    /**
     * Handle the current task result
     * @param result the task result
     */
    abstract fun onTaskResult(result: TaskResult)

    override fun onPostResume() {
        super.onPostResume()

        // Delivered once resumed, keyed by each controller's name, the same key saveState stores
        // under; the shown screen then hears that the activity resumed (the home page refreshes).
        navController?.let { ctrl ->
            stateKeeper.flushPendingResults(ctrl.name)
            ctrl.onActivityResumed()
        }

        menuController?.let {ctrl ->
            stateKeeper.flushPendingResults(ctrl.name)
        }
    }

    /**
     * Navigate to homepage fragment
     */
    private fun navigateHomeOnStart() {
        // Runs once for a fresh launch or a restored pending deep link. When the intent carries a
        // deep link its handler navigates instead, so only the extra is cleared.
        if (isFirstLaunch || pendingDeepLink) {
            //Stop repeating
            isFirstLaunch = false
            pendingDeepLink = false

            if (intent.hasExtra("deep_link")) {
                //Clear the extras
                intent.removeExtra("deep_link")
            } else {
                replaceContent(HomePageFragment.newInstance(), "0", true)
            }
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Close the drawers first and exit back to back-stack
        if ((keyCode == KeyEvent.KEYCODE_BACK) && ((drawerLayout?.isDrawerOpen(Gravity.RIGHT)) == true)) {
            return false
        }

        return super.onKeyUp(keyCode, event)
    }

    /**
     * Back handling runs in a fixed order: ignored while not resumed, then an unlocked open right
     * drawer closes, then the bottom box or nav controller, then the back stack. Every back press
     * returns true, so super never sees it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Ignore key back when we are not resumed
            if (!resumed) { return true }

            // Close the enabled right drawer first
            drawerLayout?.let { drawer ->
                if (drawer.isDrawerUnlocked() && drawer.isDrawerOpen(Gravity.RIGHT)) {
                    drawer.closeDrawer(Gravity.RIGHT)

                    return true
                }
            }

            // Check for interaction with bottom regardless of state
            bottomBox?.let { ctrl ->
                // Hide the bottom
                if (ctrl.onKeyDown(keyCode, event)) {
                    Log.v("TEST", "mBottomBox return true")

                    return true
                }
            } ?: run {
                // Close Right panel
                if ((drawerLayout?.isDrawerOpen(Gravity.RIGHT)) == true) {
                    drawerLayout?.closeDrawer(Gravity.RIGHT)

                    Log.v("TEST", "toggle() return true")

                    return true
                }

                // Let the fragment be notified about the close
                if ((navController?.onKeyDown(keyCode, event)) == true) {
                    return true
                }
            }

            // Handle here a pending deep link like Chat
            if ((navController != null) || pendingDeepLink) {
                // Remove from backStack on child
                if ((navController != null) && (backStack?.size() == 0)) {
                    finish()

                    return true
                }

                navController?.onReplace()

                // Resume the back stack version
                backStack?.pop()?.let {entry ->
                    FragmentNavigator.restore(entry.selfFragment, supportFragmentManager, null, false, false)
                }

                return true
            }

            // Remove from backStack on parent
            finish()

            return true
        } else if ((navController?.onKeyDown(keyCode, event)) == true) {
            return true
        }

        // Non-back keys reach super only when the nav controller is absent or returns false.
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Is the enabled right drawer open now
     */
    override fun isEditing(): Boolean {
        return drawerLayout?.let { drawer ->
            drawer.isDrawerOpen(Gravity.RIGHT) && drawer.isDrawerUnlocked()
        } ?: false
    }

    override fun removeCallback(callback: CheetahFragmentCallbacks?) {
        if (bottomBox == callback) {
            bottomBox = null
        }
    }

    override fun setViewState(fragment: StatefulFragment?) {
        viewState = fragment
    }

    override fun addMenu(menu: NavigableFragment?) {
        menuController = menu
    }

    override fun removeMenu(menu: NavigableFragment?) {
        if (menuController == menu) {
            menuController = null
        }
    }

    override fun showAlert(message: String?) {
        val alert = AlertFragment.newInstance(message)

        showInfoDialog(alert)
    }

    override fun showInfo(message: String?) {
        val info = InfoFragment.newInstance(message)

        showInfoDialog(info)
    }

    override fun showError(id: String?, details: String?) {
        val error = ErrorFragment.newInstance(id, details)

        showInfoDialog(error)
    }

    fun setupToolbar() {
        val title = DCApplication.instance().getToolbarTitle()

        val myToolbar = findViewById<View>(R.id.my_toolbar) as Toolbar

        myToolbar.setContentInsetsAbsolute(0, 0)

        setSupportActionBar(myToolbar)

        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false)
        }

        if (actionBar != null) {
            actionBar.setDisplayShowHomeEnabled(false)
        }

        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false)
        }

        val label = myToolbar.findViewById<View>(R.id.ab_title) as TextView

        label.text = title

        label.isSelected = true

        progressBar = myToolbar.findViewById(R.id.progress_bar)
    }

    override fun getViewState(): StatefulFragment? {
        return viewState
    }

    override fun restoreState(fragment: StatefulFragment?) {
        if (viewState == fragment) {
            viewState = null
        }
    }

    override fun finishLoading() {
        // Pops the back stack only while the view is active.
        if (isViewActive()) {
            supportFragmentManager.popBackStack()
        }
    }

    override fun saveState() {
        super.saveState()

        // Each component's packed state is stored under its own name.
        navController?.let {
            stateKeeper.putFragmentState(it.packState(), it.name)
        }

        viewState?.let { state ->
            stateKeeper.putFragmentState(state.packState(), state.name)
        }

        bottomBox?.let { box ->
            stateKeeper.putFragmentState(box.packState(), box.name)
        }

        menuController?.let { menu ->
            stateKeeper.putFragmentState(menu.packState(), menu.name)
        }
    }

    /**
     * Toggle the right drawer
     */
    override fun hideEmptyView() {
        // Toggles without checking the lock mode, unlike the home button.
        if ((drawerLayout?.isDrawerOpen(Gravity.RIGHT)) == true) {
            drawerLayout?.closeDrawer(Gravity.RIGHT)
        } else {
            drawerLayout?.openDrawer(Gravity.RIGHT)
        }
    }

    override fun onDialogDismissed(dialog: DialogFragment?, resultCode: Boolean) {
    }

    /**
     * Show an entry form
     *
     * @param title - The dialog title
     * @param subTitle - The dialog message
     * @param rightBtn - The dialog button right text
     * @param leftBtn - The dialog button left text
     * @param hint - The dialog edit hint
     * @param type - The dialog type
     */
    override fun showEntryForm(
            title: String?,
            subTitle: String?,
            rightBtn: String?,
            leftBtn: String?,
            hint: String?,
            type: DialogType?,
    ) {
        val dialog = ErrorDialog.newInstance(
                title,
                subTitle,
                rightBtn,
                leftBtn,
                hint,
                type,
        )

        showInfoDialog(dialog)
    }

    override fun openHelpAddress(dialog: DialogFragment?, reset: Boolean) {
        try {
            // No app able to open the help address raises ActivityNotFoundException, reported as a
            // toast.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(resources.getString(R.string.registration_get_help_address)))

            if (getHostActivity() != null) {
                // Start the activity now
                startActivity(intent)
            }
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(getHostActivity(), R.string.no_activity, Toast.LENGTH_LONG).show()
        }
    }

    override fun replaceFragment(fragment: Fragment?) {
        // A null fragment is ignored; the drawer content is replaced under the "rightMenu" back
        // stack entry.
        fragment ?: return

        // Configure our fragment
        val frag = supportFragmentManager.beginTransaction()

        frag.replace(R.id.drawer, fragment)
        frag.addToBackStack("rightMenu")
        frag.commit()
    }

    override fun dismissProgress() {
        showLogoutDialog()
    }

    override fun onEnter() {
        // Runs the deep link action deferred until the menu was ready, if any.
        pendingAction?.invoke()
    }

    override fun addObserver(observer: BackgroundTask?) {
        // Null observers are ignored.
        if (observer == null) {
            return
        }

        stateKeeper.launchTask(observer)
    }

    override fun removeObserver(observer: BackgroundTask?) {
        if (observer == null) {
            return
        }

        stateKeeper.launchTaskAlt(observer)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRightMenuResult(requestKey: Int, data: List<*>?) {
        navController?.onRightMenuResult(requestKey, data as List<String>?)
    }

    override fun showItemMenu(requestKey: Int, type: FilterType?) {
        // Set up the view state
        viewState?.onFilterSelected(requestKey, type)

        // Close the bottom frame
        showRightMenu()
    }

    /**
     * Toggle the right drawer
     */
    override fun onExit() {
        if ((drawerLayout?.isDrawerOpen(Gravity.RIGHT)) == true) {
            drawerLayout?.closeDrawer(Gravity.RIGHT)
        } else {
            drawerLayout?.openDrawer(Gravity.RIGHT)
        }
    }

    override fun onDestroy() {
        stateKeeper.detachController()

        super.onDestroy()
    }

    /**
     * Drawer state listener to capture state for nav
     */
    inner class DrawerStateListener : DrawerLayout.SimpleDrawerListener() {

        override fun onDrawerOpened(panel: View) {
            super.onDrawerOpened(panel)

            NetworkUtils.hideKeyboard(this@BaseNavActivity)

            navController?.onPanelOpened()

            // Rebuilds the options menu for the open drawer.
            invalidateOptionsMenu()
        }

        override fun onDrawerClosed(panel: View) {
            super.onDrawerClosed(panel)

            // Close events are not forwarded while not resumed.
            if (resumed) {
                navController?.onPanelClosed()
            }
        }
    }
}
