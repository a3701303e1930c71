package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads notification channels: those of the user's groups, or those the user stays subscribed to.
 */
public class GroupListHandler extends NotificationTokenHandler {

    public GroupListHandler() {
        super(ResponseTag.NOTIFICATION_CHANNELS_TAG_NAME);
    }

    public List<NotificationChannel> getGroups() {
        List<NotificationChannel> items = new ArrayList<>();
        for (ContentValues values : getResults()) {
            items.add(Records.channel(values));
        }
        return items;
    }
}
