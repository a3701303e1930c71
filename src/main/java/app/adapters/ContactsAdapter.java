/*
 * Shows a list of ContactAndProps rows, each with the contact's preferred name and its group names
 * joined by commas. Inflated rows are reused through a holder kept in the view's tag.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.List;

public class ContactsAdapter extends BaseAdapter {

    /**
     * The list is kept by reference and getCount reads its size on each call.
     */
    List contacts;
    LayoutInflater inflater;

    public ContactsAdapter(Context context, List contacts) {
        this.contacts = contacts;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Example: groups named A, B and C give "A, B, C". A null or empty group list gives an empty
     * string.
     */
    private String formatGroups(ContactAndProps c) {

        if (c.getGroups() == null || c.getGroups().size() == 0)
            return "";

        String ret = ((Group) c.getGroups().get(0)).getName();

        for (int i = 1; i < c.getGroups().size(); i++) {
            ret += ", " + ((Group) c.getGroups().get(i)).getName();
        }

        return ret;
    }

    @Override
    public ContactAndProps getItem(int position) {
        return (ContactAndProps) contacts.get(position);
    }

    @Override
    public int getCount() {
        return contacts.size();
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ContactAndProps item = getItem(position);
        ContactViewHolder holder = null;

        if (convertView == null) {

            // Passing the parent with attachToRoot false applies the parent's layout params
            // without adding the row to it.
            convertView = inflater.inflate(R.layout.users_item, parent, false);

            holder = new ContactViewHolder();

            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.groupsView = (TextView) convertView.findViewById(R.id.groups);

            // Storing the holder in the tag lets a recycled row skip the findViewById lookups.
            convertView.setTag(holder);

        } else {

            // A recycled view must be one this adapter inflated, or the tag cast fails.
            holder = (ContactViewHolder) convertView.getTag();

        }

        holder.nameView.setText(item.contact.getPreferredName());
        holder.groupsView.setText(formatGroups(item));

        return convertView;
    }

    static class ContactViewHolder {
        TextView nameView;
        TextView groupsView;
    }

}
