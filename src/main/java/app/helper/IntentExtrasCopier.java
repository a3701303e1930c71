/*
 * Builds a new Bundle that holds only the reminder extras of an intent: two long ids, an int
 * reminder type, a title and a deep link. Each key is copied only when the source has it, so a
 * missing key stays missing in the copy instead of becoming a default value.
 */
package app.helper;

import android.content.Intent;
import android.os.Bundle;

public abstract class IntentExtrasCopier {

    /*
        copies the reminder related extras of the intent into a new bundle
    */

    public static Bundle copyReminderExtras(Intent intent) {
        Bundle source = intent.getExtras();
        Bundle copy = new Bundle();

        // An intent with no extras gives an empty bundle, never null.
        if (null != source) {
            if (source.containsKey("registrationId")) {
                copy.putLong("registrationId", source.getLong("registrationId"));
            }

            if (source.containsKey("applicationId")) {
                copy.putLong("applicationId", source.getLong("applicationId"));
            }

            if (source.containsKey("reminder_type")) {
                copy.putInt("reminder_type", source.getInt("reminder_type"));
            }

            // the event an event's reminder names
            if (source.containsKey("title")) {
                copy.putString("title", source.getString("title"));
            }

            if (source.containsKey("deep_link")) {
                copy.putString("deep_link", source.getString("deep_link"));
            }
        }
        return copy;
    }
}
