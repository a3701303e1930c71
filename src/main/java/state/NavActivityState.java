package state;

import java.util.Map;

import app.contact.ActivityState;
import app.contact.FragmentBackStack;

/**
 * State of the navigation activity: its back stack, titles, bottom frame and stored extras.
 */
public class NavActivityState extends ActivityState {
    public FragmentBackStack backStack;
    public boolean bottomFrameShown;
    /** A deep link was still waiting when the state was taken. */
    public boolean doNotAutoNav;
    public String title;
    public String cachedTitle;
    public String cachedSubtitle;
    public Map<String, Integer> extrasMap;
    public boolean isConfigChanged;
}
