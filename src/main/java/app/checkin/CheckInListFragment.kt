/*
 * Shows a paged, date-grouped list of check-in items and opens a map or mapless check-in screen
 * for a tapped item. observeAdminData runs from initAdapter and again after all syncs finish. It
 * watches admin-app counts to switch the options menu, admin app ids for the admin screen, and
 * calendar stats. Each non-empty stats list starts a new calendar-items LiveData, and its pages
 * are submitted together with a date-keyed stats map. The no-GPS flag and account data are
 * reloaded in bindViews and after every sync, and a refresh requests a check-in sync for the
 * selected apps.
 */
package app.checkin

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.widget.Toast
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview.BaseDatePagingAdapter
import com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview.CheckInPagingAdapter
import com.seltetor.cheetahdirectoryandroidlib.dbarch.columnsubset.AdminAppNumTuple
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.CheckInFragmentViewModel
import model.DialogType
import common.FragmentType
import app.common.ThemeColors
import com.google.gson.Gson
import java.util.TreeMap
import java.util.concurrent.Callable
import app.ui.SubItemView
import holders.CalendarItemHolder as ItemViewHolder

class CheckInListFragment :
    BaseCalendarFragment<CalendarFragment.SavedState, CheckInItem.WithCalPagingInfo, ItemViewHolder>(),
    CheckInPagingAdapter.ItemClickListener {

    /**
     * A null list is ignored. An empty list while a sync is running leaves the current screen
     * unchanged, and an empty list otherwise shows the empty text with no paged data.
     */
    private fun onCalendarStatsChanged(controller: SubItemView, fragment: CheckInListFragment, viewModel: CheckInFragmentViewModel, appIds: LongArray, stats: List<CalendarStats>?) {
        if (stats == null) return

        if (stats.isEmpty()) {
            if (SyncHelper.isSyncing(controller.hostActivity)) return

            fragment.setEmptyState(BaseCalendarFragment.LoadingState.ToText)
            fragment.submitData(null, TreeMap<String, CalendarStats>(), stats)
        } else {
            val statsMap = TreeMap<String, CalendarStats>()
            val size = stats.size
            for (i in 0 until size) {
                val s = stats[i]
                s.header_index = i
                if (i > 0) {
                    val pre = stats[i - 1]
                    // Each header position becomes an absolute offset: its own value plus the
                    // previous header's final position plus that header's rowcount. For example,
                    // positions 0,0,0 with rowcounts 3,2,4 become 0,3,5.
                    s.position += pre.position + pre.rowcount
                }
                // The TreeMap orders headers by the main_date string, and a repeated date keeps
                // only the last stats entry.
                statsMap[s.main_date] = s
            }
            fragment.statsByDate = statsMap
            val calendarItems = viewModel.getCalendarItems()
            // The previous items observer is removed before the LiveData is replaced, so only one
            // source feeds submitData.
            fragment.stateLiveData?.removeObservers(fragment.viewLifecycleOwner)
            fragment.stateLiveData = calendarItems
            calendarItems.observe(
                fragment.viewLifecycleOwner, Observer<PagedList<CheckInItem.WithCalPagingInfo>> { pagedList ->
                    onCalendarItemsChanged(fragment, appIds, stats, pagedList)
                }
            )
        }
    }

    private fun onCalendarItemsChanged(fragment: CheckInListFragment, appIds: LongArray, stats: List<CalendarStats>, data: PagedList<CheckInItem.WithCalPagingInfo>) {
        if (fragment.activity == null) return
        if (data.isEmpty()) return

        // The beacon-only toast appears at most once until the next refresh, and only when some
        // hidden item exists for the given app ids.
        if (fragment.noGpsEnabled && !fragment.beaconToastShown) {
            val hasHidden = AppDatabase.shared().checkInItemModel().loadHiddenLimitOne(appIds)
            if (hasHidden != null && hasHidden.isNotEmpty()) {
                fragment.beaconToastShown = true
                // The flag is also written to the arguments, so readArguments restores it when the
                // fragment is recreated.
                fragment.requireArguments().putBoolean("was_beacononly_toast_shown", fragment.beaconToastShown)
                Toast.makeText(fragment.activity, R.string.beacon_only_info, Toast.LENGTH_LONG).show()
            }
        }

        // statsByDate is assigned before the items are observed, so pages are submitted with the
        // map built from the same stats list.
        val map = fragment.statsByDate
        if (map != null) {
            fragment.submitData(data, map, stats)
        }
    }

    private var menu: Menu? = null
    private var menuInflater: MenuInflater? = null
    private var adapter: BaseDatePagingAdapter? = null
    /**
     * Defaults to true until bindViews or a finished sync reads the group's no-GPS feature.
     */
    private var noGpsEnabled: Boolean = true
    /**
     * Filled by the admin-ids observer; it stays null until that data arrives.
     */
    private var adminAppIds: LongArray? = null
    private var adminAppLiveData: LiveData<AdminAppNumTuple>? = null
    private var adminIdsLiveData: LiveData<List<Long>>? = null
    private var beaconToastShown: Boolean = false
    private var userAccountData: UserAccountData? = null

    /**
     * This returns -1 when there is no item id. parseLong throws if the item id is not numeric.
     */
    private val scrollPositionTask: Callable<Int> = Callable {
        val rid = getItemId()
        if (rid != null) {
            AppDatabase.shared().checkInItemModel().getScrollPositionOf(java.lang.Long.parseLong(rid))
        } else {
            -1
        }
    }

    override fun usesAttendingFilter(): Boolean {
        return false
    }

    override fun getScreenName(): String = "Check In List"

    override fun getFragmentType(): FragmentType = FragmentType.SelfCheckin

    override fun getName(): String = "SelfCheckInFragment"

    override fun getLayoutResId(): Int = R.layout.fragment_calendar_listing

    override fun getAdapter(): BaseDatePagingAdapter? = adapter

    /**
     * Admin app ids are kept as a LongArray for newInstanceWithIds. An empty list gives an empty
     * array.
     */
    private fun setAppIds(ids: List<Long>) {
        val l = LongArray(ids.size)
        val size = ids.size
        for (i in 0 until size) {
            l[i] = ids[i]
        }
        this.adminAppIds = l
    }

    /**
     * An item that is not checked in cannot be opened while any item is checked in. In that case a
     * dialog asks the user to check out first, and its OK button is handled by
     * onPositiveButtonClicked. Checked-in items always open.
     */
    override fun onItemClick(pi: CheckInItem.WithCalPagingInfo?) {
        if (controller == null) return

        if (adapter == null) return

        if (pi == null) return

        val ci = pi.checkInItem
        if (!ci.is_checked_in()) {
            val list = (adapter as? CheckInPagingAdapter)?.getCheckedInItems()
            val size = list?.size ?: 0
            if (size > 0) {
                controller?.showEntryForm(getString(R.string.checkin_please_check_out_dialog_title),
                    getString(R.string.checkin_please_check_out_dialog_msg), getString(R.string.dialog_get_ok_btn), null,
                    getString(R.string.dialog_get_cancel_btn), DialogType.CHECKIN_PLEASE_CHECK_OUT)
                return
            }
        }

        // The no-GPS feature selects the mapless screen; otherwise the map screen is shown. Both
        // are added under the same "map" tag.
        if (noGpsEnabled) {
            controller?.showFragment(CheckInMaplessFragment.newInstance(ci.getApplicationId(), ci.getRegistrationId()), "map")
        } else {
            controller?.showFragment(CheckInMapFragment.newInstance(ci.getApplicationId(), ci.getRegistrationId()), "map")
        }
    }

    private fun openAdminScreen() {
        val controller = controller ?: return
        // adminAppIds can still be null here if the admin-ids observer has not fired yet.
        controller.showFragment(SelfCheckInFragment.newInstanceWithIds("Admin", groupId, selectedIds, adminAppIds), "admin")
    }

    /**
     * Does nothing until both the activity and the menu exist. The menu is rebuilt only when
     * account data is missing or the group's menu names include one of the three admin entries;
     * otherwise it is left as it is.
     */
    private fun updateAdminMenu(show: Boolean) {
        if (activity == null) return
        if (menu == null) return

        val attrs = intArrayOf(R.attr.title_img_color)
        // The theme attribute is turned into a color resource id, and it is used to tint every
        // menu icon with SRC_ATOP after inflation.
        val ta = requireActivity().theme.obtainStyledAttributes(attrs)
        val resId = ta.getResourceId(0, -1)
        ta.recycle()

        val sm: Set<String>?
        if (userAccountData == null) {
            sm = null
        } else {
            sm = userAccountData!!.getMenuItemNamesForGroupIdLowercased(groupId)
        }
        if (sm == null || sm.contains("selfcheckin admin") || sm.contains("selfcheckinadmin") || sm.contains("registration admin")) {
            val menu = menu
            if (show) {
                menu?.clear()
                // With admin data present, the admin menu is inflated, and its checkin_admin item
                // opens the admin screen. Otherwise the plain withoutsearch menu is used.
                menuInflater?.inflate(R.menu.self_checkin_menu, menu)

                val checkInMenuItem = menu?.findItem(R.id.checkin_admin)
                checkInMenuItem?.setOnMenuItemClickListener {
                    openAdminScreen()
                    true
                }
            } else {
                menu?.clear()
                menuInflater?.inflate(R.menu.withoutsearch, menu)
            }

            if (menu != null) {
                val size = menu.size()
                for (i in 0 until size) {
                    val d = menu.getItem(i).icon
                    d?.colorFilter = BlendModeColorFilterCompat.createBlendModeColorFilterCompat(ThemeColors.getColor(this, resId), BlendModeCompat.SRC_ATOP)
                }
            }
        }
    }

    /**
     * The no-GPS flag and account data are set before super.bindViews runs. A missing feature row
     * counts as disabled.
     */
    override fun bindViews(state: CalendarFragment.SavedState?) {
        val s = AppDatabase.shared().featureModel().getNoGPSFeatureByGroupId(groupId)
        noGpsEnabled = s?.isEnabled ?: false

        userAccountData = UserAccountData.instance()
        super.bindViews(state)
    }

    override fun initAdapter() {
        // The fragment itself is the click listener. Observation starts only after the adapter is
        // attached.
        adapter = CheckInPagingAdapter(activity, this)
        recyclerView?.adapter = adapter

        observeAdminData()
    }

    /**
     * The menu and inflater are kept so updateAdminMenu can rebuild the menu later. If admin data
     * has already arrived, it is applied now; otherwise the observer applies it.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        this.menu = menu
        menuInflater = inflater

        if (adminAppLiveData != null && adminAppLiveData!!.value != null) {
            val data = adminAppLiveData!!.value!!
            updateAdminMenu(data.app_num > 0 && data.items_num > 0)
        }
    }

    override fun onDestroyView() {
        // The admin ids observer is not removed here; observers bound to viewLifecycleOwner are
        // also dropped when the view is destroyed.
        adminAppLiveData?.removeObservers(viewLifecycleOwner)
        dataLiveData?.removeObservers(viewLifecycleOwner)
        stateLiveData?.removeObservers(viewLifecycleOwner)

        super.onDestroyView()
    }

    override fun createCallable(): Callable<Int> {
        return scrollPositionTask
    }

    /**
     * The dialog type is not checked. Any positive click opens the first checked-in item, and an
     * empty list does nothing.
     */
    override fun onPositiveButtonClicked(dialog: DialogInterface, type: DialogType) {
        val adp = adapter as? CheckInPagingAdapter
        adp?.let {
            if (it.getCheckedInItems().isEmpty()) return

            val pi = it.getCheckedInItems()[0]
            if (pi != null) {
                onItemClick(pi)
            }
        }
    }

    override fun onRefresh() {
        if (controller == null) return

        // The page number is reset before the base refresh runs.
        pageNumber = -1

        super.onRefresh()

        val extra = Bundle()
        if (selectedIds != null) {
            // The selected app ids are sent as a JSON array string under "appIds".
            extra.putString("appIds", Gson().toJson(selectedIds))
        }

        // Resetting the flag lets the beacon-only toast appear again after this sync.
        beaconToastShown = false

        // The sync is requested only with a controller, which supplies the user id and token.
        controller?.let {
            extra.putLong("myContactId", it.userId)
            extra.putString("token", it.token)
            SyncHelper.requestCheckInSync(activity, extra)
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is a one-shot marker on the activity intent. It is removed before refreshing,
        // so later resumes do not refresh again.
        val isWebFragmentRequested = requireActivity().intent.getBooleanExtra("web_view_opened", false)
        if (isWebFragmentRequested) {
            requireActivity().intent.removeExtra("web_view_opened")
            onRefresh()
        }
    }

    override fun onSyncCompletedUIThread(intent: Intent?) {
        super.onSyncCompletedUIThread(intent)

        // Feature and account data are reloaded because the sync may have changed them.
        val s = AppDatabase.shared().featureModel().getNoGPSFeatureByGroupId(groupId)
        noGpsEnabled = s?.isEnabled ?: false

        userAccountData = UserAccountData.instance()

        requireActivity().intent.removeExtra("web_view_opened")
        intent?.let {
            val type = it.getIntExtra("sync_type", 0)
            val isFinished = it.getBooleanExtra("all_syncs_finished", false)
            // Once all syncs have finished, every observer is set up again with fresh LiveData
            // from a new view model.
            if (isFinished) {
                observeAdminData()
            }

            // An unknown sync_type ends handling here, and the default id of 0 is looked up like
            // any other id.
            val etype = SyncHelper.SyncType.fromId(type) ?: return
            when (etype) {
                SyncHelper.SyncType.Everything,
                SyncHelper.SyncType.CheckInOnly -> {
                    finishRefresh()
                }
                else -> {
                }
            }
        }
    }

    override fun readArguments(parameters: Bundle?) {
        super.readArguments(parameters)

        parameters?.let {
            // A missing "appIds" entry makes selectedIds null, which stops observeAdminData. A
            // missing groupId reads as 0.
            selectedIds = it.getLongArray("appIds")
            groupId = it.getLong("groupId")
            beaconToastShown = it.getBoolean("was_beacononly_toast_shown", false)
        }
    }

    override fun createStateWrapper(): CalendarFragment.SavedState {
        return CalendarFragment.SavedState()
    }

    /**
     * Requires both a group id and selected app ids; without either, nothing is observed and the
     * loading state is not set.
     */
    private fun observeAdminData() {
        val groupId = this.groupId ?: return
        val appIds = this.selectedIds ?: return

        setEmptyState(BaseCalendarFragment.LoadingState.ToPB)
        val viewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(DCApplication.getInstance())
            .create(CheckInFragmentViewModel::class.java)

        // Old observers are removed before each LiveData is replaced, so repeated calls after each
        // finished sync do not stack callbacks.
        adminAppLiveData?.removeObservers(viewLifecycleOwner)
        adminAppLiveData = viewModel.getHasAdminApplication(groupId)
        adminAppLiveData?.observe(viewLifecycleOwner, Observer<AdminAppNumTuple?> { data ->
            updateAdminMenu((data?.app_num ?: 0) > 0 && (data?.items_num ?: 0) > 0)
        })

        val live = viewModel.geAdminApplicationIds(groupId)
        adminIdsLiveData?.removeObservers(viewLifecycleOwner)
        adminIdsLiveData = live
        // The admin-ids and calendar-stats observers are attached only while a controller exists,
        // and that controller is passed into the stats callback.
        controller?.let {
            live.observe(viewLifecycleOwner, Observer<List<Long>> { ids ->
                setAppIds(ids)
            })

            dataLiveData?.removeObservers(viewLifecycleOwner)
            stateLiveData?.removeObservers(viewLifecycleOwner)

            val calendarStats = viewModel.getCalendarStats()
            dataLiveData = calendarStats
            calendarStats?.observe(viewLifecycleOwner, Observer<List<CalendarStats>?> { stats ->
                onCalendarStatsChanged(it, this@CheckInListFragment, viewModel, appIds, stats)
            })
        }
    }

    companion object Factory {
        /**
         * The fragment's app ids come from the group's application of type "checkin". If none
         * exists, "appIds" is omitted and the list stays unobserved.
         */
        fun create2(title: String?, groupId: Long, extra: Bundle? = null): CheckInListFragment {
            val args = createTitleBundle(title ?: "")
            args.putLong("groupId", groupId)
            args.putBundle("params", extra)

            val app = AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(groupId, "checkin")
            if (app != null) {
                args.putLongArray("appIds", longArrayOf(app.getApplicationId()))
            }

            val frag = CheckInListFragment()
            frag.arguments = args
            return frag
        }

        /**
         * A null ids array leaves "appIds" out of the arguments, with the same result as a missing
         * check-in application.
         */
        fun createForApps(title: String, groupId: Long, ids: LongArray?): CheckInListFragment {
            val args = createTitleBundle(title)
            args.putLong("groupId", groupId)

            if (ids != null) {
                args.putLongArray("appIds", ids)
            }

            val frag = CheckInListFragment()
            frag.arguments = args
            return frag
        }
    }
}
