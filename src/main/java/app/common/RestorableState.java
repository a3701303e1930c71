package app.common;

import java.util.List;

import app.model.GroupInfo;
import state.FragmentState;

/**
 * State of the navigation menu: its item lists.
 */
public class RestorableState extends FragmentState {
    public List<GroupInfo> bottomItems;
    public List<GroupInfo> extraItems;
    public List<GroupInfo> pinnedItems;
}
