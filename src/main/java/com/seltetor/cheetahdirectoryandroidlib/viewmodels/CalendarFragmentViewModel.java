package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.comparators.ByDateAscendingAppSubItemComparator;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import base.DatabaseViewModel;

/**
 * Supplies calendar items for the calendar screen, grouped by day.
 */
public class CalendarFragmentViewModel extends DatabaseViewModel {

    public CalendarFragmentViewModel(Application application) {
        super(application);
    }

    LiveData<CalendarItems> calendarItemsLiveData;

    /**
     * Each call replaces the stored LiveData. A null category falls back to the group id as text.
     * The attending-only flag and the date range are applied in CalendarItems, not in the query.
     */
    public LiveData<CalendarItems> getAppSubItems(String dateStart, String dateEnd, long[] appIntentIds, Long groupId, String category, String type, boolean attendingOnly){
        if (category == null && groupId != null) {
            category = "" + groupId;
        }
        AppDatabase da = getDb();
        if (category != null && type != null) {
            if (appIntentIds != null) {
                calendarItemsLiveData = Transformations.map(da.appSubItemModel().loadCalendarSubItemsByGroupAndType(appIntentIds, category, type), input -> new CalendarItems(input, attendingOnly, dateStart, dateEnd));
            } else {
                calendarItemsLiveData = Transformations.map(da.appSubItemModel().loadCalendarSubItemsByGroupAndType(category, type), input -> new CalendarItems(input, attendingOnly, dateStart, dateEnd));
            }
        } else if (category != null) {
            if (appIntentIds != null) {
                calendarItemsLiveData = Transformations.map(da.appSubItemModel().loadCalendarSubItemsByGroup(appIntentIds, category), input -> new CalendarItems(input, attendingOnly, dateStart, dateEnd));
            } else {
                calendarItemsLiveData = Transformations.map(da.appSubItemModel().loadCalendarSubItemsByGroup(category), input -> new CalendarItems(input, attendingOnly, dateStart, dateEnd));
            }
        } else if (type != null) {
            if (appIntentIds != null) {
                calendarItemsLiveData = Transformations.map(da.appSubItemModel().loadCalendarSubItemsByType(appIntentIds, type), input -> new CalendarItems(input, attendingOnly, dateStart, dateEnd));
            } else {
                calendarItemsLiveData = Transformations.map(da.appSubItemModel().loadCalendarSubItemsByType(type), input -> new CalendarItems(input, attendingOnly, dateStart, dateEnd));
            }
        } else {
            if (appIntentIds != null) {
                calendarItemsLiveData = Transformations.map(da.appSubItemModel().loadCalendarSubItems(appIntentIds), input -> new CalendarItems(input, attendingOnly, dateStart, dateEnd));
            } else {
                calendarItemsLiveData = Transformations.map(da.appSubItemModel().loadCalendarSubItems(), input -> new CalendarItems(input, attendingOnly, dateStart, dateEnd));
            }
        }

        return calendarItemsLiveData;
    }

    /**
     * Splits items into attending (registered) and upcoming. Each of these is a list of one-day
     * blocks. allItems is the flattened adapter order: attending first, then upcoming unless
     * showing attending only.
     */
    public static class CalendarItems {
        /**
         * Formats to day precision in UTC, so two instants give the same text exactly when they
         * fall on the same UTC day.
         */
        public static final DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        static {
            formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        }

        private List<AppSubItem> allItems = null;
        private List<List<AppSubItem>> upcoming = null;
        private List<List<AppSubItem>> attending = null;

        // this hold the number of items in the correspondent groups
        private int attendingAllItemsCount = 0;
        private int upcomingAllItemsCount = 0;
        private int allItemsCount = 0;
        private boolean showAttendingOnly;
        private String dateBefore;
        private String dateAfter;

        private CTU ctu = new CTU();

        public CalendarItems(List<AppSubItem> showItems, boolean showAttendingOnly, String dateStart, String dateEnd) {
            // initialize start and end dates.
            this.dateAfter = dateStart;
            this.dateBefore = dateEnd;
            this.showAttendingOnly = showAttendingOnly;
            groupItems(showItems);
        }

        /**
         * Sorts the caller's list in place. Items without a date are collected and appended as one
         * last block. That only happens when at least one dated block exists on the same side;
         * otherwise they are dropped.
         */
        private void groupItems(List<AppSubItem> showItems) {
            if (showItems == null) {
                return;
            }
            if(upcoming != null)
                this.upcoming.clear();

            if(attending != null)
                this.attending.clear();

            // get a sorted list to group items by date.
            Collections.sort(showItems, new ByDateAscendingAppSubItemComparator());

            List<AppSubItem> forTokenItems = new ArrayList<>();
            List<AppSubItem> upcomingForTokenItems = new ArrayList<>();
            List<AppSubItem> heldItems = null;
            List<AppSubItem> upcomingHeldItems = null;
            AppSubItem previousItem = null;
            AppSubItem upcomingPreviousItem = null;
            for (int xC = 0; xC < showItems.size(); xC++) {
                AppSubItem asub = showItems.get(xC);
                // Registered items go to attending; all others go to upcoming.
                if (asub.getIs_registered()) {
                    if (this.attending == null) {
                        this.attending = new ArrayList<>();
                    }
                    // check if this has a date, or needs to be added to the for tokens array.
                    Date asubDate = asub.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
                    if (asubDate == null) {
                        // This is a for token.
                        forTokenItems.add(asub);
                        continue;
                    }
                    // Add the previous day to the list
                    Date previousAsubDate = null;
                    if (previousItem != null) {
                        previousAsubDate = previousItem.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
                    }
                    // The input is sorted by date, so items from one UTC day are contiguous. A
                    // change of day text closes the held block and starts a new one. For example,
                    // items at 09:00 and 17:00 on the same UTC day share a block.
                    if (previousItem == null || previousAsubDate == null || !(formatter.format(previousAsubDate).equals(formatter.format(asubDate)))) {
                        if (heldItems != null) {
                            // The count grows only by what addDayItemsToList accepts, so blocks
                            // outside the range add 0.
                            attendingAllItemsCount += addDayItemsToList(this.attending, heldItems);
                        }
                        heldItems = new ArrayList<>();
                    }
                    heldItems.add(asub);
                    previousItem = asub;
                } else {
                    if (this.upcoming == null) {
                        this.upcoming = new ArrayList<>();
                    }
                    // check if this has a date, or needs to be added to the for tokens array.
                    Date asubDate = asub.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
                    if (asubDate == null) {
                        // This is a for token.
                        upcomingForTokenItems.add(asub);
                        continue;
                    }
                    // Add the previous day to the list
                    Date previousAsubDate = null;
                    if (upcomingPreviousItem != null) {
                        previousAsubDate = upcomingPreviousItem.getDateInstUTC(ctu.yyyy_MM_dd__HHmmss__UTC);
                    }
                    if (upcomingPreviousItem == null || previousAsubDate == null || !(formatter.format(previousAsubDate).equals(formatter.format(asubDate)))) {
                        if (upcomingHeldItems != null) {
                            upcomingAllItemsCount += addDayItemsToList(this.upcoming, upcomingHeldItems);
                        }
                        upcomingHeldItems = new ArrayList<>();
                    }
                    upcomingHeldItems.add(asub);
                    upcomingPreviousItem = asub;
                }
            }
            // at the end of the items besides those marked in token.
            if (heldItems != null) {
                // The last dated block is still held when the loop ends, so it is flushed here.
                attendingAllItemsCount += addDayItemsToList(this.attending, heldItems);
                // Add items marked for token to the end
                if (forTokenItems.size() > 0) {
                    // The undated block also passes the range check, which looks at its first
                    // item's date string.
                    attendingAllItemsCount += addDayItemsToList(this.attending, forTokenItems);
                }
            }
            if (upcomingHeldItems != null) {
                upcomingAllItemsCount += addDayItemsToList(this.upcoming, upcomingHeldItems);
                // Add items marked for token to the end
                if (upcomingForTokenItems.size() > 0) {
                    upcomingAllItemsCount += addDayItemsToList(this.upcoming, upcomingForTokenItems);
                }
            }
            // reprocess the pre computed blocks
            markHeaders(this.attending);
            markLastOnes(this.attending);

            markHeaders(this.upcoming);
            markLastOnes(this.upcoming);
            createAllItemsList();

            allItemsCount = allItems.size();
        }

        /**
         * Adds a day's items to the list unless the day lies outside the date range.
         *
         * @return number of elements added
         */
        public int addDayItemsToList(List<List<AppSubItem>> toAdd, List<AppSubItem> items) {
            if(items != null){
                String s = items.get(0).getDate();
                if(s != null){
                    if (dateAfter != null || dateBefore != null) {
                        if (dateAfter != null && s.compareTo(dateAfter) < 0) {
                            return 0;
                        }
                        if (dateBefore != null) {
                            if (s.compareTo(dateBefore) > 0) {
                                return 0;
                            }
                        }
                    }
                }
                toAdd.add(items);
                return items.size();
            }
            return 0;
        }

        /**
         * creates a list to hold all the appSubItems in the needed order for adapter rendering.
         */
        public void createAllItemsList() {
            // The capacity is only a sizing hint; the list grows as needed.
            this.allItems = new ArrayList<>(this.allItemsCount);
            // add all items from attending
            if (this.attending != null) {
                for (List<AppSubItem> subItems : this.attending) {
                    for (AppSubItem asi : subItems) {
                        this.allItems.add(asi);
                    }
                }
            }
            // if we are showing attending only then do not include any
            // coming events.
            if (!showAttendingOnly) {
                // add upcoming events.
                if (this.upcoming != null) {
                    for (List<AppSubItem> subItems : this.upcoming) {
                        for (AppSubItem asi : subItems) {
                            this.allItems.add(asi);
                        }
                    }
                }
            }
        }

        /**
         * Returns the item in the user selected adapter position.
         * returns null if there are no items to show.
         *
         * @param pos adapter position.
         * @return A calendar item.
         */
        public AppSubItem getAdapterItem(int pos) {
            if (this.allItems == null) {
                return null;
            }
            if (this.allItems.size() == 0) {
                return null;
            }
            // Positions out of range clamp to the nearest end instead of throwing.
            if (pos > (this.allItems.size() - 1)) {
                // return the last item
                return this.allItems.get(this.allItems.size() - 1);
            }
            if (pos < 0) {
                // return the first item.
                return this.allItems.get(0);
            }
            return this.allItems.get(pos);
        }

        /**
         * Returns the total number of items that will be shown in the adapter for "attending".
         *
         * @return number of items in the adapter for attending.
         */
        public int getAttendingAllItemsCount() {
            return this.attendingAllItemsCount;
        }

        /**
         * @return the number of attending sections displayed in the adapter
         */
        public int getAttendingSectionCount() {
            if (this.attending == null) {
                return 0;
            }
            return this.attending.size();
        }

        /**
         * returns the total number of items in all sections
         * if setReason is true returns only the total number of attending items
         */
        public int getItemCount(boolean setReason) {
            if (setReason) {
                return getAttendingAllItemsCount();
            }
            return getAttendingAllItemsCount() + getUpcomingAllItemsCount();
        }

        /**
         * returns the total number of items that will be shown in the adapter for upcoming.
         */
        public int getUpcomingAllItemsCount() {
            return this.upcomingAllItemsCount;
        }

        /**
         * @return the number of upcoming sections displayed in the adapter
         */
        public int getUpcomingSectionCount() {
            if (this.upcoming == null) {
                return 0;
            }
            return this.upcoming.size();
        }

        /**
         * Loops through a list of day blocks and marks the first item of each as a header.
         * Headers alternate between even and odd by block position.
         */
        public void markHeaders(List<List<AppSubItem>> inList) {
            if (inList == null) {
                return;
            }
            for (int k = 0; k < inList.size(); k++) {
                List<AppSubItem> subItems = inList.get(k);
                // Every block gets at least one item before it is added, so get(0) has an element.
                subItems.get(0).setFirstInDay(true);
                // Parity restarts at 0 for each list, so attending and upcoming alternate
                // independently.
                subItems.get(0).setEven((k % 2) == 0);
            }
        }

        /**
         * loop to each one of data blocks and assign lastInDay to true for last item in each block.
         */
        public void markLastOnes(List<List<AppSubItem>> inList) {
            if (inList == null) {
                return;
            }
            for (List<AppSubItem> asubs : inList) {
                if (asubs.size() > 0) {
                    asubs.get(asubs.size() - 1).setLastInDay(true);
                }
            }
        }
    }
}
