/*
 * Tracks which phone and email attributes of the shown contact are a favorite's defaults for
 * email, phone and SMS, and sets matching flags on the ComplexAttribute objects held by the
 * AttributeCategory. The constructor or update binds it to a fragment, favorite and repository and
 * loads the default ids. markFavoriteAttributes then sets the flags, clearFavorite resets all
 * flags and ids, and refreshAdapter redraws the list. Changes to the favorite are handed off as
 * BackgroundTask objects that receive this helper.
 */
package app.helpers;

import android.util.Log;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactFragment;

import java.util.List;

import app.adapters.CompositeAdapter;
import app.contact.FavoritesHelper;
import app.model.ContactChannel;
import app.task.BackgroundTask;
import app.task.SetFavoriteAttributeTask;
import app.task.SetFavoriteContactTask;

public class FavoriteAttributeHelper {
    private static String logTag = "FavoriteAttributeHelper";
    private ContactFragment fragment;
    /**
     * -1 means no favorite. Because the field is static, the last helper that was constructed,
     * updated or cleared sets it for every instance.
     */
    public static long currentFavoriteId = -1;
    public Favorite favorite;
    public boolean favoriteContact;
    public Long contactId;
    public Long selectedGroupId;
    /**
     * Each id stays -1 until a favorite supplies a default for that channel.
     */
    public long defaultEmailAttributeId = -1, defaultPhoneAttributeId = -1, defaultSmsAttributeId = -1;
    public AttributeCategory attributeRepository;
    public FavoritesHelper attributeFilter;
    private CompositeAdapter listAdapter;

    public FavoriteAttributeHelper(ContactFragment listFragment, Favorite favorite, boolean favoriteContact, Long contactId, String token, AttributeCategory attributeRepository) {
        this.fragment = listFragment;
        this.favoriteContact = favoriteContact;
        this.contactId = contactId;
        this.attributeRepository = attributeRepository;
        this.favorite = favorite;
        if (favorite != null) {
            currentFavoriteId = favorite.getFavoriteId();
        } else {
            currentFavoriteId = -1;
        }

        // Comes from the fragment's getContactId, not from the contactId argument.
        this.selectedGroupId = listFragment.getContactId();
        // The fragment's list adapter must be a CompositeAdapter, or this cast throws
        // ClassCastException.
        this.listAdapter = (CompositeAdapter) listFragment.getListAdapter();

        attributeFilter = new FavoritesHelper(contactId, token);
        loadDefaults();
    }

    /**
     * Copies values only when a favorite is present. With no favorite, the three default ids keep
     * their earlier values, which are -1 on a new helper.
     */
    private void loadDefaults() {
        // read the default attribute ids from the favorite
        if (favorite != null) {
            currentFavoriteId = favorite.getFavoriteId();
            defaultEmailAttributeId = favorite.getDefaultEmailAttributeIdOrN1();
            defaultPhoneAttributeId = favorite.getDefaultPhoneAttributeIdOrN1();
            defaultSmsAttributeId = favorite.getDefaultSMSAttributeIdOrN1();
        }
    }

    /**
     * Clears the channel flags and isFavorite on every phone and email attribute, drops the
     * favorite, and resets all four ids to -1.
     */
    public void clearFavorite(){
        unmarkFavoriteTypes(attributeRepository.getAttributes(AttributeCategory.Category.PHONE));
        unmarkFavoriteTypes(attributeRepository.getAttributes(AttributeCategory.Category.EMAIL));
        favorite = null;
        unmarkFavorite(attributeRepository.getAttributes(AttributeCategory.Category.PHONE));
        unmarkFavorite(attributeRepository.getAttributes(AttributeCategory.Category.EMAIL));
        defaultEmailAttributeId = -1;
        defaultSmsAttributeId = -1;
        defaultPhoneAttributeId = -1;
        currentFavoriteId = -1;
    }
    /**
     * Clears only isFavorite and leaves the channel flags; a null list is ignored.
     */
    public void unmarkFavorite(List phoneEmailList) {
        if (phoneEmailList != null) {
            for (ComplexAttribute p : (List<ComplexAttribute>) phoneEmailList) {
                if (p.isFavorite)
                    p.isFavorite = false;
            }
        }
    }

    /**
     * Clears the three channel flags but not isFavorite; a null list is ignored.
     */
    public void unmarkFavoriteTypes(List phoneEmailList) {
        if (phoneEmailList != null) {
            for (ComplexAttribute p : (List<ComplexAttribute>) phoneEmailList) {
                    p.isEmailFav = false;
                    p.isPhoneFav = false;
                    p.isTextFav = false;
            }
        }
    }

    /**
     * Stores the new checked state before the task is built, so the helper handed to the task
     * already holds it. The favorite id passed is null when there is no favorite yet.
     */
    public BackgroundTask newContactFavoriteAction(boolean isChecked) {
        Log.v(logTag, "setting favorite contact");
        this.favoriteContact = isChecked;
        return new SetFavoriteContactTask(fragment.getName(), this, (favorite != null ? favorite.getFavoriteId() : null));
    }

    /**
     * Only builds the task; running it is up to the caller.
     */
    public BackgroundTask newAttributeFavoriteAction(String attributeType) {
        Log.v(logTag, "setting favorite attribute");
        return new SetFavoriteAttributeTask(fragment.getName(), attributeType, this);
    }

    /**
     * Rebinds to a new fragment, favorite and repository and rebuilds the FavoritesHelper. The
     * default ids are reloaded only when the favorite is non-null; otherwise the earlier ids
     * remain.
     */
    public void update(ContactFragment listFragment, Favorite favorite, AttributeCategory attributeRepository, String token, Long contactId) {
        this.fragment = listFragment;
        this.favorite = favorite;
        if (favorite != null) {
            currentFavoriteId = favorite.getFavoriteId();
        } else {
            currentFavoriteId = -1;
        }
        this.attributeRepository = attributeRepository;
        this.contactId = contactId;
        this.selectedGroupId = listFragment.getContactId();
        this.listAdapter = (CompositeAdapter) listFragment.getListAdapter();

        attributeFilter = new FavoritesHelper(contactId, token);
        loadDefaults();
    }

    /**
     * Returns at once when there is no favorite. For each ContactChannel it reloads that channel's
     * default id and scans one category: EMAIL scans email attributes, while PHONE and SMS both
     * scan phone attributes. Each scan tests all three ids, so with phone id 12 and SMS id 12,
     * phone attribute 12 gets isPhoneFav, isTextFav and isFavorite. Flags are only set here, so
     * marks from earlier calls stay set.
     */
    public void markFavoriteAttributes(){
        // load the default attributes
        List attributes = null;
        if (favorite == null)
            return;
        for (ContactChannel channel : ContactChannel.values()) {
            // A channel other than the three handled below leaves this null, and null is then
            // passed to getAttributes.
            AttributeCategory.Category attributeCategory = null;
            switch (channel) {
                case EMAIL:
                    defaultEmailAttributeId = favorite.getDefaultEmailAttributeIdOrN1();
                    attributeCategory = AttributeCategory.Category.EMAIL;
                    break;
                case PHONE:
                    defaultPhoneAttributeId = favorite.getDefaultPhoneAttributeIdOrN1();
                    attributeCategory = AttributeCategory.Category.PHONE;
                    break;
                case SMS:
                    defaultSmsAttributeId = favorite.getDefaultSMSAttributeIdOrN1();
                    attributeCategory = AttributeCategory.Category.PHONE;
                    break;
            }
            attributes = attributeRepository.getAttributes(attributeCategory);
            if (attributes != null)
                for (ComplexAttribute c : (List<ComplexAttribute>) attributes) {
                    long id = c.getAttributeId();

                    if (id == defaultSmsAttributeId) {
                        c.isTextFav = true;
                        c.isFavorite = true;
                    }
                    if (id == defaultPhoneAttributeId) {
                        c.isPhoneFav = true;
                        c.isFavorite = true;
                    }
                    if (id == defaultEmailAttributeId) {
                        c.isEmailFav = true;
                        c.isFavorite = true;
                    }

                }
        }

    }
    /**
     * Requires a bound fragment, since listAdapter is set only by the constructor or update.
     */
    public void refreshAdapter() {
        this.listAdapter.notifyDataSetChanged();
    }
}
