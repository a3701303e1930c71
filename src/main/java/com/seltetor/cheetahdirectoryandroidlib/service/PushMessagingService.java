package com.seltetor.cheetahdirectoryandroidlib.service;

import android.app.PendingIntent;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.DeepLinkNotification;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

import app.helper.NotificationChannels;
import notification.NotificationBuilderHelper;

/**
 * Firebase Cloud Messaging's receiver. A new token is announced to the open screens
 * (TOKEN_REFRESHED, PushNotificationsAwareActivity); the sync registers it with the server. A
 * message's "deep_link" data, the JSON of a DeepLinkNotification, goes to the main screen while it
 * is shown (EventBus); otherwise it is posted on the push channel under its tag (id 3), and a tap
 * starts the app with the deep_link extra (BaseNavActivity.handleDeepLinkIntent).
 */
public class PushMessagingService extends FirebaseMessagingService {

    @Override
    public void onNewToken(@NonNull String token) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(new Intent("TOKEN_REFRESHED"));
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage message) {
        String json = message.getData().get("deep_link");
        DeepLinkNotification link = json == null ? null : new Gson().fromJson(json, DeepLinkNotification.class);
        if (link == null) {
            return;
        }
        if (EventBus.getDefault().hasSubscriberForEvent(DeepLinkNotification.class)) {
            EventBus.getDefault().post(link);
            return;
        }
        Intent open = getPackageManager().getLaunchIntentForPackage(getPackageName()).putExtra("deep_link", json);
        PendingIntent tap = PendingIntent.getActivity(this, Objects.hashCode(link.tag), open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        NotificationCompat.Builder builder = NotificationBuilderHelper.create(this, NotificationChannels.pushChannelLabel())
                .setSmallIcon(DCApplication.getInstance().getNotificationIcon())
                .setContentTitle(link.title)
                .setContentIntent(tap)
                .setAutoCancel(true);
        NotificationManagerCompat.from(this).notify(link.tag, 3, builder.build());
    }
}
