package app.types;

/**
 * The kind of a group application, from the application.type column. Types the app does not know
 * are shown as plain web apps (HTML).
 */
public enum AppType {
    SHTML("shtml"), PROFILE_EDIT("profile_edit"), FEED("activity"), HTML("html"), CALENDAR("calendar"), APPS("apps"),
    SELF_CHECK_IN("checkin"), SELF_CHECK_IN_ADMIN("checkin_admin"), CONTACT_UPDATE("contact_update");

    private final String type;

    AppType(String type) {
        this.type = type;
    }

    /** The type as a number (its position in this list), the form the app passes type lists in. */
    public int getValue() {
        return ordinal();
    }

    /** The type as the application.type column holds it. */
    public String getType() {
        return type;
    }

    public static AppType fromString(String type) {
        for (AppType appType : values()) {
            if (appType.type.equalsIgnoreCase(type)) {
                return appType;
            }
        }
        return HTML;
    }
}
