package l1;

import java.util.List;

import app.result.TaskType;
import results.TaskResult;

/**
 * Result of loading the options of the calendar filters: the first filter's labels and ids, and
 * the second filter's labels.
 */
public class CalendarFilterResult extends TaskResult {
    private final List<String> filter1Options;
    private final List<Object> filter1Ids;
    private final List<String> filter2Options;

    public CalendarFilterResult(String receiver, String taskName, TaskType type, boolean success,
                                List<String> filter1Options, List<Object> filter1Ids,
                                List<String> filter2Options) {
        super(receiver, taskName, type, success);
        this.filter1Options = filter1Options;
        this.filter1Ids = filter1Ids;
        this.filter2Options = filter2Options;
    }

    public List<String> getFilter1Options() {
        return filter1Options;
    }

    public List<Object> getFilter1Ids() {
        return filter1Ids;
    }

    public List<String> getFilter2Options() {
        return filter2Options;
    }
}
