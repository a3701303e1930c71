/*
 * Builds the list of privacy switches for one category and writes each change to a shared
 * PreferencesManager as a pending value. The options are read from a fresh snapshot of the
 * settings when the adapter is built. Each switch change updates its option, sets the matching
 * pending setting to YES or NO, and then schedules a save on the application's handler.
 */
package app.adapters;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import app.prefs.PreferencesManager;
import app.prefs.PrivacySetting;
import app.prefs.PrivacyValue;

import java.util.ArrayList;
import java.util.List;

public class PrivacyOptionsAdapter extends BaseAdapter {
	
	/**
	 * Static, so every instance and the static toggle listener share the same settings object.
	 */
	public static PreferencesManager settings = new PreferencesManager();
	
	private int layoutId;
	private Context context;
	
	public enum PrivacyCategory {
		Calendar,
		Directory
	}
	
	/**
	 * Holds one switch; enabled is both the switch state and the row's enabled state.
	 */
	class PrivacyOption {
		
		public PrivacyCategory category;
		public String title;
		public String hint;
		public boolean enabled;	
		public PrivacySetting setting;
		
		public PrivacyOption(String title, PrivacyCategory category, PrivacySetting setting, boolean enabled) {
			this.title = title;
			this.category = category;
			this.enabled = enabled;
			this.setting = setting;
		}
		
		public PrivacyOption(String title, String hint, PrivacyCategory category, PrivacySetting setting, boolean enabled) {
			this.title = title;
			this.hint = hint;
			this.category = category;
			this.enabled = enabled;
			this.setting = setting;
		}
	}
	
	private List items;
	
	public PrivacyOptionsAdapter(Activity a, PrivacyCategory category) {
		
		this.context = a;
		layoutId = R.layout.privacy_option_edit_item;
		
		List options;
		
		// The snapshot is loaded before the getters below are read.
		settings.loadSnapshot();
		
		// Calendar gives one option with a hint. Directory gives six options, and only HideAll has
		// a hint.
		switch (category) {

            default:
                break;

            case Calendar:
                options = new ArrayList(1);

                options.add(new PrivacyOption(a.getString(R.string.calendar_privacy_option),
                        context.getString(R.string.calendar_privacy_hint), category, PrivacySetting.Calendar, isYes(settings.getHideCalendar())));

                items = options;
                break;

            case Directory:
                options = new ArrayList();

                options.add(new PrivacyOption(a.getString(R.string.directory_privacy_hide_all),
                        context.getString(R.string.directory_privacy_hint), category, PrivacySetting.HideAll, isYes(settings.getHideAll())));
                options.add(new PrivacyOption(a.getString(R.string.directory_privacy_hide_work_phone), category, PrivacySetting.HideWorkPhone, isYes(settings.getHideWorkPhone())));
                options.add(new PrivacyOption(a.getString(R.string.directory_privacy_hide_cell_phone), category, PrivacySetting.HideCellPhone, isYes(settings.getHideCellPhone())));
                options.add(new PrivacyOption(a.getString(R.string.directory_privacy_hide_address), category, PrivacySetting.HideAddress, isYes(settings.getHideAddress())));
                options.add(new PrivacyOption(a.getString(R.string.directory_privacy_hide_email), category, PrivacySetting.HideEmail, isYes(settings.getHideEmail())));
                options.add(new PrivacyOption(a.getString(R.string.directory_privacy_hide_home_phone), category, PrivacySetting.HideHomePhone, isYes(settings.getHideHomePhone())));

                items = options;
                break;
	    }
	}

	/**
	 * Turns a switch state into the PrivacyValue string that the pending setters take.
	 */
	private static String yesNo(boolean toggle) {
		
		if (toggle)
			return PrivacyValue.YES.getValue();
		
		return PrivacyValue.NO.getValue();
	}

	/**
	 * Any value other than NO, ignoring case, counts as yes: "no" gives false and "yes" gives
	 * true.
	 */
	private boolean isYes(String s) {
		return !s.equalsIgnoreCase(PrivacyValue.NO.getValue());
	}
	
	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		final PrivacyOption item = (PrivacyOption) items.get(position);
		PrivacyViewHolder holder = null;
		
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) context.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			
			convertView = inflater.inflate(layoutId, null);
			
			holder = new PrivacyViewHolder();
			
			holder.titleView = ((TextView)convertView.findViewById(R.id.text));
			holder.hintView = ((TextView)convertView.findViewById(R.id.hint));
			holder.toggleView = ((Switch)convertView.findViewById(R.id.toggle));
			
			convertView.setTag(holder);
		}
		else {
			holder = (PrivacyViewHolder)convertView.getTag();
		}
		
		holder.titleView.setText(item.title);
		
		if (item.hint != null) {
			holder.hintView.setText(item.hint);
			holder.hintView.setVisibility(View.VISIBLE);
		}
		else {
			holder.hintView.setVisibility(View.GONE);
		}
		
		// The old listener is removed before setChecked, so binding a recycled row does not write
		// the previous row's setting.
		holder.toggleView.setOnCheckedChangeListener(null);
		holder.toggleView.setChecked(item.enabled);
		
		// Each bind attaches a listener tied to this row's option.
		holder.toggleView.setOnCheckedChangeListener(new PrivacyToggleListener(item));
		
		return convertView;
	}
	
	/**
	 * Follows the switch, so turning an option off also makes its row report as disabled.
	 */
	@Override
	public boolean isEnabled(int position) {
		return ((PrivacyOption)items.get(position)).enabled;
	}

	static class PrivacyViewHolder {
		public TextView titleView;
		public TextView hintView;
		public Switch toggleView;
	}

    /**
     * Static, so it holds only the option and reaches the shared settings through the static
     * field.
     */
    public static class PrivacyToggleListener implements CompoundButton.OnCheckedChangeListener {

        private PrivacyOption option;

        public PrivacyToggleListener(PrivacyOption option) {
            this.option = option;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            try
            {
                // The option is updated first, so a rebind shows the new state and the pending
                // value below is worked out from it.
                option.enabled = isChecked;

                switch (option.setting) {
                    case Calendar:
                        settings.setTmpHideCalendar(yesNo(option.enabled));
                        break;
                    case HideAddress:
                        settings.setTmpHideAddress(yesNo(option.enabled));
                        break;
                    case HideAll:
                        settings.setTmpHideAll(yesNo(option.enabled));
                        break;
                    case HideCellPhone:
                        settings.setTmpHideCellPhone(yesNo(option.enabled));
                        break;
                    case HideEmail:
                        settings.setTmpHideEmail(yesNo(option.enabled));
                        break;
                    case HideHomePhone:
                        settings.setTmpHideHomePhone(yesNo(option.enabled));
                        break;
                    case HideWorkPhone:
                        settings.setTmpHideWorkPhone(yesNo(option.enabled));
                        break;
                    default:
                        break;
                }
            }
            catch(Exception e)
            {
                // A failed write is only logged, and the save below is still scheduled.
                Log.e("PrivacyOptionsAdapter", "Failed to change privacy option", e);
            }

            // debounce: apply the changes 5 seconds after the last toggle
            Handler handler = DCApplication.getInstance().getHandler();
            // This clears all pending callbacks and messages on the application handler, which
            // cancels a save posted by an earlier toggle. Example: three toggles 2 seconds apart
            // lead to one save, 5 seconds after the third.
            handler.removeCallbacksAndMessages(null);
            handler.postDelayed(new Runnable() {
                @Override
                public void run()
                {
                    DCApplication.getInstance().savePrivacySettings();
                }
            }, 5000);
        }
    }
}
