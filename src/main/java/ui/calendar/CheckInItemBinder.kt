package ui.calendar

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.helper.NetworkUtils
import app.util.DimensionUtils
import calendar.CalendarRow
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU
import holders.CalendarItemHolder
import holders.CheckInViewHolder
import holders.PagingParams
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Binds the rows of the check-in lists (the user's and the admin's): day headers in alternating
 * theme colours, and check-in rows with the event name, opening time and check-in state. Theme
 * colours are read once, when the binder is constructed.
 */
class CheckInItemBinder(activity: Activity?) {

    private var headerBackgroundColor1: Int = 0
    private var headerBackgroundColor2: Int = 0
    private var headerTextColor: Int = 0

    init {
        // Without an activity or theme the colours stay 0.
        if (activity?.theme != null) {
            val typedArray = activity.theme.obtainStyledAttributes(
                intArrayOf(R.attr.topTextsBackgroundColor1, R.attr.topTextsBackgroundColor2, R.attr.topTextColor)
            )
            headerBackgroundColor1 = ContextCompat.getColor(activity, typedArray.getResourceId(0, -1))
            headerBackgroundColor2 = ContextCompat.getColor(activity, typedArray.getResourceId(1, -1))
            headerTextColor = ContextCompat.getColor(activity, typedArray.getResourceId(2, -1))
            typedArray.recycle()
        }
    }

    /**
     * The header's text is the day (main_date, yyyy-MM-dd) written out, e.g. "Mon, Mar 04, 2024";
     * the first header has no top gap, and headers alternate colours by their index.
     */
    fun bindDateHeader(holder: PagingParams, item: CalendarRow, headerIndex: Int) {
        val dateText = holder.dateText ?: return
        (dateText.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin =
            if (headerIndex == 0) 0 else DimensionUtils.dpToPx(10)
        dateText.setBackgroundColor(if (headerIndex % 2 == 0) headerBackgroundColor1 else headerBackgroundColor2)
        dateText.setTextColor(headerTextColor)

        val day = item.main_date ?: return
        val date = synchronized(dayFormat) { runCatching { dayFormat.parse(day) }.getOrNull() } ?: return
        dateText.text = synchronized(headerFormat) { headerFormat.format(date) }
    }

    /**
     * Shows the event name, when check-in opens (device time) and the check-in state: checked out,
     * checked in, closed, or open. On an admin row the scan and attendance buttons carry the item,
     * which their click handler reads back. The top row, where the layout has one, shows only
     * on the first row of a day (isPopdate).
     */
    fun bindCheckInItem(holder: CalendarItemHolder, item: CheckInItem.WithCalPagingInfo, resources: Resources, isPopdate: Boolean) {
        val checkInItem = item.checkInItem ?: return

        holder.topRow?.visibility = if (isPopdate) View.VISIBLE else View.GONE
        holder.titleText?.text = checkInItem.name?.let { NetworkUtils.fromHtml(it) }

        val opensAt = checkInItem.getCheckInTimeUTC(CTU().yyyy_MM_dd__HHmmss__UTC)
        holder.dateLabel?.text = opensAt?.let {
            resources.getString(R.string.checkin_opens_at, synchronized(timeFormat) { timeFormat.format(it) }.lowercase(Locale.getDefault()))
        }

        val statusText = holder.statusText
        val statusIcon = holder.statusIcon
        if (statusText != null && statusIcon != null) {
            when {
                checkInItem.is_checked_out() == true -> {
                    statusText.setText(R.string.checkout_success_title)
                    statusIcon.setImageResource(R.drawable.cal_past)
                    statusIcon.colorFilter = DCApplication.colorFilter(R.color.calendarPast)
                }
                checkInItem.is_checked_in() == true -> {
                    statusText.setText(R.string.checkin_success_title)
                    statusIcon.setImageResource(R.drawable.cal_attending)
                    statusIcon.colorFilter = DCApplication.colorFilter(R.color.cal_green)
                }
                checkInItem.isCheck_in_closed() == true -> {
                    statusText.setText(R.string.calendar_listing_marker_closed)
                    statusIcon.setImageResource(R.drawable.cal_closed)
                    statusIcon.colorFilter = DCApplication.colorFilter(R.color.darker_gray)
                }
                else -> {
                    statusText.setText(R.string.check_in_button)
                    statusIcon.setImageResource(R.drawable.cal_open)
                    statusIcon.colorFilter = DCApplication.colorFilter(R.color.cal_blue)
                }
            }
            statusText.visibility = View.VISIBLE
            statusIcon.visibility = View.VISIBLE
        }

        if (holder is CheckInViewHolder) {
            holder.scanButton?.tag = item
            holder.attendanceButton?.tag = item
        }
    }

    companion object {
        private val dayFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        private val headerFormat = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
        // Device zone: check-in times are shown as local times.
        private val timeFormat = SimpleDateFormat("hh:mm a", Locale.US)
    }
}
