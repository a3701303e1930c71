/*
 * Binds each GroupItem row to a group name, a contact name and a join button. A tap on the button
 * hands the item to the ClickHandler, but only when no sync is running; during a sync it shows a
 * long toast instead. The rows themselves are never selectable.
 */
package app.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import app.ui.ClickHandler;
import app.model.GroupItem;

import java.util.List;

public class GroupJoinAdapter extends InflatingArrayAdapter {
	
	private ClickHandler listener;
	private Activity activity;
	
	public GroupJoinAdapter(Activity context, int layoutId, List objects, ClickHandler listener) {
		super(context, layoutId, objects);
		
		this.listener = listener;
		this.activity = context;
	}
	
	@Override
	public boolean isEnabled(int position) {
		// Rows are not selectable, so the only way to act on a row is through the join button.
		return false;
	}

	@Override
	protected void bindView(Object item, View v, int position) {
		bindGroup((GroupItem)item, v, position);
	}
	
	protected void bindGroup(final GroupItem item, View v, int position) {
		TextView groupName= ((TextView)v.findViewById(R.id.group_name));
		TextView contactName= ((TextView)v.findViewById(R.id.contact_name));		
		Button join = ((Button)v.findViewById(R.id.joinGroup));
		
		contactName.setText(item.contactName);
		groupName.setText(item.groupName);
		
		// A new listener is set on each bind and catches this row's item, replacing the one a
		// recycled button held for another row.
		join.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (!SyncHelper.isSyncing(getContext())) {
					listener.setClickListener(item);	
				}
				else {
					Toast.makeText(activity, activity.getResources().getString(R.string.new_spots_ongoningsync), Toast.LENGTH_LONG).show();
				}			
			}
		});
	}
}
