/*
 * Automatic check-in and check-out driven by beacon monitoring for one registration per start
 * intent. onHandleIntent first calls loadFromIntent, which reads the contact id, token and
 * registration id, loads the CheckInItem and its beacon region, and parses the time window. The
 * service stops when no item is loaded or the current time is outside the window. When a beacon is
 * required but none is known yet, it turns Bluetooth on, starts ranging, and schedules a delayed
 * stop through the handler created in onCreate. Otherwise it notifies the user, or performs the
 * server check-in, and then stops.
 */
package com.seltetor.cheetahdirectoryandroidlib.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;
import com.seltetor.cheetahdirectoryandroidlib.feed.HashRequestException;
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import api.ApiService;
import api.ResultDetails;

import app.model.ListItem;

import app.helper.BluetoothHelper;
import app.helper.CheckAction;
import app.helper.CrashReporter;
import app.helper.LogTags;
import app.helper.ServiceStarter;
import app.helper.UrlSigner;
import app.util.TimeConstants;

import app.identity.ContactGroupDao;

import notification.ReminderNotifier;
import notification.NotificationBuilderHelper;
import account.AccountItem;

public class AutoCheckInService extends BaseBeaconAutoMonitoringService {
    private static final String TAG = LogTags.tagFor(AutoCheckInService.class);
    private boolean keepRunning = true;
    private boolean beaconActive = false;
    /**
     * -1 when the start intent has no "myContactId" extra.
     */
    private Long myContactId;
    private String token;
    /**
     * Check-in record for the requested registration; null when none was loaded or when it lacks
     * start or end times, which makes the service stop.
     */
    private CheckInItem checkInItem;
    private CheckAction checkInType;
    /**
     * Window bounds in epoch milliseconds parsed from the item's UTC times; checkOutMillis is
     * Long.MAX_VALUE when there is no check-out time.
     */
    private long checkInStartMillis;
    private long checkInEndMillis;
    private long checkOutMillis;
    /**
     * Accounts taken from a rejected first check-in response and sent as account_list on the
     * retry.
     */
    private List checkInAccounts;
    private String lastMessage;
    /**
     * Created in onCreate; every delayed stop is posted through it.
     */
    private Handler handler;
    private Runnable stopRunnable =
            new Runnable() {
                @Override
                public void run() {
                    stopChecking();
                }
            };

    public AutoCheckInService() {
        super(TAG);
    }

    /**
     * Cancels any pending delayed stop first so stopRunnable does not run again after shutdown,
     * then ends beacon work and the service.
     */
    private void stopChecking() {
        handler.removeCallbacks(stopRunnable);
        stopRanging();
        stopBeaconMonitoring();
        stopSelf();
    }

    /**
     * For check-in the result is true only for start <= now <= end: with start 9:00 and end 9:30,
     * now 9:10 gives true and 9:31 gives false. Any other type is treated as check-out and is true
     * once now reaches checkOutMillis, so a missing check-out time never opens the window.
     */
    private boolean isInCheckWindow() {
        if (checkInItem == null) {
            return false;
        }

        long now = System.currentTimeMillis();
        if (checkInType == CheckAction.CheckIn) {
            if (now < checkInStartMillis) {
                return false;
            }

            if (checkInEndMillis < now) {
                return false;
            }
        } else {
            if (now < checkOutMillis) {
                return false;
            }
        }

        return true;
    }

    private void scheduleNextCheck() {
        if (checkInItem == null) {
            handler.removeCallbacks(stopRunnable);
            handler.post(stopRunnable);
        }

        long now = System.currentTimeMillis();
        if (checkInType == CheckAction.CheckIn) {
            // Check-in stops at the end of the window, or after 3 seconds when the end has already
            // passed; an end 20 minutes away posts the stop in 20 minutes.
            long timeout = 3 * 1000;
            if (checkInEndMillis >= now) {
                timeout = checkInEndMillis - now;
            }

            // Removing before posting keeps only one pending stop.
            handler.removeCallbacks(stopRunnable);
            handler.postDelayed(stopRunnable, timeout);
        } else {
            // Check-out stops five minutes after the check-out time; a check-out time 2 minutes
            // ago gives 5 - 2 = 3 minutes of delay.
            long timeout = TimeConstants.fiveMinutesMillis;
            timeout += checkOutMillis - now;

            handler.removeCallbacks(stopRunnable);
            handler.postDelayed(stopRunnable, timeout);
        }
    }

    /**
     * Without a beacon UUID feature the default region is monitored; otherwise the region is built
     * from the feature value.
     */
    private void handleBeaconFeature(Feature beaconFeature) {
        if (beaconFeature == null) {
            startMonitoringDefault();
            return;
        }

        setRegion(beaconFeature.getValue(), null, null);
    }

    /**
     * beaconActive records that this service switched Bluetooth on, so stopBeaconMonitoring
     * switches it off only in that case.
     */
    protected void startBeaconMonitoring() {
        if (requiresBeacon()) {
            BluetoothHelper.setBluetoothEnabled(true);
            beaconActive = true;
        }
    }

    protected void stopBeaconMonitoring() {
        if (beaconActive) {
            BluetoothHelper.setBluetoothEnabled(false);
            beaconActive = false;
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        loadFromIntent(intent);

        // data is not loaded, it's not necessary to keep the service running
        if (checkInItem == null) {
            stopChecking();
            return;
        }

        if (!isInCheckWindow()) {
            stopChecking();
            return;
        }

        startForegroundNotification();
        // A required beacon not yet seen keeps the service alive with Bluetooth on, ranging active
        // and a delayed stop from scheduleNextCheck; the method returns without stopping.
        if (requiresBeacon() && beacon == null) {
            startBeaconMonitoring();
            startRanging();
            scheduleNextCheck();
            return;
        }

        // Reached when no beacon is required or one is already known; the service acts once, then
        // stops.
        if (isInCheckWindow()) {
            showCheckInReminder();
        }
        stopChecking();
    }

    @Override
    public void onBluetoothStateChanged(Intent intent) {
        // Adapter states other than these four are ignored.
        switch (BluetoothHelper.getAdapterState(intent)) {
            case BluetoothAdapter.STATE_OFF:
            case BluetoothAdapter.STATE_TURNING_OFF:
                // stop ranging while Bluetooth is disabled
                stopRanging();
                break;
            case BluetoothAdapter.STATE_ON:
            case BluetoothAdapter.STATE_TURNING_ON:
                // scan for nearby beacons if within time window
                if (isInCheckWindow()) {
                    startRanging();
                } else
                {
                    stopChecking();
                }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Bound to the looper of the thread running onCreate, which is the main thread for a
        // service, so stopRunnable runs there rather than on the intent worker thread.
        handler = new Handler(Looper.myLooper());

        startForegroundNotification();
    }

    /**
     * Requires checkInItem to be non-null. Check-out items of type IN_ONLY get the
     * attendance-recorded subtitle instead of the auto-check-out text.
     */
    public Bundle buildNotificationBundle() {
        Bundle args = new Bundle();

        if (checkInType == CheckAction.CheckIn) {
            args.putString("title", getString(R.string.checkin_autocheckin_notif_title));
            args.putString("subtitle", getString(R.string.checkin_autocheckin_notif_body));
        } else {
            args.putString("title", getString(R.string.checkin_autocheckout_notif_title));
            if (checkInItem.getType() == CheckInItem.ServerCheckInType.IN_ONLY) {
                args.putString("subtitle", getString(R.string.checkin_attendance_recorded));
            } else {
                args.putString("subtitle", getString(R.string.checkin_autocheckout_notif_body));
            }
        }

        args.putInt("reminder_type", ReminderScheduler.ReminderType.CheckIn.getValue());
        args.putLong("registrationId", checkInItem.getRegistrationId());
        args.putLong("applicationId", checkInItem.getApplicationId());

        return args;
    }

    public void showCheckInReminder() {
        if (checkInItem == null) {
            return;
        }

        // An automatic beacon check-in goes to the server. Any other check-in gets a local
        // notification, and so does a check-out when the item is already checked in. A check-out
        // for an item not checked in does nothing.
        if (checkInItem.isAutomatic_beacon() && checkInType == CheckAction.CheckIn) {
            //send message to server to perform auto check-in
            performCheckIn(false);
        } else if (checkInType == CheckAction.CheckIn
                || checkInItem.is_checked_in()) {
            //show local reminder notification
            ReminderNotifier.showNotification(buildNotificationBundle());
        }
    }

    public void startForegroundNotification() {
        // Only API 26 and later get a foreground notification; API 31 and later require an
        // explicit mutability flag on a PendingIntent, which is why FLAG_IMMUTABLE is added there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int pendingFlags = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingFlags |= PendingIntent.FLAG_IMMUTABLE;
            }

            Intent resultIntent = new Intent(this, DirectoryEntryPoint.class);
            PendingIntent pending = PendingIntent.getActivity(this, 0, resultIntent, pendingFlags);

            NotificationCompat.Builder builder =
                    NotificationBuilderHelper.create(
                            AutoCheckInService.this, ServiceStarter.getChannelId());
            Notification notification =
                    builder
                            .setContentTitle(
                                    DCApplication.getInstance().getAppName() + " " + getString(R.string.autocheckin))
                            .setContentText(null)
                            .setSmallIcon(DCApplication.getInstance().getNotificationIcon())
                            .setContentIntent(pending)
                            .setTicker(DCApplication.getInstance().getAppName() + " " + getString(R.string.autocheckin))
                            .build();

            startForeground(101, notification);
        }
    }

    /**
     * Each direction has its own flag: check-in uses require_check_in_beacon and check-out uses
     * require_check_out_beacon. Without an item no beacon is needed.
     */
    protected boolean requiresBeacon() {
        if (checkInItem == null) {
            return false;
        }

        return ((checkInItem.isRequire_check_out_beacon() && checkInType == CheckAction.CheckOut)
                || (checkInItem.isRequire_check_in_beacon() && checkInType == CheckAction.CheckIn));
    }

    /**
     * The first call passes false. If the server does not accept the request, the accounts from
     * the response are stored and the method calls itself once with true; a second rejection sets
     * keepRunning to false.
     */
    public void performCheckIn(boolean useAccountList) {
        if (checkInItem == null) {
            return;
        }

        // The retry needs the accounts from the first response; without them nothing is sent.
        if (useAccountList && this.checkInAccounts == null) {
            return;
        }

        AppDatabase appDatabase = AppDatabase.shared();
        RApplication processApplication =
                appDatabase
                        .applicationModel()
                        .getProcessApplicationByCheckInApplicationId(checkInItem.getApplicationId());
        // Without a process application the URL cannot be signed, so the case is reported together
        // with the check-in application id and the request is dropped.
        if (processApplication == null) {
            NullPointerException ex = new NullPointerException("processApplication = null");
            CrashReporter.recordExceptionWithInfo(
                    ex, "checkInItem.getApplicationId() = " + checkInItem.getApplicationId());

            return;
        }

        ContactGroupDao contactChecker = new ContactGroupDao();
        String extUserId =
                contactChecker.getExtUserId2(myContactId, processApplication.getGroupId());
        String extGroupId = appDatabase.groupModel().getExtGroupId(processApplication.getGroupId());

        try {
            String url =
                    UrlSigner.signUrlWithTimestamp(
                            checkInItem.getRegistrationId(),
                            checkInItem.is_flex_shift(),
                            processApplication,
                            extUserId,
                            extGroupId,
                            myContactId,
                            token);

            HashMap<String, String> developerParams = new HashMap<String, String>();
            developerParams.put("action_type", "autocheckin");
            // Account ids are joined with commas, so ids 4 and 7 give "4,7".
            if (checkInAccounts != null && checkInAccounts.size() > 0) {
                String[] accountIds = new String[checkInAccounts.size()];
                for (int i = 0; i < checkInAccounts.size(); i++) {
                    accountIds[i] = String.valueOf(((AccountItem) checkInAccounts.get(i)).getId());
                }
                developerParams.put("account_list", TextUtils.join(",", accountIds));
            }

            developerParams.put("beacon", "Auto");

            // This local checkInItem holds the server response and hides the field;
            // this.checkInItem below is the stored record.
            ListItem checkInItem = ApiService.checkUser(url, developerParams);
            lastMessage = checkInItem.getTitle();

            // An accepted request sets the stored checked-in and checked-out flags to match the
            // direction and saves them.
            if (checkInItem.isSelected()) {
                if (this.checkInType == CheckAction.CheckIn) {
                    this.checkInItem.setIs_checked_in(true);
                    this.checkInItem.setIs_checked_out(false);
                    appDatabase.checkInItemModel().update(this.checkInItem);
                } else {
                    this.checkInItem.setIs_checked_in(false);
                    this.checkInItem.setIs_checked_out(true);
                    appDatabase.checkInItemModel().update(this.checkInItem);
                }
            } else {
                if (!useAccountList) {
                    ResultDetails resultDetails = (ResultDetails) checkInItem.getData();
                    checkInAccounts = resultDetails.getAccounts();
                    performCheckIn(true);
                } else {
                    //stop checking
                    keepRunning = false;
                }
            }
        } catch (HashRequestException ex) {
            //stop checking
            keepRunning = false;

            // Error code -116 gets the localized check-connection message; other errors keep their
            // own message.
            if (ex.getErrorCode() == -116) {
                lastMessage = getString(R.string.error_check_connection);
            } else {
                lastMessage = ex.getMessage();
            }

            return;
        } catch (CheetahException e) {
            //stop checking
            keepRunning = false;

            // Same message mapping as for HashRequestException.
            if (e.getErrorCode() == -116) {
                lastMessage = getString(R.string.error_check_connection);
            } else {
                lastMessage = e.getMessage();
            }

            return;
        }
    }

    /**
     * Fields from earlier intents are kept whenever this method returns early, except that
     * checkInItem is cleared when the loaded item lacks a check-in start or end time. A
     * registration id of -1 means none was supplied.
     */
    public void loadFromIntent(Intent intent) {
        CTU date = new CTU();
        // extras is rebuilt from the intent, or starts empty, and receives the parsed values, so
        // missing extras appear there as -1 or null.
        extras = intent.getExtras();
        if (extras == null) {
            extras = new Bundle();
        }

        myContactId = intent.getLongExtra("myContactId", -1L);
        extras.putLong("myContactId", myContactId);

        token = intent.getStringExtra("token");
        extras.putString("token", token);

        long registrationId = intent.getLongExtra("registrationId", -1L);
        extras.putLong("registrationId", registrationId);

        if (registrationId == -1L) {
            return;
        }

        checkInItem = AppDatabase.shared().checkInItemModel().getCheckInItem(registrationId);
        // The beacon region is set before the null check, so it is configured even when no item
        // exists for the registration.
        handleBeaconFeature(
                AppDatabase.shared().featureModel().getBeaconUUIDFeatureByRegistrationId(registrationId));

        if (checkInItem == null) {
            return;
        }

        // All three times are parsed as UTC with the CTU pattern.
        Date checkInStartTime = checkInItem.getCheckInTimeUTC(date.yyyy_MM_dd__HHmmss__UTC);
        Date checkInEndTime = checkInItem.getCheckInEndTimeUTC(date.yyyy_MM_dd__HHmmss__UTC);
        Date checkOutTime = checkInItem.getCheckOutTimeUTC(date.yyyy_MM_dd__HHmmss__UTC);
        if (checkInStartTime == null || checkInEndTime == null) {
            checkInItem = null;
            return;
        }

        checkInStartMillis = checkInStartTime.getTime();
        checkInEndMillis = checkInEndTime.getTime();
        // Without a check-out time the check-out window never opens.
        checkOutMillis = checkOutTime != null ? checkOutTime.getTime() : Long.MAX_VALUE;

        // The direction is derived last, from the loaded item.
        checkInType = CheckAction.fromCheckInItem(checkInItem);
    }
}
