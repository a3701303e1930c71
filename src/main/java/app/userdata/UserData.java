package app.userdata;

/**
 * Usage data waiting to be sent to a group's server: how often and when the user last logged in,
 * the key it is stored under there, and how many sends have failed. Kept as JSON in the preferences.
 */
public class UserData {
    public int loginCount;

    public String lastLogin;

    public String userKey;

    public int count;
}
