/*
 * Node of a selectable list with a title, a payload, a count, a selected flag and child items.
 */
package app.model;

import java.util.List;

public interface ListItem {
    List getChildren();

    int getCount();

    Object getData();

    String getTitle();

    boolean isSelected();
}
