package app.contact;

import android.util.Log;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import api.ApiService;

import app.helper.Analytics;
import app.helpers.ContactDbHelper;
import app.model.ListItem;

/**
 * Updates one contact's favorite through the API and mirrors each success into the local database.
 * Synchronized methods serialise API calls and favoriteId access per instance.
 */
public class FavoritesHelper {
    private Long contactId;
    private String contactType;
    private Long favoriteId = null;

    public FavoritesHelper(Long l, String str) {
        this.contactId = l;
        this.contactType = str;
    }

    /**
     * -1 means no favorite id is known.
     */
    public synchronized long getFavoriteId() {
        Long l = this.favoriteId;
        if (l == null) {
            return -1L;
        }
        return l.longValue();
    }

    /**
     * z true adds the favorite with attribute l; z false deletes favorite l2. Returns true only
     * when the response is non-null and selected, and only then touches the local database.
     */
    public synchronized boolean updateFavorite(boolean z, Long l, Long l2) {
        if (z) {
            ListItem addContact;
            try {
                addContact = ApiService.addContact(this.contactId, this.contactType, l);
            } catch (CheetahException e) {
                String message = e.getMessage();
                Analytics.logError("FavoritesHelper", message != null ? message : " set favorite contact", e);
                Log.e("FavoritesHelper", message != null ? message : " set favorite contact");
                return false;
            }
            if (addContact == null) {
                Log.v("FavoritesHelper", "response is null while setting favorite");
                return false;
            } else if (!addContact.isSelected()) {
                if (addContact.getTitle() != null) {
                    Log.v("FavoritesHelper", addContact.getTitle());
                }
                return false;
            }
            // The response data must be a Pair whose first value is the new favorite id; a null id
            // clears favoriteId and skips the local insert.
            Long l3 = (Long) ((Pair) addContact.getData()).first;
            this.favoriteId = l3;
            if (l3 != null) {
                ContactDbHelper.addFavorite(this.contactId, l, l3);
            }
        } else {
            // A null l2 is only logged; the delete request is still sent.
            if (l2 == null) {
                Log.e("FavoritesHelper", "favoriteid is NULL in FragFavoritesActionManager");
            }
            ListItem deleteContact;
            try {
                deleteContact = ApiService.deleteContact(this.contactId, this.contactType, l2);
            } catch (CheetahException e) {
                String message = e.getMessage();
                Analytics.logError("FavoritesHelper", message != null ? message : "set favorite contact", e);
                Log.e("FavoritesHelper", message != null ? message : "set favorite contact");
                return false;
            }
            if (deleteContact == null) {
                Log.v("FavoritesHelper", "response is null while setting favorite");
                return false;
            } else if (!deleteContact.isSelected()) {
                if (deleteContact.getTitle() != null) {
                    Log.v("FavoritesHelper", deleteContact.getTitle());
                }
                return false;
            }
            // Local removal is keyed by contactId and l, not by the favorite id l2.
            ContactDbHelper.removeFavoriteByContactId(this.contactId, l);
            this.favoriteId = null;
        }
        return true;
    }

    /**
     * The four ids go unchanged to the API and, only on a selected response, to the local
     * defaults.
     */
    public synchronized boolean updateFavoriteAttributes(Long l, Long l2, Long l3, Long l4) {
        ListItem changeContact;
        try {
            changeContact = ApiService.changeContact(this.contactId, this.contactType, l, l2, l3, l4);
        } catch (CheetahException e) {
            String message = e.getMessage();
            Analytics.logError("FavoritesHelper", message != null ? message : "set favorite attr", e);
            Log.e("FavoritesHelper", message != null ? message : "set favorite attr");
            return false;
        }
        if (changeContact == null) {
            Log.v("FavoritesHelper", "response is null while setting favorite attributes");
            return false;
        } else if (!changeContact.isSelected()) {
            if (changeContact.getTitle() != null) {
                Log.v("FavoritesHelper", changeContact.getTitle());
            }
            return false;
        } else {
            ContactDbHelper.updateFavoriteDefaults(l, l2, l3, l4);
            return true;
        }
    }

    public synchronized void setFavoriteId(Long l) {
        this.favoriteId = l;
    }
}
