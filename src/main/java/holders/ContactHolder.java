package holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.seltetor.cheetahdirectoryandroidlib.R;

/**
 * A row of the contact list: a contact (contact_item), a letter title (contacts_border_contact) or
 * a row not loaded yet (contact_null_item). The views a layout lacks stay null.
 */
public class ContactHolder extends RecyclerView.ViewHolder {
    public final SimpleDraweeView photo;
    public final TextView name;
    public final TextView details;
    public final ImageView favoriteIcon;
    public final View divider;
    public final TextView sectionTitle;

    public ContactHolder(View itemView) {
        super(itemView);
        photo = itemView.findViewById(R.id.photo);
        name = itemView.findViewById(R.id.name);
        details = itemView.findViewById(R.id.details);
        favoriteIcon = itemView.findViewById(R.id.favorite_icon);
        divider = itemView.findViewById(R.id.divider);
        sectionTitle = itemView.findViewById(R.id.section_title);
    }

    // A row whose contact is not loaded yet shows nothing.
    public void showEmpty() {
        itemView.setTag(null);
    }

    // A letter title whose letter is not known yet.
    public void showEmptyHeader() {
        sectionTitle.setText("");
    }
}
