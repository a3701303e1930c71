package app.controller;

import android.os.Bundle;

import app.contact.ActivityState;
import app.ui.BaseView;
import state.FragmentState;

/**
 * Keeps the state of an activity and of its fragments across recreation, by name, and knows the
 * view it currently serves.
 */
public interface FragmentStateStore {

    void attachController(BaseView controller);

    void detachController();

    void setActivityState(ActivityState activityState);

    /**
     * Hands the activity state over once: a second call returns null.
     */
    ActivityState getActivityState();

    void putFragmentState(FragmentState fragmentState, String tag);

    /**
     * The state stored under the tag; it stays stored.
     */
    FragmentState getState(String tag);

    /**
     * The state stored under the tag, which is removed.
     */
    FragmentState takeState(String tag);

    /**
     * The bundle stored under the tag, which is removed.
     */
    Bundle takeBundle(String tag);
}
