package ui.calendar;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

import app.feed.FeedItem;

/**
 * The date of a comment as its row shows it, in the device's zone: "Mar 8, 8:02 AM". The server
 * gives it as "yyyy-MM-dd HH:mm:ss" in UTC; a date it can't read is shown as it came.
 */
public final class DateFormatter {

    private DateFormatter() {
    }

    public static String format(FeedItem item) {
        String date = item.getCreatedDate();
        if (date == null) {
            return null;
        }
        DateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            return new SimpleDateFormat("MMM d, h:mm a", Locale.getDefault()).format(utc.parse(date));
        } catch (ParseException e) {
            return date;
        }
    }
}
