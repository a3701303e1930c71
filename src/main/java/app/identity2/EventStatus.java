package app.identity2;

/**
 * Registration state of a calendar event as the server reports it. The stored text is the lower-case
 * constant name; null or unknown text reads back as UNKNOWN.
 */
public enum EventStatus {
    WAITING_LIST, PAST, REGISTERED, FULL, CLOSED, JOIN_WAIT_LIST, REGISTER, OPENS_ON, UNKNOWN;

    public String asString() {
        return name().toLowerCase();
    }

    // The status as the server names it; null for a status it didn't name.
    public String label() {
        return this == UNKNOWN ? null : asString();
    }

    public static EventStatus fromString(String value) {
        if (value != null) {
            for (EventStatus status : values()) {
                if (status.name().equalsIgnoreCase(value)) {
                    return status;
                }
            }
        }
        return UNKNOWN;
    }
}
