package com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview

import android.view.View
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import sections.SectionSource
import adapters.SectionIndexAdapter
import calendar.CalendarRow
import java.util.Locale

/**
 * Rows are matched by simpleEquals, then compared with full equality to decide whether a matched
 * row needs rebinding.
 */
abstract class BaseDatePagingAdapter : PagedListAdapter<CalendarRow, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<CalendarRow>(){
    override fun areItemsTheSame(oldItem: CalendarRow, newItem: CalendarRow): Boolean {
        return oldItem.simpleEquals(newItem)
    }

    override fun areContentsTheSame(oldItem: CalendarRow, newItem: CalendarRow): Boolean {
        return oldItem == newItem
    }
}), View.OnClickListener, SectionIndexAdapter, SectionSource {

    // Keyed by CalendarStats.position and rebuilt on every submitStats; a null row at one of these
    // positions is typed 3.
    @JvmField protected var statsByPosition: HashMap<Int, CalendarStats>? = null
    @JvmField protected var statsByDate: Map<String, CalendarStats>? = null
    private var sectionDates: List<CalendarStats>? = null
    private var dateIndex: HashMap<String, Int> = HashMap()

    // Every section reports the same type, 0.
    override fun getSectionType(position: Int, index: Int): Int {
        return 0
    }

    // title of the section the row at this position belongs to
    override fun getSectionTitle(position: Int, index: Int): String {
        val item = getItem(position)
        // Unloaded rows give an empty title.
        return item?.main_date ?: ""
    }

    public override fun getItem(position: Int): CalendarRow? {
        // Positions at or past itemCount return null instead of querying the paged list;
        // loaded-but-missing placeholders also come back null from super.
        return if(position >= this@BaseDatePagingAdapter.itemCount){
            // Requesting a position that is beyond the item count. Useful to check for empty check-in nulls.
            null
        }else{
            super.getItem(position)
        }
    }

    fun getStatsForDate(date: String) : CalendarStats?{
        return statsByDate?.get(date)
    }

    override fun getSectionPositions(): HashMap<String, Int> {
        return dateIndex
    }

    open fun setDateIndex(map: HashMap<String, Int>){
        dateIndex = map
    }

    // Replaces all stats state at once. If two stats share a position, the later one in iteration
    // order wins.
    fun submitStats(stats: Map<String, CalendarStats>, sd: List<CalendarStats>?){
        statsByDate = stats

        statsByPosition = HashMap()
        for(stat in stats.values){
            statsByPosition?.put(stat.position, stat)
        }

        sectionDates = sd

        // Goes through the open setter so an override sees the fresh map; entries are then written
        // through getDateIndex.
        setDateIndex(HashMap())
        for(key in stats.keys){
            stats[key]?.let {
                // Keys are uppercased with Locale.ROOT, so "abc" is stored as "ABC" whatever the
                // device locale.
                getSectionPositions()[key.uppercase(Locale.ROOT)] = it.position
            }
        }
    }

    // Types: 0 item, 1 separator (ord_type "A"), 2 empty spacer, 3 unloaded row at a stats
    // position.
    @Suppress("SameReturnValue")
    override fun getItemViewType(position: Int): Int {
        // Get the item view for that position to check for view type. A null view
        // will result in callbacks that check for content.
        val item = getItem(position)

        item?.run {
            // The following for non-separator cases
            return when(ord_type){
                "A" -> { // separator
                    1
                }else -> { // item to be ordered
                    0
                }
            }
        } ?: run {
            // The following for separator and null cases. i.e. the view is null.

            return statsByPosition?.let {
                if(it.containsKey(position)){
                    3
                }else{
                    // null
                    2
                }

            } ?: run {
                2
            }
        }
    }
}
