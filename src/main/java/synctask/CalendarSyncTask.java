package synctask;

import android.content.Context;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.util.Date;
import java.util.List;

import app.prefs.PreferencesManager;
import app.types.AppType;

/**
 * Loads the events of the user's calendar applications into the item cache.
 */
public class CalendarSyncTask extends OutsideSyncTask {

    public CalendarSyncTask(Context context, Bundle extras) {
        super(extras);
    }

    public boolean sync() {
        boolean changed = false;
        for (RApplication application : applications(AppType.CALENDAR)) {
            List<AppSubItem> items = fetch(application, AppSubItem.class);
            for (AppSubItem item : items) {
                item.setApplicationId(application.getApplicationId());
                item.setApplication_type(application.getType());
                item.setGroupId(application.getGroupID());
            }
            AppDatabase.shared().appSubItemModel().insert(items);
            changed |= !items.isEmpty();
        }
        new PreferencesManager().setLastCheckinAndCalendarSyncTime(new Date());
        return changed;
    }
}
