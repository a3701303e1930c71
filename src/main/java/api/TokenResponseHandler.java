package api;

import android.content.ContentValues;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Reads named values from the attributes of the reply's root element.
 */
public class TokenResponseHandler extends NotificationTokenHandler {
    private final List<String> names;

    public TokenResponseHandler(ResponseTag tag, String... names) {
        super(tag);
        this.names = Arrays.asList(names);
    }

    /**
     * null for a name the handler was not given or the reply does not hold.
     */
    public String getValue(String name) {
        if (!names.contains(name) || getResults().isEmpty()) {
            return null;
        }
        ContentValues values = getResults().get(0);
        return values.getAsString(name.toLowerCase(Locale.US));
    }
}
