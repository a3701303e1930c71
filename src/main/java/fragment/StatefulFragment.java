package fragment;

import model.FilterType;
import results.TaskResult;
import state.FragmentState;

/**
 * A right-hand menu fragment whose state the host keeps under its name, and which receives the
 * filter picked in the bottom box.
 */
public interface StatefulFragment {

    String getName();

    FragmentState packState();

    void onTaskCompleted(TaskResult result);

    void onFilterSelected(int index, FilterType type);
}
