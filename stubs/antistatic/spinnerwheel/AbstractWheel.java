// Stand-in for android-spinnerwheel's antistatic.spinnerwheel.AbstractWheel (not served): a wheel of the
// adapter's items with one current item in the middle. Dragging or flinging turns it item by item (the
// changing listeners hear of each new current item), on release it settles on the nearest item, and a tap
// tells the clicking listeners which item was hit. Subclasses lay the items along their axis and draw them.
package antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

public abstract class AbstractWheel extends View {
    private static final int SETTLE_DURATION_MS = 300;

    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private final List<OnWheelClickedListener> clickingListeners = new ArrayList<>();
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private int lastScrollerPosition;

    protected AbstractWheelTextAdapter viewAdapter;
    protected int currentItem;
    protected int visibleItems = 5;
    /** How far the items are moved from their rest place along the axis, in pixels; within half an item. */
    protected int scrollingOffset;

    public AbstractWheel(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                scrollItemsBy(Math.round(-axis(distanceX, distanceY)));
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollerPosition = 0;
                scroller.fling(0, 0, 0, Math.round(axis(velocityX, velocityY)), 0, 0,
                        -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
                postInvalidateOnAnimation();
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                int itemSize = getItemDimension();
                if (itemSize <= 0) {
                    return false;
                }
                float fromCenter = axis(e.getX(), e.getY()) - getCenterPosition() - scrollingOffset;
                int index = currentItem + Math.round(fromCenter / itemSize);
                if (index >= 0 && index < getItemsCount()) {
                    for (OnWheelClickedListener listener : new ArrayList<>(clickingListeners)) {
                        listener.onItemClicked(AbstractWheel.this, index);
                    }
                }
                return true;
            }
        });
    }

    /** The size of one item along the wheel's axis, in pixels. */
    protected abstract int getItemDimension();

    /** Where the middle of the current item is along the axis, in view pixels. */
    protected abstract int getCenterPosition();

    /** The part of a 2-D value (position, distance, velocity) that lies along the wheel's axis. */
    protected abstract float axis(float x, float y);

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
        invalidate();
    }

    public void setViewAdapter(AbstractWheelTextAdapter adapter) {
        viewAdapter = adapter;
        scrollingOffset = 0;
        scroller.forceFinished(true);
        currentItem = Math.max(0, Math.min(currentItem, getItemsCount() - 1));
        requestLayout();
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void addClickingListener(OnWheelClickedListener listener) {
        clickingListeners.add(listener);
    }

    /** Makes index (kept within the items) the current item, without animation. */
    public void setCurrentItem(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        scroller.forceFinished(true);
        scrollingOffset = 0;
        changeCurrentItem(Math.max(0, Math.min(index, count - 1)));
        invalidate();
    }

    protected int getItemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    private void changeCurrentItem(int newItem) {
        int oldItem = currentItem;
        if (newItem == oldItem) {
            return;
        }
        currentItem = newItem;
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldItem, newItem);
        }
    }

    // moves the items by delta pixels along the axis (positive: towards the earlier items), turning the
    // current item whenever another item comes nearer the middle; stops at the first and the last item
    private void scrollItemsBy(int delta) {
        int count = getItemsCount();
        int itemSize = getItemDimension();
        if (count == 0 || itemSize <= 0) {
            return;
        }
        scrollingOffset += delta;
        int item = currentItem;
        while (scrollingOffset > itemSize / 2 && item > 0) {
            item--;
            scrollingOffset -= itemSize;
        }
        while (scrollingOffset < -itemSize / 2 && item < count - 1) {
            item++;
            scrollingOffset += itemSize;
        }
        if ((item == 0 && scrollingOffset > 0) || (item == count - 1 && scrollingOffset < 0)) {
            scrollingOffset = 0;
            scroller.forceFinished(true);
        }
        changeCurrentItem(item);
        invalidate();
    }

    // settles the current item in the middle
    private void settle() {
        if (scrollingOffset == 0) {
            return;
        }
        lastScrollerPosition = 0;
        scroller.startScroll(0, 0, 0, -scrollingOffset, SETTLE_DURATION_MS);
        postInvalidateOnAnimation();
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            int position = scroller.getCurrY();
            scrollItemsBy(position - lastScrollerPosition);
            lastScrollerPosition = position;
            if (scroller.isFinished()) {
                settle();
            } else {
                postInvalidateOnAnimation();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // the wheel keeps the whole gesture
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        gestureDetector.onTouchEvent(event);
        int action = event.getActionMasked();
        if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && scroller.isFinished()) {
            settle();
        }
        return true;
    }
}
