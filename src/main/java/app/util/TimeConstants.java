/*
 * Fixed millisecond durations, each computed once when the class loads by TimeUnit conversion.
 */
package app.util;

import java.util.concurrent.TimeUnit;

/**
 * Constants for certain time increments used in the application.
 *
 */
public abstract class TimeConstants {

    /**
     * Three hours converts to 3 × 3,600,000 = 10,800,000 ms; six and twelve hours give 21,600,000
     * and 43,200,000.
     */
    public static final long threeHoursMillis = TimeUnit.MILLISECONDS.convert(3, TimeUnit.HOURS);
    public static final long sixHoursMillis = TimeUnit.MILLISECONDS.convert(6, TimeUnit.HOURS);
    public static final long twelveHoursMillis = TimeUnit.MILLISECONDS.convert(12, TimeUnit.HOURS);
    public static final long tenMinutesMillis = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES);
    public static final long fiveMinutesMillis = TimeUnit.MILLISECONDS.convert(5, TimeUnit.MINUTES);
    /**
     * Both equal tenMinutesMillis, 600,000 ms, yet stay separate constants, so changing one leaves
     * the others unchanged.
     */
    public static final long tenMinutesIntervalMillis = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES);
    public static final long tenMinutesTimeoutMillis = TimeUnit.MILLISECONDS.convert(10, TimeUnit.MINUTES);

}
