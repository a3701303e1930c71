package calendar;

import androidx.annotation.Nullable;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;

import java.text.ParseException;
import java.util.Date;
import java.util.Objects;

/**
 * A row of a paged, date-grouped calendar list. main_date is the day (yyyy-MM-dd), non_null_date the
 * full date text used for ordering, utc_date the date_utc value when the item has one, and ord_type
 * 'A' for a day header or 'B' for an item.
 */
public class CalendarRow {
    public String main_date;
    public String non_null_date;
    public String utc_date;
    public String ord_type;

    // Same row position: same day, same kind of row and same date.
    public boolean simpleEquals(@Nullable Object o) {
        if (this == o) return true;
        if (!(o instanceof CalendarRow)) return false;
        CalendarRow that = (CalendarRow) o;
        return Objects.equals(main_date, that.main_date)
                && Objects.equals(ord_type, that.ord_type)
                && Objects.equals(non_null_date, that.non_null_date);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CalendarRow that = (CalendarRow) o;
        return simpleEquals(that) && Objects.equals(utc_date, that.utc_date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(main_date, non_null_date, utc_date, ord_type);
    }

    // The row's date and time (non_null_date) as local time; null when it has none or it doesn't parse.
    public Date getDateInstNoTZ() {
        if (non_null_date == null) {
            return null;
        }
        try {
            return new CTU().yyyy_MM_dd__HHmmss__NoTZ.parse(non_null_date);
        } catch (ParseException e) {
            return null;
        }
    }
}
