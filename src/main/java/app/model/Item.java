package app.model;

import app.types.ItemType;

/**
 * An entry of the navigation menu.
 */
public interface Item {
    ItemType getNMIType();

    Long getGroupID();
}
