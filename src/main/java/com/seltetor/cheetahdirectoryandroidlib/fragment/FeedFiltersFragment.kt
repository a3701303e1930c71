/*
 * Runs a right-menu panel with two pick lists, one for groups and one for types, for a feed tied
 * to a set of app ids. onCreate reads the app ids and any initial filters from the arguments.
 * restoreState either reuses option lists saved in a FilterState or queues a FeedFiltersTask
 * through navController, and the result comes back in onTaskCompleted. onTaskCompleted clamps the
 * indices, selects the initial filters and updates the labels. idx1 and idx2 hold the current
 * choice and appliedIdx1 and appliedIdx2 the applied one. applySelections reports the applied
 * choices, and index 0 is sent as null.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.os.Bundle
import android.view.View
import com.seltetor.cheetahdirectoryandroidlib.R
import kotlin.math.max
import kotlin.math.min
import model.FilterState
import model.FilterType
import results.FilterTaskResult
import results.TaskResult
import tasks.FeedFiltersTask

class FeedFiltersFragment : RightMenuFragment<FilterState>() {
    companion object Factory {
        fun newInstance(appIds: LongArray?, groupFilter: String?, typeFilter: String?): FeedFiltersFragment {
            val newFragment = FeedFiltersFragment()
            val args = Bundle()
            args.putLongArray("appIds", appIds)
            args.putString("typeFilter", typeFilter)
            args.putString("groupFilter", groupFilter)
            newFragment.arguments = args
            return newFragment
        }
    }

    private var appIds: LongArray? = null
    private var groupOptions: MutableList<String>? = null
    private var typeOptions: MutableList<String>? = null
    private var hasFilters = false
    private var initialGroupFilter: String? = null
    private var initialTypeFilter: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        appIds = requireArguments().getLongArray("appIds")
        // there are prefilters if either filter was passed in the arguments
        hasFilters =
            requireArguments().getString("typeFilter") != null || requireArguments().getString("groupFilter") != null
        // remember the initial filters.
        initialTypeFilter = requireArguments().getString("typeFilter")
        initialGroupFilter = requireArguments().getString("groupFilter")
        // These fields are set before the superclass runs, because restoreState reads hasFilters
        // when it queues the task.
        super.onCreate(savedInstanceState)
    }

    override fun onTaskCompleted(result: TaskResult) {
        if (result.isSuccess()) {
            val filterResult = result as FilterTaskResult
            groupOptions = filterResult.getGroups()
            typeOptions = filterResult.getTypes()
            if (groupOptions != null) {
                // Shrinks the saved indices when the new list is shorter: with appliedIdx1 at 5
                // and three groups, it becomes 2.
                appliedIdx1 = min(appliedIdx1, groupOptions!!.size - 1)
                idx1 = min(idx1, groupOptions!!.size - 1)
            }
            if (typeOptions != null) {
                appliedIdx2 = min(appliedIdx2, typeOptions!!.size - 1)
                idx2 = min(idx2, typeOptions!!.size - 1)
            }
            // The task result replaces the flag read from the arguments, and the initial filters
            // are applied only when the result reports filters.
            hasFilters = filterResult.hasFilters()
            if (hasFilters) {
                if (initialGroupFilter != null) {
                    // indexOf returns -1 when the initial value is not among the options, so the
                    // clamped index stays as it is.
                    val i = indexOfGroup(initialGroupFilter!!)
                    if (i >= 0) {
                        idx1 = i
                        appliedIdx1 = i
                    }
                }
                if (initialTypeFilter != null) {
                    val i = indexOfType(initialTypeFilter!!)
                    if (i >= 0) {
                        idx2 = i
                        appliedIdx2 = i
                    }
                }
            }
            // Both calls clamp the indices again and write the chosen option into the filter
            // labels.
            updateGroupFilter(idx1)
            updateTypeFilter(idx2)
        }
    }

    /**
     * Clamps i to 0..size-1, e.g. -1 becomes 0 and 7 with 4 options becomes 3. A null or empty
     * list leaves idx1 unchanged.
     */
    private fun updateGroupFilter(i: Int) {
        if (groupOptions != null && groupOptions!!.isNotEmpty()) {
            idx1 = max(i, 0)
            idx1 = min(idx1, groupOptions!!.size - 1)
            if (filter1 != null) {
                filter1!!.text = groupOptions!!.getOrNull(idx1)
            }
        }
    }

    /**
     * Returns the first matching position, or -1 when the list is null or has no such value.
     */
    private fun indexOfGroup(initialGroupFilter: String): Int {
        return if (groupOptions != null) {
            groupOptions!!.indexOf(initialGroupFilter)
        } else {
            -1
        }
    }

    /**
     * Does the same clamping and label update as updateGroupFilter, but for idx2, typeOptions and
     * filter2.
     */
    private fun updateTypeFilter(i: Int) {
        if (typeOptions != null && typeOptions!!.isNotEmpty()) {
            idx2 = max(i, 0)
            idx2 = min(idx2, typeOptions!!.size - 1)
            if (filter2 != null) {
                filter2!!.text = typeOptions!!.getOrNull(idx2)
            }
        }
    }

    private fun indexOfType(initialTypeFilter: String): Int {
        return if (typeOptions != null) {
            typeOptions!!.indexOf(initialTypeFilter)
        } else {
            -1
        }
    }

    override fun hasFilter1(): Boolean {
        return true
    }

    override fun restoreState(state: FilterState?) {
        super.restoreState(state)
        appIds = requireArguments().getLongArray("appIds")
        // Saved lists are reused only when both are present; otherwise the options are fetched
        // again.
        if (state != null && state.groupOptions != null && state.typeOptions != null) {
            groupOptions = state.groupOptions
            typeOptions = state.typeOptions
            // The labels show the options at the current indices.
            filter1?.text = groupOptions?.get(idx1)
            filter2?.text = typeOptions?.get(idx2)
        } else {
            // request the filter options
            navController?.addObserver(FeedFiltersTask(getName(), appIds, hasFilters))
        }
    }

    override fun createState(): FilterState {
        return FilterState()
    }

    /**
     * Saves the option lists in the state, so a later restoreState can skip the fetch.
     */
    override fun packState(): FilterState {
        val state = super.packState()
        state.groupOptions = groupOptions
        state.typeOptions = typeOptions
        return state
    }

    override fun hasFilter2(): Boolean {
        return true
    }

    override fun hasFilter3() = false

    /**
     * The name includes only the first app id: [42, 7] gives "FeedFiltersFragment42", and a null
     * or empty array gives the bare name. The same name is passed to FeedFiltersTask.
     */
    override fun getName(): String {
        return if (appIds == null || appIds!!.isEmpty()) {
            "FeedFiltersFragment"
        } else {
            "FeedFiltersFragment" + appIds!![0]
        }
    }

    override fun getFilter1Label(): String {
        return resources.getString(R.string.filter_by_group)
    }

    override fun getFilter2Label(): String {
        return resources.getString(R.string.filter_by_type)
    }

    override fun hasSwitch(): Boolean {
        return false
    }

    /**
     * Sends a list pick to the matching filter. Other filter types are ignored.
     */
    override fun onFilterSelected(index: Int, type: FilterType) {
        if (type === FilterType.Filter1) {
            updateGroupFilter(index)
        } else if (type === FilterType.Filter2) {
            updateTypeFilter(index)
        }
    }

    /**
     * Clears hasFilters before asking for the options again, so the task is queued with false.
     */
    fun applyFilters() {
        hasFilters = false
        navController?.addObserver(FeedFiltersTask(getName(), appIds, hasFilters))
    }

    override fun onClick(v: View) {
        super.onClick(v)
        val rmf = navController
        // Does nothing until the controller exists and is resumed. showList gets the current index
        // so that entry starts out selected.
        if (rmf == null || !rmf.isResumed) return
        if (v.id == R.id.filter_1) {
            if (groupOptions != null) {
                rmf.showList(groupOptions!!, FilterType.Filter1, idx1)
            }
        } else if (v.id == R.id.filter_2) {
            if (typeOptions != null) {
                rmf.showList(typeOptions!!, FilterType.Filter2, idx2)
            }
        }
    }

    override fun applySelections() {
        super.applySelections()
        val args = ArrayList<String?>()
        // Index 0 means no filter and is sent as null. Otherwise the option text is sent, for
        // example groupOptions[2] when appliedIdx1 is 2. The group always comes first in args,
        // then the type.
        if (appliedIdx1 > 0) {
            args.add(groupOptions?.get(appliedIdx1))
        } else {
            args.add(null)
        }
        if (appliedIdx2 > 0) {
            args.add(typeOptions?.get(appliedIdx2))
        } else {
            args.add(null)
        }
        navController?.onRightMenuResult(appliedSwitchState, args)
    }
}
