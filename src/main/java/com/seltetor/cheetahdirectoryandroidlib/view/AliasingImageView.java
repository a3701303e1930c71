/*
 * Image view that draws itself with bitmap filtering cleared, so scaled bitmaps keep hard pixel
 * edges instead of being smoothed.
 */
package com.seltetor.cheetahdirectoryandroidlib.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that draws with bitmap filtering turned off for its Canvas.
 *
 */
public class AliasingImageView extends AppCompatImageView {
    /**
     * Clears FILTER_BITMAP_FLAG on every paint used while the filter is set and sets no flags; one
     * instance is shared by all views of this class.
     */
    private static final DrawFilter antiAliasFilter =
            new PaintFlagsDrawFilter(Paint.FILTER_BITMAP_FLAG, 0);

    public AliasingImageView(Context context) {
        this(context, null);
    }

    public AliasingImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AliasingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        DrawFilter originalFilter = canvas.getDrawFilter();
        canvas.setDrawFilter(antiAliasFilter);
        super.draw(canvas);
        // Restores the canvas's previous filter so views drawn later on the same canvas are
        // unaffected.
        canvas.setDrawFilter(originalFilter);
    }

}
