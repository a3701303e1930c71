package com.seltetor.cheetahdirectoryandroidlib.dbarch.comparators;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.interfaces.IListableItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;

/**
 * Orders app items by their stored date text, oldest first; items of the same date, and items that
 * are not AppSubItems, fall back to the name order.
 */
public class ByDateAscendingAppSubItemComparator extends BaseAppSubItemComparator {

    @Override
    protected int compareItems(IListableItem item1, IListableItem item2) {
        if (item1 instanceof AppSubItem && item2 instanceof AppSubItem) {
            int byDate = ((AppSubItem) item1).getDate().compareTo(((AppSubItem) item2).getDate());
            if (byDate != 0) {
                return byDate;
            }
        }
        return compareByName(item1, item2);
    }
}
