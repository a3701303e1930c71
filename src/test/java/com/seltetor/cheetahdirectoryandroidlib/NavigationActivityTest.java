package com.seltetor.cheetahdirectoryandroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.FavoritesFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupListingFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ProfileEditFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment;

import java.util.List;

import app.checkin.CalendarFragment;
import app.checkin.FeedFragment;
import app.home.HomePageFragment;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SeedServer;

/**
 * The main screen after sign-up, started from the launcher, with the sync it requests run: its drawer
 * (NavigationListFragment) and menu.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationActivityTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Test
    public void drawerItemsOpenTheirScreensAndBackGoesBackThroughThem() throws Exception {
        NavigationActivity activity = start();
        String[] names = activity.getResources().getStringArray(R.array.nav_drawer_screens);
        List<Class<?>> screens = List.of(HomePageFragment.class, ProfileEditFragment.class, FeedFragment.class,
                ContactListFragment.class, FavoritesFragment.class, GroupListingFragment.class, CalendarFragment.class);
        for (int i = 0; i < names.length; i++) {
            open(activity, names[i]);
            assertEquals(names[i], screens.get(i), content(activity).getClass());
        }
        // the club's web application, signed for Ann
        open(activity, "Club shop");
        WebFragment web = (WebFragment) content(activity);
        SeedServer.await(() -> shadowOf(web.getWebView()).getLastLoadedUrl() != null);
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.startsWith(server.url("files/shop.html").replace("api/ClientRequest/", "")) && url.contains("hash="));

        back(activity);
        assertEquals(CalendarFragment.class, content(activity).getClass());
        back(activity);
        assertEquals(GroupListingFragment.class, content(activity).getClass());
    }

    /** Signs Ann up, starts the app and runs the sync it asks for. */
    private NavigationActivity start() throws Exception {
        server.register();
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();
        server.runFullSync();
        SeedServer.await(() -> activity.menuController.isReady() && activity.menuController.findFragmentByName("Club shop") != null);
        return activity;
    }

    private static void open(NavigationActivity activity, String item) {
        activity.showFragment(activity.menuController.findFragmentByName(item), item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(NavigationActivity activity) {
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Fragment content(NavigationActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
    }
}
