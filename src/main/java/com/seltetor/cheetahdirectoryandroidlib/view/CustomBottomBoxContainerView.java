/*
 * Relative layout whose y position is a fraction of its own height: y = height - fraction *
 * height, so fraction 0 places it one height down and 1 at y 0. It also passes its height to a
 * SubItemView context.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.ui.SubItemView;

public class CustomBottomBoxContainerView extends RelativeLayout {
    private float yFraction = 0;
    private int height;

    public CustomBottomBoxContainerView(Context context) {
        super(context);
    }

    public CustomBottomBoxContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomBottomBoxContainerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public float getYFraction() {
        return this.yFraction;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.height = h;
        // Skipped for zero height or any other kind of context.
        if (height > 0 && getContext() instanceof SubItemView) {
            ((SubItemView)getContext()).setBadgeCount(height);
        }

        // Every size change reapplies the current fraction to the new height.
        setY(this.height - yFraction * this.height);
    }

    public void setYFraction(float fraction) {
        this.yFraction = fraction;
        // Example: height 200, fraction 0.25 gives y 150; before the first size change height is 0
        // and y stays 0.
        setY((height > 0) ? (height - (fraction * height)) : 0);
    }
}
