/*
 * Turns paged check-in items into RecyclerView rows of four view types: 0 for a check-in row, 1
 * for a date header, 2 for an empty placeholder and 3 for a stats header. onCreateViewHolder
 * inflates a layout for each type and wires a row's buttons to this adapter's onClick.
 * onBindViewHolder routes to bindCheckInItem, which reads items and per-date stats from the paging
 * base class and hands the drawing to a CheckInItemBinder. onClick takes the item from the tapped
 * view's tag, so a listener gets null whenever that tag does not hold a
 * CheckInItem.WithCalPagingInfo.
 */
package adapters

import android.app.Activity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview.BaseDatePagingAdapter
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import ui.calendar.CheckInItemBinder
import holders.CheckInViewHolder

/**
 * Recycler adapter for managing a Checkin and a list of [CheckInItem]s
 */
class CheckInAdapter : BaseDatePagingAdapter {

    /**
     * Gets the item behind the tapped scan button, or null if the button's tag held no such item.
     */
    interface OnScanListener {
        fun onScanClicked(theItem: CheckInItem.WithCalPagingInfo?)
    }

    /**
     * Gets the item behind the tapped attendance button, or null if the button's tag held no such
     * item.
     */
    interface OnAttendanceClickListener {
        fun onAttendanceClicked(theItem: CheckInItem.WithCalPagingInfo?)
    }

    /**
     * Required, so every scan tap reaches a listener.
     */
    private val scanListener: OnScanListener
    /**
     * Optional; when it is null, attendance taps are dropped.
     */
    private val attendanceListener : OnAttendanceClickListener?
    private val binder: CheckInItemBinder

    /**
     * The activity may be null and is used only to build the binder.
     */
    constructor(activity: Activity?, attClickListener : OnAttendanceClickListener?, mScanListener: OnScanListener) : super(){
        this.scanListener = mScanListener
        this.attendanceListener = attClickListener
        this.binder = CheckInItemBinder(activity)
    }

    /**
     * The viewType is the code returned by getItemViewType for the position; type 3 and any
     * unknown code fall to the else branch and get the separator layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CheckInViewHolder {
        // Every branch, including else, assigns this before it is returned.
        lateinit var vh: CheckInViewHolder

        when (viewType) {
                    // header
                    1 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.calendar_list_item_separator, parent, false)
                        vh = CheckInViewHolder(view)
                    }
                    // empty placeholder
                    2 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.calendar_null_item, parent, false)
                        vh = CheckInViewHolder(view)
                    }
                    // check-in row
                    0 -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.check_in_admin_item, parent, false)
                        vh = CheckInViewHolder(view)
                        // The adapter is the listener for both buttons, so onClick tells them
                        // apart by view id.
                        vh.scanButton?.setOnClickListener(this)
                        vh.attendanceButton?.setOnClickListener(this)

                        // Finger swiping is off, so the behind view opens and closes only through
                        // toggle() in the surface touch listener below.
                        vh.swipeLayout?.isSwipeEnabled = false
                        vh.swipeLayout?.showMode = SwipeLayout.ShowMode.PullOut
                        // Registers the behind_view child as the panel that is pulled out from the
                        // right edge.
                        vh.swipeLayout?.addDrag(SwipeLayout.DragEdge.Right, vh.swipeLayout?.findViewById(R.id.behind_view))
                        // Stores the SwipeLayout on its surface view under swipe_container, so
                        // code that holds only the surface can reach the layout.
                        vh.swipeLayout?.surfaceView?.setTag(R.id.swipe_container, vh.swipeLayout)
                        // Returning false lets the touch continue to other handlers after toggle() runs
                        // on finger lift.
                        vh.swipeLayout?.surfaceView?.setOnTouchListener { view, event ->
                            if (event.action == MotionEvent.ACTION_UP) {
                                // Each finger lift on the surface flips the row between open and
                                // closed.
                                vh.swipeLayout?.toggle()
                            }
                            false
                        }
                    }
                    else -> {
                        val view = LayoutInflater.from(parent.context).inflate(R.layout.calendar_list_item_separator, parent, false)
                        vh = CheckInViewHolder(view)
                    }
            }

            // This is null when the inflated layout has no ripple_container, and the listener is
            // then not attached.
            val rippleContainer = vh.itemView.findViewById<View>(R.id.ripple_container)
            //for Material ripple effect
            val evListener =  View.OnTouchListener { v, event ->
                v.background.setHotspot(event.x, event.y)
                // The event is left unconsumed so the view's own press handling still draws the
                // ripple from the hotspot just set.
                false
            }
            rippleContainer?.setOnTouchListener(evListener)


            return vh
    }

    fun bindCheckInItem(holder: CheckInViewHolder, position: Int) {

        when (getItemViewType(position)) {
            2 -> holder.showEmpty()
            0 -> {
                // A null item returns early and leaves the holder showing whatever it was last
                // bound with.
                val item = getItem(position) as CheckInItem.WithCalPagingInfo? ?: return
                // True only when this row comes directly after its date's stats entry; with that
                // entry at position 4, the row at 5 gets true and the row at 6 gets false.
                var firstHeader = statsByDate?.get(item.main_date) != null && statsByDate?.get(item.main_date)?.position == position-1
                // Resources come from the application singleton rather than from the holder's
                // context.
                val loApp: DCApplication = DCApplication.getInstance()

                binder.bindCheckInItem(holder, item, loApp.resources, firstHeader)
            }
            1 -> {
                val item = getItem(position) as CheckInItem.WithCalPagingInfo? ?: return
                holder.dateText?.text = item.main_date

                // Falls back to 0 when the date has no stats entry or its header_index is null.
                val headerIndex = if (statsByDate?.get(item.main_date) != null)  statsByDate?.get(item.main_date)?.header_index ?: 0 else 0

                binder.bindDateHeader(holder, item, headerIndex)
            }
            3 -> {
                // Type 3 rows look up their stats by position, not by date; a missing entry shows
                // the empty placeholder.
                val stats = statsByPosition?.get(position)
                if (stats == null) {
                    holder.showEmpty()
                    return
                } else {
                    holder.dateText?.text = stats.main_date
                }
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only creates CheckInViewHolder instances.
        bindCheckInItem(holder as CheckInViewHolder, position)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.scan -> {
                // as? turns a missing or foreign tag into null instead of throwing.
                scanListener.onScanClicked(v.tag as? CheckInItem.WithCalPagingInfo)
            }
            R.id.attendance -> {
                attendanceListener?.onAttendanceClicked(v.tag as? CheckInItem.WithCalPagingInfo)
            }
        }
    }
}
