/*
 * Base for one step of a registration flow: clicking the bt_next button calls the subclass's
 * onNextClicked, and a progress dialog and an info dialog report ongoing work and outcomes.
 * loading, infoShown, savedFlag and savedValue survive configuration changes:
 * packNonConfigurationData writes them into the FragmentState and loadNonConfigurationData reads
 * them back. onStart calls restoreProgress, which reopens the progress dialog when loading is set.
 * onStop removes the button listener and closes the progress dialog but keeps loading, so a step
 * paused mid-request shows progress again when it restarts.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;

import app.fragments.BaseCheetahFragment;
import app.helper.NetworkUtils;
import controllers.StepListener;
import state.FragmentState;
import app.ui.ItemView;

public abstract class RegistrationStepFragment extends BaseCheetahFragment<FragmentState> implements View.OnClickListener, StepListener {

    /**
     * The fragment's controller cast to ItemView in restoreFromState.
     */
    protected ItemView regController;
    protected String savedValue;

    protected DialogFragment infoDialog;
    protected Button nextButton;

    /**
     * Set by showProgress and cleared only by dismissProgress(false).
     */
    protected boolean loading = false;
    protected boolean infoShown = false;
    protected boolean savedFlag = false;

    /** The last outcome shown to the user, and whether it was a failure. */
    protected String message;
    protected boolean registrationFailed = false;

    @Override
    public void onClick(View v) {
        this.onNextClicked();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The button is looked up again on each start because onStop sets the field to null.
        nextButton = (Button)this.getView().findViewById(R.id.bt_next);
        nextButton.setOnClickListener(this);
        this.restoreProgress();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (nextButton != null) {
            nextButton.setOnClickListener(null);
            nextButton = null;
        }
        // Passing true keeps loading set, so restoreProgress shows the dialog again on the next
        // onStart.
        dismissProgress(true);
    }

    /**
     * Empty hook for subclasses.
     */
    protected void onRegistrationReset() {}

    @Override
    protected void loadNonConfigurationData(FragmentState state) {
        super.loadNonConfigurationData(state);
        infoShown = state.infoShown;
        loading = state.loading;
        savedFlag = state.savedFlag;
        savedValue = state.savedValue;
    }

    @Override
    protected void restoreFromState(FragmentState state) {
        super.restoreFromState(state);

        try {
            // If controller is not an ItemView, a ClassCastException is thrown whose message
            // starts with the activity's string form.
            regController = (ItemView)controller;
        } catch (ClassCastException e) {
            throw new ClassCastException(getActivity().toString() + " IRegFragmentController");
        }
        nextButton = (Button)this.getView().findViewById(R.id.bt_next);
        nextButton.setOnClickListener(this);
        // Only the text colour changes to the disabled colour; the click listener stays attached.
        nextButton.setTextColor(DCApplication.getInstance().getColor(R.color.disabled_button));
        attachTouchListener(getView().findViewById(R.id.container));
    }

    @Override
    protected FragmentState packNonConfigurationData() {
        FragmentState state = super.packNonConfigurationData();
        state.savedFlag = savedFlag;
        state.loading = loading;
        state.infoShown = infoShown;
        state.savedValue = savedValue;

        return state;
    }

    @Override
    public void restoreProgress() {
        if (loading) this.showProgress();
    }

    protected abstract void onNextClicked();

    protected abstract int getProgressMessage();

    // Hides the keyboard when any view other than an EditText is touched
    public void attachTouchListener(View view) {
        if (view == null) return;

        if (!(view instanceof EditText)){
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    NetworkUtils.hideKeyboard(getActivity());
                    // Returning false leaves the touch unconsumed, so the view still handles it as
                    // usual.
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup)
        {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++){
                View innerView = ((ViewGroup) view).getChildAt(i);
                attachTouchListener(innerView);
            }
        }
    }

    protected void showInfoDialog(boolean canGoBack, CharSequence message)
    {
        infoShown = true;
        // The dialog is not cancelable. commitAllowingStateLoss lets it be added even after the
        // fragment manager has saved its state. Nothing shown here clears infoShown again.
        infoDialog = DCApplication.getDialogFactory().createInfoDialog(message.toString(), canGoBack);
        infoDialog.setCancelable(false);
        FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
        transaction.add(infoDialog, "infoDialog");
        transaction.commitAllowingStateLoss();
    }

    public void showProgress() {
        // loading is set before the activity checks, so a request started while the activity is
        // unavailable still gets its progress dialog later through restoreProgress.
        loading = true;
        Activity activity = getActivity();
        if (activity == null)  return;
        if (activity.isFinishing()) return;

        if (activity.isDestroyed()) return;

        // At most one progress dialog is created; a call while one exists changes nothing.
        if (this.progressDialog == null) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            View dialogView = getLayoutInflater().inflate(R.layout.progress_dialog, null);
            ((TextView)dialogView.findViewById(R.id.loading_msg)).setText(getProgressMessage());
            builder.setView(dialogView);
            progressDialog = builder.create();
            progressDialog.show();
        }
    }

    /**
     * With paused true, the dialog closes but loading stays set so it can be restored; with false,
     * the work counts as finished.
     */
    public void dismissProgress(boolean paused) {
        if (getActivity() != null) {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }

        if (!paused) {
            loading = false;
        }
    }
}
