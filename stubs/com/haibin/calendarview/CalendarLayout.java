// Stand-in for com.haibin.calendarview.CalendarLayout (the CalendarView library, not served): a vertical
// LinearLayout holding a CalendarView above the content. Expanded, the calendar shows the whole month;
// shrunk, only the week of the selected day, which leaves the content more room.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    private CalendarView calendarView() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof CalendarView) {
                return (CalendarView) getChildAt(i);
            }
        }
        return null;
    }

    public boolean isExpand() {
        CalendarView calendarView = calendarView();
        return calendarView == null || !calendarView.isWeekMode();
    }

    public void expand() {
        CalendarView calendarView = calendarView();
        if (calendarView != null) {
            calendarView.setWeekMode(false);
        }
    }

    public void shrink() {
        CalendarView calendarView = calendarView();
        if (calendarView != null) {
            calendarView.setWeekMode(true);
        }
    }

    public void showCalendarView() {
        CalendarView calendarView = calendarView();
        if (calendarView != null) {
            calendarView.setVisibility(VISIBLE);
        }
    }
}
