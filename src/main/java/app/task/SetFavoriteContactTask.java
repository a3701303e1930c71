package app.task;

import app.helpers.FavoriteAttributeHelper;
import tasks.FavoriteContactResult;

/**
 * Adds the contact of a contact page to the user's favourites, or removes it, as the page's toggle
 * says, through the server and then the local favorites.
 */
public class SetFavoriteContactTask extends BackgroundTask {
    private final FavoriteAttributeHelper helper;
    private final Long favoriteId;
    private final boolean add;

    public SetFavoriteContactTask(String receiver, FavoriteAttributeHelper helper, Long favoriteId) {
        super(receiver);
        this.helper = helper;
        this.favoriteId = favoriteId;
        this.add = helper.favoriteContact;
    }

    @Override
    protected void runTask() {
        succeeded = helper.attributeFilter.updateFavorite(add, helper.selectedGroupId, favoriteId);
    }

    @Override
    public void deliverResult() {
        if (listener != null) {
            listener.onResult(new FavoriteContactResult(label, getTaskName(), succeeded, add));
        }
    }
}
