/*
 * Tags Crashlytics crash reports with the contact id, both as the user id string and as a
 * "contactId" custom key. A null id leaves any values already set untouched.
 */
package app.helper;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public abstract class CrashlyticsUser {
    public static void setCrashUser(Long contactId) {
        if (contactId != null) {
            FirebaseCrashlytics.getInstance().setUserId("" + contactId);
            FirebaseCrashlytics.
                    getInstance().
                    setCustomKey("contactId", contactId);
        }
    }
}
