/*
 * A RecyclerView with a section index column along its right edge: touching or dragging on the
 * column jumps the list to the first row of the chosen section. buildSections reads the section
 * keys from the adapter, which must be a SectionIndexAdapter, sorts them and works out the
 * column's pixel geometry from the view's size; onDraw calls it once, lazily.
 * onInterceptTouchEvent claims downs on the column, and onTouchEvent maps the touch's y to a
 * section and sets selectedSection and scrolling, which FastScrollRecyclerViewItemDecoration reads
 * to draw the column and overlay. After a lift, ResetHandler clears scrolling 100 ms later and
 * redraws.
 */
package com.seltetor.cheetahdirectoryandroidlib.view.fastscroll;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

import adapters.SectionIndexAdapter;

public class FastScrollRecyclerView extends RecyclerView {

    /**
     * Section keys in sorted order, one per index row; null until buildSections has run.
     */
    public String[] sections;
    public float bubbleSize;
    /**
     * Left x of the column in pixels; indexTop is the y offset that centers the column vertically.
     */
    public float indexX;
    public float indexTop;
    public float itemHeight;
    /**
     * True from a down on the column until ACTION_CANCEL or the delayed reset after ACTION_UP; the
     * decoration draws the overlay only while it is true.
     */
    public boolean scrolling = false;
    public String selectedSection;
    /**
     * Sizes in dp, turned into pixels by density in buildSections; being static, a change affects
     * every instance, but only from its next build.
     */
    public static int bubbleSizeDp = 25;
    public static int itemHeightDp = 18;
    /**
     * Once set, onDraw never rebuilds, so a later resize or change in adapter keys needs an
     * explicit buildSections call.
     */
    private boolean sectionsInitialized = false;
    private Handler resetHandler;
    private Context context;

    public FastScrollRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public FastScrollRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    /**
     * Throws if no adapter is set or it is not a SectionIndexAdapter; getWidth and getHeight must
     * already be laid out, which holds by the first draw.
     */
    public void buildSections(){

        // Set sections
        Set<String> keys = ((SectionIndexAdapter)getAdapter()).getSectionPositions().keySet();
        ArrayList<String> list = new ArrayList(keys);
        // Natural String order, so an upper-case key sorts before any lower-case one.
        Collections.sort(list);

        sections = new String[list.size()];

        Integer i = 0;
        for(String key : list){
            sections[i] = key;
            i ++;
        }

        // With density 2.0, bubbleSize is 50 px and itemHeight 36 px.
        bubbleSize = FastScrollRecyclerView.bubbleSizeDp * context.getResources().getDisplayMetrics().density;
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = FastScrollRecyclerView.itemHeightDp * density;

        // E.g. width 1080, no right padding, bubble 50: 1080 - 60 = 1020.
        indexX = (float) (getWidth() - getPaddingRight()) - (float) (bubbleSize * 1.2);

        // E.g. height 1920 and 26 sections of 36 px: (1920 - 936) / 2 = 492; with more rows than
        // fit, this goes negative and the column starts above the top.
        indexTop = (float)((double)(getHeight() - (itemHeight * sections.length)) / 2);

        sectionsInitialized = true;
    }

    @Override
    public void onDraw(Canvas c){
        // Build the section index lazily on the first draw.
        if(!sectionsInitialized)
            buildSections();

        super.onDraw(c);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev){
        // A touch on the column's band goes to onTouchEvent, not to the row under it.
        if(ev.getAction() == MotionEvent.ACTION_DOWN && sections != null && sections.length > 0 && onColumn(ev.getX(), ev.getY()))
            return true;

        // Touches elsewhere keep normal list scrolling.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev){

        float x = ev.getX();
        float y = ev.getY();

        // Before the first draw there are no sections, so the list handles the touch as usual.
        if(sections == null)
            return super.onTouchEvent(ev);

        if(sections.length == 0) // need to check this here, as onTouchEvent can be called prior onDraw method
            return super.onTouchEvent(ev);

        switch (ev.getAction()){
            case (MotionEvent.ACTION_DOWN) :
                if(!onColumn(x, y))
                    return super.onTouchEvent(ev);

                // E.g. y 600, no top padding, indexTop 492, itemHeight 36: floor(108 / 36) = 3,
                // the fourth section; the clamps below keep edge touches in range.
                int index = (int)Math.floor((y - this.getPaddingTop() - indexTop) / itemHeight);

                if(index < 0)
                    index = 0;

                if(index >= sections.length)
                    index = sections.length - 1;

                selectedSection = sections[index];

                scrolling = true;

                Integer firstVisibleItem = 0;
                // Lookup uses the upper-cased key while sections keep keys as stored; a key not
                // found leaves position 0, which jumps to the top.
                if(((SectionIndexAdapter)this.getAdapter()).getSectionPositions().containsKey(selectedSection.toUpperCase()))
                    firstVisibleItem = ((SectionIndexAdapter)this.getAdapter()).getSectionPositions().get(selectedSection.toUpperCase());

                // Offset 0 puts the section's first row at the top; a set layout manager must be a
                // LinearLayoutManager or the cast throws.
                if(this.getLayoutManager() == null)
                    this.scrollToPosition(firstVisibleItem);
                else
                    ((LinearLayoutManager)this.getLayoutManager()).scrollToPositionWithOffset(firstVisibleItem, 0);

                this.invalidate();
                return true;

            case (MotionEvent.ACTION_MOVE) :
                // A move not started by a down on the column goes to normal scrolling.
                if(!scrolling){
                    return super.onTouchEvent(ev);
                }

                int currentIndex = (int)Math.floor((y - this.getPaddingTop() - indexTop) / itemHeight);

                if(currentIndex < 0)
                    currentIndex = 0;

                if(currentIndex >= sections.length)
                    currentIndex = sections.length - 1;

                selectedSection = sections[currentIndex];

                scrolling = true;

                SectionIndexAdapter adapter = ((SectionIndexAdapter)this.getAdapter());

                if(adapter == null)
                    return super.onTouchEvent(ev);

                Integer first_visible_element = 0;
                if(adapter.getSectionPositions().containsKey(selectedSection.toUpperCase()))
                    first_visible_element = adapter.getSectionPositions().get(selectedSection.toUpperCase());

                ((LinearLayoutManager)this.getLayoutManager()).scrollToPositionWithOffset(first_visible_element, 0);

                this.invalidate();

                return true;

            case (MotionEvent.ACTION_UP) :
                // A new handler per lift; the overlay stays 100 ms before scrolling is cleared,
                // and the lift is consumed only when it is on the column.
                resetHandler = new ResetHandler();
                resetHandler.sendEmptyMessageDelayed(0, 100);
                if(!onColumn(x, y))
                    return super.onTouchEvent(ev);

                return true;
            case (MotionEvent.ACTION_CANCEL) :
                // Cancel clears the selection state at once rather than after the delay.
                scrolling = false;
                this.invalidate();
                return super.onTouchEvent(ev);
            // Any other action is consumed.
            default: return true;
        }
    }

    /**
     * Whether the point is on the column's band: from one bubble left of the column to the right
     * edge, within the column's rows. Needs the sections built.
     */
    private boolean onColumn(float x, float y) {
        return x >= indexX - bubbleSize && y >= indexTop && y <= indexTop + itemHeight * sections.length;
    }

    /**
     * Created with no Looper argument, it posts to the thread that handles touches, so
     * handleMessage changes view state on that thread.
     */
    private class ResetHandler extends Handler {
        @Override
        public void handleMessage(Message m) {
            super.handleMessage(m);
            scrolling = false;
            invalidate();
        }
    }
}
