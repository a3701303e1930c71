/*
 * Contacts filter menu built on the right-menu base, with three pick lists and a favorites switch.
 * The lists come either from cached saved state or from a filter task result. When nothing is
 * cached, restoreState registers a FragmentEvent keyed by getName() and groupId, and
 * onTaskCompleted later stores the lists, clamps the indexes and fills the label texts. Each list
 * pair shows its second list to the user and reports its first list on apply. applySelections
 * passes four entries to navController.onRightMenuResult.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.os.Bundle
import android.view.View
import androidx.core.util.Pair
import app.task.FragmentEvent
import com.seltetor.cheetahdirectoryandroidlib.R
import results.FilterTaskResult
import results.TaskResult
import model.ContactsFilterState
import model.FilterType

class ContactsFilterFragment : RightMenuFragment<ContactsFilterState>() {
    /**
     * In each pair, first holds the values reported on apply and second holds the labels shown and
     * listed, and one index addresses both. Each pair stays null until cached state or a task
     * result supplies it.
     */
    private var filter1Data: Pair<List<String>, List<String>>? = null
    private var filter2Data: Pair<List<String>, List<String>>? = null
    private var filter3Data: Pair<List<String>, List<String>>? = null
    /**
     * Null when the arguments carried -1, which is how newInstance stores a null group, so any id
     * of 0 or more is kept.
     */
    private var groupId: Long? = null
    private var groupName: String? = null

    /**
     * Nothing in this class changes this flag, so the filter 2 row follows its initial true value.
     */
    private var filter2Enabled = true
    /**
     * Drives hasFilter3, so it controls whether the filter 3 row shows and whether the filter 2
     * and 3 texts are restored.
     */
    private var favoritesOnly = false

    /**
     * Appending the id gives each group its own name, e.g. group 42 gives
     * "ContactsFilterFragment42". The same name keys the FragmentEvent data request.
     */
    override fun getName(): String {
        return if (groupId != null) {
            NAME + groupId
        } else {
            NAME
        }
    }

    /**
     * The arguments are read before super.onCreate so that groupId and groupName are already set
     * when the base onCreate runs. requireArguments throws if no arguments were set, and
     * newInstance always sets them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        val id = requireArguments().getLong(ARG_GROUP_ID)
        groupId = if (id > -1) {
            id
        } else {
            null
        }
        groupName = requireArguments().getString(ARG_GROUP_NAME)
        super.onCreate(savedInstanceState)
    }

    override fun hasSwitch() = true

    override fun hasFilter1() = false

    override fun hasFilter2() = filter2Enabled

    override fun hasFilter3() = favoritesOnly

    override fun getLeftSwitchLabel() = resources.getString(R.string.filter_show_all)

    override fun getRightSwitchLabel() = resources.getString(R.string.filter_favs)

    override fun getSwitchLabel() = resources.getString(R.string.filter_by_favs)

    override fun getFilter1Label() = getString(R.string.filter_by_group)

    override fun getFilter2Label() = getString(R.string.filter_by_position)

    override fun getFilter3Label() = getString(R.string.filter_by_position_group)

    override fun createState() = ContactsFilterState()

    /**
     * The favorites flag is set before super.restoreState, because super runs setupFilter3, which
     * shows or hides the filter 3 row through hasFilter3. The base call also restores the idx
     * values used below.
     */
    override fun restoreState(savedState: ContactsFilterState?) {
        if (savedState != null) {
            setFavoritesOnly(savedState.favoritesOnly)
        }
        super.restoreState(savedState)
        val tmpFilter1: Pair<List<String>, List<String>>? = savedState?.filter1Data
        // A missing filter1 list counts as no cache at all, even if the other lists were saved.
        if (savedState == null || tmpFilter1 == null) {
            // Not cached: request the filter data.
            navController?.addObserver(
                FragmentEvent(
                    this@ContactsFilterFragment.getName(),
                    groupId
                )
            )
        } else {
            // The cache already contains data.
            filter1Data = tmpFilter1
            filter2Data = savedState.filter2Data
            filter3Data = savedState.filter3Data
            // This relies on the saved idx1 lying within the list saved with it, since it is not
            // clamped here.
            if (tmpFilter1.second.size > 0) {
                filter1?.text = tmpFilter1.second[idx1]
            }
            // The filter 2 text is restored only when filter 3 is shown, matching what
            // onTaskCompleted does.
            if (hasFilter3()) {
                val tmpFilter2: Pair<List<String>, List<String>>? = filter2Data
                val tmpFilter3: Pair<List<String>, List<String>>? = filter3Data
                if (tmpFilter2 != null && tmpFilter3 != null) {
                    filter2?.text = tmpFilter2.second[idx2]
                    filter3?.text = tmpFilter3.second[idx3]
                }
            }
        }
    }

    /**
     * The base state carries the indexes and the switch state, and this adds the lists and the
     * favorites flag.
     */
    override fun packState(): ContactsFilterState {
        val ret: ContactsFilterState = super.packState()
        ret.filter1Data = filter1Data
        ret.filter2Data = filter2Data
        ret.filter3Data = filter3Data
        ret.favoritesOnly = hasFilter3()
        return ret
    }

    fun setFavoritesOnly(favoritesOnly: Boolean) {
        this.favoritesOnly = favoritesOnly
    }

    /**
     * super copies the pending indexes into the applied ones first, so the lookups use the
     * selection just confirmed. Index 0 means no filter and gives null; e.g. appliedIdx2 = 3 sends
     * filter2Data.first[3]. The fourth entry is "f" when the switch is on its right side.
     */
    override fun applySelections() {
        super.applySelections()
        val filters = ArrayList<String?>()
        filters.add(if (appliedIdx1 > 0) filter1Data?.first?.get(appliedIdx1) else null)
        filters.add(if (appliedIdx2 > 0) filter2Data?.first?.get(appliedIdx2) else null)
        filters.add(if (appliedIdx3 > 0) filter3Data?.first?.get(appliedIdx3) else null)
        filters.add(if (appliedSwitchState == 0) null else "f")
        navController?.onRightMenuResult(appliedSwitchState, filters)
    }

    /**
     * Registers the same data request as an uncached restoreState, for this name and group.
     */
    fun notifyClosed() {
        navController?.addObserver(
            FragmentEvent(
                this@ContactsFilterFragment.getName(),
                groupId
            )
        )
    }

    /**
     * super handles the Cancel and Apply buttons. A filter row opens its label list at the pending
     * index, and nothing opens until that row's data has loaded.
     */
    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            R.id.filter_1 -> {
                val tmp: Pair<List<String>, List<String>>? = filter1Data
                if (tmp != null) {
                    navController?.showList(tmp.second, FilterType.Filter1, idx1)
                }
            }

            R.id.filter_2 -> {
                val tmp: Pair<List<String>, List<String>>? = filter2Data
                if (tmp != null) {
                    navController?.showList(tmp.second, FilterType.Filter2, idx2)
                }
            }

            R.id.filter_3 -> {
                val tmp: Pair<List<String>, List<String>>? = filter3Data
                if (tmp != null) {
                    navController?.showList(tmp.second, FilterType.Filter3, idx3)
                }
            }

        }
    }

    /**
     * Failed results are ignored. A successful result that is not a FilterTaskResult makes the
     * cast throw.
     */
    override fun onTaskCompleted(result: TaskResult) {
        if (result.isSuccess()) {
            filter1Data = (result as FilterTaskResult).getGroups()
            filter2Data = result.getPositions()
            filter3Data = result.getPositionGroups()
            setFavoritesOnly(result.isFavoritesOnly())
            // The rows are set up again after the favorites flag changes, so their visibility
            // follows the new value.
            setupFilter2()
            setupFilter3()
            // size minus 1 is the last valid index; e.g. 5 labels and idx1 = 7 gives 4. An empty
            // list gives -1, which setFilterNIndex then leaves alone and applySelections treats as
            // no filter.
            val size1: Int? = filter1Data?.second?.size?.minus(1)
            size1?.let { idx1 = minOf(idx1, it) }
            size1?.let { appliedIdx1 = minOf(appliedIdx1, it) }
            val size2: Int? = filter2Data?.second?.size?.minus(1)
            size2?.let { idx2 = minOf(idx2, it) }
            size2?.let { appliedIdx2 = minOf(appliedIdx2, it) }
            val size3: Int? = filter3Data?.second?.size?.minus(1)
            size3?.let { idx3 = minOf(idx3, it) }
            size3?.let { appliedIdx3 = minOf(appliedIdx3, it) }
            setFilter1Index(idx1)
            if (hasFilter3()) {
                setFilter2Index(idx2)
                setFilter3Index(idx3)
            }
        }
    }

    /**
     * Clamps to the range 0 to size-1, e.g. -2 becomes 0, then shows that label. A null or empty
     * list leaves idx1 unchanged.
     */
    private fun setFilter1Index(index: Int) {
        val l: List<String>? = filter1Data?.second
        if (l != null && l.isNotEmpty()) {
            idx1 = minOf(maxOf(index, 0), l.size - 1)
            filter1?.text = l[idx1]
        }
    }

    private fun setFilter2Index(index: Int) {
        val l: List<String>? = filter2Data?.second
        if (l != null && l.isNotEmpty()) {
            idx2 = minOf(maxOf(index, 0), l.size - 1)
            filter2?.text = l[idx2]
        }
    }

    private fun setFilter3Index(index: Int) {
        val l: List<String>? = filter3Data?.second
        if (l != null && l.isNotEmpty()) {
            idx3 = minOf(maxOf(index, 0), l.size - 1)
            filter3?.text = l[idx3]
        }
    }

    /**
     * A pick from the list changes only the pending index; the applied index changes on Apply.
     */
    override fun onFilterSelected(selectedIndex: Int, targetFilter: FilterType) {
        when (targetFilter) {
            FilterType.Filter1 -> {
                setFilter1Index(selectedIndex)
            }

            FilterType.Filter2 -> {
                setFilter2Index(selectedIndex)
            }

            FilterType.Filter3 -> {
                setFilter3Index(selectedIndex)
            }

            else -> {}
        }
    }

    companion object {
        const val ARG_GROUP_NAME: String = "group_name"
        const val NAME: String = "ContactsFilterFragment"
        private const val ARG_GROUP_ID: String = "groupId"

        /**
         * A null group is stored as -1, and onCreate maps it back to null.
         */
        fun newInstance(groupId: Long?, groupName: String?): ContactsFilterFragment {
            val fragment = ContactsFilterFragment()
            val args = Bundle()
            args.putLong(ARG_GROUP_ID, groupId ?: -1)
            args.putString(ARG_GROUP_NAME, groupName)
            fragment.arguments = args
            return fragment
        }
    }
}
