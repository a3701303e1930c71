package app.helper;

import android.app.Activity;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;
import androidx.core.util.Pair;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.database.Cursor;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import android.content.pm.PackageManager;
import android.view.inputmethod.InputMethodManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;
import com.seltetor.cheetahdirectoryandroidlib.utils.MaintenanceInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import api.ApiService;
import api.NotificationTokenHandler;
import app.model.ListItem;
import app.ui.SubItemView;
import app.prefs.PreferencesManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.text.Normalizer;
import java.util.List;

/**
 * Helpers for text that comes from the server.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    // Names arrive URL-encoded; text that is not valid URL encoding is returned unchanged.
    public static String decode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }

    // Titles that go into URLs are URL-encoded (UTF-8), the reverse of decode.
    public static String encodeUrl(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return value;
        }
    }

    // Brings text to Unicode composed form (NFC).
    public static String normalize(String value) {
        return Normalizer.normalize(value, Normalizer.Form.NFC);
    }

    // True while the active network is connected.
    public static boolean isOnline() {
        ConnectivityManager manager = (ConnectivityManager) DCApplication.getAppContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager != null ? manager.getActiveNetworkInfo() : null;
        return info != null && info.isConnected();
    }

    // The forms the tasks call: the same check as isOnline.
    public static boolean isNetworkAvailable() {
        return isOnline();
    }

    public static boolean hasConnection(PreferencesManager preferences) {
        return isOnline();
    }

    /**
     * Whether the directory server is down for maintenance, with its message (also kept as the
     * maintenance message). A server that cannot be asked counts as not in maintenance; the
     * request that follows reports the failure.
     */
    public static MaintenanceInfo getMaintenanceInfo() {
        Map<String, String> params = new HashMap<>();
        params.put("nd", "mobile-status");
        try {
            ListItem reply = ApiService.checkUser(null, params);
            List<ContentValues> status = ((NotificationTokenHandler) reply.getData()).getResults();
            boolean maintenance = !status.isEmpty() && "true".equals(status.get(0).getAsString("maintenance"));
            if (maintenance) {
                new PreferencesManager().setMaintenanceMsg(reply.getTitle());
            }
            return new MaintenanceInfo(maintenance, reply.getTitle());
        } catch (CheetahException e) {
            return new MaintenanceInfo();
        }
    }

    public static MaintenanceInfo getServerStatus() {
        return getMaintenanceInfo();
    }

    // The code as it is appended to an error message, e.g. " (-115)".
    public static String formatErrorCode(int code) {
        return " (" + code + ")";
    }

    // The form the screens call: the same check as isOnline.
    public static boolean isConnected() {
        return isOnline();
    }

    /** Whether the app holds the permission (false without a context). */
    public static boolean hasPermission(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    // The items as text, separated by ", ".
    public static String join(List items) {
        return TextUtils.join(", ", items);
    }

    // Text of a server value that may hold HTML markup.
    public static Spanned fromHtml(String html) {
        return HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY);
    }

    /**
     * The menu's resync: every sync step, all records fetched again, for the session in the extras.
     */
    public static void requestFullSync(Activity activity, Context ctx, Bundle extras) {
        extras.putBoolean("full-resync", true);
        SyncHelper.requestFullSync(ctx, extras);
    }

    /**
     * The menu's refresh: the periodic (contacts) sync, for the session in the extras.
     */
    public static void requestRefreshSync(Activity activity, Context ctx, Bundle extras) {
        SyncHelper.requestPeriodicSync(ctx, extras);
    }

    /**
     * The profile's refresh: a full sync of the user's data, for the session in the extras.
     */
    public static void requestProfileRefresh(Activity activity, Context ctx, Bundle extras) {
        SyncHelper.requestFullSync(ctx, extras);
    }

    /**
     * Reloads all data: a full sync that first drops the stored data ("sync-reload"). Its end
     * reaches the caller as the refresh broadcast.
     */
    public static void startReload(Activity activity, Context ctx, Bundle extras) {
        extras.putBoolean("sync-reload", true);
        SyncHelper.requestFullSync(ctx, extras);
    }

    // A search term as an FTS MATCH expression: each word matched as a prefix ("jo sm" -> "jo* sm*").
    // An empty or blank term stays empty, which the contact queries read as "no search".
    public static String ftsTokenize(String term) {
        StringBuilder sb = new StringBuilder();
        for (String word : term.trim().split("\\s+")) {
            String clean = word.replace("\"", "").replace("*", "");
            if (clean.isEmpty()) continue;
            if (sb.length() > 0) sb.append(' ');
            sb.append(clean).append('*');
        }
        return sb.toString();
    }

    // The same term as a LIKE pattern, for the API 26-27 queries that do not use FTS MATCH. An empty
    // term stays empty.
    public static String ftsTokenizeA8Hack(String term) {
        String clean = term.trim();
        return clean.isEmpty() ? "" : "%" + clean + "%";
    }

    // The values of the attributes, one per attribute in the same order, as a pick dialog lists them.
    public static CharSequence[] getLabels(List<ComplexAttribute> attributes) {
        CharSequence[] labels = new CharSequence[attributes.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = attributes.get(i).getValue();
        }
        return labels;
    }

    // The name of the attribute type, or the category when the type is not stored.
    public static String getCategoryLabel(String category, long attributeTypeId) {
        Cursor c = AppDatabase.shared().query("SELECT name FROM attributetype WHERE attributeTypeId = ? AND name IS NOT NULL LIMIT 1",
                new Object[]{attributeTypeId});
        try {
            return c.moveToFirst() ? c.getString(0) : category;
        } finally {
            c.close();
        }
    }

    // Takes down the connection error the host shows, once a request went through again.
    public static void clearConnectionError(Activity activity) {
        if (activity instanceof SubItemView) {
            ((SubItemView) activity).setError(null);
        }
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * The menu entry (group id, name) a link asked to open before the menu had loaded; the menu
     * opens it as its first screen.
     */
    public static Pair<Long, String> pendingNavigation;

    /**
     * The signed URL with the given fragment (the part after '#' of the application's URL) put
     * back at its end, in place of any fragment it has. Without a fragment the URL is unchanged.
     */
    public static String buildUrlWithHash(String fragment, String url) {
        if (fragment == null || url == null) {
            return url;
        }
        int hash = url.indexOf('#');
        return (hash < 0 ? url : url.substring(0, hash)) + "#" + fragment;
    }
}
