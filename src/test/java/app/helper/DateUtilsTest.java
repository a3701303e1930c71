/*
 * Checks DateUtils on three things. It converts server text in GMT-6 to UTC, round-trips UTC text,
 * and truncates dates to local midnight.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void serverTimesInGmtMinus6AreWrittenInUtc() {
        // At GMT-6, adding six hours gives UTC: 08:00 becomes 14:00.
        assertEquals("2020-01-01 14:00:00", DateUtils.convertGmtToUtc("2020-01-01 08:00:00"));
        // the evening of one day is the next day in UTC
        assertEquals("2020-03-01 02:30:00", DateUtils.convertGmtToUtc("2020-02-29 20:30:00"));
        // Text that cannot be parsed gives an empty string, not an exception.
        assertEquals("", DateUtils.convertGmtToUtc("not a date"));
    }

    @Test
    public void utcTextAndDatesConvertBothWays() {
        Date date = DateUtils.parseUtcDate("2021-06-30 23:59:58");
        assertEquals("2021-06-30 23:59:58", DateUtils.formatUtcDate(date));
        // Any other layout parses to null.
        assertNull(DateUtils.parseUtcDate("30.06.2021"));
    }

    @Test
    public void truncateToDayGivesLocalMidnight() {
        Calendar calendar = Calendar.getInstance();
        // set leaves the milliseconds of now, so truncateToDay must clear them itself.
        calendar.set(2022, Calendar.MAY, 17, 18, 45, 12);
        Calendar truncated = Calendar.getInstance();
        truncated.setTime(DateUtils.truncateToDay(calendar.getTime()));

        assertEquals(17, truncated.get(Calendar.DAY_OF_MONTH));
        assertEquals(0, truncated.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, truncated.get(Calendar.MINUTE));
        assertEquals(0, truncated.get(Calendar.SECOND));
        assertEquals(0, truncated.get(Calendar.MILLISECOND));
    }
}
