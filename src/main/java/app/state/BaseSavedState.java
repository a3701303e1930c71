package app.state;

import state.FragmentState;

/**
 * State of a paged list fragment: selection, expanded rows, category, paging and refresh flags.
 */
public class BaseSavedState extends FragmentState {
    public long[] selectedIds;
    public long[] expandedIds;
    public String categoryId;
    public String categoryName;
    public boolean loadFinished;
    public boolean autoRefresh;
    public boolean refreshing;
    public int pageNumber;
    public boolean isLoading;
}
