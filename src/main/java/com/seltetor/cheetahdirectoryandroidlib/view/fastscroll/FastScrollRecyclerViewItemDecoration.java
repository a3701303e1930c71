/*
 * Draws the fast scroll index and its selection overlay over the list's rows. Each onDrawOver
 * reads the public geometry and state kept by FastScrollRecyclerView, so the parent must be that
 * class and its sections must be built. While a section is selected and scrolling is true, it dims
 * the whole list and writes that section large in the middle; then it draws every section down the
 * column, the selected one white and bold with a large bullet beside it, the rest in the app's
 * theme color.
 */
package com.seltetor.cheetahdirectoryandroidlib.view.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

public class FastScrollRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {
    private Context context;

    public FastScrollRecyclerViewItemDecoration(Context context){
        this.context = context;
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDrawOver(c, parent, state);
        // Throws ClassCastException if attached to any other RecyclerView.
        FastScrollRecyclerView s = ((FastScrollRecyclerView)parent);

        float bubbleSize = s.bubbleSize;
        float indexX = s.indexX;
        float itemHeight= s.itemHeight;
        float indexTop = s.indexTop;
        // Relies on sections having been built, which FastScrollRecyclerView does in its onDraw.
        String[] sections = s.sections;

        String selectedSection = s.selectedSection;
        boolean scrolling = s.scrolling;

        if(selectedSection != null & scrolling){
            if(!selectedSection.equals("")){
                Paint paint = new Paint();
                paint.setColor(Color.BLACK);
                // Alpha 100 of 255 gives roughly a 40% black scrim.
                paint.setAlpha(100);
                c.drawRect(0, 0, parent.getWidth(), parent.getHeight(), paint );

                float textSize = context.getResources().getDimension(R.dimen.fast_scroll_overlay_text_size);

                Paint textPaint = new Paint();
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(textSize);
                textPaint.setAntiAlias(true);
                textPaint.setFakeBoldText(true);
                textPaint.setStyle(Paint.Style.FILL);

                // Centers a box textSize wide: width 1080 and textSize 200 give x 440.
                int xPos = (c.getWidth() - (int) textSize) / 2;

                // Center text vertically
                int yPos = (int) ((c.getHeight() / 2) - ((textPaint.descent() + textPaint.ascent()) / 2)) ;
                c.drawText(selectedSection.toUpperCase(), xPos, yPos, textPaint);
            }
        }

        // One Paint reused for every row; each branch resets color, alpha, boldness and size, so
        // rows don't inherit the previous row's style.
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);

        for(int i = 0; i < sections.length; i ++){
            // Case-insensitive match, consistent with every section being drawn upper-cased.
            if(scrolling & selectedSection != null && !selectedSection.equals("") &&
                    sections[i].toUpperCase().equals(selectedSection.toUpperCase())){
                paint.setColor(Color.WHITE);
                paint.setAlpha(255);
                paint.setFakeBoldText(true);

                paint.setTextSize(bubbleSize / 2);
                // Baseline sits at the bottom of row i: indexTop 492, itemHeight 36, i = 0 gives
                // 528 plus top padding.
                c.drawText(sections[i].toUpperCase(),
                        indexX + (paint.getTextSize() / 2), indexTop + parent.getPaddingTop() + (itemHeight * (i + 1)), paint);

                // a larger bullet marks the selected section
                paint.setTextSize(bubbleSize);
                // The bullet is drawn at twice the letter size, left of the letter and a third of
                // a row lower.
                c.drawText("\u2022",
                        indexX - (paint.getTextSize() / 3), (indexTop + parent.getPaddingTop()) + (itemHeight * (i + 1)) + (itemHeight / 3), paint);
            } else {
                // Theme color is looked up per unselected row from DCApplication.
                paint.setColor(ContextCompat.getColor(context, DCApplication.getInstance().getThemeColorRes()));
                paint.setAlpha(255);
                paint.setFakeBoldText(false);

                paint.setTextSize(bubbleSize / 2);
                c.drawText(sections[i].toUpperCase(),
                        indexX + (paint.getTextSize() / 2),
                        indexTop + parent.getPaddingTop() + (itemHeight * (i + 1)), paint);
            }
        }
    }
}
