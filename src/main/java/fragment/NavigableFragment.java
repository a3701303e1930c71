package fragment;

import androidx.fragment.app.Fragment;

import results.TaskResult;
import state.FragmentState;

/**
 * The navigation menu of the host: builds the fragment for a menu entry and keeps its state under
 * its name.
 */
public interface NavigableFragment {

    String getName();

    FragmentState packState();

    void onTaskCompleted(TaskResult result);

    /**
     * Whether the menu items are loaded, so navigation can go through the menu.
     */
    boolean isReady();

    /**
     * @return the fragment of the menu entry with this name (ignoring case), or null
     */
    Fragment findFragmentByName(String name);

    void refreshItems();

    void refreshItemsOnResume();

    void onGroupsSyncCompletedUIThread();
}
