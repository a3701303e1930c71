package app.helper;

import android.util.Log;

public abstract class LogTags {

    /**
     * The prefix is 11 characters, which leaves 12 of the 23 allowed for the description.
     */
    private static final int tagPrefixLength = "seeingspot_".length();

    public static void debug(final String tag, final String msg) {
        if (enabled) {
            // Debug output additionally requires the tag to be loggable at DEBUG; the other levels
            // check only enabled.
            if (Log.isLoggable(tag, Log.DEBUG)) {
                Log.d(tag, msg);
            }
        }
    }

    public static void error(final String tag, final String msg) {
        if (enabled) {
            Log.e(tag, msg);
        }
    }

    public static void info(final String tag, final String msg) {
        if (enabled) {
            Log.i(tag, msg);
        }
    }

    public static void warn(final String tag, final String msg) {
        if (enabled) {
            Log.w(tag, msg);
        }
    }

    /**
     * Builds a prefixed tag that stays within the 23 characters allowed for log tags
     *
     * @param javaClass element to generate tag for
     * @return generated tag for the element
     */
    public static String tagFor(final Class javaClass) {
        return buildTag(javaClass.getSimpleName());
    }

    /**
     * The tag of an element's class, e.g. of a fragment that is shown under it.
     */
    public static String tagFor(final Object element) {
        return tagFor(element.getClass());
    }

    /**
     * A description longer than 12 is cut to 11 characters. For example, "ProfileActivity" becomes
     * "seeingspot_ProfileActi", which is 22 characters.
     */
    public static String buildTag(final String desc) {
        if (desc.length() > (23 - tagPrefixLength)) {
            return "seeingspot_" + desc.substring(0, 23 - tagPrefixLength - 1);
        } else {
            return "seeingspot_" + desc;
        }
    }

    /**
     * This public switch silences all four log methods at once.
     */
    public static boolean enabled = true;
}
