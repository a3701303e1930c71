package binding;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactFragment;

import java.util.List;
import java.util.Map;

import app.adapters.AttributeAdapter;
import app.adapters.CompositeAdapter;
import app.adapters.InflatingArrayAdapter;
import app.adapters.PairHtmlAdapter;

/**
 * Fills a contact page's list: the attributes, then the positions (group -> position type -> position
 * groups), then the groups the contact is in, which open when tapped.
 */
public final class ContactBinder {

    private ContactBinder() {
    }

    public static void bind(ContactFragment fragment, List attributes, List<Group> groups, Map positions) {
        Activity activity = fragment.getActivity();
        CompositeAdapter adapter = new CompositeAdapter();
        adapter.addAdapter(new AttributeAdapter(activity, R.layout.attribute_item, attributes, null));
        if (positions != null) {
            // one list of rows per group: its position types, each with its position groups
            for (Object typesOfGroup : positions.values()) {
                adapter.addAdapter(new PairHtmlAdapter(activity, (Map) typesOfGroup, R.layout.attribute_item));
            }
        }
        if (groups != null && !groups.isEmpty()) {
            adapter.addAdapter(new InflatingArrayAdapter(activity, R.layout.group_item, groups) {
                @Override
                protected void bindView(Object item, View view, int i) {
                    ((TextView) view.findViewById(R.id.group_name)).setText(((Group) item).getName());
                }
            });
        }
        fragment.setListAdapter(adapter);
    }
}
