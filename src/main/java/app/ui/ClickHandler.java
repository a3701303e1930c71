package app.ui;

import group.GroupItem;

public interface ClickHandler {

    /**
     * The parameter is a GroupItem, despite its name.
     */
    void setClickListener(GroupItem listener);
}
