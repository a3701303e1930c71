package api;

/**
 * The name of the application the server reported at login, kept for the session.
 */
public final class AppInfo {
    private static volatile String appName;

    private AppInfo() {
    }

    public static String getAppName() {
        return appName;
    }

    public static void setAppName(String name) {
        appName = name;
    }

    public static void clear() {
        appName = null;
    }
}
