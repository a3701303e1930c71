package synctask;

import android.content.Context;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;

import app.types.AppType;

/**
 * Loads the posts of the user's feed applications into the item cache.
 */
public class FeedSyncTask extends OutsideSyncTask {

    public FeedSyncTask(Context context, Bundle extras) {
        super(extras);
    }

    public boolean sync() {
        boolean changed = syncAppSubItems(AppType.FEED);
        // A member the user blocked from the feed (FeedFragment's refresh after a block): their posts go
        String blocked = extras.getString("blockUserId");
        if (blocked != null) {
            AppDatabase.shared().getOpenHelper().getWritableDatabase()
                    .execSQL("DELETE FROM app_items_cache WHERE postedbyId = ?", new Object[]{blocked});
            changed = true;
        }
        return changed;
    }
}
