package api;

import android.content.ContentValues;

import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;

/**
 * Reads the reply to a favorite change: the favorite element as the server now holds it, marked
 * deleted="true" after a delete.
 */
public class ContactChangeHandler extends NotificationTokenHandler {

    public ContactChangeHandler() {
        super(ResponseTag.FAVORITE_CONTACT_TAG_NAME);
    }

    private ContentValues favorite() {
        return getResults().isEmpty() ? null : getResults().get(0);
    }

    /**
     * The new favorite id first, the favorite contact second; null without a favorite element.
     */
    public Pair<Long, Long> getAddedContact() {
        ContentValues favorite = favorite();
        return favorite == null ? null : Pair.create(favorite.getAsLong("favoriteid"), favorite.getAsLong("favoritecontactid"));
    }

    public boolean isDeleted() {
        ContentValues favorite = favorite();
        return isSuccessful() && favorite != null && Boolean.TRUE.equals(favorite.getAsBoolean("deleted"));
    }

    public Favorite getChangedContact() {
        ContentValues favorite = favorite();
        return favorite == null ? null : Records.favorite(favorite);
    }
}
