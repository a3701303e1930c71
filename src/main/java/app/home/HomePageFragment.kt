/*
 * Runs the home screen: a header with subtitle, welcome text and top image, a horizontal pager of
 * alerts with a dot indicator, and a three-column grid of tiles. All of this content comes from
 * HomePageViewModel. restoreFromState builds the alert and tile adapters, then refreshContent
 * binds the header, subscribes to slider alerts and binds the tiles. refreshContent runs again
 * whenever the view model stops refreshing, a background task completes or a group is chosen. A
 * tile tap does one of three things: it opens the tile's URL in a Custom Tab or WebFragment, opens
 * a screen chosen by the tile's view string, or narrows the grid to the tile's submenu items. The
 * setup methods read the lateinit views, so onCreateView must have assigned them first.
 */
package app.home

import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.FavoritesFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupListingFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.ProfileEditFragment
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.BrowserType
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.HomePageViewModel
import com.facebook.drawee.view.SimpleDraweeView
import com.google.firebase.analytics.FirebaseAnalytics
import io.realm.RealmList
import io.realm.RealmResults
import app.adapters.AlertAdapter
import app.adapters.AlertAdapter.OnAlertClickListener
import app.adapters.DotAdapter
import app.adapters.DotAdapter.OnDotClickListener
import app.dialogs.GroupChooserDialog
import app.fragments.CheetahDialogFragment
import app.ui.RightMenuView
import app.helper.DownloadManagerHelper
import app.helper.LogTags
import app.helper.TileNavigator
import state.FragmentState
import common.FragmentType
import app.types.AppType
import results.TaskResult
import app.checkin.CalendarFragment
import app.checkin.CheckInListFragment
import app.checkin.FeedFragment
import app.checkin.QrCodeMembershipFragment
import app.checkin.SelfCheckInFragment
import java.util.Date
import java.util.Locale
import adapters.TileAdapter
import adapters.TileAdapter.OnTileClickListener

/**
 * Controller for the current state of the home page UI.
 * It passes the actions that occur in the UI to the ViewModel, which handles business and data logic.
 * When the UI state changes, the Controller modifies the UI to reflect the changes.
 *
 */
class HomePageFragment : CheetahDialogFragment<FragmentState>(), OnTileClickListener, OnAlertClickListener, OnDotClickListener, GroupChooserDialog.OnGroupSelectedListener {
    /**
     * Scoped to this fragment by the viewModels delegate, so the same instance survives
     * configuration changes while the fragment stays in the back stack.
     */
    private val viewModel by viewModels<HomePageViewModel>()

    /**
     * The views below are assigned in onCreateView, and the adapters in setupAlerts and
     * setupButtonGrid; reading any of them earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var viewPager: ViewPager2
    private lateinit var viewPagerDots: RecyclerView
    private lateinit var topImage: SimpleDraweeView
    private lateinit var welcomeTV: TextView
    private lateinit var rvButtonsGrid: RecyclerView
    private lateinit var alertsAdapter: AlertAdapter
    private lateinit var alertsDotsAdapter: DotAdapter
    private lateinit var buttonsAdapter: TileAdapter

    override fun getLayoutResId(): Int {
        return R.layout.fragment_home_page
    }

    override fun createStateWrapper(): FragmentState? {
        return FragmentState()
    }

    /**
     * Order matters here. setupButtonGrid creates buttonsAdapter, which refreshContent (through
     * setupButtons) and the observer below both use, so both setup calls must come before them.
     */
    override fun restoreFromState(stateWrapper: FragmentState?) {
        super.restoreFromState(stateWrapper)

        setupAlerts()
        setupButtonGrid()

        // Set the UI elements after restoring the state
        refreshContent()
        // Each time isRefreshing emits false, the grid is rebound from the view model's current
        // tile list. This also replaces a tile selection that onTileClicked marked while the
        // refresh was running.
        viewModel.isRefreshing.observe(this) { isRefreshing ->
            if (!isRefreshing) {
                buttonsAdapter.clear()

                refreshContent()

                buttonsAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun setupAlerts() {
        // Both adapters report clicks back to this fragment: alert taps go to onAlertClick, and
        // dot taps go to onDotSelected, which moves the pager.
        alertsAdapter = AlertAdapter(requireContext())
        alertsDotsAdapter = DotAdapter(requireContext())

        alertsAdapter.setOnAlertClickListener(this)
        alertsDotsAdapter.setOnDotClickListener(this)

        viewPager.adapter = alertsAdapter
        // Keeps one page on each side of the current page laid out, so the neighbouring alert is
        // already drawn when the page transform slides it partly into view.
        viewPager.offscreenPageLimit = 1

        viewPagerDots.adapter = alertsDotsAdapter

        val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Dots run in a single horizontal row, in the same index order as the alert pages.
        viewPagerDots.layoutManager = layoutManager

        // ViewPager next view offset
        val offsetPx = (resources.getDimension(R.dimen.viewpager_next_item_visible)
                + resources.getDimension(R.dimen.viewpager_current_item_horizontal_margin))
        // Each page is shifted by minus offsetPx times its position. If offsetPx were 40 px, the
        // page at position 1 moves 40 px left and the page at -1 moves 40 px right, while the
        // current page at 0 stays put. This lets the edge of the next alert show beside the
        // current one.
        viewPager.setPageTransformer { page: View, position: Float -> applyAlertPageTransform(offsetPx, page, position) }

        // viewPager item decoration
        val itemDecoration: RecyclerView.ItemDecoration = AlertItemDecoration(requireContext(), R.dimen.viewpager_current_item_horizontal_margin)
        // Uses the same horizontal margin dimension that is part of offsetPx, so the spacing and
        // the peek offset stay consistent.
        viewPager.addItemDecoration(itemDecoration)

        // Keeps the dot indicator in step with swipes. Together with onDotSelected, this syncs the
        // pager and the dots in both directions.
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                alertsDotsAdapter.setSelectedPosition(position)
            }
        })
    }

    /**
     * Runs on every refreshContent, so it may bind the same tile list many times.
     */
    private fun setupButtons() {
        // Update the TileButton adapter after each sync.
        val tdLive: RealmList<TileDataRM>? = viewModel.tdList
        // The update callback is only wired when tdList exists and is managed. Otherwise the
        // adapter is still bound once below without later updates.
        if (tdLive != null && tdLive.isManaged()) {
            // Removing the earlier listeners first stops repeated calls from stacking several
            // onButtonsUpdated callbacks on one list. Realm only accepts change listeners on
            // managed collections, which is why the isManaged check comes first.
            tdLive.removeAllChangeListeners()
            tdLive.addChangeListener { results: RealmList<TileDataRM> -> onButtonsUpdated(results) }
        }

        // May pass null when the view model has no tile list.
        buttonsAdapter.setResults(viewModel.tdList)
        buttonsAdapter.setClickListener(this)
        // Reassigning the adapter makes the RecyclerView rebind all visible rows from the
        // adapter's current results.
        rvButtonsGrid.adapter = buttonsAdapter
    }

    private fun onButtonsUpdated(results: RealmList<TileDataRM>) {
        // Results no longer valid are ignored, and the previously shown tiles stay.
        if (!results.isValid()) {
            return
        }
        buttonsAdapter.setResults(results)
    }

    /**
     * Must run before the first setupButtons call, because that call reads the buttonsAdapter
     * created at the end of this method.
     */
    private fun setupButtonGrid() {
        // setup the button grid's for home with dividers
        rvButtonsGrid.setLayoutManager(GridLayoutManager(requireContext(), 3))
        // add dividers around each button item
        val dividerTd = DividerItemDecoration(requireActivity(), DividerItemDecoration.VERTICAL)
        // A vertical and a horizontal divider together draw lines both between rows and between
        // columns of the grid.
        val dividerLr = DividerItemDecoration(requireActivity(), DividerItemDecoration.HORIZONTAL)
        // By passing null as the theme, we don't force a theme onto the drawable
        val myDrawable: Drawable? = ResourcesCompat.getDrawable(resources, R.drawable.divider, null)
        // When the divider drawable can't be loaded, both decorations keep the default divider
        // that DividerItemDecoration takes from the theme.
        if (myDrawable != null) {
            dividerTd.setDrawable(myDrawable)
            dividerLr.setDrawable(myDrawable)
        }
        rvButtonsGrid.addItemDecoration(dividerTd)
        rvButtonsGrid.addItemDecoration(dividerLr)

        // The adapter gets the view model's tilesClicked value when it is built. Later refreshes
        // reuse this same adapter and do not create a new one.
        buttonsAdapter = TileAdapter(viewModel.tilesClicked)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // newInstance attaches no arguments, so a fragment made there doesn't set its subtitle
        // here; bindHeader sets it later from the view model.
        if (arguments != null) {
            subtitle = getString(R.string.home_page)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        val vg: View = super.onCreateView(inflater, container, savedInstanceState)

        viewPager = vg.findViewById(R.id.static_alerts)
        viewPagerDots = vg.findViewById(R.id.static_alerts_dots)
        topImage = vg.findViewById(R.id.top_image)
        welcomeTV = vg.findViewById(R.id.welcome_text)
        // home screen button grid
        rvButtonsGrid = vg.findViewById(R.id.recyclerview)

        return vg
    }

    /**
     * Refreshes once the last download is older than the refresh interval. Both values are
     * compared with Date().time, so both are in milliseconds. For example, with a last download at
     * 1,000,000 and an interval of 600,000, a resume after 1,600,000 triggers
     * refreshGroupAndUserData.
     */
    override fun onActivityResumed() {
        // check periodically for any updates to home page info
        if (stateHelper.getLastJsonsDownload() + DCApplication.getInstance()
            .getRefreshInterval() < Date().time
        ) {
            viewModel.refreshGroupAndUserData()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.clear()

        // The group-changer menu is shown only when there are two or more top-level groups. With
        // zero groups or one group, the plain home menu is inflated.
        if (AppDatabase.shared().groupModel().getTopLevelGroups().toMutableList().size > 1) {
            inflater.inflate(R.menu.with_group_changer, menu)
        } else {
            inflater.inflate(R.menu.hp_menu, menu)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Always returns false, so every key event is left for the next handler.
        return false
    }

    override fun onTaskCompleted(task: TaskResult?) {
        // Rebinds header, alerts and tiles after any background task, whatever its result.
        this.refreshContent()
    }

    override fun onMenuItemSelected(item: MenuItem?): Boolean {
        // A null item, or any item other than the group changer, goes to the base class.
        if (item?.itemId == R.id.group_changer) {
            this.showGroupChooser()
            return true
        }
        return super.onMenuItemSelected(item)
    }

    /**
     * The chosen group must be stored before refreshContent so the header, alerts and tiles rebind
     * for it. Filters on a RightMenuView controller are cleared because they applied to the
     * previous group.
     */
    override fun onGroupSelected(groupId: Long) {
        viewModel.setChosenGroupId(groupId)
        refreshContent()
        if (controller is RightMenuView) {
            (controller as RightMenuView).clearFilters()
        }
    }

    override fun getScreenName(): String {
        return "Home Page"
    }

    override fun onTileClicked(tile: TileDataRM, position: Int) {
        // A missing refresh state counts as not refreshing.
        val isRefreshing = viewModel.isRefreshing.value ?: false

        // During a refresh the tap doesn't navigate and only marks the tile. Once the refresh
        // ends, the isRefreshing observer rebinds the grid.
        if (isRefreshing) {
            // data is being refreshed, only mark the tapped tile
            buttonsAdapter.selectPosition(position)
        } else {
            buttonsAdapter.clear()
            // The current subtitle is passed as the region, which is used only as the group field
            // in the analytics events.
            this.handleTileClick(tile, subtitle)
        }
    }

    override fun onDotSelected(position: Int) {
        viewPager.setCurrentItem(position, true)
    }

    override fun getFragmentType(): FragmentType? {
        return FragmentType.HomePage
    }

    /**
     * The header comes first, then the alerts subscription, then the tiles. Each step depends only
     * on the view model, so each one reflects the currently chosen group.
     */
    private fun refreshContent() {
        bindHeader()
        this.observeSliderAlerts()
        setupButtons()
    }

    private fun bindHeader() {
        // Falls back to the subtitle already shown when the view model has none.
        subtitle = viewModel.subtitle ?: getSubtitle()

        setActionBarSubTitle(subtitle)

        welcomeTV.text = viewModel.welcomeText
        topImage.setImageURI(viewModel.imageURL)
    }

    /**
     * Logs two events with the same parameters: the standard select_content and a custom
     * open_view. The tile title is used as both item id and item name. The content field is the
     * tile's view string, cut to its first 100 characters. The region becomes a user property only
     * when it is non-empty.
     */
    private fun logSelectContent(tdRM: TileDataRM, regionAndGroupId: String?, region: String?) {
        // Obtain the FirebaseAnalytics instance
        val analytics = FirebaseAnalytics.getInstance(this.requireContext())

        // Add ORGANIZATION field as a user property (not as an event parameter)
        if (!region.isNullOrEmpty()) {
            analytics.setUserProperty("organization_name", region)
        }

        // Create a Bundle for the logEvent without adding organization as a parameter:
        val event = Bundle()
        event.putString(FirebaseAnalytics.Param.ITEM_ID, tdRM.title)
        event.putString(FirebaseAnalytics.Param.ITEM_NAME, tdRM.title)
        event.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")
        event.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "view")
        event.putString("content", tdRM.view.toString().take(100))
        event.putString(FirebaseAnalytics.Param.GROUP_ID, regionAndGroupId)
        // Log the select_content event
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, event)

        // Log open_view event
        val openUrl = Bundle()
        openUrl.putString(FirebaseAnalytics.Param.ITEM_ID, tdRM.title)
        openUrl.putString(FirebaseAnalytics.Param.ITEM_NAME, tdRM.title)
        openUrl.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")
        openUrl.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "view")
        openUrl.putString("content", tdRM.view.toString().take(100))
        openUrl.putString(FirebaseAnalytics.Param.GROUP_ID, regionAndGroupId)
        analytics.logEvent("open_view", openUrl)
    }

    /**
     * Same pair of events as logSelectContent, but the content field holds the URL cut to 100
     * characters. select_content is typed "url" here, while open_view is still typed "view".
     */
    private fun logUrlContent(tdRM: TileDataRM, url: Uri, regionAndGroupId: String?, region: String?) {
        // Obtain the FirebaseAnalytics instance
        val analytics = FirebaseAnalytics.getInstance(this.requireContext())

        // Add ORGANIZATION field as a user property (not as an event parameter)
        if (!region.isNullOrEmpty()) {
            analytics.setUserProperty("organization_name", region)
        }

        // Create a Bundle for the logEvent without adding organization as a parameter
        val event = Bundle()
        event.putString(FirebaseAnalytics.Param.ITEM_ID, tdRM.title)
        event.putString(FirebaseAnalytics.Param.ITEM_NAME, tdRM.title)
        event.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")
        event.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "url")
        event.putString("content", url.toString().take(100))
        event.putString(FirebaseAnalytics.Param.GROUP_ID, regionAndGroupId)
        analytics.logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, event)

        // Log open_view event
        val openUrl = Bundle()
        openUrl.putString(FirebaseAnalytics.Param.ITEM_ID, tdRM.title)
        openUrl.putString(FirebaseAnalytics.Param.ITEM_NAME, tdRM.title)
        openUrl.putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")
        openUrl.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "view")
        openUrl.putString("content", url.toString().take(100))
        openUrl.putString(FirebaseAnalytics.Param.GROUP_ID, regionAndGroupId)
        analytics.logEvent("open_view", openUrl)
    }

    private fun showGroupChooser() {
        val dialog = GroupChooserDialog.newInstance()
        dialog.setListener(this)
        // The dialog reports the chosen group back through onGroupSelected, because this fragment
        // is set as its listener.
        dialog.show(parentFragmentManager, LogTags.tagFor(this))
    }

    private fun openCheckinAdmin(groupId: Long) {
        val title = getString(R.string.checkin_in_admin_title)
        val fragment: SelfCheckInFragment = SelfCheckInFragment.newCheckInInstance(
            title, groupId
        )
        // Nothing is shown when there is no controller.
        this.controller?.showFragment(fragment, LogTags.tagFor(fragment))
    }

    private fun openCheckin(groupId: Long) {
        val title = getString(R.string.checkin_title)
        val fragment: CheckInListFragment =
            CheckInListFragment.create2(
                title, groupId
            )
        this.controller?.showFragment(fragment, LogTags.tagFor(fragment))
    }

    /**
     * Three paths are tried in order: a negative tile id resets the filtered tiles; a tile with a
     * URL opens the link; otherwise the tile's view string picks a screen. If the view string is
     * empty, the tile's submenu items, if any, filter the grid.
     */
    private fun handleTileClick(tileData: TileDataRM, region: String?) {
        // Reference to the default FirebaseAnalytics instance
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this.requireContext())
        val tileId = tileData.getId()

        // Handle events for submenu
        if (tileId < 0) {
            // A negative id stands for the submenu's own entries. Setting the filtered tiles to
            // null and returning skips both analytics and navigation.
            buttonsAdapter.setFilteredTiles(null)
            return
        }

        // Gives three results for the analytics group field. A null region becomes "(no region)",
        // an empty one becomes "(region)", and anything else is kept. For example, a subtitle
        // "North" is logged as "North".
        var regionAndGroupId = "(region)"
        if (region != null) {
            if (region.isEmpty()) {
                regionAndGroupId = "(region)"
            } else {
                regionAndGroupId = region
            }
        } else {
            regionAndGroupId = "(no region)"
        }

        // Web View
        val url = tileData.url
        var handled = false
        if (url != null) {
            // The link is logged before it is resolved, so a tap is recorded even when resolveUrl
            // returns null and nothing opens.
            this.logUrlContent(tileData, url, regionAndGroupId, region)
            val tmpUrl =
                TileNavigator.resolveUrl(
                    url, viewModel,
                    null, stateHelper
                )
            if (tmpUrl == null) {
                return
            }

            // EXTERNAL tiles open in a Custom Tab. Any other browser type opens a WebFragment
            // inside the app, with the resolved URL used as its tag.
            when (tileData.browserType) {
                BrowserType.EXTERNAL -> {
                    // opened in a Custom Tab
                    val customTabsIntentBuilder = DownloadManagerHelper.createCustomTabsBuilder()
                    val customTabsIntent: CustomTabsIntent = customTabsIntentBuilder.build()

                    try {
                        customTabsIntent.launchUrl(requireContext(), Uri.parse(tmpUrl))
                    } catch (e: Exception) {
                        // launch failures are ignored
                    }
                    // Counted as handled even when launchUrl threw, so a failed launch doesn't
                    // fall through to the view handling.
                    handled = true
                }

                else -> {
                    val webFragment = WebFragment.newInstance(tileData.title, tmpUrl)
                    val activeController = this.controller
                    if (activeController != null) {
                        activeController.showFragment(webFragment, tmpUrl)
                        // Only marked handled when a controller exists. Without one, a URL tile
                        // falls through to the view and submenu handling below.
                        handled = true
                    }
                }
            }
        }
        // A tile opened as a link is done here
        if (handled) {
            return
        }

        // Handle screen destinations
        val selectedGroupId = viewModel.chosenGroupId.value ?: return
        // Looked up once, but only used as the name filter in the "contacts" branch; it is null
        // when the group is not in the database.
        val group = AppDatabase.shared().groupModel().getGroup(selectedGroupId)
        if (!tileData.view.isNullOrEmpty()) {
            this.logSelectContent(tileData, regionAndGroupId, region)

            val groupName: String?
            when (tileData.view?.lowercase(Locale.US)) {
                "self-checkin", "checkin" -> this.openCheckin(selectedGroupId)
                "user", "profile" -> {
                    val title = getString(R.string.contact_myprofile_title)
                    val fragment = ProfileEditFragment.newInstance(
                        title
                    )
                    this.controller?.showFragment(
                        fragment,
                        LogTags.tagFor(
                            fragment
                        )
                    )
                }

                "admin_checkin", "checkin_admin" -> this.openCheckinAdmin(selectedGroupId)
                "activity" -> {
                    val activityTitle = getString(R.string.feed_title)
                    val feedFragment = FeedFragment.newGroupFeedInstance(activityTitle, null, selectedGroupId)
                    this.controller?.showFragment(
                        feedFragment,
                        LogTags.tagFor(
                            feedFragment
                        )
                    )
                }

                "groups" -> {
                    // Uses the chosen group's name as the screen title, or a generic listing title
                    // when there is no chosen group or it has no name.
                    groupName = viewModel.getChosenGroup()?.name
                        ?: getString(R.string.contact_listing_title)
                    val fragment =
                        GroupListingFragment.newInstance(groupName)
                    this.controller?.showFragment(
                        fragment!!,
                        LogTags.tagFor(
                            fragment
                        )
                    )
                }

                "favorites" -> {
                    // Same name fallback as the "groups" branch. The favorites screen gets both a
                    // fixed title and the group name.
                    groupName = viewModel.getChosenGroup()?.name
                        ?: getString(R.string.contact_listing_title)
                    val favoritesTitle = getString(R.string.contact_listing_activity_fav)
                    val favoritesFragment: Fragment =
                        FavoritesFragment.newGroupInstance(
                            favoritesTitle, selectedGroupId,
                            groupName
                        )
                    this.controller?.showFragment(
                        favoritesFragment,
                        LogTags.tagFor(
                            favoritesFragment
                        )
                    )
                }

                "contacts" -> {
                    // Two names are passed: the database group's name as the filter, and the view
                    // model's chosen group name. Unlike the groups and favorites branches, neither
                    // name has a fallback, so either may be null.
                    val groupNameFilter: String? = group?.name
                    groupName = viewModel.getChosenGroup()?.name

                    val contactsFragment =
                        ContactListFragment.newInstance(
                            selectedGroupId, groupName,
                            groupNameFilter
                        )
                    this.controller?.showFragment(
                        contactsFragment,
                        LogTags.tagFor(
                            contactsFragment
                        )
                    )
                }
                "calendar" -> {
                    val calendarTitle = getString(R.string.calendar_listing_title)
                    val calendarFragment: Fragment =
                        CalendarFragment.createWithIds(
                            calendarTitle, null,
                            selectedGroupId
                        )
                    this.controller?.showFragment(
                        calendarFragment,
                        LogTags.tagFor(
                            calendarFragment
                        )
                    )
                }
                "badge" -> {
                    // The membership code needs the user's external id in this group, which is
                    // looked up using the group id as a string.
                    val fragment = QrCodeMembershipFragment.create(
                        selectedGroupId,
                        stateHelper.getExtUserIdInGroup(
                            selectedGroupId.toString()
                        )
                    )
                    this.controller?.showFragment(
                        fragment,
                        LogTags.tagFor(
                            fragment
                        )
                    )
                }

                "home_intake" -> {
                    // Looks for applications of the SHTML type named "Home" in the chosen group.
                    // The first match opens as a web screen titled "Intake"; if there is none,
                    // nothing happens.
                    val title: String? = "Intake"
                    val apps = AppDatabase.shared()
                        .applicationModel()
                        .getApplicationsByGroupIdAndTypesAndNames(
                            selectedGroupId,
                            listOf(AppType.SHTML.type),
                            listOf("Home")
                        )
                    if (apps.isNotEmpty()) {
                        val webFragment = WebFragment.newInstanceForApplication(
                            title,
                            apps[0]
                        )
                        this.controller?.showFragment(
                            webFragment,
                            LogTags.tagFor(
                                webFragment
                            )
                        )
                    }
                }

                "access_website" -> {
                    val title2 = "Access Website"
                    // Matches the literal "shtml" type and any of the listed names. The first
                    // match in the order the query returns opens under the title "Access Website";
                    // an empty result opens nothing.
                    val websiteApps = AppDatabase.shared()
                        .applicationModel()
                        .getApplicationsByGroupIdAndTypesAndNames(
                            selectedGroupId,
                            listOf(
                                "shtml"
                            ),
                            listOf(
                                title2,
                                "Website",
                                "Access",
                                "website",
                                "site"
                            )
                        )
                    if (websiteApps.isNotEmpty()) {
                        val webFragment2 = WebFragment.newInstanceForApplication(
                            title2,
                            websiteApps[0]
                        )
                        this.controller?.showFragment(
                            webFragment2,
                            LogTags.tagFor(
                                webFragment2
                            )
                        )
                    }
                }
            }
        } else if (tileData.getSubmenuItems().size > 0) {
            // Handle submenu if no view is set and there are submenu items
            buttonsAdapter.setFilteredTiles(tileData.getSubmenuItems())
        }
    }

    private fun updateAlertsVisibility() {
        // A null or empty alert list hides both the pager and the dots, so no empty strip takes up
        // space.
        if (!alertsAdapter.alerts.isNullOrEmpty()) {
            this.showAlertsPager()
        } else {
            this.hideAlertsPager()
        }
    }

    private fun showAlertsPager() {
        viewPager.visibility = View.VISIBLE
        viewPagerDots.visibility = View.VISIBLE
    }

    private fun hideAlertsPager() {
        viewPager.visibility = View.GONE
        viewPagerDots.visibility = View.GONE
    }

    private fun updateAlertsUi(results: RealmResults<AlertRM>) {
        // The alerts are set before the visibility check, because updateAlertsVisibility reads
        // them back from the adapter.
        alertsAdapter.setAlerts(results)
        this.updateAlertsVisibility()
        // Builds one flag per alert, with only the first set. For example, three alerts give true,
        // false, false, which marks the first dot as selected.
        alertsDotsAdapter.setItems(results.mapIndexed { index, _ -> index == 0 })
    }

    private fun observeSliderAlerts() {
        // Clearing earlier observers first stops repeated refreshContent calls from stacking
        // duplicate alert observers.
        viewModel.sliderAlerts.removeObservers(this)
        viewModel.sliderAlerts.observe(
            this
        ) { results ->
            if (results == null) {
                return@observe
            }
            // Results no longer valid are ignored, and the current alerts stay shown.
            if (!results.isValid()) {
                return@observe
            }

            // Each emitted result is shown at once, and from then on the Realm change listener
            // keeps the pager current without a new emission.
            this.updateAlertsUi(results)

            // Later changes reported to the change listener are applied the same way as the first result.
            results.removeAllChangeListeners()
            // Any earlier listener on these results is removed first, so each change updates the
            // UI only once.
            results.addChangeListener { updatedResults -> this.updateAlertsUi(updatedResults) }
        }
    }

    override fun onAlertClick(alert: AlertRM) {
        val url = alert.url
        // Alerts with a null or empty URL are not clickable targets; the tap is ignored.
        if (!url.isNullOrEmpty()) {
            // Session parameters are added to the alert URL before it is opened. The final URL is
            // also the fragment tag.
            val tmpUrl = TileNavigator.withSessionParams(
                url, viewModel, null,
                stateHelper
            )

            // Alerts open their link in a web view
            val webFragment = WebFragment.newInstance(alert.title, tmpUrl)
            this.controller?.showFragment(webFragment, tmpUrl)
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomePageFragment {
            val fragment = HomePageFragment()
            return fragment
        }

        // ViewPager Next View Offset Animation
        private fun applyAlertPageTransform(offsetPx: Float, page: View, position: Float) {
            // ViewPager Offset amount
            page.setTranslationX(-(offsetPx) * position)
        }
    }
}
