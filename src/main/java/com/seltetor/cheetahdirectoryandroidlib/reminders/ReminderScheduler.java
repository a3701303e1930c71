package com.seltetor.cheetahdirectoryandroidlib.reminders;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

/**
 * Schedules the reminder notifications that MyWorker shows, as WorkManager work tagged TAG.
 */
public final class ReminderScheduler {

    static final String TAG = "reminder";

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
