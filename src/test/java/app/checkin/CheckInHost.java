package app.checkin;

import android.os.Bundle;

import com.seltetor.cheetahdirectoryandroidlib.fragment.FeedHost;

/**
 * Test host of the check-in screens until NavigationActivity is in the build: the feed's host (it
 * shows the screen it is given, runs the screens' tasks through its TaskFragment, hands each result
 * to the screen named by it, and keeps the dialogs the screens ask for), without extras.
 */
public class CheckInHost extends FeedHost {

    @Override
    public Bundle getExtras() {
        return null;
    }

    @Override
    public String getName() {
        return "CheckInHost";
    }
}
