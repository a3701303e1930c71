/*
 * Builds a view intent for a profile or chat on a social service from text the user entered, and
 * starts it from the given context. The text is first turned into a full web address or into
 * app-specific data. Each intent carries FLAG_ACTIVITY_NEW_TASK, which lets the context be
 * something other than an activity.
 */
package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class SocialLinkOpener {

    public static void openFacebookProfile(String id, Context context) {
        // The id is appended as the query value as it is, without encoding.
        String uri = "https://www.facebook.com/profile.php?id=" + id;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openLinkedInProfile(String profile, Context context) {
        Intent intent;
        // a LinkedIn URL opens in the browser, anything else is treated as a member id
        if (profile.contains("linkedin.com")) {
            if (!profile.contains("http://"))
                profile = "http://" + profile;
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(profile));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else { // open the profile via the LinkedIn app
            intent = new Intent(Intent.ACTION_VIEW);
            // Targets one activity of the LinkedIn app by class name and passes the text as the
            // memberId extra. MULTIPLE_TASK together with NEW_TASK starts it in a separate task.
            intent.setClassName("com.linkedin.android", "com.linkedin.android.profile.ViewProfileActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            intent.putExtra("memberId", profile);
        }
        context.startActivity(intent);
    }

    public static void openSkypeChat(String userName, Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        // Builds a skype: URI from the user name.
        intent.setData(Uri.parse("skype:" + userName));
        context.startActivity(intent);
    }

    /**
     * Trims the name, then picks the address form. "#jane" or "/jane" drops the first character
     * and appends jane to the https twitter.com base. Text that already holds a full http or https
     * twitter.com address is kept as it is. Text containing twitter.com without a scheme gets
     * https added. Any other text is appended to the base.
     */
    public static void openTwitterProfile(String name, Context context) {
        String strName = name.trim();
        String twitterUri = "";
        if (strName.startsWith("/") || strName.startsWith("#")) {
            strName = strName.substring(1, strName.length());
            twitterUri = "https://twitter.com/" + strName;
        } else if (strName.contains("http://twitter.com") || strName.contains("https://twitter.com")) {
            twitterUri = strName;
        } else if (strName.contains("twitter.com")) {
            twitterUri = "https://" + strName;
        } else {
            // Empty or whitespace-only input leaves the URI empty.
            if (strName.length() > 0) {
                twitterUri = "https://twitter.com/" + strName;
            }
        }

        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(twitterUri));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Text that contains the profile.yahoo.com path is used as it is, with http added when it
     * lacks "http". Any other text is appended to the profile base, so "abc" becomes the base
     * followed by abc.
     */
    public static void openYahooProfile(String uri, Context context) {
        String url = "http://profile.yahoo.com/";
        if (uri.contains("profile.yahoo.com/")) {
            if (!uri.contains("http")) {
                url = "http://" + uri;
            } else
                url = uri;
        } else {
            url = "http://profile.yahoo.com/" + uri;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
