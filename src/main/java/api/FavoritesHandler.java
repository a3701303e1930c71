package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;

import java.util.ArrayList;

import io.realm.Realm;
import java.util.List;

/**
 * Reads the user's favorites, under either spelling of the element ("favorite" or "fav").
 */
public class FavoritesHandler extends NotificationTokenHandler {
    private final Long contactId;
    private final List<Favorite> favorites = new ArrayList<>();

    /** The Realm of the thread signing the user in; RegisterUserTask hands it over. */
    private static Realm realm;

    public static void setRealm(Realm realm) {
        FavoritesHandler.realm = realm;
    }

    public FavoritesHandler(Long contactId) {
        super(ResponseTag.FAVORITE_CONTACT_TAG_NAME);
        this.contactId = contactId;
    }

    @Override
    protected void onElement(String name, ContentValues values) {
        if (name.equals(ResponseTag.FAVORITE_CONTACT_TAG_NAME.getTagName())
                || name.equals(ResponseTag.FAVORITE_CONTACT_TAG_NAME_API_2.getTagName())) {
            Favorite favorite = Records.favorite(values);
            if (contactId != null) {
                favorite.setContactId(contactId);
            }
            favorites.add(favorite);
        }
    }

    public List<Favorite> getFavorites() {
        return favorites;
    }
}
