package com.seltetor.cheetahdirectoryandroidlib.view.calendar;

import android.view.View;

/**
 * Hit tests for the calendar view.
 */
public abstract class CalendarViewUtils {

    /**
     * Whether y, in the coordinates of the view's parent, lies within the view's vertical span
     * widened by margin pixels above and below.
     */
    public static boolean inViewYBounds(View view, int y, int margin) {
        return y >= view.getTop() - margin && y <= view.getBottom() + margin;
    }
}
