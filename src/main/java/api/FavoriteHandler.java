package api;

import android.content.ContentValues;

import app.sync.FavoriteState;

/**
 * Reads the contacts changed since a given time and hands each to the state.
 */
public class FavoriteHandler extends NotificationTokenHandler {
    private final FavoriteState state;
    private boolean modified;

    public FavoriteHandler(FavoriteState state) {
        super(ResponseTag.CONTACT_TAG_NAME);
        this.state = state;
    }

    @Override
    protected void onElement(String name, ContentValues values) {
        if (isSuccessful() && name.equals(ResponseTag.CONTACT_TAG_NAME.getTagName())) {
            state.onContactChanged(Records.contact(values));
            modified = true;
        }
    }

    public boolean isModified() {
        return modified;
    }
}
