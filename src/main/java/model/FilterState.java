package model;

import java.util.List;

/**
 * State of the feed and calendar filter menus: the option lists loaded for them.
 */
public class FilterState extends FragmentState2 {
    // Feed filters
    public List<String> groupOptions;
    public List<String> typeOptions;

    // Calendar filters
    public List<String> filter1Options;
    public List<Object> filter1Ids;
    public List<String> filter2Options;
}
