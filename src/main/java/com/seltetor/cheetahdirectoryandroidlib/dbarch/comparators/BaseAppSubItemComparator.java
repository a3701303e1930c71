package com.seltetor.cheetahdirectoryandroidlib.dbarch.comparators;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IListableItem;

import java.util.Comparator;

/**
 * Base comparator for items of type IListableItem; by default
 * compares them by their name.
 */
public abstract class BaseAppSubItemComparator implements Comparator<IListableItem> {

    /**
     * Compare by name only
     *
     * @param item1  the first item
     * @param item2  the second item
     * @return negative if the first sorts before the second, 0 if equal, positive otherwise
     */
    protected int compareByName(IListableItem item1, IListableItem item2) {

        String name1 = item1.getName();
        String name2 = item2.getName();

        // String.compareTo is case-sensitive, so "Zed" sorts before "adam".
        if (name1 != null && name2 != null) {
            return name1.compareTo(name2); /** '-' if first less, '+' if more */
        }

        /** Nulls sorted to the bottom place */
        if (name1 == null) {
            return (name2 == null) ? 0 : 1;
        }

        // name1 is non-null here, so name2 must be null and the result is -1.
        return (name2 == null) ? -1 : 1;
    }


    /**
     * Specific comparison for two non-null, distinct items.
     * Subclasses may override it; by default items are compared by name.
     *
     * @param item1  the first item
     * @param item2  the second item
     * @return negative if the first sorts before the second, 0 if equal, positive otherwise
     */

    protected int compareItems(IListableItem item1, IListableItem item2) {

        return compareByName(item1, item2);

    }

    /**
     * Compare the two given {@link IListableItem} objects.
     *
     * @param item1 the first {@link IListableItem} instance
     * @param item2 the second {@link IListableItem} instance
     * @return negative: if {@code item1} before {@code item2}
     * {@code 0}: if both {@code item1} and {@code item2} refer to the same object
     * or are equivalent
     * positive: if {@code item1} after {@code item2}.
     */
    @Override
    public int compare(IListableItem item1, IListableItem item2) {
        // Null items sort after all non-null items, and two nulls are equal.
        if (item1 == null) {
            return (item2 == null) ? 0 : 1;
        }

        if (item2 == null)
            return -1;

        // An item compared with itself returns 0 at once, so compareItems only ever sees two
        // distinct non-null items.
        if (item1 == item2) {
            return 0;
        }

        return compareItems(item1, item2);
    }
}
