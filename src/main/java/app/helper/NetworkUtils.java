package app.helper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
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
import app.prefs.PreferencesManager;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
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

    // The items as text, separated by ", ".
    public static String join(List items) {
        return TextUtils.join(", ", items);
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
     * Reloads all data: a full sync that first drops the stored data ("sync-reload"). Its end
     * reaches the caller as the refresh broadcast.
     */
    public static void startReload(Activity activity, Context ctx, Bundle extras) {
        extras.putBoolean("sync-reload", true);
        SyncHelper.requestFullSync(ctx, extras);
    }

    /**
     * Hides the soft keyboard of the activity's focused view.
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null || activity.getCurrentFocus() == null) return;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
}
