/*
 * Pages contacts into a RecyclerView split into letter sections, with rows for contacts, letter
 * separators, placeholders and letter headers. It also serves section positions and titles to a
 * section index. setData takes per-letter stats holding a start position and a row count. From
 * them it builds a position-to-stats lookup for finding header rows and an upper-case
 * letter-to-position map for the index. getItemViewType classifies each position from the loaded
 * item and that lookup, bindItem fills the row, and a tap hands the contact to the callback.
 * setData must run before rows are typed, because getItemViewType reads positionStats.
 */
package adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.paging.PagedListAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import cache.AvatarCache;
import app.contacts.ContactCallback;
import holders.ContactHolder;
import images.ImageLoader;
import adapters.SectionIndexAdapter;
import sections.SectionSource;
import ui.ContactTextFormatter;

public class ContactsAdapter extends PagedListAdapter implements View.OnClickListener, SectionSource, SectionIndexAdapter {
    private AvatarCache photoCache = new AvatarCache(45, 0.17F);
    private boolean showDividers = true;
    private boolean showFavorites;
    private ContactCallback listener;
    private HashMap letterPositions;
    private Map letterStats;
    private List headers;
    private HashMap positionStats;
    private Long selectedId;

    /**
     * Two items count as the same when their contact ids match and their last-name sort keys are
     * equal. A null old sort key is compared as an empty string.
     */
    public static final DiffUtil.ItemCallback<ComplexContact> diffCallback = new DiffUtil.ItemCallback<ComplexContact>() {
        @Override
        public boolean areItemsTheSame(@NonNull ComplexContact oldItem, @NonNull ComplexContact newItem) {
            String oor = oldItem.getOrd_lastName();
            if(oor == null) oor = "";
            return oldItem.getContactId() == newItem.getContactId() && oor.equals(newItem.getOrd_lastName());
        }

        @Override
        public boolean areContentsTheSame(@NonNull ComplexContact oldItem, @NonNull ComplexContact newItem) {
            // Content equality relies entirely on ComplexContact.equals.
            return oldItem.equals(newItem);
        }
    };

    public ContactsAdapter(boolean showfavorites, ContactCallback listener) {
        super(diffCallback);
        this.showFavorites = showfavorites;
        this.listener = listener;
    }

    @Override
    public int getSectionType(int sectionIndex, int position) {
        // Every section reports type 0.
        return 0;
    }

    @Override
    public HashMap getSectionPositions() {
        // Before setData runs, a new empty map is returned on each call.
        return letterPositions==null ? new HashMap<String, Integer>() : letterPositions;
    }

    @Override
    public String getSectionTitle(int position, int sectionIndex) {
        // The title is the first character of the last name, without case change: "Smith" gives
        // "S". It is "?" when the item is not loaded or has no last name.
        ComplexContact c = getItem(position);
        if(c == null || c.getLastName() == null || c.getLastName().isEmpty()) {
            return "?";
        }
        return String.valueOf(c.getLastName().charAt(0));
    }

    @Override
    public ComplexContact getItem(int position) {
        return (ComplexContact) super.getItem(position);
    }

    // view types: 0 contact, 1 letter separator, 2 placeholder, 3 letter header
    public void bindItem(ContactHolder h, int pos) {
        int posType = getItemViewType(pos);
        if(posType == 0) {
            final ComplexContact item = getItem(pos);
            if (item == null) {
                // item has not been loaded into the memory
                return;
            }
            // The URI is set directly and then handed to ImageLoader with the shared avatar cache.
            h.photo.setImageURI(item.getPhotoUrl());
            ImageLoader.load(h.photo, item.getPhotoUrl(), photoCache);
            if (Boolean.TRUE.equals(item.getIsFavorite())) {
                h.favoriteIcon.setSelected(true);
                h.favoriteIcon.setVisibility(View.VISIBLE);
            } else {
                h.favoriteIcon.setSelected(false);
                h.favoriteIcon.setVisibility(View.GONE);
            }
            // The detail line is formatted from the selected id and the favorites and dividers
            // flags.
            h.details.setText(ContactTextFormatter.format(item, selectedId, showFavorites, showDividers));
            h.name.setText(item.getFirstName() + " " + item.getLastName());
            h.itemView.setTag(item);
            h.itemView.setOnClickListener(this);

            // The divider shows only on the last contact of its letter's section.
            if(isSectionEnd(item, pos)) {
                h.divider.setVisibility(View.VISIBLE);
            } else {
                h.divider.setVisibility(View.GONE);
            }
        } else if(posType == 2) {
            h.showEmpty();
        } else if(posType == 3) {
            // Header rows are found by their start position in the lookup built by setData. A
            // position missing from it is drawn as an empty header.
            ContactsStats stats = (ContactsStats) positionStats.get(pos);
            if(stats == null) {
                h.showEmptyHeader();
                return;
            }
            h.sectionTitle.setText(stats.letter.toUpperCase());
        } else if(posType == 1) {
            final ComplexContact item = getItem(pos);
            if (item == null) {
                // item has not been loaded into the memory
                return;
            }
            // A separator row carries its letter in the last-name field.
            h.sectionTitle.setText(item.getLastName().toUpperCase());
        }
    }

    @Override
    public ContactHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every type other than 0 and 2 shares the border layout.
        if(viewType == 0) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contact_item, parent, false);
            return new ContactHolder(v);
        } else if(viewType == 2) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contact_null_item, parent, false);
            return new ContactHolder(v);
        } else {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.contacts_border_contact, parent, false);
            return new ContactHolder(v);
        }
    }

    @Override
    public int getItemViewType(int position) {
        ComplexContact c = getItem(position);
        // A position with no loaded item is a header if some letter starts there, and a
        // placeholder otherwise.
        if(c == null) {
            // a null item is either a letter header or a placeholder;
            // the position lookup map tells them apart.
            if(positionStats.containsKey(position)) {
                return 3;
            }
            return 2;
        }
        // A negative contact id marks a loaded separator row, not a real contact.
        if(c.getContactId() < 0) {
            return 1;
        }
        return 0;
    }

    public void setSelectedId(Long selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * The stats are looked up by the lower-cased first letter of the last name. A section covers
     * positions from position to position + rowcount - 1. For example, position 20 with rowcount 5
     * ends at 24, so only the contact at 24 gets the divider.
     */
    private boolean isSectionEnd(ComplexContact c, int position) {
        String lname = c.getLastName();
        if(lname == null) {
            return false;
        }
        if(lname.isEmpty()) return false;

        String letter = String.valueOf(lname.charAt(0)).toLowerCase();
        ContactsStats cs = (ContactsStats) letterStats.get(letter);
        if(cs == null) return false;

        return cs.position + cs.rowcount - 1 == position;
    }

    /**
     * Each call replaces both lookups.
     */
    public void setData(Map letterStats, List headers) {
        this.letterStats = letterStats;
        this.headers = headers;

        this.positionStats = new HashMap<>();
        // Stats are keyed by start position. If two letters share a start, the later one in
        // iteration replaces the earlier.
        for(ContactsStats cs : (Collection<ContactsStats>) letterStats.values()) {
            this.positionStats.put(cs.position, cs);
        }

        this.letterPositions = new HashMap<>();
        Set<String> lkeys = letterStats.keySet();
        for(String key : lkeys) {
            // Keys are upper-cased for the index, so keys differing only in case collapse to one
            // entry.
            letterPositions.put(key.toUpperCase(), ((ContactsStats)letterStats.get(key)).position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((ContactHolder) holder, position);
    }

    @Override
    public void onClick(View v) {
        // With no callback set, taps are ignored.
        if(listener != null) {
            final ComplexContact contact = (ComplexContact) v.getTag();
            listener.onContactLoaded(contact);
        }
    }
}
