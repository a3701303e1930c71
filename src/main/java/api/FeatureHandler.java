/*
 * Converts each record of the feature tag into a Feature once the reply is parsed.
 */
package api;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the feature switches of the user's groups and check-in registrations.
 */
public class FeatureHandler extends NotificationTokenHandler {

    public FeatureHandler() {
        super(ResponseTag.FEATURE_TAG_NAME);
    }

    /**
     * Builds a fresh list on every call, so changes to it do not reach the handler.
     */
    public List<Feature> getFeatures() {
        List<Feature> items = new ArrayList<>();
        for (ContentValues values : getResults()) {
            items.add(Records.feature(values));
        }
        return items;
    }
}
