// Stand-in for com.haibin.calendarview.CalendarView (the CalendarView library, not served): a month
// calendar, weeks starting on Sunday, with a row of weekday names. It shows the month of the selected day
// (in week mode, set by CalendarLayout, only the selected day's week), marks today, the selected day and
// the days given by setSchemeDate. A tap selects a day; a sideways fling moves a month (a week in week
// mode) on. The listeners hear of each selection (isClick true for a tap), each new month shown and, in
// week mode, each new week.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Draws one month of days, or one week in week mode, with fixed sizes and colours. It selects a
 * day on a tap, pages a month or a week on a sideways fling, and reports selections, month changes
 * and week changes to the listeners. Unlike the CalendarView library, this stub reads no calendar
 * attributes from attrs, so colours, text size, row height and week start set in the layout XML
 * have no effect. It also has no date range, so onCalendarOutOfRange is never called.
 */
public class CalendarView extends FrameLayout {

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnWeekChangeListener {
        void onWeekChange(List<Calendar> weekCalendars);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    private static final int DAYS_IN_WEEK = 7;

    private final DaysView daysView;
    private final Set<Integer> schemeDays = new HashSet<>();
    private GregorianCalendar selected = today();
    private boolean weekMode;
    private OnCalendarSelectListener calendarSelectListener;
    private OnWeekChangeListener weekChangeListener;
    private OnMonthChangeListener monthChangeListener;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        daysView = new DaysView(context);
        addView(daysView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        calendarSelectListener = listener;
    }

    public void setOnWeekChangeListener(OnWeekChangeListener listener) {
        weekChangeListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthChangeListener = listener;
    }

    /** Marks the days of the map's values; null clears the marks. Redrawn on the next draw of the days. */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        // The library refreshes its month and week views as soon as scheme dates are set. Here
        // nothing invalidates, so a new set of marks appears only after a selection, a week-mode
        // change or some other redraw of the days view.
        schemeDays.clear();
        if (schemeDates != null) {
            for (Calendar calendar : schemeDates.values()) {
                schemeDays.add(key(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
            }
        }
    }

    /** The view that draws the days (the month's weeks, or the one week in week mode). */
    public View getWeekViewPager() {
        return daysView;
    }

    public Calendar getSelectedCalendar() {
        return toCalendar(selected);
    }

    /** Selects the day (month 1-12) and shows it; the listeners hear of it with isClick false. */
    public void scrollToCalendar(int year, int month, int day) {
        select(new GregorianCalendar(year, month - 1, day), false);
    }

    boolean isWeekMode() {
        return weekMode;
    }

    void setWeekMode(boolean weekMode) {
        this.weekMode = weekMode;
        daysView.requestLayout();
        daysView.invalidate();
    }

    // makes day the selected day and shows its month (or week) and tells the listeners what changed
    private void select(GregorianCalendar day, boolean isClick) {
        GregorianCalendar old = selected;
        if (!isClick && sameDay(old, day)) {
            return;
        }
        selected = day;
        daysView.requestLayout();
        daysView.invalidate();
        if (calendarSelectListener != null) {
            calendarSelectListener.onCalendarSelect(toCalendar(day), isClick);
        }
        boolean monthChanged = old.get(GregorianCalendar.YEAR) != day.get(GregorianCalendar.YEAR)
                || old.get(GregorianCalendar.MONTH) != day.get(GregorianCalendar.MONTH);
        if (monthChanged && monthChangeListener != null) {
            monthChangeListener.onMonthChange(day.get(GregorianCalendar.YEAR), day.get(GregorianCalendar.MONTH) + 1);
        }
        if (weekMode && !sameDay(weekStart(old), weekStart(day)) && weekChangeListener != null) {
            List<Calendar> week = new ArrayList<>();
            GregorianCalendar date = weekStart(day);
            for (int i = 0; i < DAYS_IN_WEEK; i++) {
                week.add(toCalendar(date));
                date.add(GregorianCalendar.DAY_OF_MONTH, 1);
            }
            weekChangeListener.onWeekChange(week);
        }
    }

    // one month (a week in week mode) on, or back for a negative step
    private void move(int step) {
        GregorianCalendar day = (GregorianCalendar) selected.clone();
        if (weekMode) {
            day.add(GregorianCalendar.DAY_OF_MONTH, step * DAYS_IN_WEEK);
        } else {
            // a month shown by paging starts selected on its first day, or on today in today's month
            day.set(GregorianCalendar.DAY_OF_MONTH, 1);
            day.add(GregorianCalendar.MONTH, step);
            GregorianCalendar today = today();
            if (today.get(GregorianCalendar.YEAR) == day.get(GregorianCalendar.YEAR)
                    && today.get(GregorianCalendar.MONTH) == day.get(GregorianCalendar.MONTH)) {
                day = today;
            }
        }
        select(day, false);
    }

    // the first day drawn: the Sunday on or before the 1st of the selected month, or of the selected week
    private GregorianCalendar firstShownDay() {
        if (weekMode) {
            return weekStart(selected);
        }
        GregorianCalendar first = (GregorianCalendar) selected.clone();
        first.set(GregorianCalendar.DAY_OF_MONTH, 1);
        return weekStart(first);
    }

    private int shownWeeks() {
        if (weekMode) {
            return 1;
        }
        GregorianCalendar first = (GregorianCalendar) selected.clone();
        first.set(GregorianCalendar.DAY_OF_MONTH, 1);
        int leading = first.get(GregorianCalendar.DAY_OF_WEEK) - GregorianCalendar.SUNDAY;
        int days = first.getActualMaximum(GregorianCalendar.DAY_OF_MONTH);
        return (leading + days + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
    }

    private static GregorianCalendar weekStart(GregorianCalendar day) {
        GregorianCalendar start = (GregorianCalendar) day.clone();
        start.add(GregorianCalendar.DAY_OF_MONTH, GregorianCalendar.SUNDAY - day.get(GregorianCalendar.DAY_OF_WEEK));
        return start;
    }

    private static GregorianCalendar today() {
        GregorianCalendar now = new GregorianCalendar();
        return new GregorianCalendar(now.get(GregorianCalendar.YEAR), now.get(GregorianCalendar.MONTH),
                now.get(GregorianCalendar.DAY_OF_MONTH));
    }

    private static boolean sameDay(GregorianCalendar a, GregorianCalendar b) {
        return a.get(GregorianCalendar.YEAR) == b.get(GregorianCalendar.YEAR)
                && a.get(GregorianCalendar.DAY_OF_YEAR) == b.get(GregorianCalendar.DAY_OF_YEAR);
    }

    private static int key(int year, int month, int day) {
        return (year * 100 + month) * 100 + day;
    }

    private static Calendar toCalendar(GregorianCalendar date) {
        Calendar calendar = new Calendar();
        calendar.setYear(date.get(GregorianCalendar.YEAR));
        calendar.setMonth(date.get(GregorianCalendar.MONTH) + 1);
        calendar.setDay(date.get(GregorianCalendar.DAY_OF_MONTH));
        return calendar;
    }

    // draws the weekday names and the weeks, and turns taps and flings into selections
    private final class DaysView extends View {
        private final float density = getResources().getDisplayMetrics().density;
        private final int headerHeight = Math.round(24 * density);
        private final int rowHeight = Math.round(44 * density);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final String[] weekdayNames = DateFormatSymbols.getInstance().getShortWeekdays();
        private final GestureDetector gestureDetector;

        DaysView(Context context) {
            super(context);
            textPaint.setTextAlign(Paint.Align.CENTER);
            textPaint.setTextSize(14 * density);
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    return true;
                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    int column = (int) (e.getX() * DAYS_IN_WEEK / Math.max(1, getWidth()));
                    int row = (int) Math.floor((e.getY() - headerHeight) / rowHeight);
                    if (row < 0 || row >= shownWeeks() || column < 0 || column >= DAYS_IN_WEEK) {
                        return false;
                    }
                    GregorianCalendar day = firstShownDay();
                    day.add(GregorianCalendar.DAY_OF_MONTH, row * DAYS_IN_WEEK + column);
                    select(day, true);
                    return true;
                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    if (Math.abs(velocityX) <= Math.abs(velocityY)) {
                        return false;
                    }
                    move(velocityX < 0 ? 1 : -1);
                    return true;
                }
            });
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                    headerHeight + shownWeeks() * rowHeight);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float cellWidth = getWidth() / (float) DAYS_IN_WEEK;
            float textOffset = (textPaint.descent() + textPaint.ascent()) / 2;
            textPaint.setTypeface(Typeface.DEFAULT);
            textPaint.setColor(0xFF757575);
            for (int column = 0; column < DAYS_IN_WEEK; column++) {
                canvas.drawText(weekdayNames[GregorianCalendar.SUNDAY + column], (column + 0.5f) * cellWidth,
                        headerHeight / 2f - textOffset, textPaint);
            }
            int shownMonth = selected.get(GregorianCalendar.MONTH);
            GregorianCalendar today = today();
            GregorianCalendar day = firstShownDay();
            for (int row = 0; row < shownWeeks(); row++) {
                for (int column = 0; column < DAYS_IN_WEEK; column++) {
                    float x = (column + 0.5f) * cellWidth;
                    float y = headerHeight + (row + 0.5f) * rowHeight;
                    boolean isSelected = sameDay(day, selected);
                    if (isSelected) {
                        markPaint.setColor(0xFF1E88E5);
                        canvas.drawCircle(x, y, Math.min(cellWidth, rowHeight) * 0.4f, markPaint);
                    }
                    boolean isToday = sameDay(day, today);
                    textPaint.setTypeface(isToday ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                    textPaint.setColor(isSelected ? 0xFFFFFFFF
                            : isToday ? 0xFFE53935
                            : day.get(GregorianCalendar.MONTH) == shownMonth || weekMode ? 0xFF212121 : 0xFFBDBDBD);
                    canvas.drawText(String.valueOf(day.get(GregorianCalendar.DAY_OF_MONTH)), x, y - textOffset, textPaint);
                    if (schemeDays.contains(key(day.get(GregorianCalendar.YEAR), day.get(GregorianCalendar.MONTH) + 1,
                            day.get(GregorianCalendar.DAY_OF_MONTH)))) {
                        markPaint.setColor(isSelected ? 0xFFFFFFFF : 0xFFFB8C00);
                        canvas.drawCircle(x, y + rowHeight * 0.3f, 2.5f * density, markPaint);
                    }
                    day.add(GregorianCalendar.DAY_OF_MONTH, 1);
                }
            }
        }
    }
}
