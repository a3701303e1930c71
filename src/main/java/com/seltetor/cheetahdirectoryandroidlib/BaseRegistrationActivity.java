/*
 * Drives a two-step flow, registration then activation, by swapping RegistrationFragment2 and
 * ActivationFragment, with flowMode recording which step is current. The activity attaches itself
 * to the inherited state keeper as controller and launches background tasks through it. Task
 * results come back in hasPermission, which forwards each result to the step fragment registered
 * through addListener or to handleTaskResult. Pending results are flushed after each resume, and
 * the controller is detached on destroy.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.fragment.ActivationFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.RegistrationFragment2;

import app.contact.ActivityState;
import screen.FlowMode;
import app.ui.ItemView;

import navigation.FragmentNavigator;

import app.task.BackgroundTask;

import results.TaskResult;

import controllers.CheetahActivityCallbacks;
import controllers.StepListener;

import state.FragmentState;

public abstract class BaseRegistrationActivity<AT extends ActivityState, FT extends FragmentState>
        extends BaseLoginStateManagingActivity<AT, FT> implements ItemView {

    /**
     * Decides which fragment and tag createCurrentFragment and getCurrentTag return. reload resets
     * it to Registration, and showEmpty switches it to Activation.
     */
    protected FlowMode flowMode = FlowMode.Registration;

    protected boolean initialized = false;

    /**
     * The step fragment registered through addListener. It is null until one registers and after
     * it unregisters.
     */
    protected StepListener actionTaker;

    public abstract void handleTaskResult(TaskResult result);

    @Override
    protected void onStateReady(ActivityState state) {
        // The saved state is not used here. Only the layout is set, and this activity is attached
        // to the keeper so task results reach it.
        setContentView(R.layout.activity_directory_entry_point);
        this.stateKeeper.attachController(this);
    }

    @Override
    protected ActivityState getCurrentState() {
        // A fresh state from createState is saved, not a copy of the current one.
        return createState();
    }

    @Override
    protected void saveCurrentState() {
        super.saveCurrentState();
        // The step's own state is stored under its name, alongside the activity state.
        if (actionTaker != null) {
            this.stateKeeper.putFragmentState(actionTaker.packState(),
                    actionTaker.getName());
        }
    }

    @Override
    public void reload() {
        // Session data is cleared before returning to registration.
        session.clearSession();
        flowMode = FlowMode.Registration;
        // With more than one back-stack entry, the top entry is popped. Otherwise a new
        // registration fragment replaces the current one.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            replaceFragment(new RegistrationFragment2(), "registration");
        }
    }

    protected Fragment createCurrentFragment() {
        if (flowMode == FlowMode.Registration) {
            return new RegistrationFragment2();
        }
        return new ActivationFragment();
    }

    protected String getCurrentTag() {
        if (flowMode == FlowMode.Registration) {
            return "registration";
        }
        return "activation";
    }

    public void replaceFragment(Fragment fragment, String tag) {
        if (actionTaker != null) {
            // The current step is told first, before it is swapped out.
            actionTaker.onReplace();
        }
        // Same as showFragment, except that the last argument to FragmentNavigator.navigate is
        // false here and true there.
        FragmentNavigator.navigate(fragment, getSupportFragmentManager(), tag,
                false, false);
    }

    @Override
    public void setError(String error) {

    }

    @Override
    public void setVisible(boolean visible) {

    }

    @Override
    public void showEmpty() {
        flowMode = FlowMode.Activation;
        showFragment(new ActivationFragment(), "activation");
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        if (actionTaker != null) {
            actionTaker.onReplace();
        }
        FragmentNavigator.navigate(fragment, getSupportFragmentManager(), tag,
                false, true);
    }

    @Override
    public void addObserver(BackgroundTask task) {
        this.stateKeeper.launchTask(task);
    }

    @Override
    public boolean hasPermission(TaskResult result) {
        // Example: a result owned by the current step goes to its onTaskCompleted and returns
        // true. One owned by this activity goes to handleTaskResult and returns false, as does a
        // result owned by anyone else.
        if (this.actionTaker != null
                && this.actionTaker.getName().equals(result.getOwnerName())) {
            actionTaker.onTaskCompleted(result);
            return true;
        }
        if (result.getOwnerName().equals(getName())) {
            handleTaskResult(result);
        }
        return false;
    }

    @Override
    public void addListener(CheetahActivityCallbacks controller) {
        try {
            actionTaker = (StepListener) controller;
        } catch (ClassCastException e) {
            // Controllers that are not a StepListener are rejected with a ClassCastException
            // naming them.
            throw new ClassCastException(controller.toString()
                    + " must implement IRegActionTaker");
        }
    }

    @Override
    public void removeListener(CheetahActivityCallbacks controller) {
        // Cleared only when the same controller unregisters, so a newer step stays registered when
        // an older one leaves.
        if (actionTaker == controller) {
            actionTaker = null;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Checked after the default back handling: once one or no entries remain, the activity
        // finishes.
        if(getSupportFragmentManager().getBackStackEntryCount() <=1) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // Detached before the superclass destroy, so the keeper drops this instance as its
        // controller.
        this.stateKeeper.detachController();
        super.onDestroy();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        if (this.actionTaker != null) {
            // Results held while paused are delivered to the step fragment's name if one is
            // registered, otherwise to this activity's name.
            this.stateKeeper.flushPendingResults(this.actionTaker.getName());
        } else {
            this.stateKeeper.flushPendingResults(this.getName());
        }
    }

}
