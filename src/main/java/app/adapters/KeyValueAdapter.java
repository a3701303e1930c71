/*
 * Binds each String[] row, showing element 0 as a type label and element 1 as the value.
 */
package app.adapters;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.List;

public class KeyValueAdapter extends InflatingArrayAdapter {
	
	public KeyValueAdapter(Activity a, int layoutId, List objects) {
		super(a, layoutId, objects);
	}

	@Override
	protected void bindView(Object item, View v, int position) {
		bindKeyValue((String[])item, v, position);
	}
	
	protected void bindKeyValue(String[] item, View v, int position) {
		TextView value = ((TextView)v.findViewById(R.id.dialog_value));
		TextView type = ((TextView)v.findViewById(R.id.dialog_type));
		
		// A null or empty type is set to GONE so it takes no space; each item needs at least two
		// elements.
		if (!TextUtils.isEmpty(item[0])) {
			type.setText(item[0]);
			type.setVisibility(View.VISIBLE);
		} else
			type.setVisibility(View.GONE);
		
		value.setText(item[1]);
	}

}
