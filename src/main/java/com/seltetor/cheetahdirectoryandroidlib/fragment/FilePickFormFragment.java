/*
 * A dialog form for posting an item, photo or file to a group, with the kind fixed by the
 * PostAction in its arguments. onCreate reads the arguments. restoreFromState then takes the views
 * of the matching layout, hooks up the text watchers, loads or preselects the groups shown in the
 * spinner, and replays any saved name, description and picked file. The text watchers, the spinner
 * listener and onFilePickerResult keep the fields current, and packNonConfigurationData with
 * loadNonConfigurationData carry them across configuration changes. Submit validates the fields,
 * shows a progress bar and hands an UploadTask to the controller. onTaskCompleted then either
 * closes the form after requesting a feed sync, or restores the button and shows an error toast.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.facebook.drawee.view.SimpleDraweeView;
import com.filestack.android.Selection;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import app.fragments.CheetahDialogFragment;
import app.helpers.GroupDbHelper;
import model.FilePickFormState;
import common.FragmentType;
import app.feed.PostAction;
import app.sources.SourceRegistry;
import results.TaskResult;
import app.result.TaskType;
import upload.UploadTask;
import app.helper.IndicatorType;
import app.helper.NetworkUtils;

@SuppressLint("NewApi")
public class FilePickFormFragment extends CheetahDialogFragment<FilePickFormState> implements
		android.widget.AdapterView.OnItemSelectedListener, View.OnClickListener {

	private List groups;
	private List groupNames;
	private int selectedIndex;
	private String groupName;
	private String name;
	private String description;
	private Long groupId;

	private EditText nameEdit;
	private EditText descEdit;

	private Selection selectedFile;

	private SimpleDraweeView photoFrame;
	private TextView fileText;

	private PostAction postType;

	private Button submitButton;
	private Button backButton;
	private Spinner groupSpinner;
	private ProgressBar loadingBar;
	private ProgressBar photoProgress;

	private String photoUri;

	private Long myContactId;
	private String token;

	private int spinnerPosition;

	/**
	 * A null groupId leaves the key absent, which onCreate reads as no preselected group.
	 * myContactId is unboxed by putLong, so it must not be null.
	 */
	public static FilePickFormFragment newInstance(PostAction type, Long groupId, Long myContactId, String token) {
		FilePickFormFragment frag = new FilePickFormFragment();
		Bundle args = new Bundle();
		args.putSerializable("type", type);
		if (groupId != null) {
			args.putLong("groupId", groupId);
		}
		args.putLong("myContactId", myContactId);
		args.putString("token", token);
		frag.setArguments(args);
		return frag;
	}

	private void submitPost() {
		// A POST needs both a name and a description, a PHOTO or FILE needs a picked file, and
		// every kind needs a group. Empty text arrives here as null, because the text watchers
		// convert it.
		if (((this.postType == PostAction.POST) && (this.name == null || this.description == null)) ||
				((this.postType == PostAction.PHOTO || this.postType == PostAction.FILE) && this.selectedFile == null) ||
				this.groupId == null) {

			// The message comes from the first failing check in the order file, name, description,
			// group. For example, a POST with a name but no description shows desc_field_error.
			int error = R.string.name_field_error;
			if ((this.postType == PostAction.PHOTO || this.postType == PostAction.FILE) && this.selectedFile == null) {
				error = R.string.file_field_error;
			} else if ((this.postType == PostAction.POST) && this.name == null) {
				error = R.string.name_field_error;
			} else if ((this.postType == PostAction.POST) && this.description == null) {
				error = R.string.desc_field_error;
			} else if (this.groupId == null) {
				error = R.string.group_id_error;
			}
			Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
			return;
		}

		// The submit button stays hidden behind the progress bar until onTaskCompleted reports
		// back.
		setSubmitState(IndicatorType.ProgressBar);

		// The task is keyed by this fragment's name, carries the picked file plus an AppSubItem
		// built from the current fields, and is registered with the controller through
		// addObserver.
		UploadTask task = new UploadTask(this.getName(), TaskType.UploadItem, myContactId, token, postType, selectedFile, groupId, buildAppSubItem());
		this.controller.addObserver(task);
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long arg3) {
		// The position indexes groups directly, which relies on groupNames being built from groups
		// in the same order.
		selectedIndex = position;
		if (groups != null) {
			groupName = ((Group) groups.get(position)).getName();
			this.groupId = ((Group) groups.get(position)).getGroupId();
		}
	}

	/**
	 * Disabling the spinner and clearing its background makes it read as a fixed label.
	 */
	private void hideGroupSpinner() {
		groupSpinner.setEnabled(false);
		groupSpinner.setBackground(null);
	}

	/**
	 * Builds one-entry groups and groupNames lists from the preselected id, so the spinner shows
	 * only that group. The name is null if the lookup failed.
	 */
	private void preselectGroup() {
		groupName = loadGroupName(groupId);

		this.groupNames = new ArrayList<String>(1);
		this.groups = new ArrayList<Group>(1);
		Group temp = new Group();
		temp.setGroupId(groupId);
		temp.setName(groupName);
		this.groups.add(temp);
		this.groupNames.add(groupName);
	}

	/**
	 * Copies the saved fields back before the views are rebuilt. groupId is not among them; it
	 * comes from the arguments or from the saved spinner position.
	 */
	@Override
	protected void loadNonConfigurationData(FilePickFormState state) {
		super.loadNonConfigurationData(state);
		groupName = state.groupName;
		this.groups = state.groups;
		this.name = state.name;
		this.description = state.description;
		this.groupNames = state.groupNames;
		this.selectedIndex = state.selectedIndex;
		this.selectedFile = state.selectedFile;
		this.photoUri = state.photoUri;

		this.spinnerPosition = state.spinnerPosition;
	}

	@Override
	protected void restoreFromState(FilePickFormState state) {
		super.restoreFromState(state);
		loadingBar = (ProgressBar) getView().findViewById(R.id.loading_pbar);
		submitButton = (Button) getView().findViewById(R.id.submit);
		submitButton.setOnClickListener(this);
		backButton = (Button) getView().findViewById(R.id.back_btn);
		backButton.setOnClickListener(this);
		groupSpinner = (Spinner) getView().findViewById(R.id.group_text);
		nameEdit = (EditText) getView().findViewById(R.id.name_edit);
		// The photo layout has photo_frame and its progress bar, while the other layout has
		// file_text and desc_edit, so each later branch touches only the views of its own layout.
		if (this.postType == PostAction.PHOTO) {
			photoFrame = (SimpleDraweeView) getView().findViewById(R.id.photo_frame);
			photoProgress = (ProgressBar) getView().findViewById(R.id.loading_photo_pbar);

			if (photoUri != null) {
				photoFrame.setImageURI(photoUri);
			}
			photoFrame.setOnClickListener(this);
		} else {
			fileText = (TextView) getView().findViewById(R.id.file_text);
			descEdit = (EditText) getView().findViewById(R.id.desc_edit);
		}
		// A plain post has no file, so its separator and file line are hidden.
		if (this.postType == PostAction.POST) {
			getView().findViewById(R.id.sep2).setVisibility(View.GONE);
			fileText.setVisibility(View.GONE);
		}
		if (this.postType == PostAction.FILE) {
			fileText.setOnClickListener(this);
		}

		nameEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				name = s.toString();
				// Empty text is stored as null, so submitPost's null checks treat a cleared field
				// as missing.
				if (name != null && name.length() == 0) {
					name = null;
				}
			}
		});
		// The photo layout has no description field.
		if (this.postType != PostAction.PHOTO) {
			descEdit.addTextChangedListener(new TextWatcher() {

				@Override
				public void afterTextChanged(Editable s) {
				}

				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				}

				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {
					description = s.toString();
					if (description != null && description.length() == 0) {
						description = null;
					}
				}
			});
		}

		// With a preselected group the user cannot switch groups.
		if (this.groupId != null) {
			hideGroupSpinner();
		}
		// This runs only on a fresh start; with saved state the lists come from
		// loadNonConfigurationData. Without a preselected group, all loadable groups are offered
		// and the first is chosen, and a single group also locks the spinner. For example, one
		// group A sets groupId to A's id and disables the spinner.
		if (state == null) {
			if (groupId == null) {
				this.groups = loadGroups();
				this.groupNames = groupNames(this.groups);

				if (this.groups != null && this.groups.size() > 0) {
					if (this.groups.size() == 1) {
						hideGroupSpinner();
					}
					groupName = ((Group) this.groups.get(0)).getName();
					this.groupId = ((Group) this.groups.get(0)).getGroupId();
				}
			} else {
				preselectGroup();
			}
		}
		// The adapter shows groupNames, whose order matches groups, so spinner positions line up
		// with the indexes used in onItemSelected.
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item,
				this.groupNames);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		groupSpinner.setAdapter(adapter);
		groupSpinner.setOnItemSelectedListener(this);

		// Restores groupId from the row recorded in onPause, bounded by the current list size.
		if (state != null && this.groups != null) {
			if (spinnerPosition >= 0 && spinnerPosition < groups.size()) {
				this.groupId = ((Group) groups.get(spinnerPosition)).getGroupId();
			}
		}

		// Setting the text fires the watchers, which write the same value back into the fields.
		if (this.name != null) {
			nameEdit.setText(this.name);
		}
		if (this.description != null) {
			descEdit.setText(this.description);
		}
		if (this.selectedFile != null && this.postType == PostAction.FILE) {
			fileText.setText(this.selectedFile.getName());
		}
		// Replays the saved pick so the photo preview or file name appears again.
		if (this.selectedFile != null) {
			onFilePickerResult(this.selectedFile);
		}

	}

	@Override
	protected FilePickFormState packNonConfigurationData() {
		FilePickFormState state = super.packNonConfigurationData();
		state.groupName = groupName;
		state.groups = this.groups;
		state.name = this.name;
		state.description = this.description;
		state.groupNames = this.groupNames;
		state.selectedIndex = this.selectedIndex;
		state.selectedFile = this.selectedFile;
		state.photoUri = this.photoUri;

		state.spinnerPosition = this.spinnerPosition;
		return state;
	}

	/**
	 * Collects the names in list order; a null list gives an empty list, not null.
	 */
	private List groupNames(List groups) {
		List names = new ArrayList();
		if (groups != null) {
			for (Iterator it = groups.iterator(); it.hasNext();) {
				names.add(((Group) it.next()).getName());
			}
		}
		return names;
	}

	@Override
	public FragmentType getFragmentType() {
		return FragmentType.FilePickForm;
	}

	@Override
	public String getSubtitle() {
		switch (postType) {
		case FILE:
			return getString(R.string.post_a_file);
		case POST:
			return getString(R.string.post);
		case PHOTO:
			return getString(R.string.post_a_photo);
		default:
			return super.getSubtitle();
		}
	}

	@Override
	public String getName() {
		return "FilePickForm";
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
	}

	@Override
	protected int getLayoutResId() {
		// The layout depends on postType, so postType must already be set when this is called.
		return postType == PostAction.PHOTO ? R.layout.fragment_filepick_form_photo : R.layout.fragment_filepick_form;
	}

	@Override
	public void onClick(View v) {
		if (v == null) {
			return;
		}

		if (controller == null) {
			return;
		}

		// Clicks are ignored unless the controller exists and its view is active.
		if (!controller.isViewActive()) {
			return;
		}

		// The file line calls openFilePicker with false and the photo frame with true.
		if (v.getId() == R.id.file_text) {
			this.controller.openFilePicker(false);
		} else if (v.getId() == R.id.photo_frame) {
			this.controller.openFilePicker(true);
		} else if (v.getId() == R.id.submit) {
			submitPost();
		} else if (v.getId() == R.id.back_btn) {
			this.controller.getHostActivity().onBackPressed();
		}
	}

	@Override
	public void onCreate(Bundle state) {
		super.onCreate(state);
		this.postType = ((PostAction) getArguments().getSerializable("type"));
		// A missing or non-positive group id means no group was preselected
		long groupId = getArguments().getLong("groupId", -1);
		this.groupId = groupId > 0 ? groupId : null;
		// getLong returns 0 when the key is absent.
		this.myContactId = getArguments().getLong("myContactId");
		this.token = getArguments().getString("token");
	}

	/**
	 * Returns null when the lookup throws; the error is only logged.
	 */
	protected String loadGroupName(Long groupId) {
		String groupName = null;

		try {
			groupName = GroupDbHelper.getGroupName(groupId);
		} catch (Exception e) {
			Log.e("FilePickForm", "Failed to load profile attributes", e);
		}
		return groupName;
	}

	/**
	 * FILE and PHOTO get the top-level groups that allow that upload kind for this contact, and
	 * any other kind gets getTopLevelGroups2(true). On an exception the error is logged and null
	 * is returned, which groupNames turns into an empty spinner.
	 */
	protected List loadGroups() {
		switch (postType) {
		case FILE:
		case PHOTO:
			try {
				return GroupDbHelper.getTopLevelGroupsWithUpload(postType, this.myContactId);
			} catch (Exception e) {
				Log.e("FilePickForm", "Failed to load profile attributes", e);
			}
			break;
		default:
			try {
                return GroupDbHelper.getTopLevelGroups2(true);
			} catch (Exception e) {
				Log.e("FilePickForm", "Failed to load profile attributes", e);
			}
			break;
		}
		return null;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key events are not consumed here, so back handling stays with the host.
		return false;
	}

	@Override
	public void onFilePickerResult(final Selection selection) {
		// The field is set even for a null selection, which clears any earlier pick.
		this.selectedFile = selection;
		if (selection != null) {
			// On the photo form the frame is swapped for a progress bar while the preview is
			// chosen.
			if (photoProgress != null && photoFrame != null) {
				photoProgress.setVisibility(View.VISIBLE);
				photoFrame.setVisibility(View.GONE);
			}
			if (fileText != null) {
				fileText.setText(selection.getName());
			} else {
				// Photo form: show a preview of the picked image or its source icon
				final String font = (selection.getUri() != null) ? selection.getUri().toString() : null;

				// Without a URI, a camera capture is shown from its local file path; otherwise the
				// provider's registered icon is shown, if one exists.
				if (font == null) {
					if ("camera".equalsIgnoreCase(selection.getProvider()) && selection.getPath() != null) {
						photoFrame.setImageURI("file://" + selection.getPath());
					} else {
						final Integer drawableId = SourceRegistry.getIconResource(selection.getProvider());
						if (drawableId != null) {
							photoFrame.setImageResource(drawableId);
						}
					}
				} else {
					Log.d("FilePickForm", font);
					photoFrame.setImageURI(font);
				}
				photoProgress.setVisibility(View.GONE);
				photoFrame.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Closes the soft keyboard for whichever view has focus; nothing happens if no view has focus.
	 */
	private void hideKeyboard() {
		View view = getActivity().getCurrentFocus();
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onTaskCompleted(TaskResult result) {
		// On success the feed sync is requested and a back key is sent to the host to close the
		// form. On failure the submit button returns, and the toast depends on whether the network
		// is reachable.
		if (result.isSuccess()) {
			hideKeyboard();
			SyncHelper.requestFeedSyncForContact(controller);
			controller.getHostActivity().onKeyDown(KeyEvent.KEYCODE_BACK, null);
		} else {
			setSubmitState(IndicatorType.Text);

			if (!NetworkUtils.isNetworkAvailable()) {
				Toast.makeText(getActivity(), R.string.error_check_connection, Toast.LENGTH_LONG).show();
			} else {
				Toast.makeText(getActivity(), R.string.api_server_error, Toast.LENGTH_SHORT).show();
			}
		}
	}

	@Override
	public void onPause() {
		// Records the spinner row before pausing, so packNonConfigurationData can save it and
		// restoreFromState can map it back to a groupId.
		spinnerPosition = groupSpinner.getSelectedItemPosition();

		super.onPause();
	}

	/**
	 * ProgressBar hides the submit button, keeping its space with INVISIBLE, and shows the loading
	 * bar; Text reverses both.
	 */
	private void setSubmitState(IndicatorType type) {
		switch (type) {
		case ProgressBar:
			submitButton.setVisibility(View.INVISIBLE);
			loadingBar.setVisibility(View.VISIBLE);
			break;
		case Text:
			submitButton.setVisibility(View.VISIBLE);
			loadingBar.setVisibility(View.INVISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds the record sent with the upload. A missing name becomes an empty string, the ids are
	 * set both as numbers and as strings, and the type string follows postType.
	 */
	private AppSubItem buildAppSubItem() {
		AppSubItem appItem = new AppSubItem();
		if (name != null) {
			appItem.setName(name);
		} else {
			appItem.setName("");
		}
		appItem.setAppKind(AppSubItem.APP_KIND.HTML.name());
		appItem.setPostedbyId("" + myContactId);
		appItem.setPostedContactId(myContactId);
		appItem.setPostedToExtGroupId("" + groupId);
		appItem.setPostedGroupId(groupId);
		appItem.setPostedToGroupName(groupName);
		appItem.setDescription(description);

		Date date = new Date();
		// The fixed pattern, US locale and UTC zone keep the timestamp independent of the device's
		// language and time zone settings.
		DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
		formatter.setTimeZone(TimeZone.getTimeZone("UTC"));

		appItem.setDate(formatter.format(date));

		if (postType == PostAction.PHOTO) {
			appItem.setType("photo");
		} else if (postType == PostAction.FILE) {
			appItem.setType("file");
		} else {
			appItem.setType("item");
		}

		return appItem;
	}

	@Override
	protected FilePickFormState createStateWrapper() {
		return new FilePickFormState();
	}

}
