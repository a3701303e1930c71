package navigation;

import controllers.CheetahActivityCallbacks;

/**
 * The app's history of screens that a replaced screen is pushed onto (app.contact.FragmentBackStack).
 */
public interface ScreenHistory {
    void push(CheetahActivityCallbacks current);
}
