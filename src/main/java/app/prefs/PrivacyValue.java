package app.prefs;

/**
 * A privacy choice as stored in the preferences: shown, hidden, or not chosen yet.
 */
public enum PrivacyValue {
    YES("yes"), NO("no"), NO_SELECT("");

    private final String value;

    PrivacyValue(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
