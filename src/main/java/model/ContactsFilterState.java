package model;

import androidx.core.util.Pair;

import java.util.List;

/**
 * State of the contacts filter menu. Each filter's data pairs its labels with its values.
 */
public class ContactsFilterState extends FragmentState2 {
    public Pair<List<String>, List<String>> filter1Data;
    public Pair<List<String>, List<String>> filter2Data;
    public Pair<List<String>, List<String>> filter3Data;
    public boolean favoritesOnly;
}
