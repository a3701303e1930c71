/*
 * Keeps a paged, date-ordered list and a calendar widget in step, so each one follows the other.
 * Scrolling the list moves the calendar and the month header to the date of the first fully
 * visible row. Tapping or paging the calendar scrolls the list to the latest row of that month
 * that is not after the chosen day. Subclasses supply the adapter through initAdapter and push
 * data through submitData and statsByDate. The listTouched and calendalTouched flags decide which
 * side is driving, so calendar moves caused by list scrolling do not scroll the list back.
 * bindViews must run before any header or calendar method, because those views are lateinit.
 */
package app.checkin

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import calendar.CalendarRow
import app.helper.CalendarUtils
import app.helper.CrashReporter
import app.state.BaseSavedState
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.adapters.recyclerview.BaseDatePagingAdapter
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats
import com.seltetor.cheetahdirectoryandroidlib.view.TouchDisablingRelativeLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarLayout
import com.haibin.calendarview.CalendarView
import com.orhanobut.logger.Logger
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Locale
import java.util.TreeMap
import java.util.concurrent.TimeUnit

/**
 * Success consumer for scrollToSelectedDate; the scroll itself happens in doOnNext, so the emitted
 * position is dropped here.
 */
private object IgnoreIntegerConsumer : Consumer<Int> {
    override fun accept(t: Int) = Unit
}

/**
 * Error handler for the debounced scroll stream; it sends the throwable to Logger and
 * CrashReporter.
 */
private object ThrowableLogger : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Logger.e(t, "")
        CrashReporter.recordException(t)
    }
}

/**
 * Same as ThrowableLogger but also writes to logcat; a null message is logged as the text "null"
 * through Kotlin's nullable toString.
 */
private object LogcatErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        Log.e("", t.message.toString())
        Logger.e(t, "")
        CrashReporter.recordException(t)
    }
}

/**
 * Months are numbered 1 to 12 here; setHeaderMonth wraps with these two bounds.
 */
private const val MONTH_NUMBERS_IN_YEAR = 12
private const val FIRST_MONTH = 1
/**
 * Formats the center header as month name followed by year.
 */
private const val DATE_HEADER_PATTERN = "%s %s"

/**
 * AT is the row type of the paged list; submitData casts its list to PagedList<CalendarRow>, which
 * AT's bound allows.
 */
abstract class BaseCalendarFragment<T : BaseSavedState, AT : CalendarRow, VH : androidx.recyclerview.widget.RecyclerView.ViewHolder> :
    BaseListFragment<T>(), View.OnClickListener,
    View.OnTouchListener, CalendarView.OnCalendarSelectListener, CalendarView.OnWeekChangeListener,
    CalendarView.OnMonthChangeListener,
    androidx.recyclerview.widget.RecyclerView.OnItemTouchListener,
    TouchDisablingRelativeLayout.CalendarTouchListener {

    // Set while a finger is down on the list.
    private var listTouched: Boolean = false
    // Set when the calendar itself is being touched, so its changes drive the list.
    private var calendalTouched: Boolean = false
    /**
     * Carries non-zero vertical scroll deltas from the list to the debounced header refresh;
     * subclasses can reach it through getScrollSubject.
     */
    private val scrollSubject: PublishSubject<Int> = PublishSubject.create()
    /**
     * Replaced on every bindViews and disposed in onDestroy.
     */
    private var scrollDisposable: Disposable? = null
    private var adapter: BaseDatePagingAdapter? = null
    protected var dataLiveData: LiveData<List<CalendarStats>>? = null
    protected var stateLiveData: LiveData<PagedList<AT>>? = null
    private lateinit var fab: FloatingActionButton
    private lateinit var tdfl: TouchDisablingRelativeLayout
    private lateinit var tsCenter: TextSwitcher
    private lateinit var tsLeft: TextSwitcher
    private lateinit var tsRight: TextSwitcher
    private lateinit var centerText: TextView
    private lateinit var leftText: TextView
    private lateinit var rightText: TextView
    private lateinit var calendarLayout: CalendarLayout
    private lateinit var calendarView: CalendarView
    /**
     * Keys are compared as text in findStatsForDate, so they must be zero-padded year-month-day
     * strings; the TreeMap keeps them in ascending date order. While it is null, calendar taps do
     * nothing.
     */
    protected var statsByDate: TreeMap<String, CalendarStats>? = null

    abstract fun usesAttendingFilter(): Boolean
    protected abstract fun initAdapter()

    /**
     * In setEmptyState, ToPB shows the progress bar, ToText shows the info text, and Gone hides
     * the whole empty view.
     */
    enum class LoadingState {
        ToPB, ToText, Gone
    }


    open fun getAdapter(): BaseDatePagingAdapter? {
        return adapter
    }

    protected fun getScrollSubject() =
        scrollSubject

    /**
     * Removes all scheme markers and forces the week pager to redraw, so marks from the previous
     * data set disappear.
     */
    private fun clearSchemes() {
        calendarView.setSchemeDate(null)
        calendarView.weekViewPager.invalidate()
    }

    /**
     * Stats are handed to the adapter before the list. An empty or null list swaps in the empty
     * view with its info text, while a non-empty list shows the RecyclerView.
     */
    protected fun submitData(
        pagedList: PagedList<AT>?,
        stats: Map<String, CalendarStats>,
        emptyDays: List<CalendarStats>
    ) {
        restoreRecyclerState()
        clearSchemes()
        getAdapter()?.submitStats(stats, emptyDays)
        @Suppress("UNCHECKED_CAST")
        getAdapter()?.submitList(pagedList as PagedList<CalendarRow>?)

        when (pagedList == null || pagedList.size == 0) {
            true -> {
                recyclerView?.visibility = View.GONE
                emptyView?.visibility = View.VISIBLE
                loadingBar?.visibility = View.GONE
                emptyInfoView?.visibility = View.VISIBLE
            }
            false -> {
                emptyView?.visibility = View.INVISIBLE
                recyclerView?.visibility = View.VISIBLE
                // Posting waits until the RecyclerView has laid out the new list, so the first
                // visible position and the scroll target refer to the new rows.
                recyclerView?.post { refreshIfResumed() }
            }
        }
    }

    // Returns the stats of the latest key in the same month that is not after the given date.
    private fun findStatsForDate(dateString: String?): CalendarStats? {
        // For example, if the month has keys for days 03, 10 and 20, a date on day 15 returns the
        // day-10 stats; a date on day 02 returns null because no key in that month is on or before
        // it.
        if (dateString == null) {
            return null
        }
        // Takes the first seven characters, the year and month prefix; a shorter string throws
        // StringIndexOutOfBoundsException.
        val monthKey = dateString.substring(0, "yyyy-mm".length)
        var latestKey: String? = null

        // Entries come in ascending key order, so the last match assigned is the latest key in the
        // month not after the date; text comparison matches date order only because both sides are
        // zero-padded.
        statsByDate?.let { statsByDate ->
            statsByDate.iterator().forEachRemaining { entry: MutableMap.MutableEntry<String, CalendarStats> ->
                if (entry.key.startsWith(monthKey) && dateString.compareTo(entry.key, ignoreCase = true) >= 0) {
                    latestKey = entry.key
                }
            }

            latestKey?.let {
                return statsByDate[it]
            }
        }
        return null
    }

    /**
     * The row position comes from the inherited createCallable on the io scheduler and is used on
     * the main thread. A negative position skips the scroll.
     */
    open fun scrollToSelectedDate() {
        disposable =
            Observable.fromCallable(createCallable())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .doOnNext { position ->
                    if (position >= 0) {
                        (recyclerView?.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(
                            position,
                            0
                        )
                        // The header is read only after the scroll has been laid out; otherwise it
                        // would show the month of the old first row.
                        recyclerView?.post {
                            updateHeaderFromFirstVisibleItem()
                        }
                    }
                }
                .subscribe(IgnoreIntegerConsumer, LogcatErrorConsumer)
    }

    /**
     * Finds the views and wires the listeners first, so initAdapter and setHeaderMonth can use
     * them. The header starts on the current month, shifted by one because setHeaderMonth takes
     * 1-based months.
     */
    override fun bindViews(myState: T?) {
        super.bindViews(myState)

        tdfl = requireView().findViewById(R.id.calendar_container)
        tdfl.setListener(this)
        tsCenter = requireView().findViewById(R.id.textswitcher_center)
        tsLeft = requireView().findViewById(R.id.textswitcher_left)
        tsRight = requireView().findViewById(R.id.textswitcher_right)
        centerText = requireView().findViewById(R.id.text_center)
        leftText = requireView().findViewById(R.id.text_left)
        rightText = requireView().findViewById(R.id.text_right)

        fab = requireView().findViewById(R.id.fab)
        fab.setOnClickListener(this)
        calendarLayout = requireView().findViewById(R.id.calendarLayout)
        calendarLayout.showCalendarView()
        calendarLayout.setOnTouchListener(this)

        calendarView = requireView().findViewById(R.id.calendarView)
        calendarView.setOnTouchListener(this)
        calendarView.setOnWeekChangeListener(this)
        calendarView.setOnMonthChangeListener(this)
        calendarView.setOnCalendarSelectListener(this)

        initAdapter()

        val currentYear = CalendarUtils.getCurrentYear()
        val currentMonth = CalendarUtils.getCurrentMonth()
        setHeaderMonth(currentYear, currentMonth + 1)

        recyclerView?.addOnItemTouchListener(this)
        recyclerView?.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: androidx.recyclerview.widget.RecyclerView, dx: Int, dy: Int) {
                // Zero deltas are dropped, so calls that do not move the list vertically do not
                // trigger a header refresh.
                when (dy) {
                    0 -> return
                    else -> scrollSubject.onNext(dy)
                }
            }
        })

        // Disposing the old subscription stops repeated bindViews calls from stacking several
        // header refreshers.
        scrollDisposable?.dispose()
        // Debouncing delays the header refresh until 60 ms pass with no new scroll delta, so a
        // fling refreshes once at the end instead of on every frame.
        scrollDisposable =
            scrollSubject.subscribeOn(Schedulers.io())
                .debounce(60, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { i ->
                        Log.i("Rx", "Accept: $i")
                        refreshHeader()
                    }, ThrowableLogger
                )
    }

    private fun refreshHeader() {
        updateHeaderFromFirstVisibleItem()
    }

    private fun updateHeaderFromFirstVisibleItem() {
        // A value of -1 means no row is fully visible, and the header is then left unchanged.
        val firstVisibleItem = layoutManager.findFirstCompletelyVisibleItemPosition()
        when (firstVisibleItem < 0) {
            true -> return
            false -> Unit
        }
        // A row with no item or no dateInstNoTZ leaves the header alone. The month is shifted to
        // 1-based for both setHeaderMonth and scrollToCalendar. Calendar scrolls done here reach
        // onWeekChange and onMonthChange, but those only move the list if the calendar was touched
        // after the list.
        getAdapter()?.getItem(firstVisibleItem)?.dateInstNoTZ?.let {
            val day = CalendarUtils.getDayOfMonth(it)
            val month = CalendarUtils.getMonthOf(it) + 1
            val year = CalendarUtils.getYearOf(it)
            setHeaderMonth(year, month)
            calendarView.scrollToCalendar(year, month, day)
        }
    }

    /**
     * Skips the refresh when the fragment is not resumed, for example when a posted runnable runs
     * after onPause.
     */
    private fun refreshIfResumed() {
        if (!isResumed) {
            return
        }

        updateHeaderFromFirstVisibleItem()
        scrollToSelectedDate()
    }

    /**
     * A press on the list clears the calendar flag, so calendar changes caused by list scrolling
     * are not sent back to the list. Returning false lets the list handle the gesture normally.
     */
    override fun onInterceptTouchEvent(view: androidx.recyclerview.widget.RecyclerView, event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                listTouched = true
                calendalTouched = false
            }
            MotionEvent.ACTION_UP -> {
                listTouched = false
                calendalTouched = false
            }
        }
        return false
    }

    /**
     * Keeps listTouched in step when the list does handle the events.
     */
    override fun onTouchEvent(view: androidx.recyclerview.widget.RecyclerView, event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> listTouched = true
            MotionEvent.ACTION_UP -> listTouched = false
        }
    }

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) = Unit

    /**
     * Touches on the calendar container are re-enabled once the right menu closes.
     */
    override fun onRightMenuClose() {
        tdfl.setTouchEnabled(true)
        controller?.setVisible(false)
    }

    /**
     * Touches on the calendar are blocked while the right menu is open, and the controller is
     * shown only if the subclass uses a right menu.
     */
    override fun onRightMenuOpen() {
        tdfl.setTouchEnabled(false)
        controller?.setVisible(usesRightMenu())
    }

    /**
     * A press or drag on the calendar marks it as the driver until the next press or release on
     * the list resets the flag. Returning false leaves the event to the widget.
     */
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        when (view.id) {
            R.id.calendarView, R.id.calendarLayout -> {
                when (event.action) {
                    MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                        calendalTouched = true
                }
            }
        }
        return false
    }

    /**
     * Hides the controller while the calendar is touched and restores it afterwards.
     */
    override fun onCalendarTouch(isTouch: Boolean) {
        when (isTouch) {
            true -> controller?.setVisible(false)
            false -> controller?.setVisible(usesRightMenu())
        }
    }

    override fun onTouchEnd() {
        controller?.setVisible(usesRightMenu())
    }

    /**
     * Only clicks scroll the list. The date is zero-padded so it can match the statsByDate keys
     * and has the seven-character month prefix that findStatsForDate needs. The matched row is
     * scrolled to the top with offset 0.
     */
    override fun onCalendarSelect(calendar: Calendar, isClick: Boolean) {
        when (isClick) {
            true -> {
                val dateString = String.format(
                    Locale.US, "%d-%02d-%02d",
                    calendar.year, calendar.month,
                    calendar.day
                )
                if (statsByDate == null) {
                    return
                }

                when (recyclerView == null) {
                    true -> return
                    false -> Unit
                }

                val stats = findStatsForDate(dateString)

                stats?.let {
                    layoutManager.scrollToPositionWithOffset(it.position, 0)
                }
            }
            false -> Unit
        }
    }

    override fun onCalendarOutOfRange(calendar: Calendar) = Unit

    /**
     * Copies the selected date and forwards it as a click only when the calendar, not the list,
     * started the change; this breaks the loop that list-driven calendar scrolling would otherwise
     * cause.
     */
    override fun onWeekChange(weekCalendars: MutableList<Calendar>) {
        val selectedCalendar = calendarView.selectedCalendar
        val newCalendar = Calendar()
        newCalendar.month = selectedCalendar.month
        newCalendar.year = selectedCalendar.year
        newCalendar.day = selectedCalendar.day
        when (calendalTouched) {
            false -> return
            true -> Unit
        }
        when (listTouched) {
            true -> return
            false -> Unit
        }
        onCalendarSelect(newCalendar, true)
    }

    /**
     * The header follows every month change, but the list only follows calendar-driven ones. The
     * day is taken from the selection, so day 31 carried into a 30-day month still works: text
     * comparison puts it after every key in that month, and the latest one is picked.
     */
    override fun onMonthChange(year: Int, month: Int) {
        setHeaderMonth(year, month)
        val selectedCalendar = calendarView.selectedCalendar
        val newCalendar = Calendar()
        newCalendar.month = month
        newCalendar.year = year
        newCalendar.day = selectedCalendar.day
        when (calendalTouched) {
            false -> return
            true -> Unit
        }
        when (listTouched) {
            true -> return
            false -> Unit
        }
        onCalendarSelect(newCalendar, true)
    }

    /**
     * The floating button toggles the calendar between expanded and shrunk.
     */
    override fun onClick(view: View) {
        view.let { _ ->
            when (view.id == R.id.fab) {
                true ->
                    when (calendarLayout.isExpand()) {
                        true -> calendarLayout.shrink()
                        false -> calendarLayout.expand()
                    }
                false -> Unit
            }
        }
    }

    /**
     * month is 1-based and getMonthName is given month - 1. Example: month 1 gives neighbors 12
     * and 2, and month 12 gives 11 and 1. Neighbors show only month names, so the year is never
     * adjusted.
     */
    private fun setHeaderMonth(year: Int, month: Int) {
        val monthString = CalendarUtils.getMonthName(month - 1)
        var nextMonth = month + 1
        val prevMonth = when (month) {
            FIRST_MONTH -> MONTH_NUMBERS_IN_YEAR
            else -> month - 1
        }
        when (nextMonth > MONTH_NUMBERS_IN_YEAR) {
            true -> nextMonth = FIRST_MONTH
            false -> Unit
        }
        val monthStringLeft = CalendarUtils.getMonthName(prevMonth - 1)
        val monthStringRight = CalendarUtils.getMonthName(nextMonth - 1)
        tsCenter.setText(String.format(DATE_HEADER_PATTERN, monthString, year))
        tsLeft.setText(monthStringLeft)
        tsRight.setText(monthStringRight)
    }

    /**
     * Views the base class has not set yet are looked up here the first time they are needed. ToPB
     * and Gone both show the progress bar, but Gone hides its container.
     */
    protected fun setEmptyState(state: LoadingState) {
        when (emptyView) {
            null -> emptyView = requireView().findViewById(android.R.id.empty)
        }
        when (state == LoadingState.Gone) {
            true -> emptyView?.visibility = View.GONE
            false -> emptyView?.visibility = View.VISIBLE
        }
        when (emptyInfoView) {
            null -> emptyInfoView = requireView().findViewById<View>(R.id.empty_info) as TextView
        }
        when (loadingBar) {
            null -> loadingBar = requireView().findViewById<View>(R.id.loading_pbar) as ProgressBar
        }
        when (state == LoadingState.ToText) {
            true -> {
                emptyInfoView?.visibility = View.VISIBLE
                loadingBar?.visibility = View.GONE
            }
            false -> {
                emptyInfoView?.visibility = View.GONE
                loadingBar?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * When the attending filter is not used, its container is hidden and the swipe layout's
     * margins are zeroed. The layout params must be FrameLayout params, or the cast throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        when (usesAttendingFilter()) {
            false -> {
                // Without the attending filter the list takes the whole space.
                view.findViewById<View>(R.id.attending_filter_container)?.visibility = View.GONE
                swipeRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipe_container)
                if (swipeRefresh != null) {
                    val params = swipeRefresh?.layoutParams as FrameLayout.LayoutParams
                    params.setMargins(0, 0, 0, 0)
                    swipeRefresh?.layoutParams = params
                }
            }
            true -> Unit
        }

        return view
    }

    /**
     * The scroll subscription lives until onDestroy because bindViews replaces it on each new
     * view.
     */
    override fun onDestroy() {
        super.onDestroy()
        scrollDisposable?.dispose()
    }

    /**
     * Disposes the scroll-to-date work once the view is gone, so it cannot touch a destroyed
     * RecyclerView.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        disposable?.dispose()
    }

}
