/*
 * Base for list screens that show applications in a RecyclerView with pull-to-refresh. Selection,
 * category, paging and loading flags survive configuration changes: packNonConfigurationData
 * copies them into an FT state and loadNonConfigurationData copies them back. The scroll position
 * is kept separately, in the fragment arguments, when the fragment stops. restoreFromState
 * connects the layout manager and the swipe container once the view exists. A tap on an item goes
 * through startItemAction, which queues a hash-fetch task on the controller, and onTaskCompleted
 * hands a WebGetHash result to the subclass hook onResultReceived.
 */
package app.checkin

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import app.fragments.RecyclerListFragment
import app.task.BackgroundTask
import app.task.GetAppHashRoomCallable
import app.types.AppType
import io.reactivex.disposables.Disposable
import java.util.concurrent.Callable
import app.results.GetAppHashRoomResult
import results.TaskResult
import app.result.TaskType
import app.state.BaseSavedState
import app.common.ThemeColors
import app.ui.SubItemView

/**
 * FT is the retained state type and must carry every field written in packNonConfigurationData.
 */
abstract class BaseListFragment<FT : BaseSavedState> : RecyclerListFragment<FT>(), SwipeRefreshLayout.OnRefreshListener {

    /**
     * @return Color of the comments section
     */
    val commentsSectionColor: Int
        get() = ThemeColors.getColor(this, R.color.comments_section_color)

    /**
     * @return Color of the social bar
     */
    val socialBarColor: Int
        get() = ThemeColors.getColor(this, R.color.social_bar_color)

    protected var lastRefreshTime: Long? = null
    protected var loadFinished = false
    protected var categoryId: String? = null
    protected var categoryName: String? = null
    /**
     * Type of the task that startItemAction started and is still waiting for; onTaskCompleted sets
     * it back to null.
     */
    protected var pendingTask: TaskType? = null
    protected var isFavorite = false
    private var autoRefresh = true

    private var pendingIndex = -1
    private var previousIndex = -1
    protected var showEmpty = false

    /** Layout */
    protected lateinit var layoutManager: LinearLayoutManager

    private var createdAt = 0L

    var disposable: Disposable? = null

    protected var hasLoaded = false
    protected var items: Array<AppType>? = null

    protected var selectedIds: LongArray? = null

    /** The applications the list shows; another name of selectedIds, so it is saved with the state. */
    var appIds: LongArray?
        get() = selectedIds
        set(value) {
            selectedIds = value
        }

    /** The group the list belongs to, or null for the whole directory. */
    var groupId: Long? = null

    /** The activity hosting this list. */
    val hostView: SubItemView?
        get() = controller

    private var expandedIds: LongArray? = null
    /**
     * Stays -1 until a page is recorded; it is saved with the state and passed to the controller's
     * showMessage on stop.
     */
    protected var pageNumber = -1

    protected var swipeRefresh: SwipeRefreshLayout? = null
    private var isLoading = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Remember when the fragment was created
        createdAt = System.currentTimeMillis()
    }

    /**
     * Copies back each field that packNonConfigurationData stored; a null state leaves the
     * defaults in place.
     */
    override fun loadNonConfigurationData(myData: FT?) {
        super.loadNonConfigurationData(myData)
        if (myData == null) {
            return
        }
        selectedIds = myData.selectedIds
        expandedIds = myData.expandedIds
        categoryId = myData.categoryId
        categoryName = myData.categoryName
        loadFinished = myData.loadFinished
        autoRefresh = myData.autoRefresh
        // The spinner is turned back on only when the saved state was refreshing and auto refresh
        // is on; the container is looked up here rather than relying on swipeRefresh having been
        // set already.
        if (myData.refreshing) {
            swipeRefresh = requireView().findViewById<View>(R.id.swipe_container) as SwipeRefreshLayout
            if (autoRefresh) {
                swipeRefresh?.setRefreshing(true)
                controller?.setLoading(true)
            }
        }
        pageNumber = myData.pageNumber
        isLoading = myData.isLoading
    }

    override fun restoreFromState(myState: FT?) {
        super.restoreFromState(myState)
        layoutManager = LinearLayoutManager(activity)
        recyclerView?.layoutManager = layoutManager
        // The elvis binds before the comparison, so this reads (position ?: 0) >= 0: a position of
        // 3 gives true, -1 gives false, and a missing controller counts as 0 and gives true.
        isFavorite = controller?.findPosition(getName()) ?: 0 >= 0
        // Get layout elements
        swipeRefresh = requireView().findViewById<View>(R.id.swipe_container) as SwipeRefreshLayout

        // Set up listeners
        swipeRefresh?.setOnRefreshListener(this)
        swipeRefresh?.setColorSchemeResources(R.color.circle_pb_color1, R.color.circle_pb_color2)
        // Makes the empty info or the progress bar match showEmpty as soon as the view is wired
        // up.
        updateEmptyState()
    }

    /**
     * Left empty, so a pull to refresh does nothing unless a subclass overrides it and later calls
     * finishRefresh to stop the spinner.
     */
    override fun onRefresh() {
    }

    /**
     * Receives the result of the task started by startItemAction; by default the result is
     * ignored.
     */
    protected open fun onResultReceived(result: GetAppHashRoomResult) {
    }

    override fun packNonConfigurationData(): FT {
        val savedState = super.packNonConfigurationData()
        savedState.autoRefresh = autoRefresh
        savedState.selectedIds = selectedIds
        savedState.expandedIds = expandedIds
        savedState.pageNumber = pageNumber
        savedState.loadFinished = loadFinished
        savedState.isLoading = isLoading
        // Stores the live spinner state, or false when the container was never found, so
        // loadNonConfigurationData knows whether to show the spinner again.
        savedState.refreshing = swipeRefresh?.isRefreshing ?: false
        savedState.categoryId = categoryId
        savedState.categoryName = categoryName
        return savedState
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Gets item id bundle argument and removes it from the arguments
     * @return id of the item, or null if there are no params
     */
    open fun getItemId(): String? {
        // The id sits in a nested PARAMS bundle; with no arguments or no such bundle the result is
        // null.
        val params = arguments?.getBundle(PARAMS) ?: return null
        // After reading, the id is removed from both the nested and the top-level bundle, so it is
        // handed out once and a later call returns null.
        return params.getString(ITEM_ID).also {
            params.remove(ITEM_ID)
            arguments?.remove(ITEM_ID)
        }
    }

    override fun onStop() {
        // Reports the list name and the current page to the controller before the fragment stops.
        controller?.showMessage(getName(), pageNumber)

        // The scroll state is written into the arguments before saveState and the superclass stop
        // run.
        saveRecyclerState()
        saveState()
        super.onStop()
    }

    /**
     * Restore recyclerview state from bundle
     */
    fun restoreRecyclerState() {
        if (arguments == null) {
            return
        }
        // Reads what saveRecyclerState stored; if nothing was saved, the current scroll position
        // is kept.
        val listState = requireArguments().getParcelable<Parcelable>(RECYCLERVIEW_STATE)
        if (listState == null) {
            return
        }
        recyclerView?.layoutManager?.onRestoreInstanceState(listState)
    }

    /**
     * Save recyclerview state to bundle
     */
    fun saveRecyclerState() {
        if (recyclerView == null || recyclerView?.layoutManager == null) {
            return
        }
        if (arguments == null) {
            return
        }
        // The layout manager's own snapshot goes into the arguments bundle under
        // RECYCLERVIEW_STATE, where restoreRecyclerState looks for it.
        requireArguments().putParcelable(RECYCLERVIEW_STATE, recyclerView?.layoutManager?.onSaveInstanceState())
    }

    /** Shows either the empty info or the loading indicator */
    protected fun updateEmptyState() {
        // There is no view before creation or after it is destroyed, so there is nothing to
        // toggle.
        if (view == null) {
            return
        }
        val emptyState = requireView().findViewById<View>(R.id.empty_info)
        val progressBar = requireView().findViewById<View>(R.id.loading_pbar)
        // Exactly one of the two views is visible: the empty info when showEmpty is true, the
        // progress bar otherwise.
        if (showEmpty) {
            emptyState.visibility = View.VISIBLE
            progressBar.visibility = View.GONE
        } else {
            emptyState.visibility = View.GONE
            progressBar.visibility = View.VISIBLE
        }
    }

    abstract fun createCallable(): Callable<Int>

    fun startItemAction(item: AppSubItem?) {
        if (controller == null) {
            return
        }
        // This parses as (length ?: 0) <= 0, so a null url and an empty url both return here, as
        // does a null item.
        if (item == null || item.url?.length ?: 0 <= 0) {
            return
        }
        // The dialog is opened before the task is queued on the controller.
        initDialog()
        val task: BackgroundTask = GetAppHashRoomCallable(getName(), item, userId, token)
        // Records what is being waited for; onTaskCompleted clears it.
        pendingTask = task.getType()
        controller?.addObserver(task)
    }

    override fun onTaskCompleted(result: TaskResult) {
        val type = result.taskType
        // Cleared for any result type, not only for the hash fetch.
        pendingTask = null
        // Only WebGetHash results are passed on, and the cast expects that type to arrive as a
        // GetAppHashRoomResult.
        if (type == TaskType.WebGetHash) {
            onResultReceived(result as GetAppHashRoomResult)
        }
    }

    /**
     * Ends a pull-to-refresh and updates the empty and progress views.
     */
    protected fun finishRefresh() {
        swipeRefresh?.setRefreshing(false)
        updateEmptyState()
        // While SyncHelper reports a sync in progress, the controller keeps its loading state.
        if (!SyncHelper.isSyncing(activity)) {
            controller?.setLoading(false)
        }
    }

    companion object {
        /**
         * PARAMS names the nested bundle that getItemId reads; RECYCLERVIEW_STATE is the key for
         * the saved scroll state.
         */
        private const val PARAMS = "params"
        private const val ITEM_ID = "item_id"
        private const val RECYCLERVIEW_STATE = "recyclerview_state"
    }
}
