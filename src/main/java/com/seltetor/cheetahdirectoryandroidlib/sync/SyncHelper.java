/*
 * Requests and runs account syncs that are split into numbered steps. The static request methods
 * copy the caller's extras, add the manual and expedited flags and a sync_type id, and hand them
 * to ContentResolver for the chosen account. performSync2 reads that id back, fills in the contact
 * id and token, and picks the step list for the type. It then runs one sync task per step and ORs
 * their data-changed results. Automatic runs with empty extras are skipped when the last finished
 * run is under a day old and Chicago time is between 10:00 and 22:00, and start and finish
 * broadcasts carry the same sync_type id.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncResult;
import android.os.Bundle;

import sync.SyncStatus;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.orhanobut.logger.Logger;

import synctask.CalendarSyncTask;
import synctask.CheckInSyncTask;
import synctask.ContactSyncTask;
import synctask.FeedSyncTask;
import synctask.ProfileVmsSyncTask;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

import java.util.Date;

import org.joda.time.base.AbstractInstant;

import account.AccountUtils;

import app.helper.CrashReporter;
import app.helper.LogTags;

import app.ui.SubItemView;

public class SyncHelper extends BaseSyncHelper {
    /**
     * Step numbers as performSync2 reads them: zero runs the contact task, one the feed, two the
     * calendar, three the check-in and four the profile VMS task. Steps one to four are skipped
     * for a prospective account.
     */
    final private int stepZero = 0;
    final private int stepOne = 1;
    final private int stepTwo = 2;
    final private int stepThree = 3;
    final private int stepFour = 4;

    /**
     * Each array gives both the steps and their order for one SyncType. Everything runs steps zero
     * to three, so the profile VMS step runs only for ProfileVMSUpdate, and Periodic runs only the
     * contact step.
     */
    final private int[] allSteps = {stepZero, stepOne, stepTwo, stepThree};
    final private int[] periodicSteps = {stepZero};
    /**
     * Calendar, then check-in, then feed. The calendar step removes appIds from the extras, so of
     * these steps only it sees that key.
     */
    final private int[] appSubItemsSteps = {stepTwo, stepThree, stepOne};
    final private int[] feedSteps = {stepOne};
    final private int[] calendarSteps = {stepTwo, stepThree};
    /**
     * Check-in runs first here, so it is the step that sees appIds.
     */
    final private int[] checkInSteps = {stepThree, stepTwo};
    final private int[] profileVmsSteps = {stepFour};

    /** The contact and token the running sync is made for, from its extras or the account data. */
    private Long myContactId;
    private String token;

    public SyncHelper(Context ctx) {
        super(ctx);
    }

    /**
     * Disables syncing and removes the periodic sync for the chosen account.
     */
    public static void cancelPeriodicSync(Context ctx) {
        Account account = AccountUtils.getChosenAccount(ctx);
        LogTags.debug(TAG, "Requesting manual Tournaments data refresh.");
        if (account != null) {
            // Syncable 0 stops further syncs for this authority. removePeriodicSync matches on
            // account, authority and equal extras, so only a periodic sync registered with an
            // empty bundle is removed.
            ContentResolver.setIsSyncable(account, getUserKey(), 0);
            ContentResolver.removePeriodicSync(account, getUserKey(), new Bundle());
        } else {
            LogTags.debug(TAG, "Can't cancel sync -- no chosen account.");
        }
    }

    /**
     * All seven SyncType values have a case; a constant added without one falls back to the
     * periodic steps. A null type would throw here, so performSync2 replaces null with Everything
     * before calling this.
     */
    private int[] stepsFor(SyncType syncType) {
        int[] steps;
        switch (syncType) {
            case Everything:
                steps = allSteps;
                break;
            case Periodic:
                steps = periodicSteps;
                break;
            case AppSubItemsAndCheckInItems:
                steps = appSubItemsSteps;
                break;
            case FeedOnly:
                steps = feedSteps;
                break;
            case CalendarOnly:
                steps = calendarSteps;
                break;
            case CheckInOnly:
                steps = checkInSteps;
                break;
            case ProfileVMSUpdate:
                steps = profileVmsSteps;
                break;
            default:
                steps = periodicSteps;
                break;
        }
        return steps;
    }

    /**
     * A null context counts as syncing. A pending sync is only logged; the result is true only
     * while a sync for the user key is active on the chosen account.
     */
    public static boolean isSyncing(Context context) {
        if (context == null) {
            return true;
        }
        Account account = AccountUtils.getChosenAccount(context);
        if (ContentResolver.isSyncPending(account, BaseSyncHelper.getUserKey())) {
            LogTags.debug(TAG, "Warning: sync is PENDING.");
        }
        boolean isSyncing = ContentResolver.isSyncActive(account, BaseSyncHelper.getUserKey());
        if (isSyncing) {
            LogTags.debug(TAG, "Warning: sync is PENDING.");
        }
        return isSyncing;
    }

    /**
     * False when no account data is loaded; otherwise true only for the Prospective overall
     * status.
     */
    private static boolean isProspective() {
        UserAccountData data = UserAccountData.instance();
        return (!data.isEmpty() &&
                data.getOverallStatus() == UserAccountData.ProspectiveStatus.Prospective);
    }

    /**
     * Requests that the calendar data be synchronized.
     *
     * @param ctx    Context (e.g. Activity) from which this data sync should be requested.
     * @param extras Optional set of extra parameters passed on to the sync.
     */
    public static void requestCalendarSync(Context ctx, Bundle extras) {
        Account account = AccountUtils.getChosenAccount(ctx);
        LogTags.debug(TAG, "Requesting manual Tournaments data refresh.");
        requestSync(account, extras, SyncType.CalendarOnly);
    }

    /**
     * Requests that the check-in data be synchronized.
     *
     * @param ctx    Context (e.g. Activity) from which this data sync should be requested.
     * @param extras Optional set of extra parameters passed on to the sync.
     */
    public static void requestCheckInSync(Context ctx, Bundle extras) {
        Account account = AccountUtils.getChosenAccount(ctx);
        LogTags.debug(TAG, "Requesting manual Tournaments data refresh.");
        requestSync(account, extras, SyncType.CheckInOnly);
    }

    /**
     * Requests that the full sync be performed.
     *
     * @param ctx    Context (e.g. Activity) from which this data sync should be requested.
     * @param extras Optional set of extra parameters passed on to the sync.
     */
    public static void requestFullSync(Context ctx, Bundle extras) {
        Account account = AccountUtils.getChosenAccount(ctx);
        LogTags.debug(TAG, "Requesting manual data refresh.");
        requestSync(account, extras, SyncType.Everything);
    }

    /**
     * Requests that the feed data be synchronized.
     *
     * @param ctx    Context (e.g. Activity) from which this data sync should be requested.
     * @param extras Optional set of extra parameters passed on to the sync.
     */
    public static void requestFeedSync(Context ctx, Bundle extras) {
        Account account = AccountUtils.getChosenAccount(ctx);
        LogTags.debug(TAG, "Requesting manual Tournaments data refresh.");
        requestSync(account, extras, SyncType.FeedOnly);
    }

    /**
     * Carries the view's user id and token, so when the token is non-null, loadContactFromBundle
     * uses them instead of the stored account data.
     */
    public static void requestFeedSyncForContact(SubItemView subItemView) {
        Bundle args = new Bundle();
        args.putLong("myContactId", subItemView.getUserId());
        args.putString("token", subItemView.getToken());
        Account account = AccountUtils.getChosenAccount(subItemView.getHostActivity());
        LogTags.debug(TAG, "Requesting manual Tournaments data refresh.");
        requestSync(account, args, SyncType.FeedOnly);
    }

    /**
     * Requests calendar and/or check-in synchronization for the given contact.
     *
     * @param myContactId The id of the contact whose data should be synchronized.
     * @param token       The authorization token for accessing the data.
     */
    public static void requestSyncForIds(long myContactId, String token, boolean reqCal, boolean reqChk) {
        Account account = AccountUtils.getChosenAccount(DCApplication.getInstance());
        Bundle args = new Bundle();
        args.putLong("myContactId", myContactId);
        args.putString("token", token);
        LogTags.debug(TAG, "Requesting manual Tournaments data refresh.");

        // Both flags give AppSubItemsAndCheckInItems (calendar, check-in, feed) and one flag gives
        // its single-area type. With neither flag, no sync is requested.
        if (reqCal && reqChk) {
            requestSync(account, args, SyncType.AppSubItemsAndCheckInItems);
        } else if (reqCal) {
            requestSync(account, args, SyncType.CalendarOnly);
        } else if (reqChk) {
            requestSync(account, args, SyncType.CheckInOnly);
        }
    }

    /**
     * Requests calendar and/or check-in synchronization for the user of the given view.
     *
     * @param subItemView View from which this data sync should be requested.
     */
    public static void requestSyncForUser(SubItemView subItemView, boolean reqCal, boolean reqChk) {
        if (subItemView == null) {
            return;
        }
        Account account = AccountUtils.getChosenAccount(subItemView.getHostActivity());
        Bundle args = new Bundle();
        args.putLong("myContactId", subItemView.getUserId());
        args.putString("token", subItemView.getToken());
        LogTags.debug(TAG, "Requesting manual Tournaments data refresh.");
        if (reqCal && reqChk) {
            requestSync(account, args, SyncType.AppSubItemsAndCheckInItems);
        } else if (reqCal) {
            requestSync(account, args, SyncType.CalendarOnly);
        } else if (reqChk) {
            requestSync(account, args, SyncType.CheckInOnly);
        }
    }

    /**
     * Copies the extras into a new bundle, so the keys added here leave the caller's bundle
     * unchanged. Because these keys are always added, a run requested here never has empty extras
     * and is never treated as automatic by performSync2. With a null account it only logs.
     */
    private static void requestSync(Account account, Bundle extras, SyncType syncType) {
        if (account != null) {
            LogTags.debug(TAG, "Requesting manual sync for account " + account.name);
            Bundle b = new Bundle();
            if (extras != null) {
                b.putAll(extras);
            }
            b.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
            b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
            b.putInt("sync_type", syncType.getId());
            // Turns syncing back on for the account, undoing the setIsSyncable 0 of
            // cancelPeriodicSync, before the request is made.
            ContentResolver.setSyncAutomatically(account, getUserKey(), true);
            ContentResolver.setIsSyncable(account, getUserKey(), 1);
            if (ContentResolver.isSyncPending(account, BaseSyncHelper.getUserKey())) {
                LogTags.debug(TAG, "Warning: sync is PENDING.");
            }
            if (ContentResolver.isSyncActive(account, BaseSyncHelper.getUserKey())) {
                LogTags.debug(TAG, "Warning: sync is PENDING.");
            }
            ContentResolver.requestSync(account, getUserKey(), b);
        } else {
            LogTags.debug(TAG, "Can't request manual sync -- no chosen account.");
        }
    }

    /**
     * Requests that the periodic data be synchronized.
     *
     * @param ctx    Context (e.g. Activity) from which this data sync should be requested.
     * @param extras Optional set of extra parameters passed on to the sync.
     */
    public static void requestPeriodicSync(Context ctx, Bundle extras) {
        Account account = AccountUtils.getChosenAccount(ctx);
        LogTags.debug(TAG, "Requesting manual data refresh.");
        requestSync(account, extras, SyncType.Periodic);
    }

    /**
     * Requests that the profile VMS data be synchronized.
     *
     * @param ctx Context (e.g. Activity) from which this data sync should be requested.
     */
    public static void requestProfileVmsSync(Context ctx) {
        Account account = AccountUtils.getChosenAccount(ctx);
        LogTags.debug(TAG, "Requesting manual Tournaments data refresh.");
        requestSync(account, null, SyncType.ProfileVMSUpdate);
    }

    /**
     * Bundle.getLong returns 0 for a missing key, so myContactId is never null after the first
     * line, and the early return depends on a token having been passed. Otherwise the stored
     * account data supplies the id and the decrypted token. Both are written into extras so that
     * the sync tasks, which get the same bundle, see them. With empty account data the token stays
     * null.
     */
    private void loadContactFromBundle(Bundle extras) {
        myContactId = extras.getLong("myContactId");
        token = extras.getString("token", null);

        if (myContactId != null && token != null) {
            return;
        }

        UserAccountData data = UserAccountData.instance();

        if (!data.isEmpty()) {
            myContactId = data.getMyContactId();
            token = data.getEncryptedToken();
            token = DCApplication.getInstance().getCipher().decrypt(token);
            extras.putLong("myContactId", myContactId);
            extras.putString("token", token);
        }
    }

    /**
     * Returns true when the current time is outside 10:00-22:00 America/Chicago.
     */
    public boolean needsSyncWindow() {
        // Example: at 23:30 Chicago time the instant is after 22:00 today, so the window test
        // fails and the method returns true; at 15:00 it returns false.
        AbstractInstant matcher = new DateTime();
        DateTime before = createCalendarRequest(10);
        DateTime after = createCalendarRequest(22);
        boolean result = !(matcher.isAfter(before) && matcher.isBefore(after));
        return result;
    }

    /**
     * Returns whether any step reported a data change. It returns false without running any task
     * when an automatic run is skipped or no token is available.
     */
    public boolean performSync2(SyncResult syncResult, Account account, Bundle extras, Context provider) {
        // Empty extras mark a run that requestSync did not start, since requestSync always adds
        // keys.
        if (extras.isEmpty()) {
            Date lastScheduledTime = preferences.getLastPeriodicFinishTime();

            if (lastScheduledTime != null) {
                // needsSyncWindow is true outside 10:00–22:00 Chicago time, so the skip applies
                // only inside that window. Example: if the last finish was six hours ago
                // (21,600,000 ms, under 86,400,000) and it is 15:00 in Chicago, the run is
                // skipped; at 23:00 it runs.
                boolean inSyncWindow = needsSyncWindow();
                Date now = new Date();
                long then = lastScheduledTime.getTime();
                long nowMS = now.getTime();

                // skip if the last periodic sync finished less than a day ago
                if (!inSyncWindow && nowMS - then < 86400000L) {
                    SyncStatus.setSyncing(false);
                    SyncStatus.setFinished(false);
                    return false;
                }
            }
        }
        // A missing key gives -1, which fromId turns into null; that null becomes Everything
        // below.
        int typeInt = extras.getInt("sync_type", -1);
        // Must run before the tasks are built, since it may add the contact id and token to the
        // same extras they receive.
        loadContactFromBundle(extras);

        if (myContactId != null && token != null) {

            SyncType syncType = SyncType.fromId(typeInt);
            if (syncType == null) {
                syncType = SyncType.Everything;
            }

            sendSyncStartBroadcast(provider, syncType);

            LogTags.info(BaseSyncHelper.TAG, "Performing sync for account: " +
                    account);
            long startTime = System.currentTimeMillis();
            boolean dataChanged = false;

            int[] steps = stepsFor(syncType);

            // Each step has its own try. An exception or error in one task is logged, reported and
            // counted as an I/O error in syncResult, and the remaining steps still run.
            for (int step : steps) {
                try {
                    if (step == stepZero) {
                        ContactSyncTask contactSyncTask = new ContactSyncTask(provider, extras, this);
                        dataChanged |= contactSyncTask.sync();
                    } else if (step == stepOne) {
                        if (!isProspective()) {
                            dataChanged |= new FeedSyncTask(provider, extras).sync();
                        }
                    } else if (step == stepTwo) {
                        if (!isProspective()) {
                            dataChanged |= new CalendarSyncTask(provider, extras).sync();
                            // After this removal, a later calendar or check-in step in the same
                            // run gets the extras without appIds.
                            extras.remove("appIds");
                        }
                    } else if (step == stepThree) {
                        if (!isProspective()) {
                            dataChanged |= new CheckInSyncTask(provider, extras).sync();
                            extras.remove("appIds");
                        }
                    } else if (step == stepFour) {
                        if (!isProspective()) {
                            dataChanged |= new ProfileVmsSyncTask(provider, extras).sync();
                        }
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    Logger.e(e, "in performSync()");
                    CrashReporter.logErrorWithTrace("SyncHelper in performSync()", e);
                    LogTags.error(BaseSyncHelper.TAG, "Error performing remote sync.");
                    incrementIoErrors(syncResult);
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            long endTime = System.currentTimeMillis();
            long dur = endTime - startTime;

            String result = dataChanged ? "data changed" : "no data change";
            LogTags.info(BaseSyncHelper.TAG, "End of sync (" + result + ") Duration: " + dur);
            // all_syncs_finished is true only here; sendSyncProgressBroadcast sends the same
            // action with false.
            sendSyncFinishedBroadcast(provider, syncType, dataChanged, true);
            // Recorded after every completed run of any type, so a manual sync also restarts the
            // one-day wait for automatic runs. It is not recorded when a run is skipped or has no
            // token.
            preferences.setLastPeriodicFinishTime(new Date());

            return dataChanged;
        } else {
            return false;
        }
    }

    public void sendSyncErrorBroadcast(Context provider, SyncType syncType, int errorCode) {
        Intent intent = new Intent(DCApplication.getInstance().getSyncErrorAction());
        intent.putExtra("sync_type", syncType.getId());
        intent.putExtra("error_code", errorCode);
        provider.sendBroadcast(intent);
    }

    public void sendSyncStepBroadcast(Context provider, SyncType syncType, String stepName) {
        Intent intent = new Intent(DCApplication.getInstance().getSyncStepAction());
        intent.putExtra("sync_step_name", stepName);
        intent.putExtra("sync_type", syncType.getId());
        provider.sendBroadcast(intent);
    }

    public void sendSyncProgressBroadcast(Context provider, SyncType syncType, boolean dataChanged) {
        sendSyncFinishedBroadcast(provider, syncType, dataChanged, false);
    }

    public void sendSyncFinishedBroadcast(Context provider, SyncType syncType, boolean dataChanged, boolean allSyncsFinished) {
        Intent intent = new Intent(DCApplication.getInstance().getSyncFinishedAction());
        intent.putExtra("data_changed", dataChanged);
        intent.putExtra("sync_type", syncType.getId());
        intent.putExtra("all_syncs_finished", allSyncsFinished);
        provider.sendBroadcast(intent);
    }

    public void sendSyncStartBroadcast(Context provider, SyncType syncType) {
        Intent intent = new Intent(DCApplication.getInstance().getSyncStartAction());
        intent.putExtra("sync_type", syncType.getId());
        provider.sendBroadcast(intent);
    }

    /**
     * Keeps the current instant's Chicago date, sets the given hour and zeroes minutes and
     * seconds; milliseconds keep their current value.
     */
    public DateTime createCalendarRequest(int hour) {
        return new DateTime()
                .withZone(DateTimeZone.forID("America/Chicago"))
                .withHourOfDay(hour)
                .withMinuteOfHour(0)
                .withSecondOfMinute(0);
    }

    /**
     * Ids travel as the sync_type int in request extras and in every broadcast; fromId turns them
     * back into constants.
     */
    public enum SyncType {
        Everything(0),
        FeedOnly(1),
        CalendarOnly(2),
        CheckInOnly(3),
        Periodic(4),
        AppSubItemsAndCheckInItems(5),
        ProfileVMSUpdate(6);

        private int id;

        SyncType(int id) {
            this.id = id;
        }

        /**
         * A negative id gives null. A non-negative id with no matching constant gives Everything,
         * for example fromId(9).
         */
        public static SyncType fromId(int id) {
            if (id < 0) {
                return null;
            }

            for (SyncType syncType : SyncType.values()) {
                if (syncType.getId() == id) {
                    return syncType;
                }
            }

            return SyncType.Everything;
        }

        public int getId() {
            return id;
        }
    }
}
