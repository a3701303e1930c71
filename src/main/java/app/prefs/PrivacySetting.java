package app.prefs;

/**
 * The privacy switches a member can set for their profile.
 */
public enum PrivacySetting {
    Calendar,
    HideAll,
    HideWorkPhone,
    HideCellPhone,
    HideAddress,
    HideEmail,
    HideHomePhone
}
