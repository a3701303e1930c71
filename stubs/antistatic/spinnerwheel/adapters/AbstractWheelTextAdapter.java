// Stand-in for android-spinnerwheel's antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter (not
// served): the wheel's items are views inflated from a layout whose text view shows getItemText(index).
package antistatic.spinnerwheel.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class AbstractWheelTextAdapter {
    private final LayoutInflater inflater;
    private final int itemResource;
    private final int itemTextResource;

    /**
     * @param itemResource     layout of one item
     * @param itemTextResource id of the TextView in it that shows the text; 0 when the layout is the TextView
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.inflater = LayoutInflater.from(context);
        this.itemResource = itemResource;
        this.itemTextResource = itemTextResource;
    }

    public abstract int getItemsCount();

    protected abstract CharSequence getItemText(int index);

    /** The view of item index: convertView (an item view made before) or a new one, with its text set. */
    public View getItem(int index, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(itemResource, parent, false);
        TextView textView = itemTextResource == 0 ? (TextView) view : (TextView) view.findViewById(itemTextResource);
        textView.setText(getItemText(index));
        return view;
    }
}
