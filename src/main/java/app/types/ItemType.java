package app.types;

/**
 * Kinds of entries in the navigation drawer: the fixed top items and the per-group bottom items.
 */
public enum ItemType {
    Feed, Profile, Contacts, Calendar, Spots, Favorites, HomePage, AppItem, GroupName, Checkin, CheckinAdmin, QRCode;

    // The constant of that name in any case (the "view" extra names "feed", "calendar"), or null when there is none.
    public static ItemType fromName(String name) {
        for (ItemType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return null;
    }
}
