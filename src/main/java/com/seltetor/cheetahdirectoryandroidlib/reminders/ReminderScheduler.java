package com.seltetor.cheetahdirectoryandroidlib.reminders;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU;

import java.text.ParseException;
import java.util.Date;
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
        Date time;
        try {
            time = new CTU().yyyy_MM_dd__HHmmss__UTC.parse(reminderTimeUtc);
        } catch (ParseException e) {
            return;
        }
        long delay = time.getTime() - System.currentTimeMillis();
        if (delay <= 0) {
            return;
        }
        Data input = new Data.Builder()
                .putString("title", name)
                .putInt("reminder_type", ReminderType.AppSubItem.getValue())
                .build();
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(MyWorker.class)
                .setInitialDelay(delay, TimeUnit.MILLISECONDS)
                .setInputData(input)
                .addTag(TAG)
                .build();
        WorkManager.getInstance(DCApplication.getAppContext())
                .enqueueUniqueWork(workName(name), ExistingWorkPolicy.REPLACE, request);
    }

    // Cancels the reminders scheduled for these items.
    public static void cancelReminders(List<AppSubItem> items) {
        WorkManager workManager = WorkManager.getInstance(DCApplication.getAppContext());
        for (AppSubItem item : items) {
            workManager.cancelUniqueWork(workName(item.getName()));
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
