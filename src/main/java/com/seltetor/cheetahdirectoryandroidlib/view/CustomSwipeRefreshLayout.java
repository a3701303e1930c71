package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Works around the original SwipeRefreshLayout throwing an exception
 * when pointer index is out of range.
 *
 */
public class CustomSwipeRefreshLayout extends SwipeRefreshLayout {

    private boolean measured = false;
    private boolean refreshPending = false;

    public CustomSwipeRefreshLayout(Context context) {
        super(context);
    }

    public CustomSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The exception is swallowed and the touch is not intercepted, so children still receive
        // it.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // must ignore this exception
        }

        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Make sure we are measured (more or less) before starting a refresh.
        if (!measured) {
            measured = true;
            setRefreshing(refreshPending);
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        // Before the first measure, only the latest requested state is kept. Nothing reaches the
        // superclass yet.
        if (measured) {
            super.setRefreshing(refreshing);
        } else {
            refreshPending = refreshing;
        }
    }
}
