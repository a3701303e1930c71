/*
 * Shows a list of Group rows that can be flat or a two-level tree. In tree mode each group picks
 * one of five view types, from whether it is switched on and whether it has a top-level group id,
 * and each type has its own layout. Each row's switch updates the group and its descendants in the
 * database, then asks the hosting activity to clear its filters.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import app.ui.RightMenuView;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {
	
	private int layoutId;
	private int subLayoutId;
	private List groups;
	private boolean flat;
	
	private LayoutInflater inflater;
	private RightMenuView navController;
	private Context context;
	
	/**
	 * Five types, numbered 0 to 4 by getItemViewType.
	 */
	private static int viewTypeCount = 5;
	
	/**
	 * The activity must implement RightMenuView, or the constructor throws ClassCastException with
	 * the activity's name in the message.
	 */
	public GroupListAdapter(Activity context, boolean flat, List groups, int layoutId)	{
		this.layoutId = layoutId;
		this.groups = groups;
		this.flat = flat;
		this.context = context;
		
		inflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		try
		{
			navController = (RightMenuView)context;
		}
		catch(ClassCastException e)
		{
			throw new ClassCastException(context.toString()
					 + " should implement INavController interface");
		}
		
	}
	
	public GroupListAdapter(Activity context, boolean flat, List groups, int layoutId, int topLevelLayoutId)	{
		this.layoutId = layoutId;
		// The layout for rows of type 2, which are switched-on groups that have a top-level group
		// id.
		this.subLayoutId = topLevelLayoutId;
		this.groups = groups;
		this.flat = flat;
		this.context = context;
		
		inflater = (LayoutInflater)context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
		
		try
		{
			navController = (RightMenuView)context;
		}
		catch(ClassCastException e)
		{
			throw new ClassCastException(context.toString()
					 + " should implement INavController interface");
		}
		
	}

	@Override
	public int getCount() {
		// A null list counts as empty.
		return this.groups == null ? 0 : this.groups.size();
	}

	@Override
	public Object getItem(int position) {
		return this.groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	@Override
	public int getItemViewType(int position) {
		// Flat lists use type 0. Otherwise a group that is on gives 1 when it has no top-level id
		// and 2 when it has one, and a group that is off gives 3 or 4 in the same way. Example: an
		// off group with a top-level id gives 4.
		Group g = (Group)this.groups.get(position);
		
		if (this.flat)
			return 0;
		
		if (g.isGroupOn()) {
			if (g.getTopLevelGroupId() == null)
				return 1;
			else
				return 2;
		}
		else {
			if (g.getTopLevelGroupId() == null)
				return 3;
			else
				return 4;
		}	
	}
	
	@Override
	public int getViewTypeCount() {
		return viewTypeCount;
	}
	
	@Override
	public boolean isEnabled(int position) {
		
		// In tree mode only groups that are switched on can be selected.
		if (this.flat)
			return true;
		
		return ((Group)groups.get(position)).isGroupOn();
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final Group item = (Group) groups.get(position);
		
		int viewType = getItemViewType(position);
		
		// A recycled view always comes from the same view type, so only a new view needs its
		// layout chosen.
		if (convertView == null) {
			
			switch (viewType) {
			
				case 0:
					convertView = inflater.inflate(layoutId, null);
					break;
				case 1:
					convertView = inflater.inflate(layoutId, null);
					break;
				case 2:
					convertView = inflater.inflate(subLayoutId, null);
					break;
				case 3:
					convertView = inflater.inflate(R.layout.group_toplevel_item_off, null);
					break;
				case 4:
					convertView = inflater.inflate(R.layout.group_toplevel_subitem_off, null);
					
			}
			
		}
		
		// The five layouts do not all hold the same views, so each lookup is checked for null.
		TextView name = ((TextView)convertView.findViewById(R.id.group_name));
		
		if (name != null)
			name.setText(item.getName());
		
		// Only groups with a top-level group id show a member count.
		if (item.getTopLevelGroupId() != null) {
			TextView membersCount = ((TextView)convertView.findViewById(R.id.member_count));	
			if (membersCount!= null)
				membersCount.setText(item.getMembersCount() + "");
		}
		
		Switch toggleGroupOn = ((Switch)convertView.findViewById(R.id.toggleGroup));
		
		if (toggleGroupOn != null)
		{
			// The old listener is removed before setChecked, so setting a recycled switch does not
			// fire the previous row's handler and write its group to the database.
			toggleGroupOn.setOnCheckedChangeListener(null);
			toggleGroupOn.setChecked(item.isGroupOn());
			toggleGroupOn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener(){
				
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					// The in-memory item is changed first so that the next bind shows the new
					// state, then the database is changed for the group and its descendants, and
					// the filters are cleared.
					item.setIsGroupOn(isChecked);
					AppDatabase.shared().groupModel().setIsOnForTopAndDescendants(item.getGroupId(), isChecked);
					navController.clearFilters();
				}
			});
		}		
		return convertView;
	}

}
