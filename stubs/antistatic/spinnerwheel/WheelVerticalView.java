// Stand-in for android-spinnerwheel's antistatic.spinnerwheel.WheelVerticalView (not served): the wheel
// with its items one above the other, visibleItems of them in view, the current one in the middle between
// two lines.
package antistatic.spinnerwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;

/**
 * Stacks the adapter's item views vertically about the padded center and draws only the items
 * within half the visible count (plus one) of the current item, with two gray lines framing it.
 * The item height comes from the first item's layout params or its unconstrained measured height;
 * when that is zero, each item gets an even share of the padded height.
 */
public class WheelVerticalView extends AbstractWheel {
    // parent for inflating the item views (their layout params); the views are only measured and drawn
    private final FrameLayout itemsParent;
    private final List<View> itemViews = new ArrayList<>();
    private final Paint linePaint = new Paint();
    private AbstractWheelTextAdapter measuredAdapter;
    private int itemHeight;

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsParent = new FrameLayout(context);
        linePaint.setColor(0xFFB0B0B0);
        linePaint.setStrokeWidth(Math.max(1f, context.getResources().getDisplayMetrics().density));
    }

    @Override
    protected int getItemDimension() {
        if (measuredAdapter != viewAdapter) {
            measuredAdapter = viewAdapter;
            itemViews.clear();
            itemHeight = 0;
            if (getItemsCount() > 0) {
                View first = itemView(0, 0);
                ViewGroup.LayoutParams params = first.getLayoutParams();
                if (params != null && params.height > 0) {
                    itemHeight = params.height;
                } else {
                    first.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                            MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                    itemHeight = first.getMeasuredHeight();
                }
            }
        }
        if (itemHeight <= 0 && visibleItems > 0) {
            return (getHeight() - getPaddingTop() - getPaddingBottom()) / visibleItems;
        }
        return itemHeight;
    }

    @Override
    protected int getCenterPosition() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2;
    }

    @Override
    protected float axis(float x, float y) {
        return y;
    }

    // the view of item index, made from (and kept as) the slot-th reusable item view
    private View itemView(int slot, int index) {
        View convertView = slot < itemViews.size() ? itemViews.get(slot) : null;
        View view = viewAdapter.getItem(index, convertView, itemsParent);
        if (slot < itemViews.size()) {
            itemViews.set(slot, view);
        } else {
            itemViews.add(view);
        }
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = getItemDimension() * visibleItems + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int itemSize = getItemDimension();
        int count = getItemsCount();
        if (count == 0 || itemSize <= 0) {
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int center = getCenterPosition();
        canvas.save();
        canvas.clipRect(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        int reach = visibleItems / 2 + 1;
        int slot = 0;
        for (int index = Math.max(0, currentItem - reach); index <= Math.min(count - 1, currentItem + reach); index++) {
            View item = itemView(slot++, index);
            item.measure(MeasureSpec.makeMeasureSpec(right - left, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemSize, MeasureSpec.EXACTLY));
            item.layout(0, 0, right - left, itemSize);
            canvas.save();
            canvas.translate(left, center - itemSize / 2f + (index - currentItem) * itemSize + scrollingOffset);
            item.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
        float top = center - itemSize / 2f;
        canvas.drawLine(left, top, right, top, linePaint);
        canvas.drawLine(left, top + itemSize, right, top + itemSize, linePaint);
    }
}
