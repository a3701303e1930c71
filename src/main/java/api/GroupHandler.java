package api;

import android.content.ContentValues;
import android.content.Context;

import androidx.core.content.ContextCompat;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AttributeType;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the attribute types of the user's groups.
 */
public class GroupHandler extends NotificationTokenHandler {

    public GroupHandler() {
        super(ResponseTag.ATTRIBUTE_TYPE_TAG_NAME);
    }

    public List<AttributeType> getGroups() {
        List<AttributeType> items = new ArrayList<>();
        for (ContentValues values : getResults()) {
            items.add(Records.attributeType(values));
        }
        return items;
    }

    // The colour a resource id stands for, in the given context's theme.
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
