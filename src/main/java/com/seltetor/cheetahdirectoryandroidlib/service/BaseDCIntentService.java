/*
 * Base for intent services that run one request at a time on the worker thread and report the
 * outcome by a local broadcast. onHandleIntent resets the per-request state, reads the "receiver"
 * extra, and calls the subclass's processIntent. A normal return broadcasts the result; an
 * exception stores its message and broadcasts a failure. The result intent carries a success flag,
 * the task type, the service class name, the receiver name, and the error message when there is
 * one. On API 26 and later the service goes foreground at creation with the subclass's
 * notification id.
 */
package com.seltetor.cheetahdirectoryandroidlib.service;

import android.app.IntentService;
import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import notification.NotificationBuilderHelper;

import app.result.TaskType;

import app.helper.ServiceStarter;
import app.helper.LogTags;

public abstract class BaseDCIntentService extends IntentService {
    protected static final String TAG = LogTags.tagFor(BaseDCIntentService.class);
    protected Context context;
    protected String receiverName;
    /**
     * Reset to true for every intent; processIntent may set it to false to report a failure
     * without throwing.
     */
    protected boolean success = true;
    protected String errorMessage;

    public BaseDCIntentService(String name) {
        super(name);
    }

    protected abstract int getNotificationId();

    protected abstract TaskType getTaskType();

    protected abstract void processIntent(Intent intent);

    /**
     * Uses the broadcast action defined by the application and copies in the receiver name from
     * the request.
     */
    public Intent buildResultIntent() {
        Intent resultIntent = new Intent();
        resultIntent.setAction(DCApplication.getInstance().getBroadcastAction());
        resultIntent.putExtra("is_success", success);
        resultIntent.putExtra("task_type", getTaskType());
        resultIntent.putExtra("service_name", getServiceName());
        resultIntent.putExtra("receiver", receiverName);
        if (errorMessage != null) {
            resultIntent.putExtra("error_msg", errorMessage);
        }

        return resultIntent;
    }

    protected String getServiceName() {
        return getClass().getName();
    }

    /**
     * Marks the run as failed before building the intent, so the broadcast carries is_success
     * false; only errorMessage describes the exception.
     */
    protected void handleFailure(Exception e) {
        success = false;

        Intent receiverIntent = buildResultIntent();
        LocalBroadcastManager.getInstance(this).sendBroadcast(receiverIntent);
    }

    protected void broadcastResult() {
        Intent receiverIntent = buildResultIntent();
        LocalBroadcastManager.getInstance(this).sendBroadcast(receiverIntent);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification notification = NotificationBuilderHelper.create(
                    BaseDCIntentService.this, ServiceStarter.getChannelId())
                    .setContentTitle(DCApplication.getInstance().getAppName())
                    .setContentText(null)
                    .setSmallIcon(DCApplication.getInstance().getNotificationIcon())
                    .setTicker(DCApplication.getInstance().getAppName())
                    .build();

            startForeground(getNotificationId(), notification);
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        context = getApplicationContext();
        // Per-request fields are reset because one instance handles queued intents one after
        // another; a null intent keeps the previous receiverName.
        success = true;
        errorMessage = null;
        if (intent != null) {
            receiverName = intent.getStringExtra("receiver");
        }

        try {
            // broadcastResult runs only when processIntent returns normally; any exception goes to
            // handleFailure, with its message as error_msg.
            processIntent(intent);
            broadcastResult();
        } catch (Exception e) {
            errorMessage = e.getMessage();
            handleFailure(e);
        }
    }
}
