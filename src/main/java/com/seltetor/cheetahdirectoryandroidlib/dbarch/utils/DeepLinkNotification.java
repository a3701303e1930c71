package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import java.util.Map;

/**
 * A push notification that leads into the app: the JSON of the "deep_link" extra (read with Gson),
 * also posted on the EventBus while the main screen is shown. The feature names the screen (a menu
 * entry, else a TileNavigator target) opened with the params; tag is the tag the notification was
 * posted under, so it can be dismissed.
 */
public class DeepLinkNotification {
    public String feature;
    public int groupId;
    public Map<String, String> params;
    public String tag;
    public String title;

    @Override
    public String toString() {
        return "DeepLinkNotification{feature=" + feature + ", groupId=" + groupId + ", params=" + params
                + ", tag=" + tag + ", title=" + title + "}";
    }
}
