package binders;

import android.view.View;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupHomeFragment;

import java.util.List;

import app.adapters.CompositeAdapter;
import app.adapters.InflatingArrayAdapter;

/**
 * Fills a group home: the group's child groups (or the top-level groups), each row with its name
 * and member count; a row's item is the Group itself, which the fragment opens when tapped.
 */
public final class GroupListBinder {

    private GroupListBinder() {
    }

    public static void bind(GroupHomeFragment fragment, int layoutId, Group group, List groups) {
        CompositeAdapter adapter = new CompositeAdapter();
        if (groups != null && !groups.isEmpty()) {
            adapter.addAdapter(new InflatingArrayAdapter(fragment.getActivity(), layoutId, groups) {
                @Override
                protected void bindView(Object item, View view, int i) {
                    ((TextView) view.findViewById(R.id.group_name)).setText(((Group) item).getName());
                    // the group's members as synced (the rows of the home's queries carry no count)
                    ((TextView) view.findViewById(R.id.member_count)).setText(String.valueOf(AppDatabase.shared().contactModel().countContactsInGroup(((Group) item).getGroupId())));
                }
            });
        }
        fragment.setListAdapter(adapter);
    }
}
