/*
 * Provides the right-side filter menu for the calendar, with a date filter, a type filter and a
 * registration-status switch. The option lists come from a FilterRequest queued on navController
 * for appIds. They arrive in onTaskCompleted, which clamps the current and applied indices and
 * refreshes both labels. Tapping a filter opens a list through navController.showList, and the
 * choice returns via onFilterSelected. On pause the lists are packed and stored under name, so
 * restoreState can reuse them instead of requesting again.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment

import android.os.Bundle
import android.view.View
import com.seltetor.cheetahdirectoryandroidlib.R
import app.task.FilterRequest
import l1.CalendarFilterResult
import results.TaskResult
import model.FilterState
import model.FilterType
import kotlin.math.max
import kotlin.math.min

/**
 * Implement controls for filtering calendar.
 */
class CalendarFilterFragment : RightMenuFragment<FilterState>()
{
	/**
	 * filter1Options and filter1Ids are parallel lists: the label at an index names the id at the
	 * same index.
	 */
	private var filter1Options: List<String>? = null
	private var filter1Ids: List<Any>? = null
	private var filter2Options: List<String>? = null
	private var appIds: LongArray? = null
	/**
	 * Clamps idx into the list, so with 3 options -1 becomes 0 and 5 becomes 2; a null or empty
	 * list leaves idx1 and the label unchanged.
	 */
	private fun selectFilter1(idx: Int)
	{
		filter1Options?.let {
			if (it.isEmpty()) return
			idx1 = min(
				max(idx, 0),
				it.size - 1
			)
			filter1?.text = it[idx1]
		}
	}

	private fun selectFilter2(idx: Int)
	{
		filter2Options?.let {
			if (it.isEmpty()) return
			idx2 = min(
				max(idx, 0),
				it.size - 1
			)
			filter2?.text = it[idx2]
		}
	}

	override fun createState(): FilterState = FilterState()

	/**
	 * Implement to load initial non-configuration state data.
	 *
	 * @param data state to load
	 */

	override fun restoreState(data: FilterState?)
	{
		super.restoreState(data)
		val ids = data?.filter1Ids
		val options1 = data?.filter1Options
		val options2 = data?.filter2Options
		// Saved lists are reused only if all three are present; the saved idx1 and idx2 are used
		// as indexes without clamping.
		if (null != ids && null != options1 && null != options2)
		{
			this.filter1Ids = ids
			this.filter1Options = options1
			this.filter2Options = options2
			filter1?.text = options1[idx1]
			filter2?.text = options2[idx2]
			return
		}

		// No state loaded
		navController?.addObserver(FilterRequest(name, appIds))
	}

	override fun getSavedState(): FilterState?
	{
		return navController?.getState(name) as? FilterState
	}

	override fun packState(): FilterState
	{
		val state = super.packState()
		state.filter1Options = filter1Options
		state.filter1Ids = filter1Ids
		state.filter2Options = filter2Options
		return state
	}

	fun reloadFilters()
	{
		navController?.addObserver(FilterRequest(name, appIds))
	}

	override fun onFilterSelected(idx: Int, type: FilterType)
	{
		when (type)
		{
			FilterType.Filter1 ->
			{
				selectFilter1(idx)
			}
			FilterType.Filter2 ->
			{
				selectFilter2(idx)
			}
			else ->
			{
			}
		}
	}

	override fun getName(): String
	{
		// The first app id is appended, so [42, 7] gives "CalendarFilters42" and null gives
		// "CalendarFilters". Because this name is the state key, different apps keep separate
		// filter state.
		var name = "CalendarFilters"
		if (null != appIds && appIds!!.size > 0)
		{
			name += appIds!![0]
		}
		return name
	}

	override fun getFilter1Label(): String? = resources.getString(R.string.filter_by_date)

	override fun getFilter2Label(): String? = resources.getString(R.string.filter_by_type)

	override fun getLeftSwitchLabel(): String? = resources.getString(R.string.all_events)

	override fun onClick(view: View)
	{
		super.onClick(view)
		// Clicks are ignored unless navController exists and is resumed; each list opens only once
		// its options have loaded.
		if (null == navController || !navController!!.isResumed())
		{
			return
		}
		if (view.id == R.id.filter_1)
		{
			filter1Options?.let { navController?.showList(it, FilterType.Filter1, idx1) }
		} else if (view.id == R.id.filter_2 && null != filter2Options)
		{
			navController?.showList(filter2Options!!, FilterType.Filter2, idx2)
		}
	}

	override fun onCreate(savedInstanceState: Bundle?)
	{
		// getName, and so the state key, depends on appIds, which is read here before
		// super.onCreate.
		appIds = requireArguments().getLongArray("appIds")
		super.onCreate(savedInstanceState)
	}

	override fun onPause()
	{
		navController?.setState(name, packState())
		super.onPause()
	}

	override fun onTaskCompleted(result: TaskResult)
	{
		if (result.isSuccess())
		{
			val calendarFilterResult = result as CalendarFilterResult
			filter1Options = calendarFilterResult.getFilter1Options()
			filter1Ids = calendarFilterResult.getFilter1Ids()
			filter2Options = calendarFilterResult.getFilter2Options()

			filter1Options?.let {
				// Indices kept from a longer list are pulled in range: idx1 4 with 3 new options
				// becomes 2. An empty list gives -1, and selectFilter1 then leaves the label
				// alone.
				idx1 = min(idx1, it.size - 1)
				appliedIdx1 = min(appliedIdx1, it.size - 1)
			}
			filter2Options?.let {
				idx2 = min(idx2, it.size - 1)
				appliedIdx2 = min(appliedIdx2, it.size - 1)
			}
			selectFilter1(idx1)
			selectFilter2(idx2)
		}
	}

	override fun getRightSwitchLabel(): String? = resources.getString(R.string.my_events)

	override fun getSwitchLabel(): String? = resources.getString(R.string.registration_status)

	override fun hasFilter1(): Boolean
	{
		return true
	}

	override fun hasFilter2(): Boolean
	{
		return true
	}

	override fun hasFilter3(): Boolean
	{
		return false
	}

	override fun hasSwitch(): Boolean
	{
		return true
	}

	/**
	 * The result holds three entries. The first two are filter1Ids at appliedIdx1 and at
	 * appliedIdx1+1, with null for the second at the last option. The third is filter2Options at
	 * appliedIdx2. Index 0 yields nulls, so with 4 options appliedIdx1 2 gives ids[2], ids[3] and
	 * appliedIdx1 3 gives ids[3], null.
	 */
	override fun applySelections()
	{
		super.applySelections()
		val result = ArrayList<Any?>()
		if (appliedIdx1 > 0)
		{
			result.add(filter1Ids!![appliedIdx1])
			if (appliedIdx1 + 1 < filter1Options!!.size)
			{
				result.add(filter1Ids!![appliedIdx1 + 1])
			} else
			{
				result.add(null)
			}
		} else
		{
			result.add(null)
			result.add(null)
		}

		if (appliedIdx2 > 0) result.add(
			filter2Options!![appliedIdx2]
		) else result.add(null)
		// The applied switch state and the three-entry list are passed on together.
		navController?.onRightMenuResult(appliedSwitchState, result)
	}

	companion object
	{
		// ids are stored under "appIds" for onCreate to read, and a null array is allowed.
		fun newInstance(ids: LongArray?): CalendarFilterFragment
		{
			val fragment = CalendarFilterFragment()
			val args = Bundle()
			args.putLongArray("appIds", ids)
			fragment.arguments = args
			return fragment
		}
	}
}
