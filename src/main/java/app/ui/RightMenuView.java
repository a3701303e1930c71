/*
 * Contract for the right-side menu view, built on BaseView. It shows item menus and option lists
 * for a filter type, clears filters and takes results by filter id. It also hosts fragments,
 * callbacks and menu fragments, restores or sets stateful fragment state, and has enter and exit
 * hooks.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import java.util.List;

import callbacks.CheetahFragmentCallbacks;
import fragment.NavigableFragment;
import fragment.StatefulFragment;
import model.FilterType;

public interface RightMenuView extends BaseView {

    void showItemMenu(int itemId, FilterType filterType);
    void clearFilters();
    void onRightMenuResult(int filterId, List listResult);
    void restoreState( StatefulFragment fragment);

    void showFragment(Fragment fragment, String tag);

    void addCallback( CheetahFragmentCallbacks fragment);

    void removeCallback( CheetahFragmentCallbacks fragment);

    boolean isResumed();

    void onEnter();
    void onExit();

    void showList(List listOptions, FilterType filterType, int id);

    void showRightMenu();

    void addMenu(NavigableFragment menuFragment);
    void removeMenu(NavigableFragment menuFragment);

    void setViewState(StatefulFragment fragment);

}
