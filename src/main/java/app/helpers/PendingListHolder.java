/*
 * Holds a list with a one-shot changed flag: setItems raises the flag, and consumeChanged reports
 * true once and then lowers it. The list given to the constructor does not count as a change.
 */
package app.helpers;

import java.util.List;

public class PendingListHolder {
    private boolean changed = false;
    public List items;

    public PendingListHolder(List items) {
        this.items = items;
    }

    public boolean consumeChanged() {
        if (changed) {
            changed = false;
            return true;
        } else
            return false;
    }

    public void setItems(List items) {
        this.items = items;
        changed = true;
    }

}
