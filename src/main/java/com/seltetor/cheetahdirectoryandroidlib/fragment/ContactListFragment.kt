/*
 * Shows a searchable, optionally filtered contact list, paged and split into letter sections for
 * fast scrolling. After readArguments, bindViews wires up the search box and calls refreshAdapter.
 * refreshAdapter builds a new adapter and calls loadContacts, which observes per-letter stats.
 * observeContacts then turns those stats into section offsets and observes the paged contacts,
 * which reach showContacts. Search text, clearing the query and filter results from the right menu
 * all go back through refreshAdapter. The scroll position is stored in the arguments bundle in
 * onStop and restored once, on the next delivery of contacts.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.app.SearchManager
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SearchView
import android.widget.TextView

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager

import adapters.ContactsAdapter
import app.contacts.ContactCallback
import app.fragments.CheetahDialogFragment

import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper
import com.seltetor.cheetahdirectoryandroidlib.view.fastscroll.FastScrollRecyclerView
import com.seltetor.cheetahdirectoryandroidlib.view.fastscroll.FastScrollRecyclerViewItemDecoration
import com.seltetor.cheetahdirectoryandroidlib.viewmodels.ContactsViewModel

import results.TaskResult
import state.FragmentState
import common.FragmentType
import app.common.ThemeColors
import app.util.DimensionUtils

import java.util.Locale

/**
 * Acts as its own search-box listener and contact callback; the adapter gets this instance so that
 * loaded contacts come back through onContactLoaded.
 */
open class ContactListFragment : CheetahDialogFragment<FragmentState>(), SearchView.OnSuggestionListener, SearchView.OnQueryTextListener, ContactCallback {
    /**
     * Created anew by each refreshAdapter call, so it is first assigned at the end of bindViews;
     * loadContacts and showContacts need it to exist.
     */
    private lateinit var adapter: ContactsAdapter
    private var token: String? = null
    private lateinit var emptyInfoView: TextView
    private lateinit var emptyProgressBar: ProgressBar
    private lateinit var searchView: SearchView
    /**
     * Null means no group, from an absent or negative "groupId" argument.
     */
    private var groupId: Long? = null
    private var groupName: String? = null
    private var filterActive = false
    private var sessionId: Long? = null
    /**
     * Both LiveData references are kept so their observers can be removed before a new query,
     * which keeps an older query from delivering into the new adapter.
     */
    private var contactsLiveData: LiveData<PagedList<ComplexContact>>? = null
    private var selectedContact: ComplexContact? = null
    private var contactsStatsLiveData: LiveData<List<ContactsStats>>? = null
    private lateinit var fastScrollRecyclerView: FastScrollRecyclerView
    private var showGroups: Boolean = false
    /**
     * The filter id arrays are set by onRightMenuResult; only the smallest id in each array goes
     * into the query (see minId).
     */
    private var filterGroupIds: Array<Long?>? = null
    private var filterStatusIds: Array<Long?>? = null
    private var filterTypeIds: Array<Long?>? = null
    /**
     * Null means no search; refreshAdapter turns an empty string into null.
     */
    private var searchQuery: String? = null
    private var statsList: List<ContactsStats>? = null
    private lateinit var emptyView: View

    protected open fun setFilterActive(active: Boolean) {
        filterActive = active
    }

    override fun usesRightMenu(): Boolean {
        return DCApplication.instance().isFilterEnabled()
    }

    override fun bindEmptyText() {
        requireView().findViewById<TextView>(R.id.empty_info).setText(emptyMessageRes())
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_contacts_listing
    }

    override fun readArguments(args: Bundle?) {
        super.readArguments(args)
        // Missing keys read as -1, and any negative id counts as no group, so 0 is the smallest
        // group id kept.
        val groupId = args!!.getLong("groupId", -1)
        this.groupId = if (groupId > -1) groupId else null
        this.groupName = args.getString("group_name")
        showGroups = args.getBoolean("show_groups", false)
        // When an "app_data" bundle is present, its "query" pre-fills the search box in bindViews.
        if (args.getBundle("app_data") != null) {
            this.searchQuery = args.getBundle("app_data")!!.getString("query")
        }
    }

    override fun getScreenName(): String {
        return "Contacts"
    }

    override fun bindViews(state: FragmentState) {
        super.bindViews(state)
        emptyInfoView = requireView().findViewById(R.id.empty_info)
        emptyProgressBar = requireView().findViewById(R.id.loading_pbar)
        // The controller must already be attached here, because it is dereferenced with !!.
        sessionId = controller!!.userId
        token = controller!!.token
        bindEmptyText()
        searchView = requireView().findViewById(R.id.searchbox)
        fastScrollRecyclerView = requireView().findViewById(R.id.fast_scroll_rv)

        fastScrollRecyclerView.addItemDecoration(FastScrollRecyclerViewItemDecoration(requireActivity()))

        val layoutManager = LinearLayoutManager(this.fragmentController.hostActivity)

        fastScrollRecyclerView.layoutManager = layoutManager

        emptyView = requireView().findViewById(android.R.id.empty)
        emptyInfoView = requireView().findViewById(R.id.empty_info)
        emptyProgressBar = requireView().findViewById(R.id.loading_pbar)

        val searchManager = requireActivity().getSystemService(Context.SEARCH_SERVICE) as SearchManager
        // Suggestions come from the searchable configuration of the host activity's component.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(requireActivity().componentName))
        searchView.isIconifiedByDefault = false
        searchView.setOnSuggestionListener(this)
        searchView.setOnQueryTextListener(this)

        if (searchQuery != null) {
            searchView.setQuery(searchQuery, false)
        }

        // The SearchView's inner text field is found through its system identifier; its suggestion
        // dropdown is moved down by 20 dp.
        val id = searchView.context.resources.getIdentifier("android:id/search_src_text", null, null)
        val autocomplete = searchView.findViewById<AutoCompleteTextView>(id)
        autocomplete.dropDownVerticalOffset = DimensionUtils.dpToPx(20)
        autocomplete.setTextColor(ThemeColors.resolveColor(this, R.color.search_view_txt))
        try {

            val searchIconId = resources.getIdentifier("android:id/search_mag_icon", null, null)
            val searchIcon = searchView.findViewById<ImageView>(searchIconId)
            // Zero width and height hide the magnifier icon but keep it in the layout.
            val svParams = LinearLayout.LayoutParams(0, 0)

            searchIcon.layoutParams = svParams

            // the close button is not exposed by SearchView, so it is reached via reflection
            val mCloseButtonField = SearchView::class.java.getDeclaredField("mCloseButton")
            mCloseButtonField.isAccessible = true
            val mClose = mCloseButtonField.get(searchView) as ImageView
            mClose.setImageResource(R.drawable.search_clear)
            mClose.setOnClickListener { onClearSearchClicked(it) }
        } catch (ex: IllegalAccessException) {
            Log.e("SearchView", ex.message, ex)
        } catch (ex: IllegalArgumentException) {
            Log.e("SearchView", ex.message, ex)
        } catch (ex2: NoSuchFieldException) {
            Log.e("SearchView", ex2.message, ex2)
        }
        refreshAdapter()
    }

    /**
     * ToPB shows the progress bar and ToText shows the message, both inside the empty view.
     */
    protected enum class EmptyState {
        ToPB, ToText
    }


    /**
     * Clicks are ignored unless the controller is resumed; a null controller counts as not
     * resumed.
     */
    private fun onClearSearchClicked(view: View?) {
        if (view == null) return
        if (!(controller?.isResumed ?: false)) return
        this.searchQuery = null
        this.searchView.setQuery(null, false)
        refreshAdapter()
    }

    override fun getFragmentType(): FragmentType {
        return FragmentType.ContactListing
    }

    override fun requestFilterData() {
        if (DCApplication.instance().isFilterEnabled()) {
            this.controller?.replaceFragment(ContactsFilterFragment.newInstance(groupId, groupName))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        if (DCApplication.instance().isFilterEnabled()) {
            // Any existing items are replaced by the filter menu. Colouring runs either way.
            menu.clear()
            inflater.inflate(R.menu.with_filter, menu)
        }
        colorizeMenu(menu)
    }

    override fun onQueryTextChange(newText: String): Boolean {
        // Going from a non-empty query to empty clears the search; every other change, including
        // empty to empty, stores the text. Both branches reload the list.
        if (TextUtils.isEmpty(newText) && !TextUtils.isEmpty(searchQuery)) {
            searchQuery = null
            refreshAdapter()
        } else {
            searchQuery = newText
            refreshAdapter()
        }
        return true
    }

    override fun onQueryTextSubmit(query: String): Boolean {
        // Returning false lets the SearchView handle submission in its default way.
        return false
    }

    /**
     * Results that arrive after the controller is gone are dropped.
     */
    private fun onPagedContacts(statsMap: HashMap<String, ContactsStats>, list: List<ContactsStats>, contactsPagedList: PagedList<ComplexContact>) {
        if (controller == null) {
            return
        }
        showContacts(contactsPagedList, statsMap, list)
    }

    override fun createStateWrapper(): FragmentState {
        return FragmentState()
    }

    private fun showContacts(contacts: PagedList<ComplexContact>, itemSizes: Map<String, ContactsStats>, list: List<ContactsStats>?) {
        // Runs before the list is submitted. Because restoreScrollState removes the saved state,
        // only the first delivery after onStop restores the position.
        this.restoreScrollState()

        // Section data must be set before submitList so the adapter has both the letter map and
        // the list when items bind.
        adapter.setData(itemSizes, list)

        adapter.submitList(contacts)

        if (contacts.size == 0) {
            fastScrollRecyclerView.visibility = View.GONE
            emptyView.visibility = View.VISIBLE
            emptyProgressBar.visibility = View.GONE
            emptyInfoView.visibility = View.VISIBLE
        }
        else {
            emptyView.visibility = View.INVISIBLE
            fastScrollRecyclerView.visibility = View.VISIBLE
        }

        // Sections are rebuilt after every submission so the fast-scroll index matches the new
        // data.
        fastScrollRecyclerView.buildSections()
    }

    override fun onSuggestionSelect(position: Int): Boolean {
        return false
    }

    override fun onSuggestionClick(position: Int): Boolean {
        // Submitting the suggestion text fires the query text listeners as a normal search would.
        val item: String = suggestionText(position)
        searchView.setQuery(item, true)
        return true
    }

    private fun refreshAdapter() {
        // A refresh also forgets the selected contact.
        statsList = null
        if (selectedContact != null) {
            selectedContact = null
        }
        // After this step "" and null both mean no search; loadContacts later maps null back to
        // "".
        searchQuery =
            if (searchQuery != null && searchQuery!!.isNotEmpty()) {
                searchQuery
            } else {
                null
            }
        // A new adapter discards the paged data and sections of the previous query.
        adapter = ContactsAdapter(showGroups, this)
        fastScrollRecyclerView.adapter = (this.adapter)
        loadContacts(searchQuery)
    }


    /**
     * Called for every stats emission. Section offsets are computed here, and only then are
     * contacts requested.
     */
    private fun observeContacts(model: ContactsViewModel, groupId: Long?, status: Long?, type: Long?, filterActive: Boolean, q: String?, list: List<ContactsStats>?) {

        if (controller == null) {
            return
        }

        // A null list leaves the progress bar shown by loadContacts.
        if (list == null) {
            return
        }

        // No letter stats means no contacts, so the message is shown and the contact query is
        // skipped.
        if (list.isEmpty()) {
            showEmptyState(EmptyState.ToText)
            return
        }

        val itemSizes = HashMap<String, ContactsStats>()

        // The stats objects are changed in place. Example: with incoming positions of 0 and row
        // counts A=3, B=2, C=4, the positions become A=0, B=3, C=5.
        for (i in list.indices) {
            val csc = list[i]
            // shift each letter's position by the previous letter's position and row count
            if (i > 0) {
                csc.position += list[i - 1].position + list[i - 1].rowcount
            }
            // Keys are lower case with Locale.ROOT, so letters that differ only in case share one
            // entry, and the later one wins.
            itemSizes[csc.letter.lowercase(Locale.ROOT)] = csc
        }

        contactsLiveData?.removeObservers(viewLifecycleOwner)
        // Null ids are passed as -1 and a null query as "", the same sentinels used for the stats
        // query.
        contactsLiveData = model.getContacts(groupId ?: -1, status ?: -1, type ?: -1, filterActive, q ?: "")
        // and observe for contacts refresh
        contactsLiveData?.observe(viewLifecycleOwner) { contactsPagedList: PagedList<ComplexContact> ->
            onPagedContacts(itemSizes, list, contactsPagedList)
        }

    }

    /**
     * Scroll state is saved before super.onStop, while the layout manager still exists.
     */
    override fun onStop() {
        saveScrollState()
        saveState()
        super.onStop()
    }

    private fun showEmptyState(state: EmptyState) {
        emptyView.visibility = View.VISIBLE
        if (state === EmptyState.ToText) {
            emptyInfoView.visibility = View.VISIBLE
            emptyProgressBar.visibility = View.GONE
        } else {
            emptyInfoView.visibility = View.GONE
            emptyProgressBar.visibility = View.VISIBLE
        }
    }


    /**
     * Ignores null results and results that arrive when no controller is attached. The title joins
     * first and last name with no separator.
     */
    override fun onContactLoaded(loaded: ComplexContact?) {
        if (controller == null) {
            return
        }
        if (loaded == null) {
            return
        }
        selectedContact = loaded
        val contactFilesFragment = ContactFragment.newInstance(loaded.firstName + loaded.lastName, loaded.contactId)
        controller?.showFragment(contactFilesFragment, contactFilesFragment.subtitle)
    }

    /**
     * Reads the state from the arguments, applies it once and then removes it.
     */
    private fun restoreScrollState() {
        if (arguments == null) {
            return
        }
        val bundle: Bundle = requireArguments()
        val state = bundle.getParcelable<Parcelable>("recyclerview_state")
        if (state == null) {
            return
        }
        // Clearing the key keeps later refreshes from jumping back to the old position.
        bundle.putParcelable("recyclerview_state", null)
        fastScrollRecyclerView.layoutManager?.onRestoreInstanceState(state);
        //restore recycler view scroll position
    }

    /**
     * The state is put in the arguments bundle, so it lasts as long as this fragment instance
     * keeps its arguments.
     */
    private fun saveScrollState() {
        if  (fastScrollRecyclerView.layoutManager == null) return
        if (arguments == null) return
        val bundle: Bundle = requireArguments()
        val state = fastScrollRecyclerView.layoutManager?.onSaveInstanceState()
        bundle.putParcelable("recyclerview_state", state)
    }

    private fun loadContacts(q: String?) {
        // The filter flag is read once, so the stats query and the contact query use the same
        // value.
        val filterActive = isFilterActive()
        showEmptyState(EmptyState.ToPB)
        // AndroidViewModelFactory.create builds a new ViewModel instance on each load; it is not
        // taken from a ViewModelStore.
        val model: ContactsViewModel = ViewModelProvider.AndroidViewModelFactory.getInstance(DCApplication.instance()).create(ContactsViewModel::class.java)

        // Both old observers are detached, so results from an earlier query or filter cannot reach
        // the new adapter.
        contactsStatsLiveData?.removeObservers(viewLifecycleOwner)
        contactsLiveData?.removeObservers(viewLifecycleOwner)

        // A group filter overrides the fragment's own group. For example, filter ids [4, 2] query
        // group 2 even when the argument was group 9.
        val groupId: Long? = if (filterGroupIds != null) minId(filterGroupIds!!) else this.groupId
        val status: Long? = if (filterStatusIds != null) minId(filterStatusIds!!) else null
        val type: Long? = if (filterTypeIds != null) minId(filterTypeIds!!) else null

        adapter.setSelectedId(groupId)

        contactsStatsLiveData = model.getContactsStats(groupId ?: -1, status ?: -1, type ?: -1, filterActive, q ?: "")
        contactsStatsLiveData?.observe(viewLifecycleOwner) { list: List<ContactsStats>? ->
            observeContacts(model, groupId, status, type, filterActive, q, list)
        }
    }

    /**
     * Entries that cannot be parsed become -1; for example ["3", " 7", "x"] gives [3, -1, -1],
     * because toLong does not trim spaces.
     */
    private fun parseLongs(split: Array<String>?): Array<Long?>? {
        if (split == null) return null

        val ids = arrayOfNulls<Long>(split.size)
        for (c in split.indices) {
            try {
                ids[c] = split[c].toLong()
            } catch (ex: Exception) {
                ids[c] = -1L
            }
        }
        return ids
    }

    /**
     * A null string gives null, which means no filter. An empty string gives [""], which
     * parseLongs turns into [-1], and minId then picks -1.
     */
    private fun splitIds(filterSearchFragment: String?): Array<String>? {
        return filterSearchFragment?.split(",".toRegex())?.toTypedArray()
    }

    /**
     * Returning false leaves every key event to other handlers.
     */
    override fun onKeyDown(keyCode: Int, ignored1: KeyEvent): Boolean {
        return false
    }

    override fun getName(): String {
            return "ContactsPagingFragment"
        }

    override fun onTaskCompleted(tr: TaskResult) {}


    /**
     * Indices 0 to 2 must exist when values is non-null. The filter counts as active only when a
     * fourth element is present and not null.
     */
    override fun onRightMenuResult(id: Int, values: List<String>?) {
        if (values != null) {
            filterGroupIds = parseLongs(splitIds(values[0]))
            filterStatusIds = parseLongs(splitIds(values[1]))
            filterTypeIds = parseLongs(splitIds(values[2]))

            setFilterActive(values.getOrNull(3) != null)
        } else {
            filterGroupIds = null
            filterStatusIds = null
            filterTypeIds = null
            setFilterActive(false)
        }
        refreshAdapter()
    }

    override fun onMenuItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.filter_btn) {
            // Goes ahead only when the controller exists and is resumed; otherwise the item is
            // reported as not handled.
            if (!((this.controller?.isResumed ?: null) ?: return false)) return false
            requestFilterData()
            controller?.hideEmptyView()
            return true
        }
        return false
    }

    /**
     * Subclasses can override this to change which filter flag loadContacts sends.
     */
    protected open fun isFilterActive(): Boolean {
        return filterActive
    }

    // Room above the list that the screen keeps clear, in pixels; none here.
    protected open fun getTopOffset(): Int {
        return 0
    }

    /**
     * Checked in order: sync in progress, then group view, then the general no-contacts text.
     */
    private fun emptyMessageRes(): Int {
        var txtDisplay: Int = -1

        if (SyncHelper.isSyncing(activity)) {
            txtDisplay = R.string.sync_please_wait
        } else if (groupId != null) {
            txtDisplay = R.string.contact_listing_no_items
        } else {
            txtDisplay = R.string.contact_listing_activity_no_contact
        }
        return txtDisplay
    }

    /**
     * Nulls compare as Long.MAX_VALUE, but the original element is returned. For example [null, 5,
     * 3] gives 3, while [null] and [null, null] give null. Ties keep the earlier element.
     */
    private fun minId(ids: Array<Long?>): Long? {
        if (ids.isEmpty()) return null
        var result: Long? = ids[0]
        if (ids.lastIndex == 0) return result
        var minResult: Long = result ?: Long.MAX_VALUE
        for (i: Int in 1..ids.lastIndex) {
            val lid: Long? = ids[i]
            val lvalue = lid ?: Long.MAX_VALUE
            if (minResult > lvalue) {
                minResult = lvalue
                result = lid
            }
        }
        return result
    }

    /**
     * The item at the given position of the suggestions adapter is read as a cursor, and its
     * SUGGEST_COLUMN_TEXT_1 column is returned.
     */
    private fun suggestionText(position: Int): String {
        val c: Cursor = searchView.suggestionsAdapter.getItem(position) as Cursor
        val item: String = c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1))
        return item
    }

    /**
     * Every factory sets arguments, because readArguments dereferences them with !!.
     */
    companion object Factory {
        fun newInstance(groupId: Long, groupName: String?, title: String? = null, fragmentArguments: Bundle? = null): ContactListFragment {
            val fragment = ContactListFragment()
            // A null title is stored as "".
            val arguments = CheetahDialogFragment.createTitleBundle(title ?: "")
            arguments.putLong("groupId", groupId)
            arguments.putBundle("params", fragmentArguments)
            arguments.putString("group_name", groupName)


            fragment.setArguments(arguments)
            return fragment
        }


        @JvmStatic
        fun fromBundle(arguments: Bundle?): ContactListFragment {
            val frag = ContactListFragment()
            frag.setArguments(arguments)
            return frag
        }

        fun fromArguments(title: String?): ContactListFragment {
            val fragment = ContactListFragment()
            // Only the title is set, so readArguments finds no group and the list shows all
            // contacts.
            fragment.arguments = CheetahDialogFragment.createTitleBundle(title)
            return fragment
        }

        fun withGroup(title: String?, groupId: Long?, groupName: String?): ContactListFragment {
            val fragment = ContactListFragment()
            val args = CheetahDialogFragment.createTitleBundle(title)
            // groupId must be non-null here; a negative value still means no group.
            args.putLong("groupId", groupId!!)
            args.putString("group_name", groupName)
            fragment.arguments = args
            return fragment
        }

    }
}
