package app.contact;

import app.helpers.DialogController;

/**
 * Data an activity hands to the state keeper and gets back when it is created again: the dialog it
 * was showing and whether the user asked for a reload.
 */
public class ActivityState {
    public DialogController reloadTracker;
    public boolean reloadedByUser;
}
