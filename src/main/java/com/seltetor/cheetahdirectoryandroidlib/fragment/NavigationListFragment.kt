/*
 * Builds the navigation drawer's entries and turns a chosen entry into the screen fragment to
 * show. The top menu is rebuilt from string resources in refreshUi; the group-specific bottom
 * entries come from a GetGroupApplicationsTask started by setLoadingState, and its result comes
 * back through onTaskCompleted into onBottomItemsLoaded. That handler decides between a full menu,
 * a reduced menu and a single-group layout, where some group entries are moved into a pinned list.
 * createFragmentForItem and getFallbackFragment call each other, and resolvingPendingNavigation
 * stops that from looping. The companion's pendingTypeName and pendingGroupId hold a navigation
 * request that is used once, after the next load.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import app.fragments.NavigationFragment
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData.ProspectiveStatus
import app.helper.Analytics
import app.helper.Analytics.Event
import app.helper.NetworkUtils
import app.home.HomePageFragment
import app.checkin.CalendarFragment
import app.checkin.CheckInListFragment
import app.checkin.FeedFragment
import app.checkin.QrCodeMembershipFragment
import app.checkin.SelfCheckInFragment
import app.model.GroupInfo
import app.model.Item
import state.FragmentState
import navigation.GroupItem
import app.types.ItemType
import app.common.RestorableState
import results.GroupApplicationsResult
import results.TaskResult
import app.result.TaskType
import tasks.GetGroupApplicationsTask
import app.task.UpdateHashForBottomAppsCallable
import app.types.AppType

class NavigationListFragment : NavigationFragment<RestorableState>() {
    /**
     * Top-menu entry with no group: getGroupID always returns null, so createFragmentForItem sends
     * it down the branch for entries that are not tied to a group.
     */
    class NavMenuTopItem(private val nmiType: ItemType, private var cachedName: String?) : GroupInfo {

        override fun getNMIType(): ItemType {
            return nmiType
        }

        /**
         * Returns the stored title when there is one. Otherwise it stores the value from
         * NetworkUtils.decode so later calls reuse it, and the !! throws if that value is null.
         */
        override fun getName(): String {
            val cached = cachedName
            if (null != cached) {
                return cached
            }
            val translated = NetworkUtils.decode(cached)
            cachedName = translated
            return translated!!
        }

        override fun getGroupID(): Long? {
            return null
        }

        override fun toString(): String {
            return "NavMenuTopItem: $cachedName"
        }
    }

    /**
     * GroupId's label is the key under which createFragmentForItem puts the group id in the
     * analytics parameter map.
     */
    enum class MapKey(private val label: String) {
        GroupId("GroupId"), GroupInfo(" group: ");
        fun getKey(): String {
            return label
        }
    }

    /**
     * Only saved in packState and reloaded in restoreState; nothing else here reads it.
     */
    private var extraItems: MutableList<GroupInfo>? = null
    /**
     * Group-specific entries from the last accepted GetGroupApplications result. A null list or an
     * empty one both make setLoadingState reload.
     */
    private var bottomItems: MutableList<GroupInfo>? = null
    /**
     * Feed, Contacts and Calendar entries moved out of bottomItems when the result holds exactly
     * one group name. In that case the non-group Feed, Contacts and Calendar menu entries open
     * that group's screen.
     */
    private var pinnedItems: MutableList<GroupInfo>? = null
    /**
     * Rebuilt on every refreshUi call. Its positions come before bottomItems in the combined
     * positions that the find methods return.
     */
    private var menuItems: MutableList<GroupInfo>? = null

    /**
     * Set to true after the first successful load, and reported by isReady.
     */
    private var ready: Boolean = false

    /**
     * Set only while getFallbackFragment builds the pending-navigation match, so a nested fallback
     * call does not try the same match again and recurse.
     */
    private var resolvingPendingNavigation: Boolean = false

    /**
     * Returns the first entry whose type is the same enum instance, or null when the list is null
     * or has no such entry.
     */
    private fun findItemByType(items: MutableList<GroupInfo>?, type: ItemType): GroupInfo? {
        if (null == items) {
            return null
        }
        for (item in items) {
            if (item.nmiType === type) {
                return item
            }
        }
        return null
    }

    /**
     * Without a group id, and for the Profile, Spots and Favorites types, which ignore groups, the
     * result is a fresh default entry. Otherwise bottomItems is searched for a matching type and
     * group, and a default entry is the fallback when there is no match.
     */
    private fun findItemByTypeAndGroup(type: ItemType, groupId: Long?): GroupInfo {
        if (null == groupId) {
            return createDefaultItem(type)
        }
        return when (type) {
            ItemType.Profile, ItemType.Spots, ItemType.Favorites -> createDefaultItem(type)
            else -> {
                for (i in 0 until (bottomItems?.size ?: 0)) {
                    val item = bottomItems?.get(i)
                    val itemType = item?.nmiType
                    if (null != item && itemType === type && item.groupID == groupId) {
                        return item
                    }
                }
                return createDefaultItem(type)
            }
        }
    }

    /**
     * Names are compared ignoring case. A group matches when either id is null. The position
     * counts menuItems first and then bottomItems, so with 5 menu entries a match at bottom index
     * 2 is reported as 7.
     */
    private fun findPositionByGroupAndName(groupId: Long?, name: String?): Pair<Int, GroupInfo>? {
        val range = menuItems?.indices ?: IntRange.EMPTY
        for (i in range) {
            val item = menuItems!![i]
            if (item.name.equals(name, true)) {
                if (null == groupId || null == item.groupID || item.groupID == groupId) {
                    return Pair.create(i, item)
                }
            }
        }

        val range2 = bottomItems?.indices ?: IntRange.EMPTY
        for (i in range2) {
            val item = bottomItems!![i]
            if (item.name.equals(name, true)) {
                if (null == groupId || null == item.groupID || item.groupID == groupId) {
                    return Pair.create(i + menuItems!!.size, item)
                }
            }
        }

        return null
    }

    /**
     * Same combined positions as findPositionByGroupAndName, but it matches only on name, ignoring
     * case, and returns the first hit.
     */
    private fun findPositionByName(name: String?): Pair<Int, GroupInfo?>? {
        val range = menuItems?.indices ?: IntRange.EMPTY
        for (i in range) {
            val item = menuItems?.get(i)
            if (item?.name.equals(name, true)) {
                return Pair.create(i, item)
            }
        }

        val range2 = bottomItems?.indices ?: IntRange.EMPTY
        for (i in range2) {
            val item = bottomItems?.get(i)
            if (item?.name.equals(name, true)) {
                return Pair.create(i + menuItems!!.size, item)
            }
        }

        return null
    }

    /**
     * False when there is no user account.
     */
    private val isProspective: Boolean
        get() {
            val account = userAccount
            return account?.overallStatus === ProspectiveStatus.Prospective
        }

    /**
     * Takes the fragment part of viewer_xml_url (the text after '#') and passes it with the
     * current urlWithHash to NetworkUtils.buildUrlWithHash. It writes the result back onto the
     * application, which is changed in place.
     */
    private fun applyViewerUrlHash(application: RApplication?) {
        if (null == application) {
            return
        }

        if (null == application.viewer_xml_url) {
            return
        }

        application.urlWithHash = NetworkUtils.buildUrlWithHash(Uri.parse(application.viewer_xml_url).getFragment(), application.urlWithHash)
    }

    /**
     * Handles the GetGroupApplications task result. The pending navigation at the end runs even
     * when the result is rejected or has failed.
     */
    private fun onBottomItemsLoaded(result: GroupApplicationsResult) {
        // Runs at most once; a break skips straight to the pending navigation handling below.
        while (true) {
            if (!result.succeeded()) {
                break
            }
            // Cached results are always applied. A fresh result is applied only when the current
            // bottomItems is an empty list and the result's app list is also empty.
            if (!result.cached()) {
                if (!(null != bottomItems && bottomItems!!.size == 0 && null != result.apps() && result.apps().size == 0)) {
                    break
                }
            }
            val list = result.apps()
            bottomItems = list

            // Cleared first so the multi-group branch below goes on to resetToReducedMenu.
            reducedMenu = false

            // The count is capped at 2, so the three branches cover more than one group, exactly
            // one and none.
            val groupNameCount = countGroupNames(list)
            if (groupNameCount > 1 && !reducedMenu) {
                pinnedItems = null
                resetToReducedMenu()
            } else if (groupNameCount == 1) {
                pinnedItems = ArrayList()
                // Drops the first entry of the list, then moves the first Feed, Contacts and
                // Calendar entries, in that order, into pinnedItems.
                bottomItems?.removeAt(0)
                pinnedItems?.let { pinned ->
                    moveItemByType(pinned, bottomItems, ItemType.Feed)
                    moveItemByType(pinned, bottomItems, ItemType.Contacts)
                    moveItemByType(pinned, bottomItems, ItemType.Calendar)
                }
            } else if (groupNameCount == 0) {
                reducedMenu = true
            }

            // Rebuilds menuItems for the mode just chosen. In the multi-group branch this runs a
            // second time, after resetToReducedMenu.
            refreshUi()

            val apps = result.apps()
            // Only a non-empty app list registers the hash-update callable, with this fragment's
            // name and the controller's user id and token.
            if (null != apps && apps.size > 0) {
                navController?.let { controller ->
                    controller.addObserver(UpdateHashForBottomAppsCallable(apps, getName(), controller.userId, controller.token))
                }
            }

            ready = true
            navController?.onEnter()

            break
        }

        // The type name is turned into an ItemType. With a group id, the !! throws if the name is
        // not known. Without one, a null type falls back to the default Feed entry.
        pendingTypeName?.let { typeName ->
            val type = ItemType.fromName(typeName)
            val item: GroupInfo = if (null != pendingGroupId) findItemByTypeAndGroup(type!!, pendingGroupId) else createDefaultItem(type)

            // Both values are cleared before the fragment is built, so a nested navigation cannot
            // act on the same request again.
            pendingTypeName = null
            pendingGroupId = null

            val fragment = createFragmentForItem(item)
            navController?.let { controller -> controller.showFragment(fragment, null) }
        }
    }

    private fun resetToReducedMenu() {
        reducedMenu = true
        refreshUi()
    }

    /**
     * Counts GroupName entries but stops once it reaches 2. For example, [GroupName, AppItem,
     * GroupName, GroupName] stops after the third entry and returns 2.
     */
    private fun countGroupNames(bottomItems: MutableList<GroupInfo>?): Int {
        var ret = 0

        var i = 0
        while (i < (bottomItems?.size ?: 0) && ret < 2) {
            val item = bottomItems?.get(i)
            val type = item?.nmiType
            if (type == ItemType.GroupName) {
                ret++
            }
            i++
        }

        return ret
    }

    /**
     * Moves only the first entry of the given type to the end of the list. Nothing changes when
     * the source is null or has no such entry.
     */
    private fun moveItemByType(list: MutableList<GroupInfo>, source: MutableList<GroupInfo>?, type: ItemType) {
        val item = findItemByType(source, type)
        if (null != item) {
            list.add(item)
            source?.remove(item)
        }
    }

    /**
     * Searches the menu entries first, then the bottom entries, for a name that matches ignoring
     * case, and builds the fragment for the first hit. Returns null if nothing matches.
     */
    override fun findFragmentByName(name: String?): Fragment? {
        if (null == name) {
            return null
        }

        menuItems?.let { items ->
            for (item in items) {
                if (item.name.equals(name, true)) {
                    return createFragmentForItem(item)
                }
            }
        }

        bottomItems?.let { items ->
            for (item in items) {
                if (item.name.equals(name, true)) {
                    return createFragmentForItem(item)
                }
            }
        }

        return null
    }

    /**
     * Both refresh paths force a reload, even when bottomItems is already filled.
     */
    override fun refreshItems() {
        setLoadingState(true)
    }

    override fun refreshItemsOnResume() {
        setLoadingState(true)
    }

    /**
     * Synchronized so that concurrent calls do not race on the null check and creation of
     * bottomItems.
     */
    @Synchronized
    override fun setLoadingState(forceReload: Boolean) {
        if (null == navController) {
            return
        }

        // Without forceReload, a load starts only when bottomItems is null or empty.
        if (!(null == bottomItems || forceReload || bottomItems!!.size == 0)) {
            return
        }

        Log.v("NavigationListFragment", "Launching task to get bottom items")

        // Ensures the task is handed a non-null list.
        if (null == bottomItems) {
            bottomItems = ArrayList()
        }

        // Registered with the controller. The GetGroupApplications result is the one handled in
        // onTaskCompleted.
        val task = GetGroupApplicationsTask(getName(), supportedAppTypes, bottomItems)
        navController?.addObserver(task)
    }

    /**
     * The prospective check comes before reducedMenu, so a prospective user gets only the profile
     * entry even when the menu is reduced.
     */
    override fun refreshUi() {
        val list: MutableList<String>
        val types: Array<ItemType>

        if (isProspective) {
            list = arrayListOf(getString(R.string.contact_myprofile_title))
            types = profileOnlyTypes
        } else if (reducedMenu) {
            list = requireActivity().resources.getStringArray(R.array.nav_drawer_screens_reduced).toMutableList()
            types = reducedMenuTypes
        } else {
            list = requireActivity().resources.getStringArray(R.array.nav_drawer_screens).toMutableList()
            types = fullMenuTypes
        }

        menuItems = ArrayList(list.size)
        // Titles and types are paired by position, so each string-array resource must list its
        // screens in the same order as its type array and must not have more entries than it.
        for (i in 0 until list.size) {
            val title = list[i]
            menuItems?.add(NavMenuTopItem(types[i], title))
        }
    }

    /**
     * Restores the three lists kept by packState. menuItems is not saved, because refreshUi
     * rebuilds it.
     */
    override fun restoreState(state: RestorableState) {
        bottomItems = state?.bottomItems
        extraItems = state?.extraItems
        pinnedItems = state?.pinnedItems
    }

    override fun isReady(): Boolean {
        return ready
    }

    /**
     * Tries a pending navigation first, then picks a default screen: HomePageFragment for members,
     * and for prospective users an entry named "home", then "access website", then the profile
     * editor.
     */
    fun getFallbackFragment(): Fragment? {
        val prospective = isProspective

        val pair = NetworkUtils.pendingNavigation
        // NetworkUtils.pendingNavigation is read as (group id, name). It is not cleared here, so
        // it is tried again on every fallback until something else clears it.
        if (null != pair && !resolvingPendingNavigation) {
            val match = findPositionByGroupAndName(pair.first as Long?, pair.second as String?)
            if (null != match) {
                // Guards the nested createFragmentForItem call, because that call can fall back
                // into this method again. The finally block resets the flag even if building the
                // fragment throws.
                resolvingPendingNavigation = true
                try {
                    return createFragmentForItem(match.second!!)
                } finally {
                    resolvingPendingNavigation = false
                }
            }
        }

        val fragment: Fragment?
        if (prospective) {
            var match = findPositionByName("home")
            if (null == match) {
                match = findPositionByName("access website")
            }

            fragment = if (null == match) {
                createFragmentForItem(createDefaultItem(ItemType.Profile))
            } else {
                createFragmentForItem(match.second!!)
            }
        } else {
            fragment = HomePageFragment.newInstance()
        }

        return fragment
    }

    /**
     * Entries with a group id are built from their group data, and entries without one are the
     * plain top-menu screens. Any type not handled here ends in getFallbackFragment.
     */
    fun createFragmentForItem(item: GroupInfo): Fragment? {
        val groupID = item.groupID
        if (null != groupID) {
            // A group-bound entry must be an Item, and bottomItems must be loaded. Otherwise the
            // default screen is shown instead.
            if (item !is Item) {
                return getFallbackFragment()
            }

            val entry = item
            if (null == bottomItems || bottomItems!!.size == 0) {
                return getFallbackFragment()
            }

            // The group id is sent as a string under the GroupId key, but only the Feed and
            // Calendar events below pass this map.
            val map = HashMap<String, String>()
            map[MapKey.GroupId.getKey()] = "" + entry.groupID

            if (entry.nmiType === ItemType.AppItem) {
                // The entry is cast to RApplication, and its URL hash is refreshed before
                // WebFragment receives it.
                val application = entry as RApplication
                applyViewerUrlHash(application)

                val fragment = WebFragment.newInstance(application.name, application)
                Analytics.logEvent(Event.WEB_APP_ENTERED)

                return fragment
            } else if (entry.nmiType === ItemType.Feed) {
                // Feed, Calendar, Check-in and Check-in admin entries pass the group's app ids to
                // their screens. Contacts passes the group name in both name arguments.
                Analytics.logEventWithParams(Event.FEED_ENTERED, map)
                val groupItem = entry as GroupItem
                return FeedFragment.newGroupFeedInstance(resources.getString(R.string.feed_title), groupItem.appIds(), groupItem.groupID)
            } else if (entry.nmiType === ItemType.Calendar) {
                Analytics.logEventWithParams(Event.CALENDAR_ENTERED, map)
                val groupItem = entry as GroupItem
                return CalendarFragment.createWithIds(resources.getString(R.string.calendar_listing_title), groupItem.appIds(), groupItem.groupID)
            } else if (item.nmiType === ItemType.Contacts) {
                Analytics.logEvent(Event.CONTACTS_ENTERED)
                val groupItem = item as GroupItem
                return ContactListFragment.withGroup(groupItem.groupName(), groupItem.groupID, groupItem.groupName())
            } else if (item.nmiType === ItemType.Checkin) {
                Analytics.logEvent(Event.SELF_CHECK_IN)
                val groupItem = item as GroupItem
                return CheckInListFragment.createForApps(getString(R.string.self_checkin_listing_title), groupItem.groupID, groupItem.appIds())
            } else if (item.nmiType === ItemType.CheckinAdmin) {
                Analytics.logEvent(Event.SELF_CHECK_IN_ADMIN)
                val groupItem = item as GroupItem
                return SelfCheckInFragment.newInstanceWithIds(getString(R.string.self_checkin_listing_title), groupItem.groupID, groupItem.appIds(), groupItem.adminAppIds())
            } else if (item.nmiType === ItemType.QRCode) {
                Analytics.logEvent(Event.QRCodeMC)
                val groupItem = item as GroupItem
                val qrGroupId = groupItem.groupID
                return QrCodeMembershipFragment.create(qrGroupId, groupItem.extUserId())
            }
        } else {
            // Entries without a group. Feed, Contacts and Calendar prefer the matching pinned
            // group entry when there is one, and otherwise open their general screen.
            if (item.nmiType === ItemType.HomePage) {
                return HomePageFragment.newInstance()
            } else if (item.nmiType === ItemType.Feed) {
                Analytics.logEvent(Event.FEED_ENTERED)

                // The pinned entry is used only if it is a GroupItem. A null from the group
                // factory also falls back to the general feed.
                if (null != pinnedItems && null != findItemByType(pinnedItems, ItemType.Feed)) {
                    val groupItem = findItemByType(pinnedItems, ItemType.Feed) as? GroupItem
                    if (null != groupItem) {
                        val fragment = FeedFragment.newGroupFeedInstance(resources.getString(R.string.feed_title), groupItem.appIds(), groupItem.groupID)
                        if (null != fragment) {
                            return fragment
                        }
                    }
                    return FeedFragment.newFeedInstance()
                } else {
                    return FeedFragment.newFeedInstance()
                }
            } else if (item.nmiType === ItemType.Profile) {
                Analytics.logEvent(Event.PROFILE_ENTERED)
                return ProfileEditFragment.newInstance(resources.getString(R.string.contact_myprofile_title))
            } else if (item.nmiType === ItemType.Contacts) {
                Analytics.logEvent(Event.CONTACTS_ENTERED)

                if (null != pinnedItems && null != findItemByType(pinnedItems, ItemType.Contacts)) {
                    val groupItem = findItemByType(pinnedItems, ItemType.Contacts) as? GroupItem
                    if (null != groupItem) {
                        val fragment = ContactListFragment.withGroup(groupItem.groupName(), groupItem.groupID, groupItem.groupName())
                        if (null != fragment) {
                            return fragment
                        }
                    }
                    return ContactListFragment.fromArguments(resources.getString(R.string.contact_listing_ab_title))
                } else {
                    return ContactListFragment.fromArguments(resources.getString(R.string.contact_listing_ab_title))
                }
            } else if (item.nmiType === ItemType.Favorites) {
                Analytics.logEvent(Event.FAVORITES_ENTERED)
                return FavoritesFragment.newInstance(resources.getString(R.string.contact_listing_activity_fav))
            } else if (item.nmiType === ItemType.Spots) {
                Analytics.logEvent(Event.GROUP_LISTING_ENTERED)

                val fragment = GroupListingFragment.newInstance(resources.getString(R.string.group_home_top_groups))
                return fragment
            } else if (item.nmiType === ItemType.Calendar) {
                Analytics.logEvent(Event.CALENDAR_ENTERED)

                if (null != pinnedItems && null != findItemByType(pinnedItems, ItemType.Calendar)) {
                    val groupItem = findItemByType(pinnedItems, ItemType.Calendar) as? GroupItem
                    if (null != groupItem) {
                        val fragment = CalendarFragment.createWithIds(resources.getString(R.string.calendar_listing_title), groupItem.appIds(), groupItem.groupID)
                        if (null != fragment) {
                            return fragment
                        }
                    }
                    return CalendarFragment.create(resources.getString(R.string.calendar_listing_title))
                } else {
                    return CalendarFragment.create(resources.getString(R.string.calendar_listing_title))
                }
            }
        }

        // Reached by group types with no branch above, such as GroupName, and by plain types with
        // no branch.
        return getFallbackFragment()
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Starts in reduced mode when the database holds more than one top-level group. The mode
        // is set again after each accepted load.
        reducedMenu = AppDatabase.shared().groupModel().getTopLevelGroupsCount() > 1
    }

    /**
     * A finished group sync always forces the bottom entries to reload.
     */
    override fun onGroupsSyncCompletedUIThread() {
        setLoadingState(true)
    }

    override fun onTaskCompleted(result: TaskResult) {
        // Other task results are ignored.
        if (result.type === TaskType.GetGroupApplications) {
            onBottomItemsLoaded(result as GroupApplicationsResult)
        }
    }

    /**
     * The counterpart of restoreState: it saves only the bottom, pinned and extra lists.
     */
    override fun packState(): FragmentState {
        val state = RestorableState()
        state.bottomItems = bottomItems
        state.pinnedItems = pinnedItems
        state.extraItems = extraItems
        return state
    }

    /**
     * This name is also passed to GetGroupApplicationsTask and UpdateHashForBottomAppsCallable.
     */
    override fun getName(): String {
        return "NavigationListFragment"
    }

    companion object {

        /**
         * Navigation type requested before the bottom entries were loaded. It is read by
         * ItemType.fromName in onBottomItemsLoaded and cleared after use.
         */
        @JvmField
        var pendingTypeName: String? = null

        /**
         * Optional group id for pendingTypeName. When it is null, the default entry for that type
         * is opened.
         */
        @JvmField
        var pendingGroupId: Long? = null

        /**
         * Held in the companion, so every instance shares one menu mode, and isReducedMenu reads
         * it.
         */
        private var reducedMenu = true

        fun isReducedMenu(): Boolean {
            return reducedMenu
        }

        /**
         * App types requested from GetGroupApplicationsTask.
         */
        private val supportedAppTypes = arrayOf(AppType.HTML, AppType.FEED, AppType.CALENDAR, AppType.SHTML, AppType.APPS, AppType.SELF_CHECK_IN, AppType.SELF_CHECK_IN_ADMIN)

        /**
         * The order must match nav_drawer_screens, and reducedMenuTypes must match
         * nav_drawer_screens_reduced, because refreshUi pairs them by index.
         */
        private val fullMenuTypes = arrayOf(ItemType.HomePage, ItemType.Profile, ItemType.Feed, ItemType.Contacts, ItemType.Favorites, ItemType.Spots, ItemType.Calendar)
        private val reducedMenuTypes = arrayOf(ItemType.HomePage, ItemType.Profile, ItemType.Feed, ItemType.Favorites, ItemType.Spots)
        private val profileOnlyTypes = arrayOf(ItemType.Profile)

        /**
         * Builds a group-less entry titled from the app's string resources. Null and types without
         * a case here, such as QRCode, produce a Feed entry.
         */
        fun createDefaultItem(nmiType: ItemType?): NavMenuTopItem {
            return when (nmiType) {
                ItemType.HomePage -> NavMenuTopItem(ItemType.HomePage, DCApplication.getAppContext().getString(R.string.home_page))
                ItemType.Feed -> NavMenuTopItem(ItemType.Feed, DCApplication.getAppContext().getString(R.string.feed_title))
                ItemType.Spots -> NavMenuTopItem(ItemType.Spots, DCApplication.getAppContext().getString(R.string.group_home_top_groups))
                ItemType.Contacts -> NavMenuTopItem(ItemType.Contacts, DCApplication.getAppContext().getString(R.string.contact_listing_title))
                ItemType.Favorites -> NavMenuTopItem(ItemType.Favorites, DCApplication.getAppContext().getString(R.string.contact_listing_activity_fav))
                ItemType.Calendar -> NavMenuTopItem(ItemType.Calendar, DCApplication.getAppContext().getString(R.string.calendar_listing_title))
                ItemType.Profile -> NavMenuTopItem(ItemType.Profile, DCApplication.getAppContext().getString(R.string.contact_myprofile_title))
                else -> NavMenuTopItem(ItemType.Feed, DCApplication.getAppContext().getString(R.string.feed_title))
            }
        }
    }
}
