/*
 * Turns each record of the status tag into a StatusType.
 */
package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.StatusType;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the status types of the user's groups.
 */
public class StatusHandler extends NotificationTokenHandler {

    public StatusHandler() {
        super(ResponseTag.STATUS_TAG_NAME);
    }

    /**
     * Converts on every call into a new list; a reply without status elements gives an empty list.
     */
    public List<StatusType> getStatuses() {
        List<StatusType> items = new ArrayList<>();
        for (ContentValues values : getResults()) {
            items.add(Records.statusType(values));
        }
        return items;
    }
}
