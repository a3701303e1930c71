/*
 * Shows an activity feed of sub-items as a paged list and decides which upload actions (posts,
 * photos, files) the user is offered. The companion factories pack a title, optional app ids, an
 * optional group id and extra params into the fragment arguments. When views are bound, the
 * permission flags are either queried through FeatureQueries or restored from a saved FeedState,
 * and then the upload bar, swipe refresh and view model subscription are set up. Each page the
 * view model's flowable emits goes to showPagedList, which creates the CommentListener adapter
 * once, switches the empty view and scrolls to a stored position. A refresh requests a background
 * feed sync, guarded by the view model's isRefreshing flag.
 */
package app.checkin

import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem as SubItem
import com.seltetor.cheetahdirectoryandroidlib.fragment.FeedFiltersFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.FilePickFormFragment
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.FeedListingViewModel
import com.google.gson.Gson
import adapters.CommentListener
import app.fragments.CheetahDialogFragment
import app.helper.FeatureQueries
import app.feed.PostAction
import app.terms.TermsAgreement.TermsButton
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import comments.CommentPoster
import app.state.FeedState
import results.TaskResult
import app.result.TaskType
import java.util.concurrent.Callable

class FeedFragment : FeedListingFragment() {
    /**
     * The flowable from the most recent observeFeedItems call; it is rebuilt each time the filters
     * or the lifecycle cause a resubscribe.
     */
    private var feedFlowable: Flowable<PagedList<SubItem>>? = null
    private var pagedList: PagedList<SubItem>? = null
    private var database: AppDatabase? = null
    /**
     * Holds only the feed subscription. It is cleared before each resubscribe and in onStop, so at
     * most one feed subscription is live.
     */
    private val disposables = CompositeDisposable()

    // Stored scroll position of the current item, or -1 when there is no item
    private val scrollPositionCallable: Callable<Int> = Callable {
        val itemId = getItemId()
        if (itemId != null)
            AppDatabase.shared().appSubItemModel().getScrollPositionOf(itemId)
        else
            -1
    }

    companion object FeedFragmentFactory {
        /**
         * Builds the plain feed, titled with the localized feed title and with no app ids, group
         * id or params in its arguments.
         */
        fun newFeedInstance(): FeedFragment {
            val f = FeedFragment()

            val args = CheetahDialogFragment.createTitleBundle(
                DCApplication.getAppContext().getString(R.string.feed_title)
            )

            f.arguments = args

            return f
        }

        fun newGroupFeedInstance(
            title: String?,
            appIds: LongArray?,
            groupId: Long?
        ): FeedFragment {
            val f = FeedFragment()
            val args = CheetahDialogFragment.createTitleBundle(title)
            args.putLongArray("appIds", appIds)

            // The key is written only for a non-null id, so a missing "groupId" key is what marks
            // a feed that is not scoped to a group.
            if (groupId != null) {
                args.putLong("groupId", groupId)
            }
            f.arguments = args
            return f
        }

        fun newFeedInstanceWithParams(
            title: String?,
            appIds: LongArray?,
            groupId: Long?,
            params: Bundle?
        ): FeedFragment {
            val f = FeedFragment()
            val args = CheetahDialogFragment.createTitleBundle(title)
            // The caller's extra params are nested as one bundle under "params", separate from the
            // title and app ids.
            args.putBundle("params", params)
            args.putLongArray("appIds", appIds)

            if (groupId != null) {
                args.putLong("groupId", groupId)
            }

            f.arguments = args
            return f
        }
    }

    override fun createCallable(): Callable<Int> {
        return scrollPositionCallable
    }

    override fun bindViews(state: FeedState?) {
        super.bindViews(state)
        // The divider follows the layout manager's orientation, so a vertical list gets horizontal
        // dividers between rows.
        val decoration = DividerItemDecoration(
            recyclerView?.context,
            layoutManager.orientation
        )

        val drawable = ContextCompat.getDrawable(
            requireActivity(),
            R.drawable.recyclerview_divider
        )
        // If the drawable cannot be resolved, the decoration keeps its default divider.
        if (drawable != null) {
            decoration.setDrawable(drawable)
        }

        recyclerView?.addItemDecoration(decoration)
        database = AppDatabase.shared()

        // Without saved permissions (no state, or a fresh one) the features are queried. With saved
        // state the stored flags are reused and no query runs.
        if (state == null || !state.isLoaded) {
            // Permissions must be settled before updateUploadBar below, because that method reads
            // the same flags to decide which buttons to show.
            loadPermissions()
        } else {
            isPhotosAllowed = state.photosAllowed
            isFilesAllowed = state.filesAllowed
            isPostsAllowed = state.postsAllowed
            permissionSet = state.permissionSet
            groupPermissions = state.groupPermissions
        }

        bindSwipeRefresh()
        bindUploadButtons()
        updateUploadBar()

        // Without a pending refresh, the filters fragment is shown through the controller first.
        if (!isRefreshPending) {
            onNoSavedState()
        }

        // This subscribes to the feed. onStart does the same, and because observeFeedItems clears
        // the previous subscription, whichever call runs later replaces the earlier one.
        initViewModel()
    }

    private fun initViewModel() {

        // The view model is scoped to the activity, so its isRefreshing flag and data outlive this
        // fragment's views.
        val owner = requireActivity()

        val viewModel = ViewModelProvider(owner).get(FeedListingViewModel::class.java)

        observeFeedItems(viewModel)
    }

    override fun loadNonConfigurationData(state: FeedState?) {
        super.loadNonConfigurationData(state)
        // Besides whatever the superclass restores, only groupPermissions is read back here. The
        // other flags are applied in bindViews when state.isLoaded is true.
        groupPermissions = state?.groupPermissions
    }

    override fun getScreenName(): String {
        return "Activity Feed"
    }

    /**
     * Saves every permission flag together with isLoaded. bindViews uses isLoaded to decide
     * whether these flags are reused or queried again.
     */
    override fun packNonConfigurationData(): FeedState {
        val state = super.packNonConfigurationData()
        state.permissionSet = permissionSet
        state.groupPermissions = groupPermissions
        state.loadFinished = loadFinished
        state.filesAllowed = isFilesAllowed
        state.photosAllowed = isPhotosAllowed
        state.postsAllowed = isPostsAllowed
        state.isLoaded = isLoaded
        return state
    }

    override fun reloadItems() {
        val owner = requireActivity()

        val viewModel = ViewModelProvider(owner).get(FeedListingViewModel::class.java)

        observeFeedItems(viewModel)
    }

    override fun getFragmentArgs(): Bundle {
        val args = super.getFragmentArgs()
        // The category name is stored under "typeFilter" and the category id under "groupFilter".
        args.putString("typeFilter", categoryName)
        args.putString("groupFilter", categoryId)
        return args
    }

    override fun loadPermissions() {
        // The pair's first element is the global feature set and its second maps a group id to
        // that group's feature set.
        val pair = FeatureQueries.getFeedFeatures()
        permissionSet = pair.first
        groupPermissions = pair.second

        // The local copy lets the null check below smart-cast.
        val groupId = groupId

        if (groupId != null) {
            val groupId = groupId.toLong()

            // Inside a group, only that group's features count. The three checks can only raise a
            // flag to true, so a flag that was already true stays true when its feature is absent.
            if (groupPermissions != null && groupPermissions!!.containsKey(groupId)) {
                val groupFeatures = groupPermissions!![groupId]

                if (groupFeatures != null && groupFeatures.contains("activityfeedallowposts")) {
                    isPostsAllowed = true
                }
            }

            if (groupPermissions != null && groupPermissions!!.containsKey(
                    groupId
                )
            ) {
                val groupFeatures = groupPermissions!![groupId]
                if (groupFeatures != null && groupFeatures.contains("activityfeedallowphotos")) {
                    isPhotosAllowed = true
                }
            }

            if (groupPermissions != null && groupPermissions!!.containsKey(
                    groupId
                )
            ) {
                val groupFeatures = groupPermissions!![groupId]
                if (groupFeatures != null && groupFeatures.contains("activityfeedallowfiles")) {
                    isFilesAllowed = true
                }
            }

            // The group features only make photos or files eligible, and the per-user upload
            // permissions then decide. The array is read by position: index 0 for photos and index
            // 1 for files. For example, if the group offers photos but not files, only
            // permissions[0] is read, and files stays false.
            if (isPhotosAllowed || isFilesAllowed) {
                val permissions = FeatureQueries.getUploadPermissions(groupId, userId)

                var photosAllowed: Boolean = false
                var filesAllowed: Boolean = false

                if (isPhotosAllowed) photosAllowed = permissions[0] as Boolean
                if (isFilesAllowed) filesAllowed = permissions[1] as Boolean

                isPhotosAllowed = photosAllowed
                isFilesAllowed = filesAllowed
            }
        } else {
            // Outside a group, the global feature set decides. Photos additionally need
            // canUploadPhoto for this user.
            if (permissionSet != null && permissionSet!!.contains("activityfeedallowposts")) {
                isPostsAllowed = true
            }

            if (permissionSet != null && permissionSet!!.contains("activityfeedallowfiles")) {
                isFilesAllowed = true
            }

            if (permissionSet != null && permissionSet!!.contains("activityfeedallowphotos")) {
                isPhotosAllowed = true
            }

            if (isPhotosAllowed) {
                isPhotosAllowed = isPhotosAllowed && FeatureQueries.canUploadPhoto(userId)
            }
        }

        isFilesAllowed = false
        isLoaded = true
    }

    override fun onNoSavedState() {
        // Opens the filters fragment preset with the current selection, category id and category
        // name.
        controller?.replaceFragment(
            FeedFiltersFragment.newInstance(
                selectedIds, categoryId, categoryName
            )
        )
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Clearing first leaves only the filter menu's items, rather than adding them to items
        // already in the menu.
        menu.clear()
        inflater.inflate(R.menu.with_filter, menu)
        colorizeMenu(menu)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the pending scroll-position lookup that showPagedList started, so it cannot scroll
        // a recycler view that no longer exists.
        disposable?.dispose()
    }

    override fun onLastComment(position: Int, text: String?, userId: String?, time: String?) {
        commentListener?.onLastComment(position, text, userId, time)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.filter_btn -> {
                // The filter button is handled only while a controller exists and is resumed. In
                // every other case false is returned and the click is left unhandled here.
                if (controller == null) return false
                if (!controller!!.isResumed) return false
                controller?.hideEmptyView()
                return true
            }

            else -> return false
        }
    }

    override fun onRefresh() {
        onRefreshFeed(null)
    }

    override fun onRefreshFeed(blockUserId: String?) {
        // With no controller there is no user id or token for the sync, so nothing happens.
        val controller = controller ?: return
        val activity = requireActivity()
        val viewModel = ViewModelProvider(activity).get(FeedListingViewModel::class.java)
        // The flag lives in the activity-scoped view model, so a second refresh, from swipe or
        // block, is ignored while one is in flight.
        if (viewModel.isRefreshing) return

        refreshAll()
        swipeRefresh?.isRefreshing = true
        viewModel.isRefreshing = true

        // The sync bundle carries the selected app ids as JSON, the optional user to block, the
        // user's contact id and the token.
        val b = Bundle()
        if (selectedIds != null) b.putString(
            "appIds",
            Gson().toJson(selectedIds)
        )
        if (blockUserId != null) b.putString("blockUserId", blockUserId)
        b.putLong("myContactId", controller.userId)
        b.putString("token", controller.token)
        // Dropping the current list means the next emitted page is the only one kept after the
        // sync.
        pagedList = null
        SyncHelper.requestFeedSync(getActivity(), b)
    }

    override fun onReplace() {
        super.onReplace()
        controller?.finishLoading()
    }

    override fun onRightMenuResult(requestCode: Int, result: List<String>?) {
        // A non-empty result is read as [category id, category name], so it needs at least two
        // entries. An empty or null result clears both filters.
        if (result != null && result.isNotEmpty()) {
            categoryId = result[0]
            categoryName = result[1]
        } else {
            categoryId = null
            categoryName = null
        }

        updateEmptyState()

        // Resubscribes so the feed query uses the new category filters.
        reloadItems()
    }

    override fun onStart() {
        super.onStart()

        initViewModel()
    }

    override fun onStop() {
        super.onStop()
        // Ends the feed subscription while the fragment is not visible. onStart subscribes again.
        disposables.clear()
    }

    override fun onTaskCompleted(result: TaskResult) {
        super.onTaskCompleted(result)

        when (result.type) {
            TaskType.LikeItem -> handleLikeResult(result)
            // Reporting results are handed to the shared CommentPoster. Task types other than like
            // and report get only the superclass handling.
            TaskType.ReportContent -> CommentPoster.getInstance().handleResult(
                getActivity(),
                result
            )

            else -> {}
        }
    }

    override fun onTermsButtonClicked(button: TermsButton, uploadType: PostAction) {
        when (button) {
            // Only the OK button continues to the file picker for the requested upload type. Any
            // other button does nothing.
            TermsButton.OK -> openFilePicker(uploadType)
            else -> {}
        }
    }

    override fun onSwipeRefresh() {
        onRefresh()
    }

    override fun usesRightMenu(): Boolean {
        return true
    }

    private val uploadBarHeight: Int =
        if (uploadBar?.visibility == View.VISIBLE) uploadBar?.height ?: 0 else 0

    private fun handleLikeResult(result: TaskResult) {
        // The result is applied, and the error toast shown, only when the adapter exists. Without
        // it the like result is dropped.
        if (commentListener != null) {
            commentListener!!.applyResult(result)
            if (!result.isSuccessful) {
                Toast.makeText(
                    activity, R.string.like_error,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun openFilePicker(type: PostAction) {
        // The picker is scoped to the current group, user and token, and it is shown under the tag
        // "filepick".
        controller?.showFragment(
            FilePickFormFragment.newInstance(type, groupId, userId, token),
            "filepick"
        )
    }

    override fun updateUploadBar() {
        // The bar is looked up again on every call, so this method needs the fragment's view to
        // exist.
        uploadBar = requireView().findViewById<View>(R.id.upload_bar) as LinearLayout

        // Counts the offered actions. With exactly two, for example posts and photos, the
        // container's weightSum becomes 2 so the two visible buttons share the bar. With none, the
        // bar's visibility is left unchanged.
        var options = 0

        if (isPostsAllowed || isPhotosAllowed || isFilesAllowed) {
            if (isPostsAllowed) ++options
            if (isPhotosAllowed) ++options
            if (isFilesAllowed) ++options

            uploadBar?.visibility = View.VISIBLE

            (requireView().findViewById<View?>(R.id.post_photo_img) as ImageView).setColorFilter(
                commentsSectionColor
            )

            (requireView().findViewById<View?>(R.id.post_img) as ImageView).setColorFilter(
                commentsSectionColor
            )

            (requireView().findViewById<View?>(R.id.post_file_img) as ImageView).setColorFilter(
                commentsSectionColor
            )


            if (options == 2) (uploadBar?.findViewById<View>(R.id.upload_bar_con) as LinearLayout).weightSum =
                2f

            requireView().findViewById<View?>(R.id.upload_bar_separator).visibility =
                View.VISIBLE

            if (isPostsAllowed) requireView().findViewById<View?>(R.id.post).visibility =
                View.VISIBLE
            else
                requireView().findViewById<View?>(R.id.post).visibility =
                    View.GONE

            if (isPhotosAllowed) requireView().findViewById<View?>(R.id.post_photo).visibility =
                View.VISIBLE
            else
                requireView().findViewById<View?>(R.id.post_photo).visibility =
                    View.GONE

            if (isFilesAllowed) requireView().findViewById<View?>(R.id.post_file).visibility =
                View.VISIBLE
            else
                requireView().findViewById<View?>(R.id.post_file).visibility =
                    View.GONE

        }
    }

    private fun observeFeedItems(viewModel: FeedListingViewModel) {
        // Asks the view model for the feed matching the current app ids, group and category
        // filters.
        feedFlowable = viewModel.getAppSubItems(selectedIds, groupId, categoryId, categoryName)

        // A null flowable returns before the clear, so any earlier subscription stays active.
        if (feedFlowable == null) return

        // Only the subscription for the current filters stays active.
        disposables.clear()

        Log.d("Thread_Debug", "Flowable subscribing " + Thread.currentThread().name)

        // The database query runs on the io scheduler and pages are delivered on the main thread.
        // Errors go to ErrorLogHandler.
        val disposable = feedFlowable!!
            .subscribeOn(
                Schedulers.io()
            )
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribe(
                { pagedList ->
                    Log.d(
                        "Thread_Debug",
                        "Feed onDBItemsInvalidated " + Thread.currentThread().name
                    )

                    showPagedList(pagedList)
                },
                { t -> ErrorLogHandler.invoke(t) }
            )

        disposables.add(disposable)
    }

    private fun showPagedList(pagedList: PagedList<SubItem>) {
        this.pagedList = pagedList
        // The adapter is created, and the saved recycler state restored, only on the first page.
        // Later pages are just submitted to the existing adapter.
        if (commentListener == null) {
            var extUserId: String? = null
            // The external user id is looked up only for a real group, meaning non-null and
            // non-zero. Otherwise the adapter gets null.
            if (groupId != null && groupId != 0L)
                extUserId =
                    AppDatabase.shared().groupMemberModel().getExtUserIdFromTopLevelGroupMember(
                        userId,
                        groupId!!
                    )
                        ?.extUserId

            commentListener =
                CommentListener(
                    socialBarColor,
                    commentsSectionColor,
                    controller,
                    groupPermissions,
                    extUserId,
                    this
                )
            recyclerView?.adapter = commentListener
            restoreRecyclerState()
        }

        commentListener?.submitList(pagedList)
        // An empty page hides the list and the loading bar and shows the empty views. A non-empty
        // page shows the list and makes the empty view invisible.
        if (pagedList.size == 0) {
            recyclerView?.visibility = View.GONE
            emptyView?.visibility = View.VISIBLE
            loadingBar?.visibility = View.GONE
            emptyInfoView?.visibility = View.VISIBLE
        } else {
            emptyView?.visibility = View.INVISIBLE
            recyclerView?.visibility = View.VISIBLE
        }

        // Scroll to the stored position once it has been looked up
        disposable = Observable.fromCallable(createCallable())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(
                Schedulers.io()
            )
            .doOnNext { position ->
                if (position < 0) return@doOnNext
                (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                    position, 0
                )
            }
            .subscribe(
                { position -> EmptyIntegerConsumer.acceptPosition(position) },
                { t -> ErrorLogReporter.invoke(t) }
            )
    }
}
