package app.prefs;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.util.Log;

import androidx.core.content.pm.PackageInfoCompat;
import androidx.core.util.Pair;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.userdata.GroupUserDataMap;
import app.userdata.UserData;
import api.AppInfo;
import app.helper.AppUtils;
import app.helper.CrashReporter;
import app.helper.DateFormats;
import app.model.ListItem;
import app.result.ContactListResult;

/**
 * Manages persistent application preferences backed by {@link SharedPreferences}.
 */
public class PreferencesManager {

    /**
     * All sync times are stored as text in this pattern, which carries no time zone. They are
     * formatted and parsed in the device's default zone, so a zone change between write and read
     * shifts the result. The US locale keeps the digits and separators fixed whatever the device
     * language is. Every get/set time method shares this one instance.
     */
    private static final java.text.DateFormat dateFormat = new SimpleDateFormat("dd MM yyyy HH:mm:ss", Locale.US);

    private static String formatDate(Date date) {
        synchronized (dateFormat) {
            return dateFormat.format(date);
        }
    }

    private static Date parseDate(String text) throws ParseException {
        synchronized (dateFormat) {
            return dateFormat.parse(text);
        }
    }

    // Snapshot of all preferences; while set, the hide settings are read from it instead of the preferences.
    private static Map snapshot = null;

    private static SharedPreferences prefs = null;
    private static String decryptedWebToken = null;
    private static String decryptedDeviceUuid = null;
    /**
     * There are separate monitors for hide settings, the profile and user data. The static
     * synchronized methods lock on the class instead, so they do not exclude code that holds these
     * monitors.
     */
    private static final Object generalLock = new Object();
    private static final Object profileLock = new Object();
    private static final Object userDataLock = new Object();

    private String activationMethod;
    private String activationCode;

    /**
     * Creates a new instance and lazily initializes the underlying
     * {@link SharedPreferences} from the application context.
     */
    public PreferencesManager() {
        // prefs is static and is assigned only here. The static methods, such as getWebToken and
        // saveApiToken, therefore need at least one instance to have been created first.
        if (prefs == null) {
            prefs = DCApplication.getAppContext().getSharedPreferences("CheetahDirectoryPrefs", Context.MODE_PRIVATE);
        }
    }

    /**
     * Reads a preference value, preferring a temporary key when it exists and
     * falling back to the persisted key otherwise.
     */
    private String readPref(String key, String tmpKey) {
        // While a snapshot is loaded it takes precedence over the live preferences, and only
        // putStringAndInvalidate drops it. In both branches a TMP value overrides the persisted
        // one. When neither exists, NO_SELECT is returned.
        if (snapshot != null) {
            String tmpValue = (String) snapshot.get(tmpKey);
            if (tmpValue != null) {
                return tmpValue;
            }
            String value = (String) snapshot.get(key);
            return value != null ? value : PrivacyValue.NO_SELECT.getValue();
        } else {
            String tmpValue = prefs.getString(tmpKey, null);
            return tmpValue != null ? tmpValue : prefs.getString(key, PrivacyValue.NO_SELECT.getValue());
        }
    }

    /**
     * Persists the device UUID to preferences.
     */
    public static synchronized String setDeviceUuid(String uuid) {
        // The UUID is stored exactly as passed, with no encryption here. getDecryptedDeviceUuid
        // later passes this stored form to decryptUuid.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("device_uuid", uuid);
        editor.apply();
        decryptedDeviceUuid = null;
        return uuid;
    }

    /**
     * Returns a temporary string value only when it differs from its
     * persisted counterpart, otherwise returns null.
     */
    private String getChangedString(String tmpKey, String origKey) {
        synchronized (generalLock) {
            // The persisted side defaults to NO_SELECT. So a TMP value equal to NO_SELECT, with no
            // persisted value, counts as unchanged and gives null. This reads live preferences,
            // never the snapshot.
            String origValue = prefs.getString(origKey, PrivacyValue.NO_SELECT.getValue());
            String tmpValue = prefs.getString(tmpKey, null);

            if (tmpValue == null) {
                return null;
            }

            if (tmpValue.equals(origValue)) {
                return null;
            }

            return tmpValue;
        }
    }

    /**
     * Persists the contact id associated with the current session.
     */
    private void setContactId(Long contactId) {
        SharedPreferences.Editor editor = prefs.edit();
        // contactId is unboxed here, so it must not be null.
        editor.putLong("contact_id", contactId);
        editor.commit();
    }

    /**
     * Returns the decrypted web token, decrypting and caching it on first
     * access. Returns null when no token has been stored.
     */
    public static synchronized String getWebToken() {
        // The plain token is cached in a static field. Once it is set, it is returned without
        // rereading or decrypting the stored value. saveWebToken refreshes it.
        if (decryptedWebToken == null) {
            String webToken = prefs.getString("webtoken", null);
            if (webToken != null) {
                decryptedWebToken = DCApplication.instance.getCryptoHelper().decrypt(webToken);
            }
        }
        return decryptedWebToken;
    }

    /**
     * Stores a string value under the supplied key and drops the snapshot.
     */
    private void putStringAndInvalidate(String key, String value) {
        synchronized (generalLock) {
            // The snapshot is dropped before the write so that readPref sees the new value. apply
            // updates the in-memory preferences at once, and the disk write follows
            // asynchronously.
            PreferencesManager.snapshot = null;
            prefs.edit().putString(key, value).apply();
        }
    }

    /**
     * Removes any stored activation method and code.
     */
    private static void clearActivation() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("activation_method");
        editor.remove("activation_code");
        editor.commit();
    }

    /**
     * Deletes the stored user account data.
     */
    public static void deleteAccountData() {
        AppDatabase.shared().userAccountData().deleteUserAccountData();
    }

    /**
     * Reads a boolean flag by key.
     */
    private boolean getFlag(String key) {
        // A null prefs reads as false rather than throwing.
        if (prefs == null) {
            return false;
        }
        return prefs.getBoolean(key, false);
    }

    /**
     * Returns the decrypted API token, migrating older encryption schemes on
     * the fly. Clears activation state when no token is stored.
     */
    public static synchronized String getDecryptedApiToken() {
        String apiToken = prefs.getString("api_token", null);
        String decryptedApiToken = null;

        // Two migration steps run here on every read. A token stored before the encryption flag
        // existed is saved again through saveApiToken. That call sets encryption, new_encryption
        // and new_encryption2 in one commit, so the new_encryption2 step below is then skipped on
        // this call and on every later one.
        if (apiToken != null) {
            if (!prefs.getBoolean("encryption", false)) {
                apiToken = saveApiToken(apiToken);
            }

            decryptedApiToken = DCApplication.instance.getCryptoHelper().decrypt(apiToken);

            // A token written under the older scheme is decrypted and saved again once. After
            // that, new_encryption2 is true and this branch no longer runs.
            if (!prefs.getBoolean("new_encryption2", false)) {
                saveApiToken(decryptedApiToken);
            }

        } else {
            // With no token stored, the activation method and code are removed too, and null is
            // returned.
            FirebaseCrashlytics.getInstance().log("getDecryptedAPIToken apiToken is null clearing Activation");
            clearActivation();
        }

        return decryptedApiToken;
    }

    /**
     * Removes all temporary hide-setting values used while editing preferences.
     */
    private void clearTmpHideSettings() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("TMP_hide_calendar");
        editor.remove("TMP_hide_all");
        editor.remove("TMP_hide_address");
        editor.remove("TMP_hide_email");
        editor.remove("TMP_hide_cell_phone");
        editor.remove("TMP_hide_home_phone");
        editor.remove("TMP_hide_work_phone");

        editor.commit();
    }

    /**
     * Returns the persisted device UUID, or null when unset.
     */
    public static synchronized String getDeviceUuid() {
        return prefs.getString("device_uuid", null);
    }

    /**
     * Returns the decrypted device UUID, decrypting and caching it on first
     * access. Returns null when no UUID has been stored.
     */
    public static synchronized String getDecryptedDeviceUuid() {
        // The plain UUID is cached in a static field after the first successful decrypt.
        // setDeviceUuid clears this cache.
        if (decryptedDeviceUuid == null) {
            String deviceUuid = prefs.getString("device_uuid", null);
            if (deviceUuid != null) {
                decryptedDeviceUuid = DCApplication.instance.getCryptoHelper().decryptUuid(deviceUuid);
            }
        }
        return decryptedDeviceUuid;
    }

    /**
     * Returns the raw (encrypted) API token, or null when unset.
     */
    public static synchronized String getApiToken() {
        return prefs.getString("api_token", null);
    }

    /**
     * Saves the supplied API token using the current encryption scheme.
     *
     * @return the encrypted token that was persisted
     */
    public static synchronized String saveApiToken(String apiToken) {
        SharedPreferences.Editor editor = prefs.edit();
        // The flags and the encrypted token go into one commit, so the migration checks in
        // getDecryptedApiToken never see new flags next to an old token.
        editor.putBoolean("encryption", true);
        editor.putBoolean("new_encryption", true);
        editor.putBoolean("new_encryption2", true);
        String encApiToken = DCApplication.instance.getCryptoHelper().encrypt(apiToken, true);
        editor.putString("api_token", encApiToken);
        editor.commit();

        return encApiToken;
    }

    /**
     * Encrypts and persists the supplied web token and caches the plain value.
     */
    public static synchronized String saveWebToken(String webToken) {
        SharedPreferences.Editor editor = prefs.edit();
        String enWebToken = DCApplication.instance.getCryptoHelper().encrypt(webToken, false);
        editor.putString("webtoken", enWebToken);

        editor.apply();
        // The cache takes the plain value, so getWebToken does not decrypt what was just
        // encrypted.
        decryptedWebToken = webToken;

        return webToken;
    }

    /**
     * Writes a boolean flag synchronously.
     */
    private void putFlag(String key, boolean value) {
        prefs.edit().putBoolean(key, value).commit();
    }

    /**
     * Returns the accumulated permission result counter for the given key.
     */
    public int getPermissionResult(String key) {
        if (prefs != null) {
            return prefs.getInt("permission_result_" + key, 0);
        }
        return 0;
    }

    /**
     * Records the external user id for the supplied group.
     */
    public void addExtUserIdToGroup(Long groupId, String extUserId) {
        /*
        this way maintain a static set to track the groups which contain the extUserId field and the updated
        extUserId of each group is stored with the key created by concatenating the String "extUserId_in_group" with the groupId
         */
        // get the set from preferences
        Set<String> groupSet = prefs.getStringSet("groups_set_containing_extUserId", null);

        // if the set is not null, create a new set which takes in the existing data (to make it mutable)
        // else simply assign a new HashSet object to groupSet
        if (groupSet != null) {
            // The set returned by getStringSet must not be modified, so it is copied before the
            // new id is added.
            groupSet = new HashSet<>(groupSet);
        } else {
            groupSet = new HashSet<>();
        }

        // Group ids are stored as decimal text, so getExtUserIdInGroup must be given the id in the
        // same text form.
        groupSet.add(groupId + "");

        // add the set and extUserId to the preferences
        SharedPreferences.Editor editor = prefs.edit();
        // The value and the updated set go into one commit, so the set never lists a group whose
        // value is missing.
        editor.putString("extUserId_in_group_" + groupId, extUserId);
        editor.putStringSet("groups_set_containing_extUserId", groupSet);
        editor.commit();
    }

    /**
     * Retrieves the “Address fields” privacy preference.
     */
    public String getHideAddress() {
        return readPref("hide_address", "TMP_hide_address");
    }

    /**
     * Persists user data that failed to upload so it can be retried later.
     */
    public void saveFailedUploads(GroupUserDataMap groupUserDataMap) {
        synchronized (userDataLock) {
            // This replaces any earlier failed uploads. getFailedUploads consumes the value it
            // stores.
            String json = new Gson().toJson(groupUserDataMap);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user_data_failed_uploads", json);
            editor.commit();
        }
    }

    /**
     * Retrieves the “Hide all from all” privacy preference.
     */
    public String getHideAll() {
        return readPref("hide_all", "TMP_hide_all");
    }

    /**
     * Marks the 21 to 22 migration as completed when flag is true.
     *
     * @param flag whether the migration is done
     */
    public void markMigrationDone(boolean flag) {
        SharedPreferences.Editor editor = prefs.edit();
        // Passing false writes nothing, so this never clears the flag. setMigration2122Done can
        // clear it.
        if (flag) {
            editor.putBoolean("migration_21_22_done", true);
        }
        editor.apply();
    }

    /**
     * Retrieves the “Show Cell Phone” privacy preference.
     */
    public String getHideCellPhone() {
        return readPref("hide_cell_phone", "TMP_hide_cell_phone");
    }

    /**
     * Retrieves the “Email address” privacy preference.
     */
    public String getHideEmail() {
        return readPref("hide_email", "TMP_hide_email");
    }

    /**
     * Sets the time at which the incremental sync completed.
     *
     * @param date the completion time; removes the value when null
     */
    public void setIncSyncTime(Date date) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (date != null) {
                editor.putString("inc_sync_time", formatDate(date));
            } else {
                // A null date removes the time, so getIncSyncTime returns null and isIncSyncDue
                // becomes true.
                editor.remove("inc_sync_time");
            }
            editor.commit();
        }
    }

    /**
     * Retrieves the “Show Home Phone” privacy preference.
     */
    public String getHideHomePhone() {
        return readPref("hide_home_phone", "TMP_hide_home_phone");
    }

    /**
     * Stores the groups limited sync completed flag for the given group.
     *
     * @param contactId The group id
     */
    public void setGroupsLimitedSyncCompleted(Long contactId, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        // The id is appended with no separator: id 42 gives the key
        // "groups_limited_sync_completed42", and a null id gives the suffix "null".
        editor.putBoolean("groups_limited_sync_completed" + contactId, value);
        editor.commit();
    }

    /**
     * Retrieves the “Show Work Phone” privacy preference.
     */
    public String getHideWorkPhone() {
        return readPref("hide_work_phone", "TMP_hide_work_phone");
    }


    /**
     * Stores a boolean flag keyed by the contact id.
     */
    public void setContactFlag(Long contactId, boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        // The key is the id alone, for example "42", so it shares the key space with every other
        // preference. isContactFlagSet reads the same form.
        editor.putBoolean("" + contactId, value);
        editor.commit();
    }

    /**
     * Sets the time of the last check-in and calendar sync.
     *
     * @param date the completion time; removes the value when null
     */
    public void setLastCheckinAndCalendarSyncTime(Date date) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (date != null) {
                editor.putString("last_checkin_and_calendar_sync_time", formatDate(date));
            } else {
                editor.remove("last_checkin_and_calendar_sync_time");
            }
            editor.commit();
        }
    }

    /**
     * Gets the stored user profile, or null when unset or unreadable.
     */
    public ContactAndProps getProfile() {
        synchronized (profileLock) {
            String profileJson = prefs.getString("profile_json", null);

            if (profileJson == null) {
                return null;
            } else {
                try {
                    return new Gson().fromJson(profileJson, ContactAndProps.class);
                } catch (Exception e) {
                    // Any parse failure is reported together with the stored JSON and returns
                    // null. The stored text itself stays.
                    CrashReporter.recordExceptionWithInfo(e, "json: " + profileJson);
                    return null;
                }
            }
        }
    }

    /**
     * Stores the last known database version.
     */
    public void setLastDatabaseVersion(int lastVersion) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("last_database_version", lastVersion);
        editor.apply();
    }

    /**
     * Checks whether the staging database should be cleared.
     */
    public boolean isDbClearRequired() {
        boolean app_stg_db_clear = getFlag("stg_db_clear");
        return app_stg_db_clear;
    }

    /**
     * Stores the last deep link payload.
     */
    public void setLastDeepLinkData(String data) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_deep_link_data", data);
        editor.apply();
    }

    /**
     * Returns whether the terms and conditions should be shown.
     *
     * @return true when terms must be shown; false otherwise
     */
    public boolean isShowTermsAndConditions() {
        return prefs.getBoolean("show_terms_and_conditions", false);
    }

    /**
     * Marks whether a full sync has been completed.
     *
     * @param value true to mark completed; false to clear
     */
    public void setFullSyncCompleted(boolean value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value) {
                editor.putBoolean("full_sync_completed", true);
            } else {
                editor.remove("full_sync_completed");
            }
            editor.commit();
        }
    }

    /**
     * Returns the temporary calendar hide value when it differs from the stored one, otherwise null.
     */
    public String getPendingHideCalendar() {
        return getChangedString("TMP_hide_calendar", "hide_calendar");
    }

    /**
     * Records the time of the last JSON download.
     *
     * @param date the download completion time
     */
    public void setLastJsonsDownload(Date date) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // date must not be null. The value is stored as epoch milliseconds, not as dateFormat
            // text.
            editor.putLong("last_jsons_download", date.getTime());
            editor.commit();
        }
    }

    /**
     * Increments the pending user data login count and records the current time.
     */
    public void incrementUserDataCount() {
        synchronized (userDataLock) {
            SharedPreferences.Editor editor = prefs.edit();

            // getUserDataToUpload removes the stored entry, and it is written back below while the
            // same lock is held. If the stored JSON cannot be parsed, the count restarts at 1 and
            // the old text is overwritten.
            UserData userData = getUserDataToUpload();

            if (userData != null) {
                userData.loginCount++;
            } else {
                userData = new UserData();
                userData.loginCount = 1; // it was null, login count was 0, now it is 1!
            }

            userData.lastLogin = DateFormats.formatIsoDate(new Date());

            // also add the current date time
            editor.putString("user_data_to_upload", new Gson().toJson(userData));
            // isLoginStale and isUserDataStale both measure from this timestamp.
            editor.putLong("user_data_last_login_save", System.currentTimeMillis());
            editor.commit();
        }
    }

    /**
     * Returns the temporary address hide value when it differs from the stored one, otherwise null.
     */
    public String getPendingHideAddress() {
        return getChangedString("TMP_hide_address", "hide_address");
    }

    /**
     * Stores the last notification payload.
     */
    public void setLastNotificationData(String data) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("last_notification_data", data);
        editor.apply();
    }

    /**
     * Returns the temporary hide all value when it differs from the stored one, otherwise null.
     */
    public String getPendingHideAll() {
        return getChangedString("TMP_hide_all", "hide_all");
    }

    /**
     * Sets the time when the periodic job finished. Pass null to clear.
     *
     * @param date the finish time to persist, or null to remove it
     */
    public void setLastPeriodicFinishTime(Date date) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (date != null) {
                editor.putString("last_periodic_finish_time", formatDate(date));
            } else {
                editor.remove("last_periodic_finish_time");
            }
            editor.commit();
        }
    }

    /**
     * Returns the temporary cell phone hide value when it differs from the stored one, otherwise null.
     */
    public String getPendingHideCellPhone() {
        return getChangedString("TMP_hide_cell_phone", "hide_cell_phone");
    }

    /**
     * Records the login type.
     *
     * @param type the login type to persist
     */
    public void setLoginType(LoginType type) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("login_type", type.getValue());
        editor.commit();
    }

    /**
     * Returns the temporary email hide value when it differs from the stored one, otherwise null.
     */
    public String getPendingHideEmail() {
        return getChangedString("TMP_hide_email", "hide_email");
    }

    /**
     * Stores the maintenance message.
     *
     * @param maintenanceMsg the maintenance message to persist
     */
    public void setMaintenanceMsg(String maintenanceMsg) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("maintenance_msg", maintenanceMsg);
        editor.commit();
    }

    /**
     * Returns the temporary home phone hide value when it differs from the stored one, otherwise null.
     */
    public String getPendingHideHomePhone() {
        return getChangedString("TMP_hide_home_phone", "hide_home_phone");
    }

    /**
     * Sets whether the 21 to 22 migration is complete.
     *
     * @param value true to mark the migration complete; false otherwise
     */
    public void setMigration2122Done(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("migration_21_22_done", value);
        editor.apply();
    }

    /**
     * Returns the temporary work phone hide value when it differs from the stored one, otherwise null.
     */
    public String getPendingHideWorkPhone() {
        return getChangedString("TMP_hide_work_phone", "hide_work_phone");
    }


    /**
     * Records that the given permission has been granted.
     *
     * @param securityCode the security code identifying the permission
     */
    public void setPermissionGranted(String securityCode) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            // The "permission__" prefix keeps these flags apart from the "permission_result_"
            // counters.
            editor.putBoolean("permission__" + securityCode, true);
            editor.commit();
        }
    }

    /**
     * Returns whether user data should be considered stale when older than 48 hours.
     *
     * @return true when the last user data save is older than 48 hours or missing
     */
    public boolean isUserDataStale() {
        long last = getUserDataLastLoginSave();
        if (last == -1) {
            return true;
        }

        // 48 h = 48 × 3,600 × 1,000 = 172,800,000 ms. The data is stale only when strictly more
        // than this has passed since the last save. A missing value (-1) counts as stale.
        long b = 48L * 3600L * 1000L;
        long c = System.currentTimeMillis() - b;
        return c > last;
    }

    /**
     * Decrements the cached permission result count for the given security code.
     */
    public void decrementPermissionResult(String securityCode) {
        if (prefs != null) {
            // A missing counter reads as 0, so the first decrement stores -1.
            int oldValue = getPermissionResult(securityCode);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("permission_result_" + securityCode, oldValue - 1);
            editor.commit();
        }
    }

    /**
     * Returns the boolean flag keyed by the contact id.
     */
    public boolean isContactFlagSet(Long contactId) {
        return prefs.getBoolean("" + contactId, false);
    }

    /**
     * Sets the permission result counter to 1 for the supplied security code.
     */
    public void setPermissionResult(String securityCode) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("permission_result_" + securityCode, 1);
            editor.commit();
        }
    }

    /**
     * Returns whether a full sync has been completed.
     *
     * @return true when a full sync has been completed; false otherwise
     */
    public boolean isFullSyncCompleted() {
        if (prefs != null) {
            return prefs.getBoolean("full_sync_completed", false);
        }
        return false;
    }

    /**
     * Returns whether a full sync has completed.
     *
     * @return true when a full sync has completed; false otherwise
     */
    public boolean hasFullSyncCompleted() {
        if (prefs != null) {
            return prefs.getBoolean("full_sync_completed", false);
        }
        return false;
    }

    /**
     * This will set the hide address pref for the account
     */
    public void setHideAddress(String value) {
        putStringAndInvalidate("hide_address", value);
    }

    /**
     * Check whether version of the application is changed or not.
     * If the version is changed the initial dialog is flagged to be shown again.
     */
    public void checkAppVersionChanged() {
        PackageInfo pInfo = null;
        long versionCode = 0;
        long lastCode = 0;
        try {
            Context ctx = DCApplication.getAppContext();

            pInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);

            versionCode = PackageInfoCompat.getLongVersionCode(pInfo);
            lastCode = prefs.getLong("last_version", 0);
        } catch (Exception e) {
            Log.d("initDialog", "" + e);
        }

        // If the package lookup fails, both codes stay 0 and nothing is written. On first run
        // last_version is missing and reads as 0, so the dialog flag is set and the current code
        // is stored.
        if (lastCode != versionCode) {
            // show again
            SharedPreferences.Editor prefsEd = prefs.edit();
            prefsEd.putBoolean("show_initial_dialog", true);
            prefsEd.putLong("last_version", versionCode);
            prefsEd.apply();
        }

    }

    /**
     * This will set the custom hide all pref for the account
     */
    public void setHideAll(String value) {
        putStringAndInvalidate("hide_all", value);
    }

    /**
     * Returns whether DC state is active.
     *
     * @return true when DC state is active; false otherwise
     */
    public boolean isDcState() {
        return getFlag("dc_state");
    }

    /**
     * This will set the hide cell phone pref for the account
     */
    public void setHideCellPhone(String value) {
        putStringAndInvalidate("hide_cell_phone", value);
    }

    /**
     * load Activation Method and Code from storage
     */
    public boolean loadActivation() {
        // activationCode is reloaded only when a method exists. With no method, the field keeps
        // its earlier value and false is returned.
        String method = prefs.getString("activation_method", null);
        activationMethod = method;
        if (method == null) {
            return false;
        }

        String code = prefs.getString("activation_code", null);
        activationCode = code;
        if (code == null) {
            return false;
        }

        return true;
    }

    /**
     * Returns whether the 21 to 22 migration is done.
     */
    public boolean isMigration2122Done() {
        return prefs.getBoolean("migration_21_22_done", false);
    }

    /**
     * This will set the hide email pref for the account
     */
    public void setHideEmail(String value) {
        putStringAndInvalidate("hide_email", value);
    }

    /**
     * Clears all stored shared preferences.
     */
    public void clearAllPrefs() {
        // Every key is removed. The static cached web token, the cached device UUID and the
        // snapshot are left as they are.
        prefs.edit().clear().commit();
    }

    /**
     * Returns whether account setup has completed.
     *
     * @return true when account setup is complete; false otherwise
     */
    public boolean isAccountSetupComplete() {
        return getFlag("account_setup_complete");
    }

    /**
     * This will set the hide home phone pref for the account
     */
    public void setHideHomePhone(String value) {
        putStringAndInvalidate("hide_home_phone", value);
    }

    /**
     * The base URL that API requests go to instead of the built-in endpoints, e.g. a local
     * stand-in server; null when unset.
     */
    public String getApiBaseUrl() {
        return prefs.getString("api_base_url", null);
    }

    /**
     * Sets the base URL of the API requests; null goes back to the built-in endpoints.
     */
    public void setApiBaseUrl(String url) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("api_base_url", url);
        editor.commit();
    }

    /**
     * staging account/instance is initialized or not
     */
    public boolean isStgState() {
        return getFlag("stg_state");
    }

    /**
     * This will set the hide work phone pref for the account
     */
    public void setHideWorkPhone(String value) {
        putStringAndInvalidate("hide_work_phone", value);
    }

    /**
     * Clears the stored activation method.
     */
    public void clearActivationMethod() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("activation_method");
        editor.commit();
    }

    /**
     * Returns the temporary DC state flag.
     */
    public boolean isTmpDcState() {
        return getFlag("tmp_dc_state");
    }

    /**
     * Serializes and persists the profile.
     */
    public void saveProfile(ContactAndProps cap) {
        synchronized (profileLock) {
            String json = new Gson().toJson(cap);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("profile_json", json);
            editor.commit();
        }
    }

    /**
     * Removes the pending user data uploads and the stored sync state.
     */
    public void clearUserData() {
        synchronized (userDataLock) {
            SharedPreferences.Editor editor = prefs.edit();
            // Removing inc_sync_time and full_sync_completed makes the next isIncSyncDue true and
            // isFullSyncCompleted false.
            editor.remove("user_data_failed_uploads");
            editor.remove("user_data_to_upload");
            editor.remove("inc_sync_time");
            editor.remove("last_periodic_finish_time");
            editor.remove("full_sync_completed");
            editor.commit();
        }
    }

    /**
     * staging account/instance is initialized or not for temp login
     */
    public boolean isTmpStgState() {
        return getFlag("tmp_stg_state");
    }

    /**
     * Sets whether the staging database should be cleared.
     */
    public void setStgDbClear(boolean stgDbClear) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("stg_db_clear", stgDbClear);
        editor.commit();
    }

    /**
     * Clears the saved login type.
     */
    public void clearLoginType() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("login_type");
        editor.commit();
    }

    /**
     * Returns whether an API token is available.
     *
     * @return true when an API token is available; false otherwise
     */
    public boolean hasApiToken() {
        return prefs.contains("api_token");
    }

    /**
     * Stores the saved top group id.
     *
     * @param carouselGroupId carousel group id
     */
    public void setSavedTopGroupId(long carouselGroupId) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("saved_top_group_id", carouselGroupId);
        editor.commit();
    }

    /**
     * Returns whether an admin check-in is due.
     *
     * @return true when a new admin check-in is required; false otherwise
     */
    public boolean isAdminCheckinDue() {
        Date now = new Date();

        Date sync = getAdminCheckinSyncTime();
        if (sync == null)
            return true;

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(sync);
        // A check-in is due only strictly after the last sync plus five minutes. An unset or
        // unparseable time counts as due.
        cal2.add(Calendar.MINUTE, 5);

        return now.after(cal2.getTime());
    }

    /**
     * Sets whether account setup has completed.
     *
     * @param value true when account setup is complete
     */
    public void setAccountSetupComplete(boolean value) {
        putFlag("account_setup_complete", value);
    }

    /**
     * Returns the activation method recorded for the current account.
     *
     * @return the activation method
     */
    public String getActivationMethod() {
        return activationMethod;
    }

    /**
     * Returns whether an incremental sync is due.
     *
     * @return true when a new incremental sync is required; false otherwise
     */
    public boolean isIncSyncDue() {
        Date now = new Date();

        Date sync = getIncSyncTime();
        if (sync == null)
            return true;

        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(sync);
        // Adding two Calendar.HOUR units moves the time two hours forward. A sync is due only when
        // now is strictly after that. An unset or unparseable time counts as due.
        cal2.add(Calendar.HOUR, 2);

        if (now.after(cal2.getTime()))
            return true;
        return false;
    }

    /**
     * Persists whether the initial dialog should be shown.
     *
     * @param show true when the initial dialog should be shown
     */
    public void setShowInitialDialog(boolean show) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show_initial_dialog", show);
        editor.apply();
    }

    public String getActivationCode() {
        return activationCode;
    }

    /**
     * Returns whether the login is considered stale when older than five minutes.
     *
     * @return true when the last login save is older than five minutes or missing
     */
    public boolean isLoginStale() {
        long last = getUserDataLastLoginSave();
        if (last == -1) {
            return true;
        }

        // 5 min = 5 × 60 × 1,000 = 300,000 ms. Same strict comparison as isUserDataStale, and a
        // missing value (-1) is stale.
        long a = 1000L * 60L * 5L;
        long b = System.currentTimeMillis() - a;

        return b > last;
    }

    /**
     * Sets whether the terms and conditions should be shown.
     *
     * @param value true to show the terms and conditions
     */
    public void setShowTermsAndConditions(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("show_terms_and_conditions", value);
        editor.commit();
    }

    /**
     * Returns the time of the last admin check-in sync.
     *
     * @return the last admin check-in sync time, or null when unset
     */
    public Date getAdminCheckinSyncTime() {
        if (prefs != null) {
            String tmp = prefs.getString("admin_checkin_sync_time", null);
            if (tmp != null) {
                try {
                    Date parsed = parseDate(tmp);
                    if (parsed != null) {
                        return parsed;
                    }
                } catch (ParseException e) {
                    // An unparseable value is logged and treated as unset, so isAdminCheckinDue
                    // returns true.
                    Log.w("PreferencesManager", "Cannot parse inc sync date [" + tmp + "]");
                }
            }
        }
        return null;
    }

    /**
     * Takes both the pending and the failed user data while holding the user-data lock. Both reads
     * consume their stored values, so the caller now holds the only copy.
     */
    public Pair getPendingUserDataPair() {
        synchronized (userDataLock) {
            UserData pending = getUserDataToUpload();
            GroupUserDataMap failed = getFailedUploads();

            // pending may be null, but failed is replaced by an empty map, so the second element
            // is never null.
            if (failed == null) {
                failed = new GroupUserDataMap();
            }

            return Pair.create(pending, failed);
        }
    }

    /**
     * Sets whether the staging environment has been initialized.
     *
     * @param value true to mark staging as initialized
     */
    public void setStgState(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("stg_state", value);
        editor.commit();
    }

    /**
     * getLong throws ClassCastException when the key holds another type. In that case the current
     * version code is stored as a long and -1 is returned for this call. -1 also means the version
     * was never set.
     */
    public long getApplicationVersion() {
        try {
            long result = prefs.getLong("application_version", -1L);
            return result;
        } catch (Exception e) {
            setApplicationVersion(AppUtils.getVersionCode());
            return -1;
        }
    }

    /**
     * Returns the user data that failed to upload, or null when none exist or the JSON is invalid.
     */
    public GroupUserDataMap getFailedUploads() {
        String json = prefs.getString("user_data_failed_uploads", null);
        if (json == null) {
            return null;
        }

        GroupUserDataMap failed;
        try {
            // Reading consumes the value: after a successful parse the key is removed, so a second
            // call returns null. Invalid JSON returns null and leaves the stored text in place.
            failed = new Gson().fromJson(json, GroupUserDataMap.class);
        } catch (JsonSyntaxException e) {
            return null;
        }

        // now clear the failed upload
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("user_data_failed_uploads");
        editor.commit();

        return failed;
    }

    /**
     * Sets the temporary DC state flag.
     *
     * @param value the temporary DC state
     */
    public void setTmpDcState(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tmp_dc_state", value);
        editor.commit();
    }

    /**
     * Returns the pending user data to upload, or null when none exist or the JSON is invalid.
     */
    public UserData getUserDataToUpload() {
        String json = prefs.getString("user_data_to_upload", null);
        if (json == null) {
            return null;
        }

        UserData userData;
        try {
            // Reading consumes the value: after a successful parse the key is removed, so a second
            // call returns null. Invalid JSON returns null and leaves the stored text in place.
            userData = new Gson().fromJson(json, UserData.class);
        } catch (JsonSyntaxException e) {
            return null;
        }

        // now clear the pending upload
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("user_data_to_upload");
        editor.commit();

        return userData;
    }

    /**
     * Sets whether the temporary staging environment has been initialized.
     *
     * @param value true to mark the temporary staging environment as initialized
     */
    public void setTmpStgState(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("tmp_stg_state", value);
        editor.commit();
    }

    /**
     * Retrieves the “Show Calendar” privacy preference.
     */
    public String getHideCalendar() {
        return readPref("hide_calendar", "TMP_hide_calendar");
    }

    /**
     * load the current prefs to snapshot
     */
    public void loadSnapshot() {
        // A copy is taken so that later writes to prefs do not show through. It stays in use until
        // the next hide-setting setter drops it.
        Map m = prefs.getAll();
        if (m == null) {
            snapshot = null;
        } else {
            snapshot = new HashMap(m);
        }
    }

    /**
     * Stores a temporary “Show Calendar” value.
     */
    public void setTmpHideCalendar(String value) {
        putStringAndInvalidate("TMP_hide_calendar", value);
    }

    /**
     * Stores a temporary “Show Address” value.
     */
    public void setTmpHideAddress(String value) {
        putStringAndInvalidate("TMP_hide_address", value);
    }

    /**
     * Clears the logged-in session by removing stored credentials.
     */
    public void clearSession() {
        SharedPreferences.Editor editor = prefs.edit();
        // Only the contact id and the API token are removed here. The activation values and the
        // cached web token stay.
        editor.remove("contact_id");
        editor.remove("api_token");
        editor.commit();
    }

    /**
     * Stores a temporary “Hide All” value.
     */
    public void setTmpHideAll(String value) {
        putStringAndInvalidate("TMP_hide_all", value);
    }

    /**
     * Persists login credentials and synchronizes user data.
     */
    public String saveLogin(Long contactId, String webToken, Long currentTime) {
        // Order: the contact id first, then the encrypted token, then the account data row that
        // carries that encrypted token.
        setContactId(contactId);
        String encApiToken = saveApiToken(webToken);
        UserAccountData.updateUserData(contactId, encApiToken, currentTime);
        return encApiToken;
    }

    /**
     * Stores a temporary “Show Cell Phone” value.
     */
    public void setTmpHideCellPhone(String value) {
        putStringAndInvalidate("TMP_hide_cell_phone", value);
    }

    /**
     * Applies the supplied hide settings by first clearing temporary values and
     * then reapplying any provided non-null settings.
     *
     * @param email     Show email
     * @param cellPhone Show cell phone
     * @param homePhone Show home phone
     * @param workPhone Show work phone
     * @param cal       Show calendar
     * @param addr      Show address
     * @param all       Hide all from other users
     */
    public void saveHideSettings(String email, String cellPhone, String homePhone, String workPhone,
                                 String cal, String addr, String all) {
        // TMP values are removed first, so later reads fall through to the persisted keys written
        // below. A null argument leaves that persisted value unchanged. clearTmpHideSettings does
        // not drop the snapshot; only the setters below do. So when every argument is null, a
        // loaded snapshot still holds its TMP values.
        clearTmpHideSettings();

        if (email != null)
            setHideEmail(email);
        if (cellPhone != null)
            setHideCellPhone(cellPhone);
        if (homePhone != null)
            setHideHomePhone(homePhone);
        if (workPhone != null)
            setHideWorkPhone(workPhone);
        if (cal != null)
            setHideCalendar(cal);
        if (addr != null)
            setHideAddress(addr);
        if (all != null)
            setHideAll(all);
    }

    /**
     * Stores a temporary “Show Email” value.
     */
    public void setTmpHideEmail(String value) {
        putStringAndInvalidate("TMP_hide_email", value);
    }

    /**
     * Returns the external user id stored for the supplied group.
     */
    public String getExtUserIdInGroup(String groupId) {
        return prefs.getString("extUserId_in_group_" + groupId, null);
    }

    /**
     * Returns the group ids that contain an external user id.
     */
    public Set getGroupsContainingExtUserId() {
        /*
        this way maintain a static set to track the groups which contain the extUserId field and the updated
        extUserId of each group is stored with the key created by concatenating the String "extUserId_in_group" with the groupId
         */

        // get the set from preferences
        Set<String> groupSet = prefs.getStringSet("groups_set_containing_extUserId", null);

        // create a new set which takes in the existing data (to make it mutable), if the set is not null
        if (groupSet != null) {
            // Returns null when no group was ever recorded. Otherwise it returns a copy that
            // callers may change without affecting the stored set.
            groupSet = new HashSet<>(groupSet);
        }

        return groupSet;
    }

    /**
     * Persists the current (temporary or stored) value of every privacy setting
     * and clears the temporary values.
     */
    public void resetHideSettings() {
        // Order matters here. Each getter still sees its TMP value, and each setter copies it to
        // the persisted key. The first setter drops the snapshot, so the getters after it read
        // live preferences. The TMP keys are cleared only at the end, after every pending value
        // has been copied.
        setHideCalendar(getHideCalendar());
        setHideAll(getHideAll());
        setHideAddress(getHideAddress());
        setHideCellPhone(getHideCellPhone());
        setHideEmail(getHideEmail());
        setHideHomePhone(getHideHomePhone());
        setHideWorkPhone(getHideWorkPhone());
        clearTmpHideSettings();
    }

    /**
     * Stores a temporary “Show Home Phone” value.
     */
    public void setTmpHideHomePhone(String value) {
        putStringAndInvalidate("TMP_hide_home_phone", value);
    }

    /**
     * Stores a temporary “Show Work Phone” value.
     */
    public void setTmpHideWorkPhone(String value) {
        putStringAndInvalidate("TMP_hide_work_phone", value);
    }

    /**
     * Returns the time of the last incremental sync, or null when unset.
     *
     * @return the last sync time, or null when unset
     */
    public Date getIncSyncTime() {
        if (prefs != null) {
            String tmp = prefs.getString("inc_sync_time", null);
            if (tmp != null) {
                try {
                    Date parsed = parseDate(tmp);
                    if (parsed != null) {
                        return parsed;
                    }
                } catch (ParseException e) {
                    // An unparseable value is logged and treated as unset, so isIncSyncDue returns
                    // true.
                    Log.w("PreferencesManager", "Cannot parse inc sync date [" + tmp + "]");
                }
            }
        }
        return null;
    }

    /**
     * Persists the account information returned by a successful login.
     *
     * @return a result pair whose first element is true on success and whose second
     * element carries the contact id, server token, and encrypted token
     */
    public Pair<Boolean, Pair<Long, Pair<String, String>>> processLoginResult(ListItem root, Long currentTime) {
        List<ContentValues> childList = root.getChildren();
        // Only the first child is used. An empty or missing list gives (false, null), and nothing
        // is stored.
        if (childList == null || childList.size() <= 0) {
            return Pair.create(false, null);
        }

        ContentValues contactRecord = childList.get(0);
        Long contactId = contactRecord.getAsLong("contactid");

        if (contactId == null) {
            // Falls back to the contact response held in the root's data, which must be a
            // ContactListResult.
            ContactListResult resultParent = (ContactListResult) root.getData();
            if (resultParent.getContactAndProps() != null) {
                contactId = resultParent.getContactAndProps().contact.getContactId();
            }
        }

        String serverToken = contactRecord.getAsString("token");
        // A missing id or token gives (false, null) before anything is written.
        if (contactId == null || serverToken == null) {
            return Pair.create(false, null);
        }

        // saveLogin stores the server token encrypted as the API token. The result returns both
        // the plain and the encrypted form.
        String encToken = saveLogin(contactId, serverToken, currentTime);
        return Pair.create(true, Pair.create(contactId, Pair.create(serverToken, encToken)));
    }

    /**
     * Persists pending user data for later submission.
     */
    public void setUserDataToUpload(UserData uploadData) {
        synchronized (userDataLock) {
            SharedPreferences.Editor editor = prefs.edit();
            // A null argument removes the pending entry rather than storing JSON null.
            if (uploadData != null) {
                editor.putString("user_data_to_upload", new Gson().toJson(uploadData));
            } else {
                editor.remove("user_data_to_upload");
            }
            editor.commit();
        }
    }

    /**
     * Returns the time of the last check-in and calendar sync, or null when unset.
     *
     * @return the last sync time, or null when unset
     */
    public Date getLastCheckinAndCalendarSyncTime() {
        if (prefs != null) {
            String tmp = prefs.getString("last_checkin_and_calendar_sync_time", null);
            if (tmp != null) {
                try {
                    Date parsed = parseDate(tmp);
                    if (parsed != null) {
                        return parsed;
                    }
                } catch (ParseException e) {
                    Log.w("PreferencesManager", "Cannot parse inc sync date [" + tmp + "]");
                }
            }
        }
        return null;
    }

    /**
     * Stores the activation method and code.
     *
     * @param me the activation method
     * @param ac the activation code
     */
    public void saveActivation(ActivationMethod me, String ac) {
        // me must not be null. The method and the code are written in one commit, which
        // loadActivation relies on to find both.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("activation_method", me.getValue());
        editor.putString("activation_code", ac);
        editor.commit();
    }

    /**
     * Stores the account email.
     *
     * @param email the email address
     */
    public void setEmail(String email) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("email", email);
        editor.commit();
    }

    /**
     * Returns the time of the last JSON download.
     *
     * @return the last JSON download time in milliseconds since the epoch
     */
    public long getLastJsonsDownload() {
        if (prefs != null) {
            // Returns -1 when the value was never set, and 0 only when prefs is null.
            return prefs.getLong("last_jsons_download", -1L);
        }
        return 0;
    }

    /**
     * Sets the time of the last admin check-in sync.
     *
     * @param date the sync time, or null to clear
     */
    public void setAdminCheckinSyncTime(Date date) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (date != null) {
                editor.putString("admin_checkin_sync_time", formatDate(date));
            } else {
                editor.remove("admin_checkin_sync_time");
            }
            editor.commit();
        }
    }

    /**
     * Stores the account phone number.
     *
     * @param number the phone number
     */
    public void setPhone(String number) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("phone", number);
        editor.commit();
    }

    /**
     * Returns the time of the last user data save.
     *
     * @return the last save time in milliseconds since the epoch
     */
    public long getUserDataLastLoginSave() {
        if (prefs != null) {
            return prefs.getLong("user_data_last_login_save", -1L);
        }
        return -1L;
    }

    /**
     * Stores the application version.
     *
     * @param version the application version
     */
    public void setApplicationVersion(long version) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong("application_version", version);
        editor.commit();
    }

    /**
     * Returns the time when the last periodic job finished, or null when unset.
     *
     * @return the finish time, or null when unset
     */
    public Date getLastPeriodicFinishTime() {
        if (prefs != null) {
            String tmp = prefs.getString("last_periodic_finish_time", null);
            if (tmp != null) {
                try {
                    Date parsed = parseDate(tmp);
                    if (parsed != null) {
                        return parsed;
                    }
                } catch (ParseException e) {
                    Log.w("PreferencesManager", "Cannot parse inc sync date [" + tmp + "]");
                }
            }
        }
        return null;
    }

    /**
     * Marks whether a zero full sync has been completed.
     *
     * @param value true to mark completed; false to clear the flag
     */
    public void setZeroFullSyncCompleted(boolean value) {
        if (prefs != null) {
            SharedPreferences.Editor editor = prefs.edit();
            if (value) {
                editor.putBoolean("zero_full_sync_completed", true);
            } else {
                editor.remove("zero_full_sync_completed");
            }
            editor.commit();
        }
    }

    /**
     * Returns the maintenance message, falling back to the default when unset.
     *
     * @return the maintenance message
     */
    public String getMaintenanceMsg() {
        // Each time no message is stored, the bundled maintenance_msg string is returned instead.
        return prefs.getString("maintenance_msg", DCApplication.getAppContext().getString(R.string.maintenance_msg));
    }

    /**
     * Stores a final “Show Calendar” value.
     */
    public void setHideCalendar(String value) {
        putStringAndInvalidate("hide_calendar", value);
    }

    /**
     * Returns whether the initial dialog should be shown.
     *
     * @return true when the initial dialog should be shown; false otherwise
     */
    public boolean shouldShowInitialDialog() {
        // Defaults to true, so the dialog shows until a false value is stored.
        return prefs.getBoolean("show_initial_dialog", true);
    }

    /**
     * The signed-in user's id as the name of the app's sync account, null while nobody is signed
     * in.
     */
    public String getUserId() {
        Long contactId = getContactId();
        return contactId == null || contactId < 0 ? null : String.valueOf(contactId);
    }

    /**
     * The type of the app's sync account (res/xml/authenticator.xml).
     */
    public String getAccountType() {
        return DCApplication.getAppContext().getPackageName() + ".account";
    }

    /**
     * Returns the stored contact id, or -1 when unset.
     *
     * @return the contact id, or -1 when unset
     */
    public Long getContactId() {
        try {
            // If the contact id was stored as text, getLong throws and the text is parsed instead.
            // That parse throws NumberFormatException when the text is not a number.
            return prefs.getLong("contact_id", -1L);
        } catch (Exception e) {
            return Long.parseLong(prefs.getString("contact_id", "-1"));
        }
    }

    /**
     * Sets whether DC state is active.
     *
     * @param value true to mark DC state as active
     */
    public void setDcState(boolean value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean("dc_state", value);
        editor.commit();
    }

    /**
     * Clears stored credentials and resets local account state.
     */
    public void logout() {
        // Scheduled reminders and AppInfo are cleared before the keys are removed. Only the keys
        // listed below are removed; contact_id, the profile and the sync state stay.
        ReminderScheduler.cancelAll();
        AppInfo.clear();

        SharedPreferences.Editor editor = prefs.edit();
        editor.remove("api_token");
        editor.remove("email");
        editor.remove("phone");
        editor.remove("activation_code");
        editor.remove("activation_method");
        editor.remove("gcm_token");
        editor.remove("sent_token_to_server");
        editor.remove("saved_top_group_id");
        editor.commit();
    }

    /**
     * Activation methods supported by the application.
     */
    public enum ActivationMethod {
        /**
         * These strings are what gets persisted. Changing one leaves existing stored values
         * unmatched.
         */
        EMAIL("email"), PHONE("phone");

        private String value = "";

        /**
         * Creates an activation method with the persisted string value.
         *
         * @param value the persisted representation of the method
         */
        ActivationMethod(String value) {
            this.value = value;
        }

        /**
         * Returns the persisted string representation.
         *
         * @return the stored value for this activation method
         */
        public String getValue() {
            return value;
        }
    }

    /**
     * Supported login types.
     */
    public enum LoginType {
        /**
         * These strings are what gets persisted. Changing one leaves existing stored values
         * unmatched.
         */
        FACEBOOK("facebook"), ANONYMOUS("anonymous");

        private String value = "";

        /**
         * Creates a login type with the persisted string value.
         *
         * @param value the persisted representation of the login type
         */
        LoginType(String value) {
            this.value = value;
        }

        /**
         * Returns the persisted string representation.
         *
         * @return the stored value for this login type
         */
        public String getValue() {
            return value;
        }
    }
}
