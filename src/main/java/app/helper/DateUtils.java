/*
 * Converts between date-time strings in a fixed GMT-06 zone, UTC strings and Date objects, using
 * two static "yyyy-MM-dd HH:mm:ss" formatters that differ only in time zone. Parse failures are
 * logged as warnings and reported through an empty string or a null date rather than an exception.
 */
package app.helper;

import android.util.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public abstract class DateUtils {
    private final static DateFormat utcFormat;

    static {
        utcFormat = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
        );
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private final static DateFormat gmtMinus6Format;
    static {
        gmtMinus6Format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss"
        );
        gmtMinus6Format.setTimeZone(TimeZone.getTimeZone("GMT-06"));
    }

    /**
     * Parses the string in GMT-06 and re-formats it in UTC, adding six hours: 10:00:00 becomes
     * 16:00:00 on the same day, and 23:30:00 becomes 05:30:00 on the next day. Unparseable input
     * yields "".
     */
    public static String convertGmtToUtc(String gmt6String) {

        String utcString = "";
        try {
            Date date = gmtMinus6Format.parse(gmt6String);
            utcString = utcFormat.format(date);
        } catch (ParseException e) {
            Log.w(
                    "DateTimeUtils",
                    e.getMessage()
            );
        }

        return utcString;
    }

    /**
     * Returns null when the string does not parse, so callers must check the result.
     */
    public static Date parseUtcDate(String utcString) {
        Date date = null;

        try {
            date = utcFormat.parse(utcString);
        } catch (ParseException ex) {
            Log.w(
                    "DateTimeUtils",
                    ex.getMessage()
            );
        }

        return date;
    }

    public static String formatUtcDate(Date date) {
        return utcFormat.format(date);
    }

    /**
     * Zeroes the time fields in the device's default zone rather than UTC, so the result is local
     * midnight of the local day.
     */
    public static Date truncateToDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        return calendar.getTime();
    }
}
