/*
 * Shows a feed list and decides which upload actions the user may take. loadPermissions reads
 * permissions from FeatureQueries, per group when groupId is set and from a global set otherwise,
 * and turns them into three flags. updateUploadBar reads those flags to build the bar, so
 * refreshAll runs the permission load first. Upload button clicks go through companion handlers
 * that may show a TermsAgreement; onTermsButtonClicked opens the file picker on OK. Item clicks
 * are dispatched by FeedItemType to a URL action, a local file, a calendar screen or an image
 * viewer.
 */
package app.checkin

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import adapters.CommentListener
import app.terms.TermsAgreement
import app.feed.FeedItemType
import app.feed.PostAction
import app.helper.FeatureQueries
import app.helper.NetworkUtils
import app.helpers.ApplicationRepository
import app.results.GetAppHashRoomResult
import app.state.FeedState
import common.FragmentType
import app.types.AppType
import app.util.DimensionUtils
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.fragment.FeedFiltersFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.FilePickFormFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.FeedListingViewModel
import com.facebook.binaryresource.FileBinaryResource
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory
import com.facebook.imagepipeline.core.ImagePipelineFactory
import com.facebook.imagepipeline.request.ImageRequest

/**
 * Base class of all feed listing fragments. It includes the upload bar for posts, photos and files
 * and the handling of clicks on feed items.
 */
abstract class FeedListingFragment : BaseListFragment<FeedState>(), CommentListener.RefreshListener {

    /**
     * Looked up again on every updateUploadBar call and null until the first one.
     */
    protected var uploadBar: LinearLayout? = null

    /**
     * The three upload flags are set by loadPermissions, read by updateUploadBar and copied into
     * FeedState by packNonConfigurationData.
     */
    protected var isPhotosAllowed = false
    protected var isFilesAllowed = false
    protected var isPostsAllowed = false
    protected var isRefreshPending = false
        private set

    /**
     * Global feed permissions, used only when the fragment has no groupId.
     */
    protected var permissionSet: Set<String>? = null
    /**
     * Permissions keyed by group id; a group missing from the map grants none of the three
     * actions.
     */
    protected var groupPermissions: Map<Long, Set<String>>? = null
    protected var isLoaded = false

    protected var commentListener: CommentListener? = null

    /**
     * Adds the group id to the name so fragments for different groups get different names.
     */
    override fun getName(): String =
        if (groupId == null) "FeedListingFragment" else "FeedListingFragment_groupId=$groupId"

    override fun getLayoutResId(): Int = R.layout.fragment_feed_listing_room

    override fun getFragmentType(): FragmentType = FragmentType.Feed

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set before any data arrives; items restricts this listing to the FEED app type.
        hasLoaded = true
        items = arrayOf(AppType.FEED)
    }

    override fun usesRightMenu(): Boolean {
        return true
    }

    /**
     * With no saved state, the controller's current fragment is replaced by a filters screen
     * preset with the current appIds and category.
     */
    override fun onNoSavedState() {
        controller?.replaceFragment(FeedFiltersFragment.newInstance(appIds, categoryId, categoryName))
    }

    /**
     * Must run after the view exists, because requireView throws before then.
     */
    protected fun bindSwipeRefresh() {
        swipeRefresh = requireView().findViewById(R.id.swipe_container)
        swipeRefresh?.setOnRefreshListener(this)
        swipeRefresh?.setColorSchemeResources(R.color.circle_pb_color1, R.color.circle_pb_color2)
    }

    open fun onSwipeRefresh() {
        onRefresh()
    }

    /**
     * Subclasses reload their list here; onRightMenuResult calls it after the filter changes.
     */
    protected abstract fun reloadItems()

    /**
     * Order matters: updateUploadBar only reads the flags that loadPermissions has just set.
     */
    fun refreshAll() {
        loadPermissions()
        updateUploadBar()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()
        inflater.inflate(R.menu.with_filter, menu)
        colorizeMenu(menu)
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter_btn) {
            // A filter tap made while the controller is missing or not resumed is left unhandled
            // by returning false.
            if (controller?.isResumed() != true) return false
            controller?.hideEmptyView()
            return true
        }
        return false
    }

    override fun onReplace() {
        super.onReplace()
        controller?.finishLoading()
    }

    // The first result is the group filter, the second the type filter
    override fun onRightMenuResult(requestCode: Int, results: List<String>?) {
        // A null or empty result clears both filters, so the full feed is shown again.
        if (results != null && results.size > 0) {
            categoryId = results[0]
            categoryName = results[1]
        } else {
            categoryId = null
            categoryName = null
        }
        updateEmptyState()
        reloadItems()
    }

    override fun onLastComment(position: Int, page: String?, comment: String?, date: String?) {
        commentListener?.onLastComment(position, page, comment, date)
    }

    /**
     * The picker is shown with the tag "filepick" and gets the group, user and token this fragment
     * holds.
     */
    open fun openFilePicker(postAction: PostAction) {
        controller?.showFragment(FilePickFormFragment.newInstance(postAction, groupId, userId, token), "filepick")
    }

    protected open fun updateUploadBar() {
        uploadBar = requireView().findViewById(R.id.upload_bar)
        var count = 0
        // When no action is allowed, nothing below runs and the bar keeps the visibility set by
        // the layout.
        val shouldShow = isPostsAllowed || isPhotosAllowed || isFilesAllowed
        if (shouldShow) {
            if (isPostsAllowed) {
                ++count
            }
            if (isPhotosAllowed) {
                ++count
            }

            if (isFilesAllowed) {
                ++count
            }
            uploadBar?.visibility = View.VISIBLE
            // All three icons get the same tint, including those hidden further down.
            val iconColor = commentsSectionColor

            requireView().findViewById<ImageView>(R.id.post_photo_img).setColorFilter(iconColor)
            requireView().findViewById<ImageView>(R.id.post_img).setColorFilter(iconColor)
            requireView().findViewById<ImageView>(R.id.post_file_img).setColorFilter(iconColor)

            // Only a phone showing exactly two buttons changes the container; for example posts
            // and photos allowed with files denied gives count 2 and weightSum 2.0, while one or
            // three buttons keep the layout's value.
            if (!DimensionUtils.isTablet(activity) && count == 2) {
                uploadBar!!.findViewById<LinearLayout>(R.id.upload_bar_con).weightSum = 2.0f
            }
            requireView().findViewById<View>(R.id.upload_bar_separator).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.post).visibility = if (isPostsAllowed) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.post_photo).visibility = if (isPhotosAllowed) View.VISIBLE else View.GONE
            requireView().findViewById<View>(R.id.post_file).visibility = if (isFilesAllowed) View.VISIBLE else View.GONE
        }
    }

    override fun onResultReceived(result: GetAppHashRoomResult) {
        // The progress dialog is closed before either branch, so it also closes on failure.
        dismissPDialog()
        if (result.isSuccessful && result.url != null) {
            if (result.isNewApplication) ApplicationRepository.saveApplicationId(result.application.applicationId.toString())
            // The WebFragment is shown only while the activity is alive and not being recreated;
            // otherwise the result is dropped after the application id is saved.
            if (activity != null && !requireActivity().isFinishing && !requireActivity().isChangingConfigurations) {
                val fragment = WebFragment.newInstance(result.appGroup.name, result.url, true, false)
                controller?.showFragment(fragment, result.application.name)
            }
        } else if (!NetworkUtils.isNetworkAvailable()) Toast.makeText(activity, requireActivity().resources.getString(R.string.error_check_connection), Toast.LENGTH_LONG).show() else Toast.makeText(activity, requireActivity().resources.getString(R.string.hash_error), Toast.LENGTH_LONG).show()
    }

    override fun onTermsButtonClicked(termsButton: TermsAgreement.TermsButton, uploadType: PostAction) {
        // Only OK continues to the picker; every other button simply closes the flow.
        when (termsButton) {
            TermsAgreement.TermsButton.OK -> openFilePicker(uploadType)

            else -> {}
        }
    }

    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        if (args != null) {
            appIds =args.getLongArray("appIds")
            val gId = args.getLong("groupId")
            // getLong returns 0 for a missing key, so 0 or any negative value means no group.
            groupId = if (gId > 0) gId else null
            // "typeFilter" carries categoryName and "groupFilter" carries categoryId;
            // getFragmentArgs writes the same keys, so the filters survive a round trip.
            categoryName = args.getString("typeFilter")
            categoryId = args.getString("groupFilter")
        }
    }

    override fun getFragmentArgs(): Bundle {
        val args = super.getFragmentArgs()

        args.putString("typeFilter", categoryName)
        args.putString("groupFilter", categoryId)
        return args
    }

    protected open fun loadPermissions() {
        // FeatureQueries returns a pair: the global permission set first and the per-group map
        // second.
        val perms = FeatureQueries.getFeedFeatures()
        permissionSet = perms.first
        groupPermissions = perms.second

        // The group branch's lambda ends in a statement and so returns Unit, never null. The elvis
        // fallback to the global set therefore runs only when groupId is null.
        groupId?.let { groupId ->
            groupPermissions?.let { groupsPermissions ->
                if (groupsPermissions.containsKey(groupId) && groupsPermissions[groupId]
                        ?.contains("activityfeedallowposts") == true
                ) {
                    isPostsAllowed = true
                }

                if (groupsPermissions.containsKey(groupId) && groupsPermissions[groupId]
                        ?.contains("activityfeedallowphotos") == true
                ) {
                    isPhotosAllowed = true
                }

                if (groupsPermissions.containsKey(groupId) && groupsPermissions[groupId]
                        ?.contains("activityfeedallowfiles") == true
                ) {
                    isFilesAllowed = true
                }
            }

            // Photo and file rights granted by the group map are narrowed by a per-user upload
            // check for this group.
            if (isPhotosAllowed || isFilesAllowed) {
                val objs = FeatureQueries.getUploadPermissions(groupId, userId)

                // From the returned array, index 0 is used for photos and index 1 for files, each
                // cast to Boolean.
                if (isPhotosAllowed) isPhotosAllowed = objs[0] as Boolean
                else isPhotosAllowed = false
                if (isFilesAllowed) isFilesAllowed = objs[1] as Boolean
                else isFilesAllowed = false
            }
        } ?: permissionSet?.let { permSet ->
        if (permSet.contains("activityfeedallowposts")) isPostsAllowed = true
        // Without a group, the flags come from the global set; each is only ever switched on here.
        if (permSet.contains("activityfeedallowfiles")) isFilesAllowed = true
        if (permSet.contains("activityfeedallowphotos")) isPhotosAllowed = true

        // Even with the global photo permission, photos stay allowed only if canUploadPhoto says
        // yes for this user.
        if (isPhotosAllowed) isPhotosAllowed = FeatureQueries.canUploadPhoto(userId)
    }

        isFilesAllowed = false
        isLoaded = true
    }

    /**
     * Of the packed permission state, only groupPermissions is restored here.
     */
    override fun loadNonConfigurationData(g1: FeedState?) {
        super.loadNonConfigurationData(g1)
        groupPermissions = g1?.groupPermissions
    }

    /**
     * Stores the permissions, token, the three flags and the loaded marker so a recreated fragment
     * can reuse them.
     */
    override fun packNonConfigurationData(): FeedState {
        val ret = super.packNonConfigurationData()
        ret.permissionSet = permissionSet
        ret.groupPermissions = groupPermissions
        ret.token = token
        ret.isFilesAllowed = isFilesAllowed
        ret.isPhotosAllowed = isPhotosAllowed
        ret.isPostsAllowed = isPostsAllowed
        ret.isLoaded = isLoaded
        return ret
    }

    /**
     * After a sync, the permissions and upload bar are rebuilt, then the refresh state is cleared
     * in two places.
     */
    override fun onSyncCompletedUIThread(data: Intent?) {
        super.onSyncCompletedUIThread(data)

        refreshAll()
        // The ViewModel is scoped to the activity, so its isRefreshing flag is shared with other
        // fragments of that activity.
        val model = ViewModelProvider(requireActivity())[FeedListingViewModel::class.java]
        model.isRefreshing = false
        swipeRefresh?.isRefreshing = false
    }

    override fun onItemClicked(item: AppSubItem) {
        // Clicks are ignored until a controller is attached, since every branch shows content
        // through it or needs its host.
        if (controller == null) return
        // Each branch sets isFavorite to true before acting; types matching no branch do nothing.
        when (FeedItemType.fromLabel(item.type)) {
            FeedItemType.DISCUSSION -> {
                isFavorite = true
                if (item.url != null) startItemAction(item)
            }

            FeedItemType.CALENDAR, FeedItemType.EVENT -> {
                isFavorite = true
                // Calendar and event items without a URL open a fresh Calendar screen instead.
                if (item.url != null) startItemAction(item)
                else {
                    val frag = CalendarFragment.create("Calendar")
                    controller?.showFragment(frag, frag.name)
                }
            }

            FeedItemType.REMINDER, FeedItemType.NEWS, FeedItemType.TEXT -> {
                isFavorite = true
                if (item.url != null) startItemAction(item)
            }

            FeedItemType.FILE -> {
                isFavorite = true
                // A file already stored on the device is opened directly; otherwise the item's URL
                // action runs.
                if (ApplicationRepository.isLocalFile(item, false)) ApplicationRepository.openLocalFile(activity, item)
                else startItemAction(item)
            }

            FeedItemType.PHOTO -> {
                isFavorite = true
                // Prefers the item's image URL and falls back to its main URL; with neither,
                // nothing happens.
                val photoUrl = item.image ?: item.url
                photoUrl?.let { url ->
                    val imageRequest = ImageRequest.fromUri(url)
                    val cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(imageRequest, null)
                    // The viewer opens only if the image is already in the main disk cache under
                    // its encoded cache key; otherwise the click does nothing.
                    val resource = ImagePipelineFactory.getInstance().mainFileCache.getResource(cacheKey) ?: return
                    val cacheFile = (resource as FileBinaryResource).file
                    if (cacheFile != null) {
                        cacheFile.absolutePath
                        val intent = Intent(Intent.ACTION_VIEW)

                        val uri = Uri.parse(url)
                        // so get extension of URI path
                        val path = uri.lastPathSegment
                        var extension = ""
                        if (path != null) {
                            // The extension is the text after the last dot of the last path
                            // segment; "a/photo.jpg" gives "jpg", while "photo" has no dot, so
                            // lastIndexOf returns -1 and the whole segment is used.
                            extension = path.substring(path.lastIndexOf(".") + 1)
                        }
                        val mimeType =
                            MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                        intent.setDataAndType(uri, mimeType ?: "image/*")
                        try {
                            startActivity(intent)
                        } catch (ex: ActivityNotFoundException) {
                            // Shown when no installed app can handle the view intent for this URI
                            // and type.
                            Toast.makeText(requireActivity(), R.string.cannot_open_this_media, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
            }

            else -> {}
        }
    }

    /**
     * The three handlers differ only in the PostAction passed to the terms dialog or the picker.
     */
    companion object {

        // Click handler for the upload bar's file button
        private fun onFileClick(fragment: FeedListingFragment, v: View?) {
            if (v == null) return
            // A tap while the controller is missing or not resumed is ignored.
            if (fragment.controller?.isResumed() != true) return
            // The terms dialog is shown only when the application enables upload terms and the
            // state helper still asks for them; otherwise the picker opens at once.
            if (DCApplication.instance.isUploadTermsEnabled() && fragment.stateHelper.isShowTermsAndConditions()) TermsAgreement.newInstance(PostAction.FILE)
                .show(fragment.parentFragmentManager, "terms")
            else fragment.openFilePicker(
                PostAction.FILE)
        }

        // Click handler for the upload bar's photo button
        private fun onPhotoClick(fragment: FeedListingFragment, v: View?) {
            if (v == null) return
            if (fragment.controller?.isResumed() != true) return
            if (DCApplication.instance.isUploadTermsEnabled() && fragment.stateHelper.isShowTermsAndConditions()) TermsAgreement.newInstance(PostAction.PHOTO)
                .show(fragment.parentFragmentManager, "terms")
            else fragment.openFilePicker(
                PostAction.PHOTO)
        }

        // Click handler for the upload bar's post button
        private fun onPostClick(fragment: FeedListingFragment, v: View?) {
            if (v == null) return
            if (fragment.controller?.isResumed() != true) return
            if (DCApplication.instance.isUploadTermsEnabled() && fragment.stateHelper.isShowTermsAndConditions()) TermsAgreement.newInstance(PostAction.POST)
                .show(fragment.parentFragmentManager, "terms")
            else fragment.openFilePicker(
                PostAction.POST)
        }
    }

    /**
     * Must run after the view exists; each button passes this fragment to its static handler.
     */
    protected fun bindUploadButtons() {
        requireView().findViewById<View>(R.id.post).setOnClickListener { v: View -> onPostClick(this, v) }
        requireView().findViewById<View>(R.id.post_photo).setOnClickListener { v: View -> onPhotoClick(this, v) }
        requireView().findViewById<View>(R.id.post_file).setOnClickListener { v: View -> onFileClick(this, v) }
    }

    /**
     * Gives the base class the FeedState subtype that packNonConfigurationData fills.
     */
    override fun createStateWrapper(): FeedState {
        return FeedState()
    }
}
