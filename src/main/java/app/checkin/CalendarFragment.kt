/*
 * Shows calendar entries as a date-grouped paging list, with a left/right mode switch and a
 * type/value filter. initAdapter builds a CalendarAdapter for the current mode and calls
 * observeCalendarStats, which watches per-date stats from the view model, works out each header's
 * list position, then watches the items and hands both to submitData. Tapping an item with a URL
 * starts a GetAppHashRoomCallable, guarded by tryBeginLoad; onResultReceived opens the web
 * fragment or shows a toast, then clears the guard. Mode, filter and header flags go into
 * SavedState through packNonConfigurationData and come back through loadNonConfigurationData.
 */
package app.checkin

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview.BaseDatePagingAdapter
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import com.seltetor.cheetahdirectoryandroidlib.fragment.AppSubItemWebFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.CalendarFilterFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.RightMenuFragment
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CalendarPagingViewModel
import com.google.gson.Gson

import java.util.TreeMap
import java.util.concurrent.Callable

import adapters.CalendarAdapter
import app.state.BaseSavedState
import common.FragmentType
import app.common.ThemeColors
import app.helper.NetworkUtils
import app.helpers.ApplicationRepository
import holders.PagingParams
import app.results.GetAppHashRoomResult
import app.task.GetAppHashRoomCallable

class CalendarFragment : BaseCalendarFragment<CalendarFragment.SavedState, AppSubItem.WithCalPagingInfo, PagingParams>(),
        CalendarAdapter.OnItemClickListener {
    /**
     * Changed only by the synchronized tryBeginLoad and resetLoading, so at most one hash request
     * runs at a time.
     */
    private var loadingInProgress = false
    /**
     * Set when a hash request starts and carried across configuration changes through SavedState.
     */
    private var dialogShowing = false
    /**
     * False for the left switch and true for the right; it keys the view model queries, the scroll
     * lookup and the adapter.
     */
    private var rightMode = false
    /**
     * filterType and filterValue come from items 0 and 1 of a right-menu result and are part of
     * every query key.
     */
    private var filterType: String? = null
    private var filterValue: String? = null
    /**
     * True once the filter fragment has been placed as a header, so bindViews does not add it
     * again; onReplace clears it.
     */
    private var headerLoaded = false

    private var adapter: BaseDatePagingAdapter? = null

    lateinit var leftSwitch: Button
    lateinit var rightSwitch: Button

    /**
     * Read from the theme in bindViews, which must happen before updateSwitchState paints the
     * switches.
     */
    private var InactiveTextColor = 0
    private var SwitchBackgroundColor = 0
    private var ActiveTextColor = 0

    /**
     * One instance is handed to the base class through createCallable, which runs it to find where
     * to scroll.
     */
    private val scrollPositionCallable = Callable<Int> {
        findScrollPosition()
    }

    val filterSupported = true

    private val emptyMessageId = R.string.calendar_listing_no_items

    /**
     * Called on every adapter rebuild and after a calendar-only sync. It drops the observers from
     * the previous call first, so repeated calls replace the observers instead of stacking them.
     */
    private fun observeCalendarStats() {
        setEmptyState(LoadingState.ToPB)
        val model: CalendarPagingViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(DCApplication.getInstance())
                .create(CalendarPagingViewModel::class.java)
        dataLiveData?.removeObservers(requireActivity())
        stateLiveData?.removeObservers(requireActivity())
        dataLiveData = model.getCalendarStats(groupId, categoryName, filterType, filterValue, rightMode)?.also {
            it.observe(requireActivity(), { calendarStats ->
                if (hostView == null) return@observe
                if (calendarStats.isEmpty()) {
                    // While a sync runs, an empty result is left alone so the loading state stays;
                    // the sync completion handler calls this method again.
                    if (SyncHelper.isSyncing(requireActivity())) return@observe
                    setEmptyState(LoadingState.ToText)
                    submitData(null, TreeMap(), calendarStats)
                    return@observe
                }

                // the items of the stats before, whose later loads would put their list back, are dropped
                stateLiveData?.removeObservers(requireActivity())
                stateLiveData = model.getCalendarItems(groupId, categoryName, filterType, filterValue, rightMode)
                // each header's position is shifted by the headers and rows before it
                val _statsByDate = TreeMap<String, CalendarStats>()
                // The loop uses the previous entry's already-shifted position, so it must run in
                // ascending order. With raw positions 0, 0, 0 and row counts 3, 2, ..., the
                // headers land at 0, 0+0+3=3 and 0+3+2=5.
                for (index in calendarStats.indices) {
                    val date = calendarStats[index]
                    date.header_index = index
                    if (index > 0) {
                        val thisTime = date.position
                        val previous = calendarStats[index - 1]
                        val oldTime = previous.position
                        date.position = thisTime + oldTime + previous.rowcount
                    }
                    // TreeMap keeps the dates sorted by string; if two stats share a main_date,
                    // the later one wins.
                    _statsByDate[date.main_date] = date
                }
                statsByDate = _statsByDate

                // Empty item lists are skipped, so the list already shown stays in place rather
                // than being cleared.
                stateLiveData?.observe(requireActivity()) { calendarItems ->
                    if (hostView == null || calendarItems.size == 0) return@observe
                    submitData(calendarItems, statsByDate ?: return@observe, calendarStats)
                }
            })
        }
    }

    /**
     * Repaints the switches from rightMode without changing it.
     */
    private fun updateSwitchState() {
        if (rightMode) selectRightSwitch() else selectLeftSwitch()
    }

    /**
     * Styles the left button as active and tells a RightMenuFragment held in the host's view state
     * to select index 0. rightMode is set by the caller.
     */
    private fun selectLeftSwitch() {
        leftSwitch.setBackgroundResource(R.drawable.switch_bg_left)
        leftSwitch.setTextColor(ActiveTextColor)
        rightSwitch.setBackgroundResource(R.drawable.switch_trans)
        rightSwitch.setTextColor(InactiveTextColor)
        (hostView?.viewState as? RightMenuFragment<*>)?.setSwitchState(0, true)
    }

    /**
     * Mirror of selectLeftSwitch for the right button and index 1.
     */
    private fun selectRightSwitch() {
        leftSwitch.setBackgroundResource(R.drawable.switch_trans)
        leftSwitch.setTextColor(InactiveTextColor)
        rightSwitch.setBackgroundResource(R.drawable.switch_bg_right)
        rightSwitch.setTextColor(ActiveTextColor)
        (hostView?.viewState as? RightMenuFragment<*>)?.setSwitchState(1, true)
    }

    /**
     * Queries the database synchronously, so it is meant to run through the callable rather than
     * inline.
     */
    private fun findScrollPosition(): Int {
        val itemId = getItemId() ?: return -1
        // Null keys become -1 or "" and strings are lowercased, so the lookup matches on
        // normalized values. With no item to show, the result is -1.
        return AppDatabase.shared().appSubItemModel().getScrollPositionOf(itemId,
                groupId ?: -1, categoryName?.lowercase() ?: "", filterType?.lowercase()
                ?: "", filterValue?.lowercase() ?: "", rightMode)
    }

    /**
     * Returns the same callable every time instead of a new one.
     */
    override fun createCallable(): Callable<Int> {
        return scrollPositionCallable
    }

    /**
     * With a null state, every field keeps its default.
     */
    override fun loadNonConfigurationData(state: SavedState?) {
        super.loadNonConfigurationData(state)
        state?.let {
            dialogShowing = it.dialogShowing
            rightMode = it.rightMode
            filterType = it.filterType
            filterValue = it.filterValue
            headerLoaded = it.headerLoaded
        }
    }

    /**
     * The check and the set happen under one lock, so of two quick taps only one gets true. A
     * caller that gets true relies on onResultReceived to call resetLoading.
     */
    @Synchronized
    private fun tryBeginLoad(): Boolean {
        if (!loadingInProgress) {
            loadingInProgress = true
            return true
        }
        return false
    }

    /**
     * The progress dialog is dismissed first. Success needs both the succeeded flag and a non-null
     * URL; otherwise the toast tells a missing network apart from a hash failure. resetLoading
     * runs on every path.
     */
    override fun onResultReceived(result: GetAppHashRoomResult) {
        dismissPDialog()
        val url = result.url
        if (result.succeeded && url != null) {
            if (result.shouldCache()) {
                ApplicationRepository.saveApplicationId("" + result.app.applicationId)
            }

            val fragment = AppSubItemWebFragment.newInstance(result.subItem.id,
                    result.subItem.name, url, false, false)
            hostView?.showFragment(fragment, result.app.name)
        } else if (!NetworkUtils.isNetworkAvailable()) {
            Toast.makeText(activity, requireActivity().resources.getString(R.string.error_check_connection),
                    Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(activity, requireActivity().resources.getString(R.string.hash_error),
                    Toast.LENGTH_LONG).show()
        }
        resetLoading()
    }

    /**
     * The filter header is added only when headerLoaded is false. The colors are loaded before
     * updateSwitchState uses them.
     */
    override fun bindViews(state: SavedState?) {
        super.bindViews(state)

        if (!headerLoaded) onNoSavedState()

        InactiveTextColor = ThemeColors.getColor(this, R.color.right_menu_bg)
        SwitchBackgroundColor = ThemeColors.getColor(this, R.color.menu_switch_background_color)
        ActiveTextColor = ThemeColors.getColor(this, R.color.menu_switch_text_color)
        updateSwitchState()
    }

    /**
     * Writes the same fields that loadNonConfigurationData reads, so a field added to one must be
     * added to the other.
     */
    override fun packNonConfigurationData(): SavedState {
        val state = super.packNonConfigurationData()
        state.dialogShowing = dialogShowing
        state.rightMode = rightMode
        state.filterType = filterType
        state.filterValue = filterValue
        state.headerLoaded = headerLoaded
        return state
    }

    @Synchronized
    private fun resetLoading() {
        loadingInProgress = false
    }

    /**
     * Returns quietly when there is no sub item, no host, an empty or null URL, or a load already
     * in progress. pendingTask records the callable's type.
     */
    override fun onItemClick(appSubItem: AppSubItem.WithCalPagingInfo) {
        appSubItem.appSubItem?.let {
            val view = hostView ?: return
            val url = it.url
            if (url != null && url.isNotEmpty() && tryBeginLoad()) {
                initDialog()
                val callable = GetAppHashRoomCallable(getName(), it, userId, token)
                dialogShowing = true
                view.addObserver(callable)
                pendingTask = callable.getType()
            }
        }
    }

    override fun getScreenName(): String {
        return "Calendar"
    }

    override fun getFragmentType(): FragmentType {
        return FragmentType.Calendar
    }

    /**
     * For groupId 7 this gives "CalendarFragment_groupId=7"; saveState uses it as the key, so each
     * group keeps its own state.
     */
    override fun getName() = FRAGMENT_NAME + if (groupId == null) "" else "_groupId=$groupId"

    /**
     * The mode is fixed when CalendarAdapter is built, so a mode or filter change needs a new
     * adapter and a new observation.
     */
    override fun initAdapter() {
        adapter = CalendarAdapter(rightMode, this, activity)
        recyclerView?.adapter = adapter
        observeCalendarStats()
    }

    override fun getDialogMessageRes() = R.string.calendar_wait_msg

    override fun getAdapter() = adapter

    override fun getLayoutResId() = R.layout.fragment_calendar_listing

    /**
     * headerLoaded becomes true only when a host is present to take the filter fragment.
     */
    override fun onNoSavedState() {
        hostView?.let {
            it.replaceFragment(CalendarFilterFragment.newInstance(appIds))
            headerLoaded = true
        }
    }

    override fun saveState() {
        hostView?.setState(getName(), packNonConfigurationData())
    }

    /**
     * The switch buttons go through onRightMenuResult with null items, so the current filter and
     * category are kept.
     */
    override fun onClick(view: View) {
        super.onClick(view)
        when (view.id) {
            R.id.main_left_switch -> {
                selectLeftSwitch()
                onRightMenuResult(0, null)
            }
            R.id.main_right_switch -> {
                selectRightSwitch()
                onRightMenuResult(1, null)
            }
        }
    }

    /**
     * The menu is cleared before inflating so the filter item is not duplicated.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.with_filter, menu)
        colorizeMenu(menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        leftSwitch = view.findViewById(R.id.main_left_switch)
        rightSwitch = view.findViewById(R.id.main_right_switch)
        leftSwitch.setOnClickListener(this)
        rightSwitch.setOnClickListener(this)

        return view
    }

    /**
     * Returns true only for the filter button with a host present and the fragment resumed; it
     * then hides the empty view.
     */
    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId != R.id.filter_btn) return false
        hostView?.apply {
            if (!isResumed) return false
            hideEmptyView()
        } ?: return false
        return true
    }

    /**
     * pageNumber is reset before the base refresh. The sync bundle carries the app ids as JSON
     * plus the host's user id and token; without a host nothing is requested.
     */
    override fun onRefresh() {
        val session = hostView ?: return
        pageNumber = -1
        super.onRefresh()
        val bundle = Bundle()
        appIds?.let { bundle.putString("appIds", Gson().toJson(it)) }
        bundle.putLong("myContactId", session.userId)
        bundle.putString("token", session.token)
        SyncHelper.requestCalendarSync(activity, bundle)
    }

    /**
     * Clearing headerLoaded makes the next bindViews insert the filter header again.
     */
    override fun onReplace() {
        super.onReplace()
        headerLoaded = false
        hostView?.finishLoading()
    }

    /**
     * Index 0 or 1 sets the mode; any other index keeps it. With items ["t","v"] the filter
     * becomes t/v and the category is kept; a third item also sets categoryName; fewer than two
     * items change nothing. The adapter is then rebuilt.
     */
    override fun onRightMenuResult(index: Int, items: List<String?>?) {
        when (index) {
            0 -> {
                rightMode = false
                selectLeftSwitch()
            }
            1 -> {
                rightMode = true
                selectRightSwitch()
            }
        }

        items?.apply {
            if (size >= 2) {
                filterType = get(0)
                filterValue = get(1)
            }

            if (size >= 3) {
                categoryName = get(2)
            }
        }

        updateEmptyState()
        initAdapter()
    }

    /**
     * A missing sync_type extra reads as id 0. Everything only ends the refresh, CalendarOnly also
     * reloads the stats, and other types are ignored.
     */
    override fun onSyncCompletedUIThread(intent: Intent?) {
        super.onSyncCompletedUIThread(intent)
        intent ?: return
        when (SyncHelper.SyncType.fromId(intent.getIntExtra("sync_type", 0))) {
            SyncHelper.SyncType.Everything -> finishRefresh()
            SyncHelper.SyncType.CalendarOnly -> {
                finishRefresh()
                observeCalendarStats()
            }
            else -> {
            }
        }
    }

    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)

        bundle?.let {
            appIds = it.getLongArray(KEY_APP_IDS)
            // Bundle.getLong would yield 0 for an absent key, which matches no group; fragments
            // made with create() keep groupId null and show every group's events.
            if (it.containsKey(KEY_GROUP_ID)) groupId = it.getLong(KEY_GROUP_ID)
        }
    }

    override fun usesRightMenu() = true

    override fun usesAttendingFilter() = true

    /**
     * Gives the base class a SavedState of this fragment's own type to fill in.
     */
    override fun createStateWrapper(): SavedState {
        return SavedState()
    }

    /**
     * Carries the mode, filter and header flags across configuration changes, alongside the base
     * state.
     */
    class SavedState : BaseSavedState() {
        var headerLoaded = false
        var dialogShowing = false
        var rightMode = false
        var filterType: String? = null
        var filterValue: String? = null
    }

    companion object {
        private const val KEY_APP_IDS = "appIds"
        private const val KEY_GROUP_ID = "groupId"
        private const val KEY_PARAMS = "params"
        private const val FRAGMENT_NAME = "CalendarFragment"

        /**
         * Sets only the title, so appIds and groupId stay unset.
         */
        fun create(title: String?): CalendarFragment {
            val fragment = CalendarFragment()
            fragment.arguments = createTitleBundle(title)
            return fragment
        }

        /**
         * Always writes groupId, so readArguments sets it even when the value is 0.
         */
        fun createWithIds(title: String?, appIds: LongArray?, groupId: Long): CalendarFragment {
            val fragment = CalendarFragment()
            val args = createTitleBundle(title)
            args.putLongArray(KEY_APP_IDS, appIds)
            args.putLong(KEY_GROUP_ID, groupId)
            fragment.arguments = args
            return fragment
        }

        /**
         * Same as createWithIds, plus a nested params bundle stored under KEY_PARAMS.
         */
        fun createWithParams(title: String?, appIds: LongArray?, groupId: Long, params: Bundle?): CalendarFragment {
            val fragment = CalendarFragment()
            val args = createTitleBundle(title)
            args.putLongArray(KEY_APP_IDS, appIds)
            args.putLong(KEY_GROUP_ID, groupId)
            args.putBundle(KEY_PARAMS, params)
            fragment.arguments = args
            return fragment
        }
    }
}
