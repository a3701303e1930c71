package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the groups the user may join, each with the contact that offers it.
 */
public class AttributeHandler extends NotificationTokenHandler {

    public AttributeHandler() {
        super(ResponseTag.GROUP_LIST_TAG_NAME);
    }

    public List<NewSpot> getAttributes() {
        List<NewSpot> items = new ArrayList<>();
        for (ContentValues values : getResults()) {
            items.add(Records.newSpot(values));
        }
        return items;
    }
}
