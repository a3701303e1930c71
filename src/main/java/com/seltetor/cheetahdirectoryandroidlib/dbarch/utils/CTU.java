package com.seltetor.cheetahdirectoryandroidlib.dbarch.utils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date formats for calendar items. The parse formats read the stored "yyyy-MM-dd HH:mm:ss" text as
 * UTC or in the device zone; the display formats write the full month name. An instance is meant
 * for one thread, since SimpleDateFormat keeps state.
 */
public class CTU {
    public final DateFormat yyyy_MM_dd__HHmmss__UTC = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public final DateFormat yyyy_MM_dd__HHmmss__NoTZ = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
    public final DateFormat displayFullMonthFormatterUTC = new SimpleDateFormat("MMMM d, yyyy h:mm a", Locale.US);
    public final DateFormat displayFullMonthFormatterNoTZ = new SimpleDateFormat("MMMM d, yyyy h:mm a", Locale.US);

    public CTU() {
        yyyy_MM_dd__HHmmss__UTC.setTimeZone(TimeZone.getTimeZone("UTC"));
        // The UTC display shows the instant in the device zone; the NoTZ one keeps the clock time
        // as written.
        displayFullMonthFormatterNoTZ.setTimeZone(TimeZone.getTimeZone("UTC"));
    }
}
