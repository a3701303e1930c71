/*
 * Binds calendar list rows: date header rows through bindDate and event rows through bindItem,
 * filling the views of a paging holder from an AppSubItem.WithCalPagingInfo. The constructor reads
 * three header colors from the activity theme and records the current time once. bindItem compares
 * event end times with that recorded time to mark events as past. Date and time strings come from
 * four SimpleDateFormat instances shared in the companion: two are pinned to UTC and two to the
 * device zone read when the class loads. Event rows also decode HTML in titles and descriptions,
 * build a compact duration string and pick a status text, icon and tint.
 */
package ui.calendar

import android.app.Activity
import android.content.res.Resources
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import holders.CalendarItemHolder as CalendarViewHolder
import holders.PagingParams
import api.GroupHandler
import app.helper.CrashReporter
import app.helper.NetworkUtils
import app.identity2.EventStatus
import app.util.DimensionUtils
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU
import com.google.common.base.CharMatcher
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class CalendarItemBinder(activity: Activity?) {

    /**
     * The two header background colors alternate by row position in bindDate, and topTextColor is
     * the header text color; all three stay 0 unless loadThemeColors finds a theme.
     */
    private var topTextsBackgroundColor1: Int = 0
    private var topTextsBackgroundColor2: Int = 0
    private var topTextColor: Int = 0

    /**
     * Both are set only by resetTimes during init, so the past check in bindItem measures against
     * the moment this binder was created, not the moment a row is bound.
     */
    private lateinit var calendar: Calendar
    private lateinit var now: Date

    init {
        loadThemeColors(activity)
        resetTimes()
    }

    /**
     * Splits minutes into whole days, leftover hours and leftover minutes, and skips any part that
     * is zero. For 1565, hours is 26 and days is 1, so the result is "1d 2h 5m"; 120 gives "2h "
     * with a trailing space, and 0 gives an empty string.
     */
    private fun formatDuration(minutes: Long): String {
        val hours = minutes / 60
        val days = minutes / 60 / 24
        var out = ""
        if (days > 0) {
            out += "$days" + "d "
        }
        if (hours % 24 > 0) {
            out += (hours % 24).toString() + "h "
        }
        if (minutes % 60 > 0) {
            out += (minutes % 60).toString() + "m"
        }
        return out
    }

    private fun loadThemeColors(activity: Activity?) {
        // The order of this array fixes the indexes 0, 1 and 2 that are read from typedArray
        // below.
        val attributes = intArrayOf(
            R.attr.topTextsBackgroundColor1,
            R.attr.topTextsBackgroundColor2,
            R.attr.topTextColor
        )

        // A null activity, or one without a theme, returns here and leaves all three header colors
        // at 0.
        if (activity == null) return
        if (activity.theme == null) return

        val typedArray = activity.theme.obtainStyledAttributes(attributes)
        topTextsBackgroundColor1 =
            ContextCompat.getColor(activity, typedArray.getResourceId(0, -1))
        topTextsBackgroundColor2 =
            ContextCompat.getColor(activity, typedArray.getResourceId(1, -1))
        topTextColor =
            ContextCompat.getColor(activity, typedArray.getResourceId(2, -1))
        // Returns the TypedArray to the framework, so it must not be read after this call.
        typedArray.recycle()
    }

    private fun resetTimes() {
        calendar = Calendar.getInstance()
        now = Date()
    }

    /**
     * Styles and fills a date header row. The first position gets no top margin and later ones get
     * 10dp, and even positions take the first theme background color. The margin is set before the
     * null check on main_date, so a row without a date still gets its spacing but keeps its
     * earlier text and colors.
     */
    fun bindDate(
        calendarBaseItemVH: PagingParams,
        appSubItemAndMore: AppSubItem.WithCalPagingInfo,
        position: Int
    ) {
        val vp: ViewGroup.MarginLayoutParams = calendarBaseItemVH.dateText.layoutParams as ViewGroup.MarginLayoutParams
        if (position == 0) {
            vp.topMargin = 0
        } else {
            vp.topMargin = DimensionUtils.dpToPx(10)
        }

        if (appSubItemAndMore.main_date == null) {
            return
        }
        // When non_null_date equals utc_date the device-zone formatter is chosen, otherwise the
        // UTC one.
        val fmt =
            if (if (appSubItemAndMore.non_null_date == appSubItemAndMore.utc_date) true else false) dateFormatLocal else dateFormatUtc

        if (position % 2 == 0) {
            calendarBaseItemVH.dateText.setBackgroundColor(topTextsBackgroundColor1)
        } else {
            calendarBaseItemVH.dateText.setBackgroundColor(topTextsBackgroundColor2)
        }
        calendarBaseItemVH.dateText.setTextColor(topTextColor)

        try {
            // non_null_date is parsed with the shared CTU pattern. An unparseable value clears the
            // text, while a null result leaves the text unchanged.
            val date = utils.yyyy_MM_dd__HHmmss__UTC.parse(
                appSubItemAndMore.non_null_date
            )
            if (date != null) {
                calendarBaseItemVH.dateText.text = fmt.format(date)
            }
        } catch (e: ParseException) {
            calendarBaseItemVH.dateText.text = null
        }
    }

    /**
     * Fills an event row, returning without touching any view if the holder is not a
     * CalendarItemHolder or the item has no AppSubItem. Row visibilities are set on every call, so
     * a reused holder does not keep the layout of an earlier item.
     */
    fun bindItem(
        holder: PagingParams?,
        appSubItemAndMore: AppSubItem.WithCalPagingInfo,
        resources: Resources,
        isUserRegistrationView: Boolean,
        showDate: Boolean
    ) {
        val appSubItem = appSubItemAndMore.appSubItem
        val tmpHolder = holder as? CalendarViewHolder ?: return

        if (appSubItem == null) return

        // The row's view carries the bound AppSubItem as its tag, so code that holds only the view
        // can reach the item.
        tmpHolder.itemView.tag = appSubItem

        val dateInUTC = appSubItem.isDateInUTC
        // isDateInUTC true selects the device-zone time formatter, and false selects the UTC one.
        var fmt = if (dateInUTC) timeFormatLocal else timeFormatUtc

        if (showDate) {
            tmpHolder.topRow.visibility = View.VISIBLE
        } else {
            tmpHolder.topRow.visibility = View.GONE
        }
        tmpHolder.hiddenRow.visibility = View.GONE
        tmpHolder.bottomRow.visibility = View.VISIBLE
        val dateText = resources.getString(R.string.event_date_prefix)
        // The label is the event_date_prefix string followed by a space and the lowercased time,
        // for example prefix + " 07:30 pm". A null date, or a formatting failure reported to
        // CrashReporter, leaves only the prefix.
        var strTime: String? = null
        val date = appSubItem.getDateInstUTC(utils.yyyy_MM_dd__HHmmss__UTC)
        if (date != null) {
            try {
                strTime = fmt.format(date)
            } catch (e: Exception) {
                CrashReporter.recordException(e)
                strTime = null
            }
        } else {
            strTime = null
        }

        if (tmpHolder.dateLabel != null) {
            if (strTime == null) {
                tmpHolder.dateLabel.text = dateText
            } else {
                tmpHolder.dateLabel.text =
                    dateText + " " + strTime.lowercase(Locale.getDefault())
            }
        }

        if (appSubItem.isHas_options) {
            /* what ever the case, override duration label to have Has Options */
            tmpHolder.durationText.text = resources.getString(R.string.event_has_options)
        } else {
            // A null or zero length_minutes clears the text. Otherwise formatDuration fills the
            // event_duration string, so 90 minutes becomes "1h 30m", and if a
            // NumberFormatException escapes, the raw minute count is used instead.
            if (tmpHolder.durationText != null) {
                if (appSubItem.length_minutes != null) {
                    if (appSubItem.length_minutes == null || appSubItem.length_minutes != 0L) {
                        try {
                            tmpHolder.durationText.text =
                                resources.getString(
                                    R.string.event_duration,
                                    formatDuration(if (appSubItem.length_minutes == null) 0 else appSubItem.length_minutes!!)
                                )
                        } catch (nfe: NumberFormatException) {
                            tmpHolder.durationText
                                .text =
                                resources.getString(
                                    R.string.event_duration,
                                    "" + appSubItem.length_minutes
                                )
                        }

                    } else {
                        tmpHolder.durationText.text = null
                    }
                } else {
                    tmpHolder.durationText.text = null
                }
            }
        }

        if (tmpHolder.descriptionText != null) {
            var message = appSubItem.description
            if (message != null) {
                // Escaped markup such as &lt;b&gt; only becomes tags after one pass, so decoding
                // repeats up to ten more times. It stops as soon as '<' and '>' are not both
                // present.
                message = NetworkUtils.fromHtml(message).toString()
                // just in case there are nested html tags
                for (i in 0..9) {
                    if (message!!.contains("<") && message.contains(">")) {
                        message = NetworkUtils.fromHtml(message).toString()
                    } else {
                        break
                    }
                }

                // remove characters in the U+FFF0..U+FFFF range
                message = CharMatcher.inRange('\uFFF0', '\uFFFF').removeFrom(message)


                // Newlines become spaces so the description reads as one line. The loop below then
                // strips leading and trailing characters at or below ' ', the same rule Java's
                // String.trim uses.
                message = message!!.replace("\n", " ")

                // The trim runs in two phases: st moves right past whitespace until it meets a
                // non-space, and then en moves left. For "  ab " st ends at 2 and en at 3, giving
                // "ab"; for an empty or all-whitespace message st passes en and the result is
                // empty.
                var st = 0
                var en = message!!.length - 1

                var doneLook = false

                while (st <= en) {
                    // lookAt follows st until doneLook flips, then follows en.
                    val lookAt = if (!doneLook) st else en

                    val isSpace = if (message!![lookAt] <= ' ') true else false

                    // initial state
                    if (!doneLook) {
                        // trimming left side
                        if (isSpace) {
                            st++
                        } else {
                            doneLook = true
                        }
                    } else { // right side
                        // trimming right side
                        if (isSpace) {
                            en--
                        } else {
                            break
                        }
                    }

                }

                // en is inclusive, hence en + 1.
                message = message.subSequence(st, en + 1).toString()

            }

            tmpHolder.descriptionText.text = message
        }


        // The title is decoded only once, unlike the description, and the decoded CharSequence is
        // assigned without converting it to a String.
        if (appSubItem.name != null) {
            tmpHolder.titleText.text = NetworkUtils.fromHtml(appSubItem.name)
        } else {
            tmpHolder.titleText.text = null
        }


        // These text colors come from the application context, not from the activity theme that
        // supplies the header colors.
        tmpHolder.descriptionText.setTextColor(
            GroupHandler.getColor(
                DCApplication.Companion.getAppContext(),
                R.color.calendarTextColor
            )
        )
        tmpHolder.dateLabel.setTextColor(
            GroupHandler.getColor(
                DCApplication.Companion.getAppContext(),
                R.color.dateTextColor
            )
        )
        tmpHolder.durationText.setTextColor(
            GroupHandler.getColor(
                DCApplication.Companion.getAppContext(),
                R.color.durationTextColor
            )
        )
        tmpHolder.statusText.setTextColor(
            GroupHandler.getColor(
                DCApplication.Companion.getAppContext(),
                R.color.calendarMarkerTextColor
            )
        )



        if (tmpHolder.statusText != null) {
            // The registration view has only two markers: wait-list with a yellow tint for
            // WAITING_LIST, and attending with a green tint for every other status. The end time
            // is not checked on this path.
            if (isUserRegistrationView) {
                if (appSubItem.status == EventStatus.WAITING_LIST) {
                    tmpHolder.statusText.visibility = View.VISIBLE
                    tmpHolder.statusText.setText(R.string.calendar_listing_marker_wait_list)
                    tmpHolder.statusIcon.visibility = View.VISIBLE
                    tmpHolder.statusIcon.setImageResource(R.drawable.cal_wait)
                    tmpHolder.statusIcon.colorFilter =
                            DCApplication.Companion.colorFilter(R.color.cal_yellow)
                } else {
                    tmpHolder.statusText.visibility = View.VISIBLE
                    tmpHolder.statusText.setText(R.string.calendar_listing_marker_attending)
                    tmpHolder.statusIcon.visibility = View.VISIBLE
                    tmpHolder.statusIcon.setImageResource(R.drawable.cal_attending)
                    tmpHolder.statusIcon.colorFilter =
                            DCApplication.Companion.colorFilter(R.color.cal_green)
                }

            } else {

                // events that have already ended are shown as past
                var eventStatus = appSubItem.status

                // The end time is parsed without a time zone and compared with the now snapshot.
                // An ended event shows as PAST whatever its stored status, and a null end time
                // keeps the stored status.
                val endTime = appSubItem.getDateInstNoTZ(utils.yyyy_MM_dd__HHmmss__NoTZ)

                if (endTime != null && endTime.before(now)) {
                    eventStatus = EventStatus.PAST
                }

                // Each branch sets the text, icon and tint, and both views are made visible once
                // after the when.
                when (eventStatus) {
                    EventStatus.FULL -> {
                        tmpHolder.statusText.setText(R.string.calendar_listing_marker_full)
                        tmpHolder.statusIcon.setImageResource(R.drawable.cal_full)
                        tmpHolder.statusIcon.colorFilter =
                                DCApplication.Companion.colorFilter(R.color.cal_red)
                    }
                    EventStatus.CLOSED -> {
                        tmpHolder.statusText.setText(R.string.calendar_listing_marker_closed)
                        tmpHolder.statusIcon.setImageResource(R.drawable.cal_closed)
                        tmpHolder.statusIcon.colorFilter =
                                DCApplication.Companion.colorFilter(R.color.darker_gray)
                    }
                    EventStatus.JOIN_WAIT_LIST -> {
                        tmpHolder.statusText.setText(R.string.calendar_listing_marker_join_wait_list)
                        tmpHolder.statusIcon.setImageResource(R.drawable.cal_wait)
                        tmpHolder.statusIcon.colorFilter =
                                DCApplication.Companion.colorFilter(R.color.cal_yellow)
                    }
                    EventStatus.WAITING_LIST -> {
                        tmpHolder.statusText.setText(R.string.calendar_listing_marker_wait_list)
                        tmpHolder.statusIcon.setImageResource(R.drawable.cal_wait)
                        tmpHolder.statusIcon.colorFilter =
                                DCApplication.Companion.colorFilter(R.color.cal_yellow)
                    }
                    EventStatus.REGISTER -> {
                        tmpHolder.statusText.setText(R.string.calendar_listing_marker_register)
                        tmpHolder.statusIcon.setImageResource(R.drawable.cal_open)
                        tmpHolder.statusIcon.colorFilter =
                                DCApplication.Companion.colorFilter(R.color.cal_yellow)
                    }
                    EventStatus.REGISTERED -> {
                        tmpHolder.statusText.setText(R.string.calendar_listing_marker_attending)
                        tmpHolder.statusIcon.setImageResource(R.drawable.cal_attending)
                        tmpHolder.statusIcon.colorFilter =
                                DCApplication.Companion.colorFilter(R.color.cal_green)
                    }
                    EventStatus.PAST -> {
                        tmpHolder.statusText.setText(R.string.past)
                        tmpHolder.statusIcon.setImageResource(R.drawable.cal_past)
                        tmpHolder.statusIcon.colorFilter =
                                DCApplication.Companion.colorFilter(R.color.calendarPast)
                    }
                    EventStatus.OPENS_ON -> {
                        // The marker text comes from the stored status's label. A label with a
                        // colon gives the opens-on string plus ":" plus everything after the first
                        // colon, so "abc:def" gives prefix + ":def". A label without a colon is
                        // shown as it is, and a null label gives the prefix and a bare colon.
                        val fromMarker = appSubItem.status.label()
                        var dateStr = ""
                        var useOpensOnPrefix = false
                        if (fromMarker != null) {
                            if (fromMarker.contains(":")) {
                                dateStr = fromMarker.substring(fromMarker.indexOf(":") + 1)
                                useOpensOnPrefix = true
                            }
                        } else {
                            useOpensOnPrefix = true
                        }

                        if (useOpensOnPrefix) {
                            tmpHolder.statusText.text =
                                resources.getString(R.string.calendar_listing_marker_opens_on) + ":" + dateStr
                        } else {
                            tmpHolder.statusText.text = fromMarker
                        }
                        tmpHolder.statusIcon.setImageResource(R.drawable.cal_open)
                        tmpHolder.statusIcon.colorFilter =
                                DCApplication.Companion.colorFilter(R.color.cal_yellow)
                    }
                    else -> {
                        // Any other status shows its label, or the generic open string when the
                        // label is null or empty, with a blue tint.
                        val fromMarker = appSubItem.status.label()
                        if (!TextUtils.isEmpty(fromMarker)) {
                            tmpHolder.statusText.text = fromMarker
                        } else {
                            tmpHolder.statusText.setText(R.string.calendar_listing_marker_open)
                        }
                        tmpHolder.statusIcon.setImageResource(R.drawable.cal_open)
                        tmpHolder.statusIcon.colorFilter =
                                DCApplication.Companion.colorFilter(R.color.cal_blue)
                    }
                }
                tmpHolder.statusText.visibility = View.VISIBLE
                tmpHolder.statusIcon.visibility = View.VISIBLE

            }
        }
    }

    /**
     * These formatters are shared by all binders. SimpleDateFormat holds mutable state, so binds
     * that use them must not run concurrently.
     */
    companion object {
        private val utils = CTU()

        private val dateFormatUtc = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
        private val dateFormatLocal = SimpleDateFormat("EEE, MMM dd, yyyy", Locale.US)
        private val timeFormatUtc = SimpleDateFormat("hh:mm a", Locale.US)
        private val timeFormatLocal = SimpleDateFormat("hh:mm a", Locale.US)

        init {
            dateFormatUtc.timeZone = TimeZone.getTimeZone("UTC")
            timeFormatUtc.timeZone = TimeZone.getTimeZone("UTC")
            // The device zone is read once, when the class loads, so a later change of the device
            // zone does not reach these formatters.
            dateFormatLocal.timeZone = Calendar.getInstance().timeZone
            timeFormatLocal.timeZone = Calendar.getInstance().timeZone
        }
    }
}
