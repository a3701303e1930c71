/*
 * Fetches the notification channels offered for the signed-in user's groups and sends that same
 * list back as the subscription request. The stored contact id and decrypted API token are used
 * for both calls. The list the server confirms is saved to the local database, then the device
 * subscribes to one push topic per confirmed channel. A response whose isSelected is false stops
 * the run with a CheetahException carrying the server's title, before anything is stored or
 * subscribed.
 */
package app.notification;

import com.google.firebase.messaging.FirebaseMessaging;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NotificationChannel;
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.util.List;

import api.ApiService;
import app.model.ListItem;
import app.prefs.PreferencesManager;

/**
 * Subscribes the signed-in user to the notification channels of the user's groups: the server is
 * told which channels the user follows, and the device follows their push topics.
 */
public final class ChannelSubscriber {

    /**
     * Never instantiated; subscribeChannels is used statically.
     */
    private ChannelSubscriber() {
    }

    @SuppressWarnings("unchecked")
    public static void subscribeChannels() throws CheetahException {
        Long contactId = new PreferencesManager().getContactId();
        String token = PreferencesManager.getDecryptedApiToken();
        ListItem offered = ApiService.fetchGroupList(contactId, token);
        if (!offered.isSelected()) {
            throw new CheetahException("Invalid notification channel request: " + offered.getTitle());
        }
        List<NotificationChannel> channels = (List<NotificationChannel>) offered.getData();
        // Every offered channel is sent as-is, so the user is subscribed to all of them.
        ListItem subscribed = ApiService.modifyGroups(contactId, token, channels);
        if (!subscribed.isSelected()) {
            throw new CheetahException("Invalid channel subscription: " + subscribed.getTitle());
        }
        List<NotificationChannel> followed = (List<NotificationChannel>) subscribed.getData();
        // The confirmed list is stored before any topic subscription. subscribeToTopic returns a
        // Firebase Task that is not awaited here, so a failed topic subscription does not throw
        // from this method.
        AppDatabase.shared().notificationChannelModel().insert(followed);
        for (NotificationChannel channel : followed) {
            FirebaseMessaging.getInstance().subscribeToTopic(channel.getChannelId());
        }
    }
}
