/*
 * Shows a paged list of calendar rows as check-in items, date separators and empty spacers,
 * choosing each row's layout from the view type the base class works out (0 item, 1 separator, 2
 * spacer, 3 separator titled from position stats). Every created holder sends clicks back to this
 * adapter, which passes the row stored in the view's tag to the listener. Each new list is first
 * scanned to gather the items that are checked in but still owe a check-out time, which
 * getCheckedInItems then returns.
 */
package com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagedList
import androidx.recyclerview.widget.RecyclerView
import calendar.CalendarRow
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import holders.CalendarItemHolder as ItemViewHolder
import ui.calendar.CheckInItemBinder
import kotlin.math.min

class CheckInPagingAdapter(activity: Activity?, private val listener: ItemClickListener?) : BaseDatePagingAdapter() {

    /**
     * Notified when a check-in row is clicked.
     */
    interface ItemClickListener {
        fun onItemClick(data: CheckInItem.WithCalPagingInfo?)
    }

    companion object {

        /**
         * Moves the ripple's hotspot to the touch point before performing the click; returning
         * false leaves the touch event unconsumed.
         */
        private fun onRippleTouch(view: View, event: MotionEvent): Boolean {
            view.background.setHotspot(event.x, event.y)
            view.performClick()
            return false
        }
    }

    private val itemBinder = CheckInItemBinder(activity)

    private val checkedInItems = ArrayList<CheckInItem.WithCalPagingInfo>()

    /**
     * The i value is the view type from getItemViewType: 0 gets the check-in layout, 2 the spacer,
     * and 1, 3 or anything else the separator layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ItemViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val holder = when (i) {
            0 -> ItemViewHolder(inflater.inflate(R.layout.check_in_item, parent, false))
            2 -> ItemViewHolder(inflater.inflate(R.layout.calendar_null_item, parent, false)) // pure spacer element
            else -> ItemViewHolder(inflater.inflate(R.layout.calendar_list_item_separator, parent, false))
        }
        holder.itemView.setOnClickListener(this)
        // Only layouts that contain ripple_container get the touch listener; for the others the
        // lookup returns null and nothing is set.
        holder.itemView.findViewById<View?>(R.id.ripple_container)?.apply {
            setOnTouchListener { view, event ->
                onRippleTouch(view, event)
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItemView(holder as ItemViewHolder, position)
    }

    private fun bindItemView(holder: ItemViewHolder, position: Int) {
        when (getItemViewType(position)) {
            0 -> { // show item
                // A null row returns early and leaves the holder as it was.
                val item = getItem(position) as CheckInItem.WithCalPagingInfo? ?: return
                // True when this row sits right after its date's stats position; for example,
                // stats at position 4 and this row at 5 gives true.
                val isPopdate = statsByDate?.get(item.main_date)?.position == position - 1
                itemBinder.bindCheckInItem(holder, item, DCApplication.getAppContext().resources, isPopdate)
                holder.itemView.tag = item
                holder.itemView.setOnClickListener(this)
            }
            1 -> { // separator
                val item = getItem(position) as CheckInItem.WithCalPagingInfo? ?: return
                holder.dateText?.text = item.main_date

                // Uses 0 when no stats exist for the row's date.
                val headerIndex = statsByDate?.get(item.main_date)?.header_index ?: 0
                itemBinder.bindDateHeader(holder, item, headerIndex)
            }
            2 -> { // null view
                holder.showEmpty()
            }
            // Type 3 means the row itself is null but statsByPosition has an entry here, so the
            // title comes from those stats.
            3 -> { // separator that requires dynamic titling.
                statsByPosition?.run {
                    when(val stats = get(position)){
                        null -> holder.showEmpty()
                        else -> {
                            holder.dateText?.text = stats.main_date
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    fun getCheckedInItems(): List<CheckInItem.WithCalPagingInfo> {
        return checkedInItems
    }

    /**
     * Only type 0 binding sets the tag, so a click on any other row passes null.
     */
    override fun onClick(v: View) {
        listener?.run {
            onItemClick(v.tag as? CheckInItem.WithCalPagingInfo)
        }
    }

    /**
     * Only the first 50 rows are scanned, so a list of 30 scans 30 and a list of 200 scans 50; the
     * gathered items stay until the next call.
     */
    override fun submitList(pagedList: PagedList<CalendarRow>?) {
        checkedInItems.clear()
        pagedList?.run {
            val initialSetSize = 50
            val max = min(initialSetSize, size)
            for(i in  0 until max){
                val item = pagedList[i] as CheckInItem.WithCalPagingInfo?
                item?.run {
                    val checkInItem = this.checkInItem
                    if(checkInItem != null){
                        if(checkInItem.is_checked_in()){
                            // IN_ONLY items never need an out time, so only the other types are
                            // kept, and only while not yet checked out.
                            if(checkInItem.type != CheckInItem.ServerCheckInType.IN_ONLY){
                                // needs out time
                                if(!checkInItem.is_checked_out()){
                                    checkedInItems.add(this)
                                }
                            }
                        }
                    }
                }
            }
            // The list goes to the paging base class only after the scan; a null list clears the
            // items and submits null.
            super.submitList(pagedList)
        } ?: super.submitList(null)
    }
}
