/*
 * Shows a vertical spinner wheel of string options and lets the user pick one for a given filter
 * type. newInstance packs the option list, the filter type and a starting index into the
 * arguments. restoreState reads them back, wires the Cancel and Done buttons, and sets up the
 * wheel. The wheel's change listener keeps currentItem in step with scrolling, and
 * packNonConfigurationData saves it, so a restored instance reopens at the same row instead of the
 * argument index. Done or a tap on a row calls applySelection, while Cancel and the back key
 * return to the right menu.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import antistatic.spinnerwheel.AbstractWheel;
import antistatic.spinnerwheel.OnWheelChangedListener;
import antistatic.spinnerwheel.OnWheelClickedListener;
import antistatic.spinnerwheel.WheelVerticalView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.AbstractWheelTextAdapter;
import app.fragments.CheetahBaseFragment;
import model.BottomBoxState;
import model.FilterType;
import common.FragmentType;
import results.TaskResult;

public class BottomBoxFilterFragment extends CheetahBaseFragment<BottomBoxState> implements android.view.View.OnClickListener {

	private Button cancelButton;
	private Button doneButton;

	FilterType filterType;

	private boolean active = false;
	/**
	 * Index of the row the wheel last moved to. It is overwritten on every wheel change and
	 * carried across configuration changes through BottomBoxState.
	 */
	protected int currentItem = 0;

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_barrel_filter_bottom_box;
	}

	/**
	 * The raw list must hold strings, because it is stored with putStringArrayList and the adapter
	 * casts each item to CharSequence. currentItem is used only when no saved state exists.
	 */
	public static BottomBoxFilterFragment newInstance(ArrayList stringData, FilterType filterType, int currentItem) {
		Bundle args = new Bundle();
		args.putStringArrayList("items", stringData);
		args.putSerializable("type", filterType);
		args.putInt("currItem", currentItem);
		BottomBoxFilterFragment frag = new BottomBoxFilterFragment();
		frag.setArguments(args);
		return frag;
	}

	@Override
	public FragmentType getFragmentType() {
		return FragmentType.BottomBox;
	}

	@Override
	public String getName() {
		return "FilterByDateFragment";
	}

    @Override
    public boolean onMenuItemSelected(MenuItem item) {
        return false;
    }

    @Override
    public boolean usesRightMenu() {
        return false;
    }

    @Override
    public void onApplicationSelected(RApplication application) {

    }

    @Override
    public void onLastComment(int postId, String name, String string, String imageUri) {

    }

    @Override
    public void onRightMenuResult(int menuResultCode, List data) {

    }

    @Override
    public void onRefreshFeed(String value) {

    }

	@Override
	public void onActivityResumed() {

	}

	@Override
	public void onTaskCompleted(TaskResult result) {

	}

	@Override
	public void onClick(View v) {
		// Clicks are ignored until the controller exists and reports itself resumed, so a tap that
		// arrives during setup or teardown does nothing.
		if (v == null) {
			return;
		}

		if (controller == null) {
			return;
		}

		if (!controller.isResumed()) {
			return;
		}

		// Buttons are matched by comparing view ids with the fields that restoreState fills in.
		if (v.getId() == this.cancelButton.getId()) {
			this.dismissPicker();
		} else if (v.getId() == this.doneButton.getId()) {
			this.applySelection();
		}

	}

	/**
	 * Wheel adapter over the raw option list; each row inflates barrel_item and shows the item's
	 * text in its name view.
	 */
	private class BarrelItemAdapter extends AbstractWheelTextAdapter {

		private List items;

		protected BarrelItemAdapter(Context context, List items) {
			super(context, R.layout.barrel_item, R.id.name);
			this.items = items;
		}

		@Override
		public int getItemsCount() {
			return items.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return (CharSequence) items.get(index);
		}

	}

    @Override
    public void onPermissionResult(String permission, boolean granted) {

	}

	@Override
	protected void restoreState(BottomBoxState state) {
		super.restoreState(state);

		if (state != null) {
			currentItem = state.currentItem;
		}

		cancelButton = (Button) this.getView().findViewById(R.id.cancel);
		doneButton = (Button) this.getView().findViewById(R.id.done);
		cancelButton.setOnClickListener(this);
		doneButton.setOnClickListener(this);

		AbstractWheel barrel = (WheelVerticalView) this.getView().findViewById(R.id.barrel);
		barrel.setVisibleItems(5);

		ArrayList stringOptions = this.getArguments().getStringArrayList("items");
		filterType = (FilterType) this.getArguments().getSerializable("type");

		barrel.setViewAdapter(new BarrelItemAdapter(this.getActivity(), stringOptions));
		// Every scroll step overwrites currentItem, so Done applies the row the wheel last moved
		// to.
		barrel.addChangingListener(new OnWheelChangedListener() {
			@Override
			public void onChanged(AbstractWheel wheel, int oldValue, int newValue) {
				currentItem = newValue;
			}
		});

		// Tapping a row applies the selection at once, using currentItem as last set by the change
		// listener rather than itemIndex.
		barrel.addClickingListener(new OnWheelClickedListener() {
			@Override
			public void onItemClicked(AbstractWheel wheel, int itemIndex) {
				applySelection();
			}

		});

		// Saved state wins over the argument. For example, with currItem 2 in the arguments and 4
		// saved, the wheel reopens on row 4.
		barrel.setCurrentItem(state != null ? currentItem : this.getArguments().getInt("currItem"));
	}

	@Override
	protected BottomBoxState packNonConfigurationData() {
		BottomBoxState state = super.packNonConfigurationData();
		// Copies the live index into the state object created by the base class.
		state.currentItem = currentItem;
		return state;
	}

	protected void dismissPicker() {
		controller.showRightMenu();
	}

	protected void applySelection() {
		controller.showItemMenu(currentItem, filterType);
	}

	@Override
	protected BottomBoxState createStateWrapper() {
		return new BottomBoxState();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back acts like Cancel and the event is consumed; any other key is left unhandled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			controller.showRightMenu();
			return true;
		}
		return false;
	}
}
