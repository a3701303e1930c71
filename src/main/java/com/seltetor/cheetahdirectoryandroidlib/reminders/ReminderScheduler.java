package com.seltetor.cheetahdirectoryandroidlib.reminders;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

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

    // Cancels every scheduled reminder.
    public static void cancelAll() {
        WorkManager.getInstance(DCApplication.getAppContext()).cancelAllWorkByTag(TAG);
    }

    // Reminders can reach the user only while the app may post notifications.
    public static boolean isEnabled() {
        return NotificationManagerCompat.from(DCApplication.getAppContext()).areNotificationsEnabled();
    }
}
