package results;

import androidx.core.util.Pair;

import java.util.List;

import app.result.TaskType;

/**
 * Result of loading the options of a filter menu. The feed filters use the group and type names;
 * the contacts filters use the positions and position groups, as labels paired with values, and
 * whether only favourites are offered.
 */
public class FilterTaskResult extends TaskResult {
    // The feed reads the group names (a List<String>), the contacts menu the group values and labels (a Pair).
    private final Object groups;
    private final List<String> types;
    private final Pair<List<String>, List<String>> positions;
    private final Pair<List<String>, List<String>> positionGroups;
    private final boolean favoritesOnly;
    private boolean hasFilters;

    public FilterTaskResult(String receiver, String taskName, TaskType type, boolean success,
                            Object groups, List<String> types,
                            Pair<List<String>, List<String>> positions,
                            Pair<List<String>, List<String>> positionGroups,
                            boolean favoritesOnly) {
        super(receiver, taskName, type, success);
        this.groups = groups;
        this.types = types;
        this.positions = positions;
        this.positionGroups = positionGroups;
        this.favoritesOnly = favoritesOnly;
    }

    /**
     * The feed filters' result: the group and type names, and whether the feed's prefilters apply.
     */
    public FilterTaskResult(String receiver, String taskName, TaskType type, boolean success,
                            List<String> groups, List<String> types, boolean hasFilters) {
        this(receiver, taskName, type, success, groups, types, null, null, false);
        this.hasFilters = hasFilters;
    }

    @SuppressWarnings("unchecked")
    public <T> T getGroups() {
        return (T) groups;
    }

    public List<String> getTypes() {
        return types;
    }

    public Pair<List<String>, List<String>> getPositions() {
        return positions;
    }

    public Pair<List<String>, List<String>> getPositionGroups() {
        return positionGroups;
    }

    public boolean isFavoritesOnly() {
        return favoritesOnly;
    }

    public boolean hasFilters() {
        return hasFilters;
    }
}
