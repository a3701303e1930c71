package com.seltetor.cheetahdirectoryandroidlib.fragment;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.seltetor.cheetahdirectoryandroidlib.R;

import app.ui.ItemView;
import controllers.CheetahActivityCallbacks;
import controllers.StepListener;
import handler.ChangesHandler;
import navigation.FragmentNavigator;
import state.FragmentState;

/**
 * Test host of the sign-up steps until DirectoryEntryPoint is in the build: what the steps ask of it,
 * as BaseRegistrationActivity does it (tasks through the "state_keeper" TaskFragment, results to
 * the step, the info dialog's OK to the step, showEmpty moves on to activation).
 */
public class SignUpHost extends FeedHost implements ItemView, ChangesHandler.DialogCallback {
    StepListener step;
    boolean activationShown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_directory_entry_point);
        FragmentNavigator.navigate(new RegistrationFragment2(), getSupportFragmentManager(), "registration", false, false);
    }

    @Override public void addListener(CheetahActivityCallbacks c) { super.addListener(c); step = (StepListener) c; }
    @Override public void removeListener(CheetahActivityCallbacks c) { super.removeListener(c); if (step == c) step = null; }
    @Override public boolean isViewActive() { return getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED); }
    @Override public void showEmpty() { activationShown = true; }
    @Override public void onInfoDialogOk(DialogFragment dialog, boolean checked) { step.onInfoDialogOkClick(checked); }
    @Override public void onInfoDialogGetHelp(DialogFragment dialog, boolean checked) { step.onInfoDialogGetHelpClick(); }
    @Override public boolean onDialogOkClick(DialogFragment dialog, String userInput) { return true; }
    @Override public void onDialogItemSelected(DialogFragment dialog, int position) { step.onUserSelected(position); }
    @Override public String getName() { return "SignUpHost"; }
    @Override public Long getUserId() { return null; }
    @Override public String getToken() { return null; }
    @Override public FragmentState getState(String tag) { return null; }
    @Override public void setState(String tag, FragmentState state) { }
    @Override public FragmentState loadState(String tag) { return null; }
    @Override public void setItemId(Long item) { }
    @Override public void reload() { }
    @Override public void showTitle(String subtitle) { }
    @Override public void refreshItem() { }
    @Override public void showFragment(Fragment fragment, String tag) { }
}
