package synctask;

import android.content.Context;
import android.os.Bundle;

import app.types.AppType;

/**
 * Loads the posts of the user's feed applications into the item cache.
 */
public class FeedSyncTask extends OutsideSyncTask {

    public FeedSyncTask(Context context, Bundle extras) {
        super(extras);
    }

    public boolean sync() {
        return syncAppSubItems(AppType.FEED);
    }
}
