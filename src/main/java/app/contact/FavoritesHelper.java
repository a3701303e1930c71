/*
 * Sends favorite-contact requests to the server for one contact and token, and copies each
 * successful result into the local database through ContactDbHelper. Every public method is
 * synchronized on the instance, so a request in flight blocks getFavoriteId and setFavoriteId
 * until it returns. A response counts as success only when it is non-null and isSelected() is
 * true. A thrown CheetahException, a null response or an unselected response is logged and returns
 * false, and the database is left untouched. The favoriteId field caches the id from the last
 * successful add; a successful delete clears it, and setFavoriteId can seed it.
 */
package app.contact;

import android.util.Log;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import api.ApiService;

import app.helper.Analytics;
import app.helpers.ContactDbHelper;
import app.model.ListItem;

public class FavoritesHelper {
    private Long contactId;
    private String token;
    /**
     * A null value means no favorite id is known.
     */
    private Long favoriteId = null;

    public FavoritesHelper(Long contactId, String token) {
        this.contactId = contactId;
        this.token = token;
    }

    /**
     * Returns -1 when no id is cached, so callers can test for -1 instead of for null.
     */
    public synchronized long getFavoriteId() {
        Long id = this.favoriteId;
        if (id == null) {
            return -1L;
        }
        return id.longValue();
    }

    /**
     * add true adds favoriteContactId; add false deletes favorite favoriteId. Returns true only
     * when the response is non-null and selected, and only then touches the local database.
     */
    public synchronized boolean updateFavorite(boolean add, Long favoriteContactId, Long favoriteId) {
        if (add) {
            ListItem addContact;
            try {
                addContact = ApiService.addContact(this.contactId, this.token, favoriteContactId);
            } catch (CheetahException e) {
                String message = e.getMessage();
                // When the exception has no message, a fixed text is logged and sent to Analytics
                // instead of null.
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
            // The new favorite id is the first element of a Pair held in the response data; the
            // cast fails if the data has another type.
            Long newFavoriteId = (Long) ((Pair) addContact.getData()).first;
            this.favoriteId = newFavoriteId;
            // The cached id is updated even when it is null, but a local row is written only for a
            // non-null id.
            if (newFavoriteId != null) {
                ContactDbHelper.addFavorite(this.contactId, favoriteContactId, newFavoriteId);
            }
        } else {
            // A null favoriteId is only logged; the delete request is still sent.
            if (favoriteId == null) {
                Log.e("FavoritesHelper", "favoriteid is NULL in FragFavoritesActionManager");
            }
            ListItem deleteContact;
            try {
                // The id passed in as the favoriteId argument is sent, not the cached field.
                deleteContact = ApiService.deleteContact(this.contactId, this.token, favoriteId);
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
            // Local removal is keyed by contactId and favoriteContactId, not by favoriteId.
            ContactDbHelper.removeFavoriteByContactId(this.contactId, favoriteContactId);
            // The cached id is cleared only after a successful delete, so getFavoriteId then
            // returns -1.
            this.favoriteId = null;
        }
        return true;
    }

    public synchronized boolean updateFavoriteAttributes(Long favoriteId, Long emailAttributeId, Long smsAttributeId, Long phoneAttributeId) {
        ListItem changeContact;
        try {
            // Sends the favorite's email, SMS and phone attribute ids in a single request. The
            // local defaults below change only when this request succeeds.
            changeContact = ApiService.changeContact(this.contactId, this.token, favoriteId, emailAttributeId, smsAttributeId, phoneAttributeId);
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
            // The local defaults are keyed by favoriteId, unlike the removal in updateFavorite,
            // which is keyed by contact ids.
            ContactDbHelper.updateFavoriteDefaults(favoriteId, emailAttributeId, smsAttributeId, phoneAttributeId);
            return true;
        }
    }

    public synchronized void setFavoriteId(Long favoriteId) {
        this.favoriteId = favoriteId;
    }
}
