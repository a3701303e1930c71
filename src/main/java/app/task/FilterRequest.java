package app.task;

import com.seltetor.cheetahdirectoryandroidlib.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.identity.ApplicationProvider;
import l1.CalendarFilterResult;

/**
 * Loads the choices of the calendar filter menu named receiver for the calendars appIds (all when
 * null): the months that hold events, shown by name with their "yyyy-MM" as id, and the event
 * types. Each list is led by the "show all" entry at index 0, which the menu sends as no filter;
 * the menu sends a month's id and the next month's id as the date range.
 */
public class FilterRequest extends BackgroundTask {
    private final long[] appIds;
    private List<String> filter1Options;
    private List<Object> filter1Ids;
    private List<String> filter2Options;

    public FilterRequest(String receiver, long[] appIds) {
        super(receiver);
        this.appIds = appIds;
    }

    @Override
    protected void runTask() {
        ApplicationProvider provider = new ApplicationProvider();
        filter1Options = new ArrayList<String>();
        filter1Ids = new ArrayList<Object>();
        filter1Options.add(getResourceString(R.string.filter_show_all));
        filter1Ids.add(null);
        for (String month : provider.loadCalendarMonths(appIds)) {
            if (month != null) {
                filter1Options.add(monthName(month));
                filter1Ids.add(month);
            }
        }
        filter2Options = new ArrayList<String>();
        filter2Options.add(getResourceString(R.string.filter_show_all));
        List<String> subTypes = provider.loadCalendarSubTypes(appIds);
        if (subTypes != null) {
            for (String subType : subTypes) {
                if (subType != null) {
                    filter2Options.add(subType);
                }
            }
        }
        succeeded = true;
    }

    /** "2024-03" gives "March 2024"; text of another form is shown as it is. */
    private static String monthName(String month) {
        try {
            return new SimpleDateFormat("MMMM yyyy", Locale.getDefault())
                    .format(new SimpleDateFormat("yyyy-MM", Locale.US).parse(month));
        } catch (ParseException e) {
            return month;
        }
    }

    @Override
    public void deliverResult() {
        if (listener != null) {
            listener.onResult(new CalendarFilterResult(label, getTaskName(), getType(), succeeded,
                    filter1Options, filter1Ids, filter2Options));
        }
    }
}
