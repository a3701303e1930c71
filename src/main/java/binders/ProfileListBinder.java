/*
 * Both bind methods build a CompositeAdapter of section adapters and hand it to the fragment's
 * list; the order of the addAdapter calls is the order of the sections on screen. The group rows
 * of both lists come from one shared adapter that shows only each group's name.
 */
package binders;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupPrivacyFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ProfileFragment;

import java.util.List;
import java.util.Map;

import app.adapters.AttributeAdapter;
import app.adapters.CompositeAdapter;
import app.adapters.GroupJoinAdapter;
import app.adapters.InflatingArrayAdapter;
import app.helpers.AttributeTypeCache;
import app.ui.SubItemView;

/**
 * Fills the own profile: read-only, the user's attributes (with their privacy marks), the groups
 * the user is in, then the spots the user may join (the profile's join action); in edit mode, the
 * top-level groups, each opening its privacy screen.
 */
public final class ProfileListBinder {

    private ProfileListBinder() {
    }

    public static void bindProfileList(ProfileFragment fragment, List attributes, List<Group> groups, Map privacy) {
        CompositeAdapter adapter = new CompositeAdapter();
        // Without attributes the attribute section is left out and the list starts with the
        // groups.
        if (attributes != null) {
            adapter.addAdapter(new AttributeAdapter(fragment.getActivity(), R.layout.attribute_item, attributes, privacy));
        }
        adapter.addAdapter(groups(fragment.getActivity(), groups));
        adapter.addAdapter(new GroupJoinAdapter(fragment.getActivity(), R.layout.group_join_item, AttributeTypeCache.queryAttributeTypes(), fragment));
        fragment.setListAdapter(adapter);
    }

    /**
     * The activity must implement SubItemView, or the cast in the row click listener fails when a
     * group is tapped.
     */
    public static void bindEditList(ProfileFragment fragment, List<Group> groups, Activity activity) {
        CompositeAdapter adapter = new CompositeAdapter();
        adapter.addAdapter(groups(activity, groups));
        fragment.setListAdapter(adapter);
        // a group's row opens the group's privacy screen
        fragment.getListView().setOnItemClickListener((parent, view, position, id) -> {
            // The cast to Group holds because the group adapter is the only section in this list;
            // the group's id and name open its privacy screen, titled with the privacy string.
            Group group = (Group) parent.getItemAtPosition(position);
            ((SubItemView) activity).showFragment(GroupPrivacyFragment.newInstance(group.getGroupId(), group.getName()),
                    activity.getString(R.string.contact_attrs_privacy_title));
        });
    }

    /**
     * Shared by both lists; its rows show only the name and have no click handling of their own.
     */
    private static InflatingArrayAdapter groups(Activity activity, List<Group> groups) {
        return new InflatingArrayAdapter(activity, R.layout.group_item, groups) {
            @Override
            protected void bindView(Object item, View view, int i) {
                ((TextView) view.findViewById(R.id.group_name)).setText(((Group) item).getName());
            }
        };
    }
}
