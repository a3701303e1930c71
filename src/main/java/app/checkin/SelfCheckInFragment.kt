/*
 * Shows check-in items as a calendar list under dated headers, with actions to scan a
 * registration, open an attendance dialog, open a check-in listing from the menu, and refresh
 * through a check-in sync. initAdapter installs a CheckInAdapter and calls observeCalendarStats.
 * That method observes admin calendar stats, turns them into a date-keyed map of headers with
 * running positions, then observes the paged items and submits both together. dataLiveData and
 * stateLiveData hold the active sources and are detached before being replaced and when the view
 * is destroyed. A completed web-hash task sets the "web_view_opened" intent flag, and onResume
 * consumes it to refresh once.
 */
package app.checkin

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview.BaseDatePagingAdapter
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CheckInAdminFragmentViewModel
import com.google.gson.Gson
import java.util.TreeMap
import java.util.concurrent.Callable
import adapters.CheckInAdapter
import app.fragments.CheetahDialogFragment
import app.task.CheckInDialogArgs
import app.ui.SubItemView
import results.TaskResult
import app.result.TaskType
import results.WebTaskResult
import holders.CheckInViewHolder
import common.FragmentType
import app.common.ThemeColors

class SelfCheckInFragment: BaseCalendarFragment<CalendarFragment.SavedState, CheckInItem.WithCalPagingInfo, CheckInViewHolder>(), CheckInAdapter.OnAttendanceClickListener, CheckInAdapter.OnScanListener {

    /**
     * Set from initAdapter through setCalendarAdapter and returned by getAdapter, so it is null
     * until initAdapter has run.
     */
    private var adapter2: BaseDatePagingAdapter? = null
    private var scanEnabled = false
    /**
     * Built once and handed out by createCallable, so each call reads the scroll position for
     * whatever item id is current at that moment.
     */
    private val scrollPositionCallable: Callable<Int> = Callable {
        fetchAdminScrollPosition()
    }
    /**
     * Holds the "admin_appIds" argument, or null when that key was never written.
     */
    private var adminAppIds: LongArray? = null

    override fun getLayoutResId(): Int = R.layout.fragment_calendar_listing

    override fun createStateWrapper(): CalendarFragment.SavedState {
        return CalendarFragment.SavedState()
    }

    /**
     * The keys must match those the companion factories write. Bundle.getLong returns 0 for a
     * missing "groupId", so groupId becomes 0 rather than null whenever arguments exist.
     */
    override fun readArguments(args: Bundle?) {
        super.readArguments(args)

        if(args != null) {
            appIds = args.getLongArray("appIds")
            adminAppIds = args.getLongArray("admin_appIds")
            groupId = args.getLong("groupId")
        }
    }

    /**
     * Nothing is shown unless a controller exists and is resumed, and nothing is shown when
     * groupId is null.
     */
    private fun openCheckInListing() {

        val currentController = controller
        if(currentController == null || !currentController.isResumed()) {
            return
        }

        groupId?.let { holder ->
            currentController.showFragment(
                CheckInListFragment.Factory.createForApps(
                    getString(
                        R.string.self_checkin_listing_title
                    ), holder, appIds
                ), "check-in"
            )
        }
    }

    /**
     * Every item routed here opens the same listing, and the click is always reported as handled.
     */
    private fun handleMenuClick(item: MenuItem): Boolean {

        openCheckInListing()

        return true
    }

    private fun openWebFragment(taskResult: WebTaskResult) {
        val fragment = WebFragment.newInstance(getString(R.string.checkin_in_admin_title),
            taskResult.url(),
            true,
            true
        )

        // The task's request name becomes the fragment tag.
        controller?.showFragment(fragment, taskResult.request().name)
    }

    private fun fetchAdminScrollPosition(): Int {
        val managedId = getItemId()?.toLong()

        // Falls back to -1 when there is no itemId.
        return if (managedId != null) {
            AppDatabase.shared().checkInItemModel().getAdminScrollPositionOf(managedId)
        } else {
            -1
        }
    }

    /**
     * The progress-bar state is set before any data is requested. Calling create on the factory
     * directly builds a new view model on each call, not one taken from this fragment's store.
     */
    private fun observeCalendarStats() {
        setEmptyState(LoadingState.ToPB)

        val viewModelFactory = ViewModelProvider.AndroidViewModelFactory.getInstance(DCApplication.getInstance())
        val frgmtViewModel = viewModelFactory.create(CheckInAdminFragmentViewModel::class.java)
        val host = controller ?: return

        // This runs from both initAdapter and loadNonConfigurationData, so earlier observers are dropped
        // before the LiveData references are replaced.
        dataLiveData?.removeObservers(viewLifecycleOwner)
        stateLiveData?.removeObservers(viewLifecycleOwner)

        val calendarStats = frgmtViewModel.getCalendarAdminStats()
        // Kept so that the next call and onDestroyView can detach this observer.
        dataLiveData = calendarStats
        calendarStats.observe(viewLifecycleOwner, Observer<List<CalendarStats>?> { stats ->
            onCalendarStatsChanged(host, frgmtViewModel, stats)
        })
    }

    /**
     * Null stats are ignored. Empty stats keep the progress bar while the host activity is
     * syncing, because data may still arrive. Otherwise the text empty state is shown and an empty
     * map is submitted with no page.
     */
    private fun onCalendarStatsChanged(
        host: SubItemView,
        frgmtViewModel: CheckInAdminFragmentViewModel,
        stats: List<CalendarStats>?
    ) {
        if(stats == null) {
            return
        }

        if(stats.isEmpty()) {

            if(SyncHelper.isSyncing(host.hostActivity)) {
                return
            }

            setEmptyState(LoadingState.ToText)
            submitData(null, TreeMap(), stats)
            return
        }

        // Each header's position is offset by the position and row count of the header before it
        val TreeMap = TreeMap<String, CalendarStats>()
        // Shifts build on the previous header's already shifted position, so offsets accumulate.
        // With raw positions 0, 1, 1 and row counts 3, 2, 4, the headers end at 0, 1+0+3=4 and
        // 1+4+2=7.
        var lastStats: CalendarStats?
        var currentStat: CalendarStats
        var nxtPos: Int
        for (i in stats.indices) {
            currentStat = stats[i]
            // Records each header's order in the stats list.
            currentStat.header_index = i
            if (i > 0) {
                lastStats = stats[i - 1]
                nxtPos = lastStats.position + lastStats.rowcount
                currentStat.position += nxtPos
            }
            // The TreeMap orders headers by their main_date string. If two stats share a date, the
            // later one replaces the earlier one.
            TreeMap[currentStat.main_date] = currentStat
        }

        // Assigned before the items are observed, so onCalendarItemsChanged finds a map for this
        // batch of stats.
        statsByDate = TreeMap
        val calendarItems = frgmtViewModel.calendarItems
        stateLiveData?.removeObservers(viewLifecycleOwner)
        stateLiveData = calendarItems
        // The observer captures this batch's stats, and a new stats emission replaces it through
        // the removal above.
        calendarItems.observe(viewLifecycleOwner, Observer<PagedList<CheckInItem.WithCalPagingInfo>> { pagedList ->
            onCalendarItemsChanged(stats, pagedList)
        })
    }

    /**
     * Skips work when the fragment has no activity or the page is empty, so an empty page never
     * clears what is already shown.
     */
    private fun onCalendarItemsChanged(
        stats: List<CalendarStats>,
        pagedList: PagedList<CheckInItem.WithCalPagingInfo>
    ) {
        activity ?: return
        if (pagedList.size == 0) {
            return
        }

        val treeMap = statsByDate
        if (treeMap != null) {
            submitData(pagedList, treeMap, stats)
        }
    }

    override fun createCallable(): Callable<Int> {
        return scrollPositionCallable
    }

    /**
     * Subscribes again once the base class has restored its state.
     */
    override fun loadNonConfigurationData(s: CalendarFragment.SavedState?) {
        super.loadNonConfigurationData(s)

        observeCalendarStats()
    }

    override fun getScreenName(): String {
        return "Check In Admin"
    }

    override fun getFragmentType(): FragmentType {
        return FragmentType.SelfAdminCheckin
    }

    override fun getName(): String {
        return "SelfCheckInFragment"
    }


    fun setCalendarAdapter(calendarAdapter: BaseDatePagingAdapter?) {
        this.adapter2 = calendarAdapter
    }

    /**
     * A null item is ignored. The scan screen is titled "Scan " followed by the item name and gets
     * the item's registration and application ids.
     */
    override fun onScanClicked(calendarItem: CheckInItem.WithCalPagingInfo?) {
        if (calendarItem == null) {
            return
        }
        val checkInItem = calendarItem.checkInItem

        val eventName = "Scan ${checkInItem.name}"
        val fragment = SelfCheckinAdminScanFragment.newInstance(checkInItem.registrationId, checkInItem.applicationId, eventName)

        controller?.showFragment(fragment, fragment.name)
    }

    override fun getAdapter(): BaseDatePagingAdapter? {
        return adapter2
    }

    override fun getSubtitle(): String {
        return getString(R.string.checkin_in_admin_title)
    }

    /**
     * Runs only with a resumed controller. initDialog is called before the dialog arguments are
     * posted to the controller.
     */
    override fun onAttendanceClicked(calendarItem: CheckInItem.WithCalPagingInfo?) {
        val checkInItem = calendarItem?.checkInItem ?: return

        if(controller == null || !controller!!.isResumed()) {
            return
        }

        initDialog()

        controller?.addObserver(
            CheckInDialogArgs(
                name,
                checkInItem,
                groupId,
                userId,
                token
            )
        )
    }

    /**
     * This fragment acts as both the attendance listener and the scan listener of the adapter, and
     * data is observed only after the adapter is attached.
     */
    override fun initAdapter() {

        setCalendarAdapter(CheckInAdapter(activity, this, this))

        recyclerView?.adapter = getAdapter()

        observeCalendarStats()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // When the menu already holds checkin_admin, its items are kept and the menu is inflated
        // again on top; otherwise it is cleared first.
        if(menu.findItem(R.id.checkin_admin) == null) {
            menu.clear()
        }

        inflater.inflate(R.menu.self_checkin_admin_menu, menu)

        val attrs = intArrayOf(R.attr.title_img_color)
        val ta = requireActivity().theme.obtainStyledAttributes(attrs)
        // Theme colour resource for title_img_color, or -1 when the attribute does not resolve.
        val menuItemColor = ta.getResourceId(0, -1)
        ta.recycle()

        // findItem is used without a null check because the admin menu was just inflated.
        menu.findItem(R.id.checkin_admin).setOnMenuItemClickListener { item -> handleMenuClick(item) }
        val size: Int = menu.size()
        for (i in 0 until size) {
            // Items without an icon are skipped. Every other icon is tinted with SRC_ATOP in the
            // theme colour.
            val imgVector: Drawable = menu.getItem(i).icon ?: continue
            imgVector.colorFilter = BlendModeColorFilterCompat
                .createBlendModeColorFilterCompat(ThemeColors.getColor(this, menuItemColor), BlendModeCompat.SRC_ATOP)
        }
    }

    override fun usesAttendingFilter(): Boolean {
        return scanEnabled
    }

    companion object {

        /**
         * groupId must be non-null or the !! throws. The database is queried for "checkin" and
         * "checkin_admin" applications in the group, and an id array is stored only for the ones
         * found.
         */
        fun newCheckInInstance(title: String?, groupId: Long?, params: Bundle? = null): SelfCheckInFragment {
            val args = CheetahDialogFragment.createTitleBundle(title)

            args.putLong("groupId", groupId!!)
            val checkin = AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(groupId, "checkin")
            if (checkin != null) {
                args.putLongArray("appIds", longArrayOf(checkin.applicationId))
            }

            val adminApp = AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(groupId, "checkin_admin")
            if(adminApp != null) {
                args.putLongArray("admin_appIds", longArrayOf(adminApp.applicationId))
            }

            args.putBundle("params", params)
            return SelfCheckInFragment().apply { this.arguments = args }
        }

        /**
         * Stores the arrays exactly as given, including null, so readArguments may read null for
         * either key.
         */
        fun newInstanceWithIds(
            title: String?,
            groupId: Long?,
            appIds: LongArray?,
            adminAppIds: LongArray?
        ): SelfCheckInFragment {
            val args = CheetahDialogFragment.createTitleBundle(title)

            args.putLong("groupId", groupId!!)
            args.putLongArray("appIds", appIds)
            args.putLongArray("admin_appIds", adminAppIds)

            return SelfCheckInFragment().apply { this.arguments = args }
        }
    }

    /**
     * Detaches both sources before super.onDestroyView, while viewLifecycleOwner can still be
     * read.
     */
    override fun onDestroyView() {
        dataLiveData?.removeObservers(viewLifecycleOwner)
        stateLiveData?.removeObservers(viewLifecycleOwner)
        super.onDestroyView()
    }

    override fun onRefresh() {
        super.onRefresh()

        // Resets paging to -1 before the sync is requested.
        pageNumber = -1

        super.onRefresh()

        val args = Bundle()

        if(appIds != null) {
            // Gson writes the ids as a JSON array string, so ids 5 and 9 become "[5,9]".
            args.putString("appIds", Gson().toJson(appIds))
        }

        // The sync is requested only when a controller exists, because its userId and token go
        // into the arguments.
        controller?.let {
            args.putLong("myContactId", it.userId.toLong())
            args.putString("token", it.token)

            SyncHelper.requestCheckInSync(activity, args)
        }
    }

    override fun onResume() {
        super.onResume()

        // Refresh once after coming back from the web view
        if(! requireActivity().intent.getBooleanExtra("web_view_opened", false)) {
            return
        }

        // Cleared first so that later resumes do not refresh again.
        requireActivity().intent.removeExtra("web_view_opened")

        onRefresh()
    }

    /**
     * A missing "sync_type" extra is read as id 0. Only Everything and CheckInOnly syncs end the
     * refresh; other types are ignored.
     */
    override fun onSyncCompletedUIThread(intent: Intent?) {
        super.onSyncCompletedUIThread(intent)

        if(intent == null) {
            return
        }

        val syncType = SyncHelper.SyncType.fromId(intent.getIntExtra("sync_type", 0))

        when(syncType) {
            SyncHelper.SyncType.Everything -> {
                finishRefresh()
            }
            SyncHelper.SyncType.CheckInOnly -> {
                finishRefresh()
            }
            else -> {}
        }
    }

    /**
     * pendingTask is cleared for every result, but only WebGetHash is acted on; its result is cast
     * to WebTaskResult. The "web_view_opened" flag makes onResume refresh once after the web view
     * closes.
     */
    override fun onTaskCompleted(taskResult: TaskResult) {
        this.pendingTask = null

        if (taskResult.taskType() == TaskType.WebGetHash) {
            dismissPDialog()

            requireActivity().intent.putExtra("web_view_opened", true)

            openWebFragment(taskResult as WebTaskResult)
        }
    }
}
