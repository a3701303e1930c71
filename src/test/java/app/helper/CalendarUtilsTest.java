/*
 * Checks that CalendarUtils names months in English and uses zero-based indexes. It also checks
 * that it reads the day, month and year from a date.
 */
package app.helper;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;

public class CalendarUtilsTest {

    @Test
    public void monthNamesAreEnglishWhateverTheDeviceLocale() {
        // The default locale is process-wide. The finally block restores it so that later tests in
        // the same JVM keep theirs.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            // Month 0 is January, as in Calendar.
            assertEquals("January", CalendarUtils.getMonthName(0));
            assertEquals("March", CalendarUtils.getMonthName(2));
            assertEquals("December", CalendarUtils.getMonthName(11));
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void dayMonthAndYearAreReadFromTheDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2019, Calendar.FEBRUARY, 28, 12, 0);

        assertEquals(28, CalendarUtils.getDayOfMonth(calendar.getTime()));
        assertEquals(Calendar.FEBRUARY, CalendarUtils.getMonthOf(calendar.getTime()));
        assertEquals(2019, CalendarUtils.getYearOf(calendar.getTime()));
    }
}
