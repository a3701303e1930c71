/*
 * Formats dates as UTC strings in two shapes: a space-separated date-time, and an ISO-like form
 * with a literal trailing Z. Both formatters are static, created once with the US locale and fixed
 * to the UTC zone, so the output does not depend on the device's time zone.
 */
package app.helper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public abstract class DateFormats {
    private final static SimpleDateFormat[] isoFormats = {
            new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss'Z'",
                    Locale.US
            ),
            new SimpleDateFormat(
                    "yyyy-MM-dd'T'HH:mm:ss Z",
                    Locale.US
            )
    };

    private final static SimpleDateFormat utcIsoFormat;

    static {
        utcIsoFormat = new SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss'Z'",
                Locale.US
        );
        // The 'Z' in the pattern is a literal character rather than a zone field, so setting UTC
        // here is what makes that suffix accurate.
        utcIsoFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private final static SimpleDateFormat utcDateFormat;

    static {
        utcDateFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss",
                Locale.US
        );
        utcDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    public static String formatDateTime(Date date) {
        return utcDateFormat.format(date);
    }

    public static String formatIsoDate(Date date) {
        return utcIsoFormat.format(date);
    }
}
