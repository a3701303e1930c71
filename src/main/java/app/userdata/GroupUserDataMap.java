package app.userdata;

import java.util.Map;

/**
 * User data whose upload failed, by group id. Kept as JSON in the preferences.
 */
public class GroupUserDataMap {
    public Map<Long, UserData> map;
}
