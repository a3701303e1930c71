package app.helper;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Patterns;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

/**
 * Builds the signed URLs of the web applications: the item's or the application's viewer URL with
 * the user id, group id, timestamp and hash as query parameters (the names UrlSigner.AuthParams
 * uses).
 */
public abstract class UrlHashBuilder {

    /**
     * The sub item's URL, or the application's viewer URL when there is no sub item, signed.
     */
    public static String buildItemUrl(AppSubItem item, RApplication application, String uid, String gid, String timestamp, String hash) {
        String url = item == null ? application.getViewer_xml_url() : item.getUrl();
        return appendAuth(url, uid, gid, timestamp, hash);
    }

    public static String buildAppUrl(RApplication application, String uid, String gid, String timestamp, String hash) {
        return buildItemUrl(null, application, uid, gid, timestamp, hash);
    }

    /**
     * The application's signed viewer URL for one registration; a flexible shift is marked.
     */
    public static String buildUrlWithTimestamp(long registrationId, boolean flexShift, RApplication application, String uid, String gid, String timestamp, String hash) {
        Uri.Builder builder = Uri.parse(buildAppUrl(application, uid, gid, timestamp, hash)).buildUpon()
                .appendQueryParameter("registration_id", String.valueOf(registrationId));
        if (flexShift) {
            builder.appendQueryParameter("flex_shift", "1");
        }
        return builder.build().toString();
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    private static String appendAuth(String url, String uid, String gid, String timestamp, String hash) {
        Uri.Builder builder = Uri.parse(url).buildUpon();
        if (uid != null) {
            builder.appendQueryParameter("uid", uid);
        }
        if (gid != null) {
            builder.appendQueryParameter("gid", gid);
        }
        builder.appendQueryParameter("timestamp", timestamp)
                .appendQueryParameter("hash", hash);
        return builder.build().toString();
    }
}
