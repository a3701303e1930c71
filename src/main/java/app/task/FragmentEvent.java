package app.task;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionGroup;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.PositionType;

import java.util.ArrayList;
import java.util.List;

import results.FilterTaskResult;

/**
 * Loads the choices of the contacts filter menu named receiver: the groups (the sub-groups of
 * groupId, or the top-level groups without one), the position types and the position groups of
 * groupId. Each is a Pair of the values sent on apply (first) and the labels shown (second), led
 * by the "show all" entry at index 0, which the menu sends as no filter. The position filters are
 * offered when the group has position types.
 */
public class FragmentEvent extends BackgroundTask {
    private final Long groupId;
    private Pair<List<String>, List<String>> groups;
    private Pair<List<String>, List<String>> positions;
    private Pair<List<String>, List<String>> positionGroups;

    public FragmentEvent(String receiver, Long groupId) {
        super(receiver);
        this.groupId = groupId;
    }

    @Override
    protected void runTask() {
        AppDatabase db = AppDatabase.shared();
        groups = choices();
        List<? extends Group> groupList = groupId == null ? db.groupModel().getTopLevelGroups() : db.groupModel().getSubGroups(groupId);
        for (Group group : groupList) {
            groups.first.add(String.valueOf(group.getGroupId()));
            groups.second.add(group.getName());
        }
        positions = choices();
        positionGroups = choices();
        if (groupId != null) {
            for (PositionType type : db.positionTypeModel().getPositionTypesByGroupId(groupId)) {
                positions.first.add(String.valueOf(type.getPositionTypeId()));
                positions.second.add(type.getName());
            }
            for (PositionGroup positionGroup : db.positionGroupModel().getPositionGroupsByGroupId(groupId)) {
                positionGroups.first.add(String.valueOf(positionGroup.getPositionGroupId()));
                positionGroups.second.add(positionGroup.getName());
            }
        }
        succeeded = true;
    }

    private Pair<List<String>, List<String>> choices() {
        Pair<List<String>, List<String>> pair = new Pair<List<String>, List<String>>(new ArrayList<String>(), new ArrayList<String>());
        pair.first.add("");
        pair.second.add(getResourceString(R.string.filter_show_all));
        return pair;
    }

    @Override
    public void deliverResult() {
        if (listener != null) {
            listener.onResult(new FilterTaskResult(label, getTaskName(), getType(), succeeded, groups, null,
                    positions, positionGroups, positions != null && positions.first.size() > 1));
        }
    }
}
