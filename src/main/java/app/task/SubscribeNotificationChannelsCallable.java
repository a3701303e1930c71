/*
 * Subscribes the app to its notification channels in the background; any exception is swallowed
 * and only turns succeeded false. LogUserInCallable starts it after a successful login.
 */
package app.task;

import app.notification.ChannelSubscriber;

public final class SubscribeNotificationChannelsCallable extends BackgroundTask {

    public SubscribeNotificationChannelsCallable() {
        super ("no_one:SubscribeNotificationChannelsAsyncCallable");
    }

    // Subscribe to the notification channels
    @Override
    protected void runTask() {
        boolean result = false;
        try {
            ChannelSubscriber.subscribeChannels();
            result = true;
        } catch (Exception e) {
            result = false;
        }

        succeeded = result;
    }
}
