/*
 * Forwards touch starts and ends to an optional listener, telling it on touch down whether the
 * touch lies outside the vertical bounds of the swipe_container child, and can block children from
 * touches via setTouchEnabled.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import app.util.DimensionUtils;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.view.calendar.CalendarViewUtils;

/**
 * RelativeLayout that intercepts all touch events, keeping them from its children,
 * while touch is disabled. Touch is enabled by default.
 *
 */
public class TouchDisablingRelativeLayout extends RelativeLayout {
    private boolean touchEnabled = true;
    /**
     * Single optional listener; setListener replaces it and null stops the callbacks.
     */
    private CalendarTouchListener listener;



    public TouchDisablingRelativeLayout(Context context) {
        super(context);
    }

    public TouchDisablingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchDisablingRelativeLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Down and up are reported before dispatch, so the listener hears them even while touch is
        // disabled. getAction is compared raw, so pointer-down and pointer-up of extra fingers are
        // not reported.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            handleTouchDown(ev);
        }

        if (ev.getAction() == MotionEvent.ACTION_UP) {
            handleTouchUp(ev);
        }

        try {
            return super.dispatchTouchEvent(ev);
        } catch (IndexOutOfBoundsException e) {
            // An index error from the framework's dispatch is swallowed and the event reported as
            // not consumed.
            return false;
        }
    }

    public boolean handleTouchDown(MotionEvent ev) {
        View calendarView = findViewById(R.id.swipe_container);
        if ((ev != null) && (calendarView != null)) {
            boolean insideCalendar;
            Log.d("TDR", "ev X: " + ev.getX() + "ev Y: " + ev.getY());
            // Touch y is rounded to whole pixels and checked against the swipe_container child
            // with a 100 dp value in pixels; the listener receives the negation as its outside
            // flag.
            insideCalendar = CalendarViewUtils.inViewYBounds(calendarView, Math.round(ev.getY()), DimensionUtils.dpToPx(100));
            Log.d("TDR", "insideCalendar: " + insideCalendar);
            if (listener != null) {
                listener.onCalendarTouch(!insideCalendar);
            }
        }
        
        // Always false; dispatchTouchEvent ignores the result.
        return false;
    }

    public boolean handleTouchUp(MotionEvent ev) {
        if (ev != null) {
            if (listener != null) {
                listener.onTouchEnd();
            }
        }

        return false;
    }

    /**
     * Enables or disables touch events for this layout's children.
     */
    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public void setListener(CalendarTouchListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled) {
            // Intercepting makes this layout the target of the rest of the gesture, so children
            // get a cancel and no further events.
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }

    public interface CalendarTouchListener {
        /**
         * Called when a touch starts.
         * @param outside Boolean telling whether the touch is out of the
         *                vertical bounds of the calendar view.
         */
        void onCalendarTouch(boolean outside);

        void onTouchEnd();
    }
}
