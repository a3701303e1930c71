/*
 * Keeps login-flow activity state in a headless TaskFragment tagged state_keeper, which also
 * serves as the ControllerHost. onCreate finds or adds that fragment. It hands onStateReady the
 * saved ActivityState only when the fragment already existed, and onPause writes getCurrentState
 * back into it.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.seltetor.cheetahdirectoryandroidlib.activity.BaseCheetahLoginActivity;

import app.contact.ActivityState;
import app.tasks2.TaskFragment;

import controllers.ControllerHost;

import state.FragmentState;

public abstract class BaseLoginStateManagingActivity<AT extends ActivityState, FT extends FragmentState>
    extends BaseCheetahLoginActivity {

    protected ControllerHost stateKeeper;

    /**
     * attach the state keeper
     * @return true if state keeper exists
     */
    private boolean attachStateKeeper() {
        FragmentManager fm = getSupportFragmentManager();
        Fragment stateFragment = fm.findFragmentByTag("state_keeper");
        // Finding the tag means a keeper from an earlier instance exists, so its state is
        // restored. Otherwise a new keeper is added and nothing is restored.
        boolean restoringState = stateFragment != null;
        if (stateFragment == null) {
            stateFragment = new TaskFragment();
            // The add is committed asynchronously, but stateKeeper refers to the new instance
            // right away.
            fm.beginTransaction().add(stateFragment,
                "state_keeper").commit();
        }
        try {
            stateKeeper = (ControllerHost) stateFragment;
        } catch (ClassCastException e) {
            // A fragment under the tag that is not a ControllerHost fails here with a message
            // naming it.
            throw new ClassCastException(
                stateFragment
                    + " should implement ITaskAndStateKeeper intefrace");
        }
        return restoringState;
    }


    protected abstract ActivityState createState();

    protected abstract void onStateReady(ActivityState state);

    protected abstract ActivityState getCurrentState();

    /**
     * Saves the current activity state through the state keeper
     */
    protected void saveCurrentState() {
        stateKeeper.setActivityState(getCurrentState());
    }

    protected boolean resumed = false;

    // isResumed() is Activity's own: since API 35 it is public and final there, so it can't be declared here.

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean restoringState = this.attachStateKeeper();
        ActivityState savedState = null;
        if (restoringState) {
            savedState = stateKeeper.getActivityState();
        }
        // On a fresh start onStateReady receives null, so subclasses must build their own state.
        this.onStateReady(savedState);
    }

    @Override
    protected void onPause() {
        this.resumed = false;
        // Saving on every pause keeps the keeper's copy current before the activity can be stopped
        // or destroyed.
        saveCurrentState();
        super.onPause();
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        this.resumed = true;
    }

}
