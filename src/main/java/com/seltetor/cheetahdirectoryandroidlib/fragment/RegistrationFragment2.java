/*
 * Runs a login screen with an email field and a phone field, building on RegistrationFragment's
 * next button, progress display and info dialog. Focusing a field clears the other one and sets
 * loginType. loginType then decides what getInitialText returns, which analytics events are logged
 * and whether settings2 stores an email or a phone in onNextClicked. restoreFromState wires the
 * views and the pattern-based watchers for the next button. When a Registration result arrives,
 * handleRegistrationResult either stores the new STG and DC states and shows success, or logs the
 * failure and shows a message or opens the get-started page.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import common.FragmentType;
import state.FragmentState;
import app.prefs.PreferencesManager;
import app.model.ListItem;
import app.result.RegistrationResult;
import results.TaskResult;
import app.helper.Analytics;
import app.helper.ButtonEnablingWatcher;
import app.helper.NetworkUtils;

public class RegistrationFragment2 extends RegistrationFragment implements View.OnFocusChangeListener,
		View.OnKeyListener {
	/**
	 * Starts as EMAIL and changes only when a field gains focus.
	 */
	protected PreferencesManager.ActivationMethod loginType = PreferencesManager.ActivationMethod.EMAIL;
	protected PreferencesManager settings2 = new PreferencesManager();

	private EditText emailInput;
	private EditText phoneInput;

	/**
	 * Opens the get-started address in a viewer and shows a toast when no activity can handle it.
	 * Nothing opens while the fragment is detached.
	 */
	private void openGetStartedPage() {
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(getResources().getString(
							R.string.registration_get_started_address)));

			if (getActivity() != null) {
				startActivity(intent);
			}
		} catch (final ActivityNotFoundException ex) {
			Toast.makeText(getActivity(),
					R.string.no_activity, Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Set when a submit is started from the get-started button. A failure then opens the
	 * get-started page instead of the error dialog. The flag is cleared on success, on failure and
	 * when there is no network.
	 */
	boolean submitPending = false;

	private void hideKeyboard(final View view) {
		final InputMethodManager imm = (InputMethodManager) getActivity()
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
	}

	/**
	 * If the next button is clickable, tries a login first and remembers that it came from here.
	 * Otherwise it opens the get-started page straight away.
	 */
	private void onGetStartedClick(final View v) {
		if (nextButton == null) {
			return;
		}
		if (nextButton.isClickable()) {
			submitPending = true;
			onNextClicked();
		} else {
			openGetStartedPage();
		}
	}

	/**
	 * Editor action for the phone field. IME_ACTION_NEXT submits only when the next button is
	 * clickable, but the action is consumed either way, so the keyboard's default next-field move
	 * does not happen.
	 */
	private boolean handleEditorAction(final TextView v, final int actionId,
			final KeyEvent event) {
		if (nextButton == null) {
			return false;
		}
		if (actionId == EditorInfo.IME_ACTION_NEXT) {
			if (nextButton.isClickable()) {
				final InputMethodManager imm = (InputMethodManager) getActivity()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
				onNextClicked();
			}
			return true;
		}
		return false;
	}

	/**
	 * Reads the theme attribute's resource id (-1 if unset) and tints both icons with SRC_ATOP,
	 * which keeps each icon's shape and replaces its colour.
	 */
	private void applyIconTint() {
		final int[] attrsArray = new int[] { R.attr.regIconsColor };

		final TypedArray ta = getActivity().getTheme().obtainStyledAttributes(
				attrsArray);
		final int attrId = ta.getResourceId(0, -1);
		ta.recycle();

		final PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_ATOP;
		final int envelopeColor = (DCApplication.resolveColor(attrId));

		final ImageView envelope = (ImageView) getView().findViewById(
				R.id.envelope);
		final ImageView phone = (ImageView) getView().findViewById(R.id.phone);

		envelope.getDrawable().setColorFilter(envelopeColor, tintMode);
		phone.getDrawable().setColorFilter(envelopeColor, tintMode);
	}

	@Override
	protected PreferencesManager.ActivationMethod getDeviceInfo() {
		return loginType;
	}

	@Override
	protected Analytics.Event getRequestBuilder() {
		if (loginType.equals(PreferencesManager.ActivationMethod.PHONE)) {
			return Analytics.Event.LOGIN_BY_PHONE;
		} else {
			return Analytics.Event.LOGIN_BY_EMAIL;
		}
	}

	@Override
	protected String getInitialText() {
		if (loginType.equals(PreferencesManager.ActivationMethod.PHONE)) {
			return phoneInput.getText().toString();
		} else {
			return emailInput.getText().toString();
		}
	}

	@Override
	protected FragmentState createStateWrapper() {
		return new FragmentState();
	}

	protected Analytics.Event getLoginFailedType() {
		if (loginType.equals(PreferencesManager.ActivationMethod.PHONE)) {
			return Analytics.Event.LOGIN_BY_PHONE_FAILED;
		} else {
			return Analytics.Event.LOGIN_BY_EMAIL_FAILED;
		}
	}

	/**
	 * Hides the sign-up prompts only when self-registration is disallowed. The
	 * IllegalStateException from requireView is caught, so a call made before the view exists does
	 * nothing.
	 */
	protected void hideNotRegisteredViews() {
		if (!DCApplication.settings
				.isSelfRegistrationAllowed()) {
			try {
				final View notRegisteredText = requireView().findViewById(R.id.not_registered_text);
				if (notRegisteredText != null) {
					notRegisteredText.setVisibility(View.GONE);
				}
			} catch (final IllegalStateException e) {
				// view not created yet
			}

			try {
				final View getStartedFrame = requireView().findViewById(R.id.get_started_frame);
				if (getStartedFrame != null) {
					getStartedFrame.setVisibility(View.GONE);
				}
			} catch (final IllegalStateException e) {
				// view not created yet
			}
		}
	}

	protected void setupGetStarted() {
		hideNotRegisteredViews();

		try {
			final Button getStartedButton = (Button) requireView().findViewById(
					R.id.get_started);
			if (getStartedButton != null) {
				getStartedButton
						.setOnClickListener(new View.OnClickListener() {

							@Override
							public void onClick(final View v) {
								onGetStartedClick(v);
							}
						});
			}
		} catch (final IllegalStateException e) {
			// view not created yet
		}
	}

	/**
	 * item.isSelected marks success. The item's title carries the server message and its count
	 * carries the error code.
	 */
	protected void handleRegistrationResult(final ListItem item,
			final String result) {
		message = null;
		if (item.isSelected()) {
			// registration was successful
			final boolean newStg = settings2.isTmpStgState(); // new
																					// is
																					// STG?
			final boolean existingStg = settings2.isStgState();
			final boolean newDc = settings2.isTmpDcState(); // new
																				// is
																				// DC?

			Log.d("STG_STATE", "isTMPSTGOn = " + newStg + " isSTGOn = "
					+ existingStg);

			// Marks the STG database for clearing only when the new STG state differs from the
			// stored one.
			if (newStg != existingStg) { // clear DB if states
																// differ
				settings2.setStgDbClear(true);
			} else {
				settings2.setStgDbClear(false);
			}

			// Promotes the temporary STG and DC states to the current ones after a successful
			// registration.
			settings2.setStgState(newStg);
			settings2.setDcState(newDc);
			message = item.getTitle();

			if (message == null) {
				message = getString(R.string.feed_registered_successfully);
			}
			registrationFailed = false;
			submitPending = false;
			dismissProgress(false);
			showInfoDialog(true, message);
		} else {
			registrationFailed = true;
			message = item.getTitle();
			final int errorCode = item.getCount();
			if (message == null) {
				message = getString(R.string.feed_parser_unknown_err);
			}
			Analytics.logEvent(getLoginFailedType());

			dismissProgress(false);

			// For a submit started from get-started, the failure event is still logged, but the
			// page opens instead of the dialog.
			if (submitPending) {
				submitPending = false;
				openGetStartedPage();
				return;
			}
			// Error codes with an absolute value of 100 or more replace the server text with a
			// generic message plus the formatted code. For example, -116 gets the check-connection
			// text and -200 gets the server-down text, while -5 keeps the item's title.
			if (Math.abs(errorCode) >= 100) {
				if (errorCode == -116) {
					message = getString(R.string.error_check_connection);
				} else {
					message = getString(R.string.apache_down_msg);
				}
				final String networkError = NetworkUtils.formatErrorCode(errorCode);
				message += networkError;
			}
			showInfoDialog(false, message);
		}
	}

	@Override
	protected String getScreenName() {
		return "Login Request";
	}

	@Override
	public FragmentType getFragmentType() {
		return FragmentType.Registration;
	}

	@Override
	public String getName() {
		return "RegistrationFragment";
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.fragment_registration;
	}

	/**
	 * Detaches the focus listeners and drops both field references once the view is destroyed.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();

		if (emailInput != null) {
			emailInput.setOnFocusChangeListener(null);
		}

		if (phoneInput != null) {
			phoneInput.setOnFocusChangeListener(null);
		}
		emailInput = null;
		phoneInput = null;
	}

	/**
	 * Focusing one field empties the other. Setting the focused field's own text again runs its
	 * text watchers, so the next button follows the field that is now active.
	 */
	@Override
	public void onFocusChange(final View view, final boolean hasFocus) {
		if (view.getId() == R.id.edit_email && hasFocus) {
			phoneInput.setText(null);
			emailInput.setText(emailInput.getText().toString());
			loginType = PreferencesManager.ActivationMethod.EMAIL;

		} else if (view.getId() == R.id.edit_phone && hasFocus) {
			emailInput.setText(null);
			phoneInput.setText(phoneInput.getText().toString());
			loginType = PreferencesManager.ActivationMethod.PHONE;
		}
	}

	@Override
	public void onInfoDialogGetHelpClick() {
		try {
			final Intent intent = new Intent(Intent.ACTION_VIEW, Uri
					.parse(getResources().getString(
							R.string.registration_get_help_address)));

			if (getActivity() != null) {
				startActivity(intent);
			}
		} catch (final ActivityNotFoundException ex) {
			Toast.makeText(getActivity(),
					R.string.no_activity, Toast.LENGTH_LONG)
					.show();
		}
	}

	/**
	 * Enter or D-pad center on key down submits and consumes the event. Other keys and key-up
	 * events pass through.
	 */
	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER
					|| keyCode == KeyEvent.KEYCODE_ENTER) {
				onNextClicked();
				return true;
			}
		}
		return false;
	}

	/**
	 * Setting each field's text again reruns its watchers after a restart, so the next button
	 * state is refreshed.
	 */
	@Override
	public void onStart() {
		super.onStart();
		emailInput.setText(emailInput.getText());
		phoneInput.setText(phoneInput.getText());
	}

	/**
	 * Both fields share one window, so the email field's token is enough to hide the keyboard.
	 */
	@Override
	public void onStop() {
		super.onStop();
		hideKeyboard(emailInput);
	}

	/**
	 * Only Registration results are handled. Every other type is ignored.
	 */
	@Override
	public void onTaskCompleted(final TaskResult task) {
		switch (task.getType()) {
			case Registration:
				final RegistrationResult result = (RegistrationResult) task;
				handleRegistrationResult(result.getResponse(),
						result.getMessage());
				break;
            default:
                break;
		}
	}

	@Override
	protected void onRegistrationReset() {
		emailInput.setText(null);
		phoneInput.setText(null);
	}

	/**
	 * Calls the base restore first, then the get-started setup. After that it finds both fields
	 * and attaches the focus, key and editor listeners. The inline email editor listener mirrors
	 * handleEditorAction but hides the keyboard through the email field.
	 */
	@Override
	protected void restoreFromState(final FragmentState stateWrapper) {
		super.restoreFromState(stateWrapper);

		setupGetStarted();

		emailInput = (EditText) requireView().findViewById(R.id.edit_email);
		phoneInput = (EditText) requireView().findViewById(R.id.edit_phone);

		emailInput.setOnFocusChangeListener(this);
		phoneInput.setOnFocusChangeListener(this);

		emailInput.setOnKeyListener(this);
		phoneInput.setOnKeyListener(this);

		emailInput
				.setOnEditorActionListener(new TextView.OnEditorActionListener() {

					@Override
					public boolean onEditorAction(final TextView v,
							final int actionId, final KeyEvent event) {
						if (nextButton == null) {
							return false;
						}
						if (actionId == EditorInfo.IME_ACTION_NEXT) {
							if (nextButton.isClickable()) {
								final InputMethodManager imm = (InputMethodManager) getActivity()
										.getSystemService(
												Context.INPUT_METHOD_SERVICE);
								imm.hideSoftInputFromWindow(
										emailInput.getWindowToken(), 0);
								onNextClicked();
							}
							return true;
						}
						return false;
					}
				});
		phoneInput
				.setOnEditorActionListener(this::handleEditorAction);

		// Both watchers target the same next button, each checking its own field against the phone
		// pattern or the email pattern from the application.
		phoneInput.addTextChangedListener(new ButtonEnablingWatcher(getActivity(),
						R.id.bt_next, DCApplication.getInstance().getPhonePattern()));

		emailInput.addTextChangedListener(new ButtonEnablingWatcher(getActivity(),
						R.id.bt_next, DCApplication.getInstance().getEmailPattern()));

		applyIconTint();
	}

	/**
	 * Without a network this shows a toast, clears any pending get-started submit and returns
	 * before the base class runs.
	 */
	@Override
	protected void onNextClicked() {
		if (!NetworkUtils.isNetworkAvailable()) {
			final FragmentActivity activity = getActivity();
			if (activity != null) {
				Toast.makeText(activity,
						R.string.error_check_connection, Toast.LENGTH_LONG)
						.show();
			}
			submitPending = false;
			return;
		}
		InputMethodManager imm;
		// When clickable, stores only the active field's value and nulls the other, so settings2
		// keeps a single identifier. The base onNextClicked is called whether or not the button is
		// clickable.
		if (nextButton.isClickable()) {
			imm = (InputMethodManager) getActivity().getSystemService(
					Context.INPUT_METHOD_SERVICE);
			if (loginType == PreferencesManager.ActivationMethod.EMAIL) {
				final String email = getInitialText();
				settings2.setEmail(email);
				settings2.setPhone(null);
				imm.hideSoftInputFromWindow(emailInput.getWindowToken(), 0);
			} else {
				final String phone = getInitialText();
				settings2.setPhone(phone);
				settings2.setEmail(null);
				imm.hideSoftInputFromWindow(phoneInput.getWindowToken(), 0);
			}

		}
		super.onNextClicked();
	}
    @Override
    public void onUserSelected(int position) {

    }
}
