package app.helper;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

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
}
