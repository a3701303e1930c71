package app.helpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Actions on the applications the directory links to.
 */
public abstract class ApplicationRepository {

    /**
     * Opens the feedback form at the address in a browser the user picks.
     */
    public static void sendFeedback(String address, String title, Context context) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(address));
        context.startActivity(Intent.createChooser(view, title));
    }
}
