package binders;

import android.content.res.Resources;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupPrivacyFragment;

import java.util.List;

import app.adapters.CompositeAdapter;
import app.adapters.ElementAdapter;
import app.adapters.PrivacyOptionsAdapter;
import app.helpers.ContactAttributeQuery;

/**
 * Fills the group privacy screen: the directory privacy switches (PrivacyOptionsAdapter), then the
 * user's attributes as the group sees them (labelled elements).
 */
public final class PrivacyListBinder {

    private PrivacyListBinder() {
    }

    public static void bind(GroupPrivacyFragment fragment, List attributes, Resources resources, ContactAttributeQuery members) {
        CompositeAdapter adapter = new CompositeAdapter();
        adapter.addAdapter(new PrivacyOptionsAdapter(fragment.getActivity(), PrivacyOptionsAdapter.PrivacyCategory.Directory));
        adapter.addAdapter(new ElementAdapter(fragment, R.layout.element_item, attributes, members));
        fragment.setListAdapter(adapter);
    }
}
