package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout that provides access to y position given as a fraction
 * between 0 and 1.
 *
 */
public class SlidingRelativeLayout extends RelativeLayout {

    private float yFraction;
    private int height;
    private boolean canSetY = true;

    public SlidingRelativeLayout(Context context) {
        super(context);
    }

    public SlidingRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanSetY (boolean canSet) {
        canSetY = canSet;
    }

    public float getYFraction() {
        return this.yFraction;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        this.height = h;
        // Every size change reapplies the current fraction to the new height.
        setY(yFraction * h);
    }

    public void setYFraction(float fraction) {
        this.yFraction = fraction;
        // Fraction 0 is y 0 and fraction 1 is one height down. For example, height 300 at 0.5
        // gives 150. With no height yet, y stays 0.
        setY((height > 0) ? (fraction * height) : 0);
    }
}
