/*
 * Signs application and sub-item URLs for a user and group. Each signing method builds a
 * HashPairBuilder from the application, uid, gid, a timestamp or secret and a prefix. It then
 * passes the pair's second and first values, in that order, to UrlHashBuilder or to AuthParams.
 * The app and item variants also store the signed URL on the application. hashAll and
 * hashApplications hand whole lists to HashListTask.
 */
package app.helper;

import androidx.core.util.Pair;

import app.identity2.HashListTask;
import app.model.Item;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;

import hashing.HashPairBuilder;

import app.types.ItemType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class UrlSigner {
    /**
     * The sub-item's URL is used when an item is given, otherwise the application's viewer XML
     * URL; the value passed as salt ends up in AuthParams.timestamp.
     */
    private static AuthParams createParams(AppSubItem subItem, RApplication application, String uid, String gid, String salt, String hash) {
        String url;

        if (null == subItem) {
            url = application.getViewer_xml_url();
        } else {
            url = subItem.getUrl();
        }
        return new AuthParams(url, uid, gid, salt, hash);
    }

    public static class AuthParams {
        public String url;
        public String uid; // user id
        public String gid; // group id
        public String timestamp;
        public String hash;

        public AuthParams(String url, String uid, String gid, String timestamp, String hash) {
            this.url = url;
            this.uid = uid;
            this.gid = gid;
            this.timestamp = timestamp;
            this.hash = hash;
        }

        /**
         * A raw HashMap with five fixed keys; fields that are null are stored as null values.
         */
        public Map toMap() {
            Map map = new HashMap();
            map.put("url", url);
            map.put("uid", uid);
            map.put("gid", gid);
            map.put("timestamp", timestamp);
            map.put("hash", hash);

            return map;
        }
    }

    public static String signItemUrl(final AppSubItem item, final RApplication application, final String uid, final String gid, Long timestamp, String hashPrefix) throws HashRequestException {
        HashPairBuilder builder = new HashPairBuilder(application, uid, gid, timestamp, hashPrefix);
        Pair<String, String> back = builder.build();
        // back.second goes in the place of the salt and back.first in the place of the hash,
        // matching createParams below.
        String signed = UrlHashBuilder.buildItemUrl(item, application, uid, gid, back.second, back.first);
        // The application keeps the signed item URL, replacing any URL stored there earlier.
        application.setUrlWithHash(signed);

        return signed;
    }


    public static String signAppUrl(final RApplication application, final String uid, final String gid, Long timestamp, String hashPrefix) throws HashRequestException {
        HashPairBuilder builder = new HashPairBuilder(application, uid, gid, timestamp, hashPrefix);
        Pair<String, String> back = builder.build();
        String signed = UrlHashBuilder.buildAppUrl(application, uid, gid, back.second, back.first);
        application.setUrlWithHash(signed);
        return signed;
    }


    /**
     * The timestamp goes only to UrlHashBuilder, and the secret only to HashPairBuilder; nothing
     * is stored on the application.
     */
    public static String signUrlWithTimestamp(long timestamp, boolean tryKnowHash, final RApplication application, final String uid, final String gid, Long secret, String hashPrefix) throws HashRequestException {
        HashPairBuilder builder = new HashPairBuilder(application, uid, gid, secret, hashPrefix);
        Pair<String, String> back = builder.build();
        return UrlHashBuilder.buildUrlWithTimestamp(timestamp, tryKnowHash, application, uid, gid, back.second, back.first);
    }

    public static AuthParams buildAuthParams(final AppSubItem item, final RApplication application, final String uid, final String gid, Long timestamp, String hashPrefix) throws HashRequestException {
        HashPairBuilder builder = new HashPairBuilder(application, uid, gid, timestamp, hashPrefix);
        Pair<String, String> back = builder.build();
        // Unlike the sign methods, this leaves the application's stored URL unchanged.
        return createParams(item, application, uid, gid, back.second, back.first);
    }

    public static List hashAll(final List items, Long timestamp, String hashPrefix) throws HashRequestException {
        new HashListTask(items, timestamp, hashPrefix).execute();
        // Returns the list it was given, not a copy.
        return items;
    }

    // hashes only the application items of the list
    public static void hashApplications(final List items, Long timestamp, String hashPrefix) throws HashRequestException {
        List newItems = new ArrayList();
        // Every element is cast to Item, so an element that is not an Item throws
        // ClassCastException; items of type AppItem must also be RApplication instances.
        for (Object obj : items) {
            Item item = (Item) obj;
            if (item.getNMIType() == ItemType.AppItem) {
                newItems.add((RApplication) item);
            }
        }
        hashAll(newItems, timestamp, hashPrefix);
    }
}
