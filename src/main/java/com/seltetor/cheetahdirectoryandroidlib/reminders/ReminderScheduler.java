package com.seltetor.cheetahdirectoryandroidlib.reminders;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;

import java.text.ParseException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Schedules the reminder notifications that MyWorker shows, as WorkManager work tagged TAG.
 */
public final class ReminderScheduler {

    static final String TAG = "reminder";

    /**
     * The kinds of reminder, carried as the "reminder_type" int of the worker's input and of the
     * notification's intent.
     */
    public enum ReminderType {
        AppSubItem(0),
        CheckIn(1);

        private final int value;

        ReminderType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        // Null when no kind has the value.
        public static ReminderType fromValue(int value) {
            for (ReminderType type : values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }

    private ReminderScheduler() {
    }

    /**
     * Schedules the reminder of an event: MyWorker shows a notification titled with the event's
     * name at the reminder time (UTC, yyyy-MM-dd HH:mm:ss). Times that are past or don't parse
     * schedule nothing; scheduling the same name again replaces the earlier reminder.
     */
    public static void schedule(String name, String reminderTimeUtc) {
        long delay = delayUntil(reminderTimeUtc);
        if (delay <= 0) {
            return;
        }
        Data input = new Data.Builder()
                .putString("title", name)
                .putInt("reminder_type", ReminderType.AppSubItem.getValue())
                .build();
        enqueue(workName(name), delay, input);
    }

    /**
     * Schedules the check-in reminders of the items: at an item's check-in reminder time and at its
     * check-out reminder time, MyWorker starts AutoCheckInService for the item, which checks the
     * user in (automatic_beacon) or reminds them to check in or out. Scheduling an item again
     * replaces its earlier reminders; past times schedule nothing.
     */
    public static void scheduleCheckIns(List<CheckInItem> items, long myContactId, String token) {
        for (CheckInItem item : items) {
            scheduleCheckIn(item, item.getReminder_time_utc(), "in", myContactId, token);
            scheduleCheckIn(item, item.getReminder_out_time_utc(), "out", myContactId, token);
        }
    }

    private static void scheduleCheckIn(CheckInItem item, String reminderTimeUtc, String kind,
                                        long myContactId, String token) {
        long delay = delayUntil(reminderTimeUtc);
        if (delay <= 0) {
            return;
        }
        String name = TAG + ":checkin:" + item.getRegistrationId() + ":" + kind;
        Data input = new Data.Builder()
                .putBoolean("launch_auto_checkin", true)
                .putLong("myContactId", myContactId)
                .putString("token", token)
                .putLong("registrationId", item.getRegistrationId())
                .putLong("applicationId", item.getApplicationId())
                .putString("tag", name)
                .putInt("reminder_type", ReminderType.CheckIn.getValue())
                .build();
        enqueue(name, delay, input);
    }

    // MyWorker with the input after the delay, replacing the work of the same name
    private static void enqueue(String name, long delay, Data input) {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWorker.class)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setInputData(input)
                .addTag(TAG)
                .build();
        WorkManager.getInstance(DCApplication.getAppContext())
                .enqueueUniqueWork(name, ExistingWorkPolicy.REPLACE, request);
    }

    // Milliseconds from now to the UTC time (yyyy-MM-dd HH:mm:ss); 0 when it is missing or doesn't parse.
    private static long delayUntil(String timeUtc) {
        if (timeUtc == null) {
            return 0;
        }
        try {
            return new CTU().yyyy_MM_dd__HHmmss__UTC.parse(timeUtc).getTime() - System.currentTimeMillis();
        } catch (ParseException e) {
            return 0;
        }
    }

    // Cancels the reminders of these items that have no reminder time any more; the others keep the
    // reminders just rescheduled for them.
    public static void cancelReminders(List<AppSubItem> items) {
        WorkManager workManager = WorkManager.getInstance(DCApplication.getAppContext());
        for (AppSubItem item : items) {
            if (item.getReminder_time_utc() == null) {
                workManager.cancelUniqueWork(workName(item.getName()));
            }
        }
    }

    private static String workName(String name) {
        return TAG + ":" + name;
    }

    // Cancels every scheduled reminder.
    public static void cancelAll() {
        WorkManager.getInstance(DCApplication.getAppContext()).cancelAllWorkByTag(TAG);
    }

    // Reminders can reach the user only while the app may post notifications.
    public static boolean isEnabled() {
        return NotificationManagerCompat.from(DCApplication.getAppContext()).areNotificationsEnabled();
    }
}
