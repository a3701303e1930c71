/*
 * Minimal identity of a group: its id, its name and its ItemType.
 */
package app.model;

import app.types.ItemType;

public interface GroupInfo {
    Long getGroupID();

    ItemType getNMIType();

    String getName();
}
