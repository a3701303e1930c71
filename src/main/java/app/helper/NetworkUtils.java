package app.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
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

    // Whether the active network can reach the internet.
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) DCApplication.getAppContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null
                && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    // The items as text, separated by ", ".
    public static String join(List items) {
        return TextUtils.join(", ", items);
    }
}
