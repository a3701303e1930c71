package app.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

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
}
