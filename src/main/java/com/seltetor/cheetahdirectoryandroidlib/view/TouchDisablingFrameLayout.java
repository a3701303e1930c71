package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that intercepts all touch events, keeping them from its children,
 * while touch is disabled. Touch is enabled by default.
 *
 */
public class TouchDisablingFrameLayout extends FrameLayout {

    private boolean touchEnabled = true;

    public TouchDisablingFrameLayout(Context context) {
        super(context);
    }

    public TouchDisablingFrameLayout(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    /**
     * Enables or disables touch events for this layout's children.
     */
    public void setTouchEnabled(boolean enabled) {
        // Takes effect at the next intercept check, so a gesture already going to a child can be
        // taken partway through.
        touchEnabled = enabled;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the children, and this layout's own onTouchEvent
        // receives it instead.
        if (!touchEnabled) {
            return true;
        }

        return super.onInterceptTouchEvent(ev);
    }
}
