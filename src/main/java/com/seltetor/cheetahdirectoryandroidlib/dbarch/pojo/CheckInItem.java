/*
 * Room entity for table check_in_items. It carries the server's schedule, place and rule fields
 * for one registration, most of them as raw strings and boxed Booleans. The three UTC accessors
 * pass their strings through parse with a DateFormat the caller supplies, and a missing or
 * unreadable value comes back as null. isBeaconRequired and isGPSRequired pick the check-in or
 * check-out require flag by action and count null as false. GPS is further waived by two
 * conditions the caller passes in. ServerCheckInType is stored through ServerCheckInTypeConverter,
 * and WithCalPagingInfo embeds a whole item into a calendar row.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;

import androidx.room.Embedded;
import androidx.room.Entity;
import androidx.room.TypeConverters;
import app.helper.CheckAction;
import calendar.CalendarRow;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.BooleanConverter;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ServerCheckInTypeConverter;

/**
 * A check-in event of a check-in application (table check_in_items). One registration can appear once
 * as an end-user item and once as an admin item, so both flags are part of the key.
 */
@Entity(tableName = "check_in_items", primaryKeys = {"registrationId", "is_end_user", "is_admin"})
public class CheckInItem {

    // Forms the key together with is_end_user and is_admin. Those two are primitive booleans, so
    // no key column can hold null.
    private long registrationId;
    private String name;
    // Dates and times stay as the server's text. Only check_in_time_utc, check_in_end_time_utc and
    // check_out_time_utc have Date accessors below; the rest pass through as strings.
    private String date;
    private String date_utc;
    private String check_in_time;
    private String check_in_time_utc;
    private String check_in_end_time;
    private String check_in_end_time_utc;
    // Like the other boxed Boolean flags here, this can be null. Unboxing a null getter result
    // throws NullPointerException, while the two require checks below avoid that through
    // Boolean.TRUE.equals.
    private Boolean check_in_closed;
    private String reminder_zone;
    private String reminder_time_utc;
    private String check_out_time_utc;
    private String reminder_out_time_utc;
    private Boolean is_registered;
    // Latitude and longitude are boxed, so a place can be stored without coordinates. radius is a
    // primitive long and reads 0 when it was never set.
    private Double latitude;
    private Double longitude;
    private long radius;
    // The enum does not map to a column directly, so the converter named here reads and writes it.
    @TypeConverters(ServerCheckInTypeConverter.class)
    private ServerCheckInType type;
    private Boolean automatic_beacon;
    private Boolean require_check_in_gps;
    private Boolean require_check_out_gps;
    private Boolean require_check_in_beacon;
    private Boolean require_check_out_beacon;
    private String code;
    private Boolean is_checked_in;
    private Boolean is_checked_out;
    // Primitive ints, so the attendee minimum, maximum and count are never null and start at 0 on
    // a new object.
    private int attendee_min;
    private int attendee_max;
    private int attendee_count;
    // Stored through BooleanConverter, which decides how these primitive flags look in the column.
    @TypeConverters(BooleanConverter.class)
    private boolean is_admin;
    @TypeConverters(BooleanConverter.class)
    private boolean is_flex_shift;
    @TypeConverters(BooleanConverter.class)
    private boolean is_end_user;
    // Not part of the key, so a registration and role pair maps to one row whichever applicationId
    // it carries.
    private long applicationId;
    private String application_type;

    public long getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(long registrationId) {
        this.registrationId = registrationId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDate_utc() {
        return date_utc;
    }

    public void setDate_utc(String date_utc) {
        this.date_utc = date_utc;
    }

    public String getCheck_in_time() {
        return check_in_time;
    }

    public void setCheck_in_time(String check_in_time) {
        this.check_in_time = check_in_time;
    }

    public String getCheck_in_time_utc() {
        return check_in_time_utc;
    }

    public void setCheck_in_time_utc(String check_in_time_utc) {
        this.check_in_time_utc = check_in_time_utc;
    }

    public String getCheck_in_end_time() {
        return check_in_end_time;
    }

    public void setCheck_in_end_time(String check_in_end_time) {
        this.check_in_end_time = check_in_end_time;
    }

    public String getCheck_in_end_time_utc() {
        return check_in_end_time_utc;
    }

    public void setCheck_in_end_time_utc(String check_in_end_time_utc) {
        this.check_in_end_time_utc = check_in_end_time_utc;
    }

    public Boolean isCheck_in_closed() {
        return check_in_closed;
    }

    public void setCheck_in_closed(Boolean check_in_closed) {
        this.check_in_closed = check_in_closed;
    }

    public String getReminder_zone() {
        return reminder_zone;
    }

    public void setReminder_zone(String reminder_zone) {
        this.reminder_zone = reminder_zone;
    }

    public String getReminder_time_utc() {
        return reminder_time_utc;
    }

    public void setReminder_time_utc(String reminder_time_utc) {
        this.reminder_time_utc = reminder_time_utc;
    }

    public String getCheck_out_time_utc() {
        return check_out_time_utc;
    }

    public void setCheck_out_time_utc(String check_out_time_utc) {
        this.check_out_time_utc = check_out_time_utc;
    }

    public String getReminder_out_time_utc() {
        return reminder_out_time_utc;
    }

    public void setReminder_out_time_utc(String reminder_out_time_utc) {
        this.reminder_out_time_utc = reminder_out_time_utc;
    }

    public Boolean is_registered() {
        return is_registered;
    }

    public void setIs_registered(Boolean is_registered) {
        this.is_registered = is_registered;
    }

    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public long getRadius() {
        return radius;
    }

    public void setRadius(long radius) {
        this.radius = radius;
    }

    public ServerCheckInType getType() {
        return type;
    }

    public void setType(ServerCheckInType type) {
        this.type = type;
    }

    public Boolean isAutomatic_beacon() {
        return automatic_beacon;
    }

    public void setAutomatic_beacon(Boolean automatic_beacon) {
        this.automatic_beacon = automatic_beacon;
    }

    public Boolean isRequire_check_in_gps() {
        return require_check_in_gps;
    }

    public void setRequire_check_in_gps(Boolean require_check_in_gps) {
        this.require_check_in_gps = require_check_in_gps;
    }

    public Boolean isRequire_check_out_gps() {
        return require_check_out_gps;
    }

    public void setRequire_check_out_gps(Boolean require_check_out_gps) {
        this.require_check_out_gps = require_check_out_gps;
    }

    public Boolean isRequire_check_in_beacon() {
        return require_check_in_beacon;
    }

    public void setRequire_check_in_beacon(Boolean require_check_in_beacon) {
        this.require_check_in_beacon = require_check_in_beacon;
    }

    public Boolean isRequire_check_out_beacon() {
        return require_check_out_beacon;
    }

    public void setRequire_check_out_beacon(Boolean require_check_out_beacon) {
        this.require_check_out_beacon = require_check_out_beacon;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Boolean is_checked_in() {
        return is_checked_in;
    }

    public void setIs_checked_in(Boolean is_checked_in) {
        this.is_checked_in = is_checked_in;
    }

    public Boolean is_checked_out() {
        return is_checked_out;
    }

    public void setIs_checked_out(Boolean is_checked_out) {
        this.is_checked_out = is_checked_out;
    }

    public int getAttendee_min() {
        return attendee_min;
    }

    public void setAttendee_min(int attendee_min) {
        this.attendee_min = attendee_min;
    }

    public int getAttendee_max() {
        return attendee_max;
    }

    public void setAttendee_max(int attendee_max) {
        this.attendee_max = attendee_max;
    }

    public int getAttendee_count() {
        return attendee_count;
    }

    public void setAttendee_count(int attendee_count) {
        this.attendee_count = attendee_count;
    }

    public boolean is_admin() {
        return is_admin;
    }

    public void setIs_admin(boolean is_admin) {
        this.is_admin = is_admin;
    }

    public boolean is_flex_shift() {
        return is_flex_shift;
    }

    public void setIs_flex_shift(boolean is_flex_shift) {
        this.is_flex_shift = is_flex_shift;
    }

    public boolean is_end_user() {
        return is_end_user;
    }

    public void setIs_end_user(boolean is_end_user) {
        this.is_end_user = is_end_user;
    }

    public long getApplicationId() {
        return applicationId;
    }

    public void setApplicationId(long applicationId) {
        this.applicationId = applicationId;
    }

    public String getApplication_type() {
        return application_type;
    }

    public void setApplication_type(String application_type) {
        this.application_type = application_type;
    }

    // The instant comes from reading the string in the format's own time zone. A format not set to
    // UTC therefore shifts the result by that zone's offset.
    public Date getCheckInTimeUTC(DateFormat format) {
        return parse(format, check_in_time_utc);
    }

    // Follows the same path through parse, giving null when check_in_end_time_utc is null or fails
    // the format's pattern.
    public Date getCheckInEndTimeUTC(DateFormat format) {
        return parse(format, check_in_end_time_utc);
    }

    public Date getCheckOutTimeUTC(DateFormat format) {
        return parse(format, check_out_time_utc);
    }

    /** Whether the action (check-in or check-out) needs a beacon of the place in range. */
    public boolean isBeaconRequired(CheckAction action) {
        // CheckOut selects require_check_out_beacon, and any other action, null included, selects
        // the check-in flag. For example, CheckIn with require_check_in_beacon null gives false,
        // and CheckOut with require_check_out_beacon true gives true.
        return Boolean.TRUE.equals(action == CheckAction.CheckOut ? require_check_out_beacon : require_check_in_beacon);
    }

    /**
     * Whether the action needs the user's location within the place's radius: not when a beacon is
     * in range or the group turned GPS off (NoGPS feature).
     */
    public boolean isGPSRequired(CheckAction action, boolean beaconInRange, boolean noGpsFeatureEnabled) {
        // Returning early means the require flags are not read at all in these cases. For example,
        // CheckIn with require_check_in_gps true but beaconInRange true gives false.
        if (beaconInRange || noGpsFeatureEnabled) {
            return false;
        }
        // Chooses the flag the same way as isBeaconRequired; a null flag counts as not required.
        return Boolean.TRUE.equals(action == CheckAction.CheckOut ? require_check_out_gps : require_check_in_gps);
    }

    /** The time of a "yyyy-MM-dd HH:mm:ss" column, or null when it is empty or not a time. */
    private static Date parse(DateFormat format, String value) {
        // Only ParseException is caught below, so a null column is kept away from format.parse
        // here.
        if (value == null) {
            return null;
        }
        try {
            // DateFormat.parse(String) may stop before the end of the text, so a value with extra
            // characters after a matching prefix still yields a Date.
            return format.parse(value);
        } catch (ParseException e) {
            // Text that does not match the pattern gives null, the same result as a missing value,
            // so callers cannot tell the two apart.
            return null;
        }
    }

    /**
     * How the server lets attendees check in: only in, or in and out.
     */
    public enum ServerCheckInType {
        IN_ONLY, IN_OUT
    }

    /**
     * A row of the paged check-in calendar: a day header (checkInItem null, ord_type 'A') or an
     * item (ord_type 'B').
     */
    public static class WithCalPagingInfo extends CalendarRow {
        /**
         * Room flattens this item's columns into the calendar row. When every one of those columns
         * is null, as in a day header, Room leaves checkInItem null.
         */
        @Embedded
        public CheckInItem checkInItem;
    }

}
