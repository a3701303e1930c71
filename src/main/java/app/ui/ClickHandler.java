/*
 * Lets a view be handed the GroupItem used as its click listener.
 */
package app.ui;

import app.model.GroupItem;

public interface ClickHandler {

    void setClickListener(GroupItem listener);
}
