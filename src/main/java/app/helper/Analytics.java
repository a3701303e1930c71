/*
 * Central point for analytics events, errors and the user id, all sent through the Flurry agent.
 * init must run first: it starts the agent with a device-based key and sets the started flag,
 * which setUserId checks before forwarding an id. An id set before init is only stored, and
 * startFlurry applies it when the agent is built. logError shortens messages that begin with the
 * app's own class names. The Event enum holds the event names, and the logEvent methods send them
 * with no extras, one value under a fixed key, or a caller-supplied map.
 */
package app.helper;

import android.content.Context;
import android.util.Log;

import app.prefs.DeviceIdentifier;

import com.flurry.android.FlurryAgent;

import java.util.Map;
import java.util.TreeMap;

/**
 * This class is central point for sending any analytics events
 * Do not call analytics api directly
 */
public abstract class Analytics {

    /**
     * Holds the last id given to setUserId, so an id set before init still reaches Flurry when it
     * starts.
     */
    private static String userId; // may be null
    /**
     * Fetched from DeviceIdentifier on the first call, then reused for the life of the process.
     */
    private static String apiKey;
    /**
     * Becomes true only after init has started Flurry; until then setUserId just stores the id.
     */
    private static boolean started;

    private static String getApiKey(Context context) {
        if (null == apiKey) {
            apiKey = DeviceIdentifier.getDeviceId();
        }
        return apiKey;
    }

    /**
     * The stored user id is set before the agent is built, so an id given before init is not lost.
     */
    private static void startFlurry(Context context) {
        if (null != userId) {
            FlurryAgent.setUserId(userId);
        }

        // Starts Flurry with logging at INFO, a 5000 ms window for continuing a session and
        // capture of uncaught exceptions.
        new FlurryAgent.Builder()
                .withLogEnabled(true)
                .withLogLevel(Log.INFO)
                .withContinueSessionMillis(5000)
                .withCaptureUncaughtExceptions(true)
                .build(context, getApiKey(context));
    }

    public static void init(final Context context) {
        // The flag is set only after startFlurry returns, so if starting fails, later setUserId
        // calls keep only storing the id.
        startFlurry(context);
        started = true;
    }

    /**
     * Reports an error; messages starting with a fully qualified class name of the app
     * are shortened to the simple class name followed by the rest of the message.
     */
    public static void logError(final String code, String msg, Throwable certainError) {
        if (null != msg) {
            // Messages are cropped only when they start with "com.seltetor" and contain a colon
            // after the first character. For example, "com.seltetor.x.Foo: bad: thing" becomes
            // "Foo: bad: thing". split drops trailing empty parts, so a trailing colon is lost.
            boolean needsCropping = msg.startsWith("com.seltetor") && msg.indexOf(":") > 0;
            if (needsCropping) {
                String[] parts = msg.split(":");

                boolean hasPackage = parts[0].lastIndexOf(".") > 0;
                if (hasPackage) {
                    StringBuilder nMsg = new StringBuilder();
                    nMsg.append(parts[0].substring(parts[0].lastIndexOf(".") + 1).trim());
                    for (int i = 1; i < parts.length; i++) {
                        nMsg.append(":" + parts[i]);
                    }
                    msg = nMsg.toString();
                }
            }

        } else {
            // A null message is replaced so that both Flurry and the fallback exception below get
            // some text.
            msg = "no msg";
        }

        // When no throwable is passed, a new Exception with the possibly cropped message is made,
        // so onError always gets one; its stack trace points here.
        Throwable error = certainError != null ? certainError : new Exception(msg);

        FlurryAgent.onError(code, msg, error);
    }

    /**
     * Screen-entry and self-service events carry actionPrefix, so FEED_ENTERED is sent as "[app
     * clicked] Feed"; the others use their plain label.
     */
    public static enum Event {
        FEED_ENTERED(actionPrefix + "Feed"),
        CALENDAR_ENTERED(actionPrefix + "Calendar"),
        CONTACTS_ENTERED(actionPrefix + "Contacts"),
        FAVORITES_ENTERED(actionPrefix + "Favorites"),
        GROUP_LISTING_ENTERED(actionPrefix + "GroupListing"),
        PROFILE_ENTERED(actionPrefix + "Profile"),
        WEB_APP_ENTERED(actionPrefix + "a Web App"),

        UPDATE_ATTRIBUTE("Update Profile Attribute"),
        APP_ENTERED("User Entered App"),
        REMOVE_ATTRIBUTE("Remove Profile Attribute"),
        ADD_ATTRIBUTE("Add Profile Attribute"),

        SELF_CHECK_IN(actionPrefix + "Checkin"),
        SELF_CHECK_IN_ADMIN(actionPrefix + "Checkin Admin"),
        QRCodeMC(actionPrefix + "Membership Card QR"),

        USE_SOCIAL_ATTR("Open Social Profile"),
        CALL("Phone Call"),
        SMS("Send SMS"),
        SEND_EMAIL("Send Email"),
        OPEN_CALENDAR("Open Calendar"),
        DOWNLOAD_CALENDAR_ITEMS("Download Calendar Items"),
        OPEN_FILES("Open Files"),
        DOWNLOAD_FILES("Download Files"),
        OPEN_HTML("Open html"),
        OPEN_FILE_APP("Open File app"),

        LOGIN_BY_EMAIL("Login by Email"),
        LOGIN_BY_EMAIL_FAILED("Login by Email failed"),
        LOGIN_BY_PHONE("Login by Phone"),
        LOGIN_BY_PHONE_FAILED("Login by Phone failed"),
        ACTIVATE("Activate"),
        ACTIVATION_COMPLETED("Activation Completed"),
        ACTIVATION_FAILED("Activation Failed"),
        EXIT("Exit action");

        /**
         * This text, not the constant's name, is what Flurry receives as the event name.
         */
        String label;

        private Event(String label) {
            this.label = label;
        }
    }

    /**
     * Read once, when Event is first loaded; changing it later does not change the labels already
     * built.
     */
    public static String actionPrefix = "[app clicked] ";
    /**
     * The single key under which logEventWithValue stores its value.
     */
    private static String actionKey = "ACTION";

    /**
     * whenever an event happens call this
     */
    public static void logEvent(Event event) {
        FlurryAgent.logEvent(event.label);
    }

    public static void logEventWithValue(Event event, String value) {
        // Holds one entry, for example ACTION -> "42" when value is "42".
        Map<String, String> extras = new TreeMap<>();
        extras.put(actionKey, value);
        FlurryAgent.logEvent(event.label, extras);
    }

    public static void logEventWithParams(Event event, Map params) {
        // The map goes to Flurry as given; its keys and values are not checked here.
        FlurryAgent.logEvent(event.label, params);
    }

    /**
     * The id is always stored, but it is sent only after init and only when it is not null, so
     * passing null leaves Flurry's current id unchanged.
     */
    public static void setUserId(final String userId) {
        Analytics.userId = userId;

        if (started && null != userId) {
            FlurryAgent.setUserId(userId);
        }
    }
}
