package synctask;

import android.content.Context;
import android.os.Bundle;

import java.util.Date;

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
        boolean changed = syncAppSubItems(AppType.CALENDAR);
        new PreferencesManager().setLastCheckinAndCalendarSyncTime(new Date());
        return changed;
    }
}
