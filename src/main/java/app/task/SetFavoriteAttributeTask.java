package app.task;

import app.helpers.FavoriteAttributeHelper;
import tasks.FavoriteAttributeResult;

/**
 * Sends a favourite's default e-mail, SMS and phone attributes (those set) to the server and then
 * to the local favorite, after a default of attributeType changed on the contact page.
 */
public class SetFavoriteAttributeTask extends BackgroundTask {
    private final String attributeType;
    private final FavoriteAttributeHelper helper;

    public SetFavoriteAttributeTask(String receiver, String attributeType, FavoriteAttributeHelper helper) {
        super(receiver);
        this.attributeType = attributeType;
        this.helper = helper;
    }

    @Override
    protected void runTask() {
        succeeded = helper.attributeFilter.updateFavoriteAttributes(FavoriteAttributeHelper.currentFavoriteId,
                orNull(helper.defaultEmailAttributeId), orNull(helper.defaultSmsAttributeId), orNull(helper.defaultPhoneAttributeId));
    }

    // -1 stands for no default.
    private static Long orNull(long id) {
        return id > -1 ? id : null;
    }

    @Override
    public void deliverResult() {
        if (listener != null) {
            listener.onResult(new FavoriteAttributeResult(label, getTaskName(), succeeded, attributeType));
        }
    }
}
