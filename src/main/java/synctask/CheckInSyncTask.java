package synctask;

import android.content.Context;
import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler;

import java.util.Date;
import java.util.List;

import app.prefs.PreferencesManager;
import app.types.AppType;

/**
 * Loads the events the user can check in to, from the user's check-in applications, and the events
 * the user administers, from the check-in admin applications.
 */
public class CheckInSyncTask extends OutsideSyncTask {

    public CheckInSyncTask(Context context, Bundle extras) {
        super(extras);
    }

    public boolean sync() {
        boolean changed = false;
        for (RApplication application : applications(AppType.SELF_CHECK_IN, AppType.SELF_CHECK_IN_ADMIN)) {
            // the events the user administers are kept under the group's check-in application, where
            // the admin screens look for them
            RApplication checkIn = application.getApplicationType() != AppType.SELF_CHECK_IN_ADMIN ? application
                    : AppDatabase.shared().applicationModel().getApplicationByGroupIdAndType(application.getGroupId(), "checkin");
            if (checkIn == null) {
                continue;
            }
            List<CheckInItem> items = fetch(application, CheckInItem.class);
            for (CheckInItem item : items) {
                item.setApplicationId(checkIn.getApplicationId());
                item.setApplication_type(checkIn.getType());
            }
            AppDatabase.shared().checkInItemModel().insert(items);
            ReminderScheduler.scheduleCheckIns(items, extras.getLong("myContactId"), extras.getString("token"));
            changed |= !items.isEmpty();
        }
        new PreferencesManager().setLastCheckinAndCalendarSyncTime(new Date());
        return changed;
    }
}
