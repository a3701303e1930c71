package synctask;

import android.content.Context;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.List;

import app.types.AppType;

/**
 * Loads the posts of the user's feed applications into the item cache.
 */
public class FeedSyncTask extends OutsideSyncTask {

    public FeedSyncTask(Context context, Bundle extras) {
        super(extras);
    }

    public boolean sync() {
        boolean changed = false;
        for (RApplication application : applications(AppType.FEED)) {
            List<AppSubItem> items = fetch(application, AppSubItem.class);
            for (AppSubItem item : items) {
                item.setApplicationId(application.getApplicationId());
                item.setApplication_type(application.getType());
                item.setGroupId(application.getGroupID());
            }
            AppDatabase.shared().appSubItemModel().insert(items);
            changed |= !items.isEmpty();
        }
        return changed;
    }
}
