// Stand-in for com.daimajia.swipe.SwipeLayout (the "swipe" library, not served): a FrameLayout whose
// last child is the surface and whose other children, registered with addDrag for an edge, lie behind it.
// Swiping the surface sideways (while swipe is enabled) or toggle() slides it away to show the behind
// view of the drag edge, or back over it. PullOut moves the behind view along with the surface; LayDown
// leaves it in place under the surface.
package com.daimajia.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import java.util.EnumMap;
import java.util.Map;

public class SwipeLayout extends FrameLayout {

    public enum DragEdge { Left, Right }

    public enum ShowMode { LayDown, PullOut }

    private final ViewDragHelper dragHelper;
    private final Map<DragEdge, View> dragViews = new EnumMap<>(DragEdge.class);
    private DragEdge currentEdge;
    private ShowMode showMode = ShowMode.PullOut;
    private boolean swipeEnabled = true;
    // how far the surface is moved from its place, in pixels (negative: to the left)
    private int surfaceOffset;

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void addDrag(DragEdge edge, View child) {
        dragViews.put(edge, child);
        if (currentEdge == null) {
            currentEdge = edge;
        }
        requestLayout();
    }

    public View getSurfaceView() {
        return getChildCount() == 0 ? null : getChildAt(getChildCount() - 1);
    }

    public boolean isSwipeEnabled() {
        return swipeEnabled;
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public ShowMode getShowMode() {
        return showMode;
    }

    public void setShowMode(ShowMode showMode) {
        this.showMode = showMode;
        requestLayout();
    }

    /** Opens the behind view of the drag edge when the surface covers it, else closes it, animated. */
    public void toggle() {
        View surface = getSurfaceView();
        if (surface == null || currentEdge == null) {
            return;
        }
        int target = surfaceOffset == 0 ? openOffset() : 0;
        if (dragHelper.smoothSlideViewTo(surface, getPaddingLeft() + target, surface.getTop())) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // the surface offset that shows the whole behind view of the current edge
    private int openOffset() {
        View behind = dragViews.get(currentEdge);
        int width = behind == null ? 0 : behind.getMeasuredWidth();
        return currentEdge == DragEdge.Right ? -width : width;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View surface = getSurfaceView();
        if (surface == null) {
            return;
        }
        int open = currentEdge == null ? 0 : openOffset();
        surfaceOffset = Math.max(Math.min(surfaceOffset, Math.max(open, 0)), Math.min(open, 0));
        surface.offsetLeftAndRight(getPaddingLeft() + surfaceOffset - surface.getLeft());
        placeBehindViews();
    }

    // puts each behind view at its edge: beside the moved surface (PullOut) or at the layout's edge (LayDown)
    private void placeBehindViews() {
        View surface = getSurfaceView();
        for (Map.Entry<DragEdge, View> entry : dragViews.entrySet()) {
            View behind = entry.getValue();
            if (behind == null || behind == surface) {
                continue;
            }
            int width = behind.getMeasuredWidth();
            int left;
            if (entry.getKey() == DragEdge.Right) {
                left = showMode == ShowMode.PullOut ? surface.getRight() : getWidth() - getPaddingRight() - width;
            } else {
                left = showMode == ShowMode.PullOut ? surface.getLeft() - width : getPaddingLeft();
            }
            behind.offsetLeftAndRight(left - behind.getLeft());
            behind.setVisibility(entry.getKey() == currentEdge && surfaceOffset != 0 ? VISIBLE : INVISIBLE);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!swipeEnabled) {
            return super.onInterceptTouchEvent(ev);
        }
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled) {
            return super.onTouchEvent(event);
        }
        dragHelper.processTouchEvent(event);
        return true;
    }

    @Override
    public void computeScroll() {
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private final class DragCallback extends ViewDragHelper.Callback {

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            return swipeEnabled && child == getSurfaceView() && !dragViews.isEmpty();
        }

        @Override
        public int clampViewPositionHorizontal(View child, int left, int dx) {
            // the side the finger moves to picks the edge whose view is shown
            int offset = left - getPaddingLeft();
            if (surfaceOffset == 0 && offset != 0) {
                DragEdge edge = offset < 0 ? DragEdge.Right : DragEdge.Left;
                if (dragViews.containsKey(edge)) {
                    currentEdge = edge;
                }
            }
            int open = openOffset();
            return getPaddingLeft() + Math.max(Math.min(offset, Math.max(open, 0)), Math.min(open, 0));
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            return child.getTop();
        }

        @Override
        public int getViewHorizontalDragRange(View child) {
            return Math.abs(openOffset());
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            surfaceOffset = left - getPaddingLeft();
            placeBehindViews();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            int open = openOffset();
            boolean flungOpen = open < 0 ? xvel < 0 : xvel > 0;
            boolean flungClosed = open < 0 ? xvel > 0 : xvel < 0;
            boolean pastHalf = Math.abs(surfaceOffset) > Math.abs(open) / 2;
            int target = flungOpen || (pastHalf && !flungClosed) ? open : 0;
            dragHelper.settleCapturedViewAt(getPaddingLeft() + target, releasedChild.getTop());
            ViewCompat.postInvalidateOnAnimation(SwipeLayout.this);
        }
    }
}
