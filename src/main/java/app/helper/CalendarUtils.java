/*
 * Reads the current month and year, and extracts the day, month and year from dates, using two
 * lazily created, reused Calendar instances in the default time zone. Months are zero-based
 * Calendar.MONTH values, and getMonthName turns such an index into an English full month name.
 */
package app.helper;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class CalendarUtils {

    private static Calendar monthCalendar;

    private static Calendar dayCalendar;

    /**
     * The calendar is reset to the current time on every access, so getCurrentMonth and
     * getCurrentYear always reflect the present moment.
     */
    private static Calendar getMonthCalendar() {
        if (monthCalendar == null) {
            monthCalendar = Calendar.getInstance();
        }
        monthCalendar.setTimeInMillis(System.currentTimeMillis());

        return monthCalendar;
    }

    public static int getCurrentMonth() {
        return getMonthCalendar().get(Calendar.MONTH);
    }

    public static int getCurrentYear() {
        return getMonthCalendar().get(Calendar.YEAR);
    }

    public static int getDayOfMonth(Date date) {
        Calendar calendar = getDayCalendar();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Unlike the month calendar, this one is returned without being reset; every caller sets its
     * own time first.
     */
    private static Calendar getDayCalendar() {
        if (dayCalendar == null) {
            dayCalendar = Calendar.getInstance();
        }

        return dayCalendar;
    }

    public static String getMonthName(int month) {
        Calendar calendar = getDayCalendar();
        // The year is fixed and the day is set to 1, which exists in every month, so each index
        // formats cleanly; for example, 0 gives "January" and 11 gives "December".
        calendar.set(2019, month, 1);

        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MMMM", Locale.US);

        return simpleDateFormat.format(calendar.getTime());
    }

    public static int getMonthOf(Date date) {
        Calendar calendar = getDayCalendar();
        calendar.setTime(date);
        return calendar.get(Calendar.MONTH);
    }

    public static int getYearOf(Date date) {
        Calendar calendar = getDayCalendar();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }
}
