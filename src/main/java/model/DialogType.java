package model;

/**
 * Identifies the dialog whose button was clicked, for the check-in and camera dialogs.
 */
public enum DialogType {
    CHECKIN_INFO,
    CHECKIN_SURE,
    CHECKIN_PLEASE_CHECK_OUT,
    CHECKIN_ALREADY_CHECKED_OUT,
    CODE_EXPIRED,
    CAMERA_RATIONALE,
    CAMERA_GO_TO_SETTINGS
}
