/*
 * Text view that always reports itself focused and ignores focus-loss events, so focus-dependent
 * TextView behaviour such as marquee scrolling keeps running.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * TextView that has auto-scrolling.
 * The trick is to pretend the thing is always in focus.
 *
 */
public class AutoScrollTextView extends TextView {
    public AutoScrollTextView(Context context) {
        super(context);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public AutoScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        // Focus losses never reach TextView, so it never reacts to losing focus.
        if (focused)
            super.onFocusChanged(focused, direction, previouslyFocusedRect);
    }

    @Override public void onWindowFocusChanged(boolean focused) {
        // Window focus loss is dropped the same way.
        if (focused)
            super.onWindowFocusChanged(focused);
    }

    @Override public boolean isFocused() {
        // Returned to every caller, including TextView's own checks.
        return true;
    }
}
