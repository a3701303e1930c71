package app.model;

/**
 * The ways of reaching a favourite contact that can each have a default attribute.
 */
public enum ContactChannel {
    EMAIL,
    PHONE,
    SMS
}
