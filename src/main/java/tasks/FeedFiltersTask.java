package tasks;

import com.seltetor.cheetahdirectoryandroidlib.R;

import java.util.ArrayList;
import java.util.List;

import app.identity.ApplicationProvider;
import app.task.BackgroundTask;
import results.FilterTaskResult;

/**
 * Loads the choices of the feed filter menu named receiver: the names of the groups the feed items
 * of appIds (all feeds when null) were posted to, and the item types. Each list is led by the
 * "show all" entry at index 0, which the menu sends as no filter. hasFilters is handed back in the
 * result: it tells the menu whether the filters it was opened with still apply.
 */
public class FeedFiltersTask extends BackgroundTask {
    private final long[] appIds;
    private final boolean hasFilters;
    private List<String> groups;
    private List<String> types;

    public FeedFiltersTask(String receiver, long[] appIds, boolean hasFilters) {
        super(receiver);
        this.appIds = appIds;
        this.hasFilters = hasFilters;
    }

    @Override
    protected void runTask() {
        ApplicationProvider provider = new ApplicationProvider();
        groups = choices(provider.loadFeedSubGroups(appIds));
        types = choices(provider.loadSpotAppTypes(appIds));
        succeeded = true;
    }

    private List<String> choices(List<String> names) {
        List<String> list = new ArrayList<String>();
        list.add(getResourceString(R.string.filter_show_all));
        for (String name : names) {
            if (name != null) {
                list.add(name);
            }
        }
        return list;
    }

    @Override
    public void deliverResult() {
        if (listener != null) {
            listener.onResult(new FilterTaskResult(label, getTaskName(), getType(), succeeded, groups, types, hasFilters));
        }
    }
}
