/*
 * Relative layout that keeps the Context it was built with in a field and otherwise lays out and
 * draws exactly as RelativeLayout does.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class EllipsizeAwareLayout extends RelativeLayout {

    private Context context;

    public EllipsizeAwareLayout(Context context) {
        super(context);
        this.context = context;
    }

    public EllipsizeAwareLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
