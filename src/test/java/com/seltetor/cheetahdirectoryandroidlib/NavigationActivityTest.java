/*
 * Exercises NavigationActivity's drawer, options menu, push deep links and launch extras under
 * Robolectric, with one SeedServer rule per test. Most tests sign up, launch and call runFullSync
 * to run the sync the app requests; start bundles these steps and waits for the drawer controller.
 * Screens are opened through menuController.findFragmentByName and showFragment, and back is sent
 * as a key event. After each interaction the main looper is idled so that posted fragment
 * transactions and dialogs finish before asserting. Results are read from Robolectric shadows:
 * started intents, loaded WebView URLs, the latest dialog, posted notifications and recorded sync
 * extras.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.SeedServer.content;
import static server.SeedServer.texts;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;


import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.FavoritesFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.GroupListingFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.ProfileEditFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment;

import java.lang.reflect.Method;
import java.util.List;

import app.prefs.PreferencesManager;
import com.seltetor.cheetahdirectoryandroidlib.account.GenericAccountService;
import com.seltetor.cheetahdirectoryandroidlib.fragment.RegistrationFragment2;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;
import com.seltetor.cheetahdirectoryandroidlib.service.PushMessagingService;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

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
    /**
     * JUnit creates a fresh test instance, and so a fresh server rule, for every test.
     */
    @Rule
    public final SeedServer server = new SeedServer();

    @Test
    public void drawerItemsOpenTheirScreensAndBackGoesBackThroughThem() throws Exception {
        // start has already synced, so every drawer name resolves through the menu controller
        // below.
        NavigationActivity activity = start();
        // The screens list must follow the resource array's order and length; an extra array entry
        // would make screens.get(i) throw IndexOutOfBoundsException.
        String[] names = activity.getResources().getStringArray(R.array.nav_drawer_screens);
        List<Class<?>> screens = List.of(HomePageFragment.class, ProfileEditFragment.class, FeedFragment.class,
                ContactListFragment.class, FavoritesFragment.class, GroupListingFragment.class, CalendarFragment.class);
        for (int i = 0; i < names.length; i++) {
            open(activity, names[i]);
            // The drawer name is the failure message, so a mismatch names the item that opened the
            // wrong screen.
            assertEquals(names[i], screens.get(i), content(activity).getClass());
        }
        // the club's web application, signed for Ann
        open(activity, "Club shop");
        // The web fragment loads its page asynchronously, so the next line polls until any URL has
        // been loaded.
        WebFragment web = (WebFragment) content(activity);
        SeedServer.await(() -> shadowOf(web.getWebView()).getLastLoadedUrl() != null);
        String url = shadowOf(web.getWebView()).getLastLoadedUrl();
        // The page must be the shop file at the server root, with the API path removed, and must
        // carry a hash parameter; the URL itself is the failure message.
        assertTrue(url, url.startsWith(server.url("files/shop.html").replace("api/ClientRequest/", "")) && url.contains("hash="));

        // Each back pops one screen in reverse order of opening: from the shop to the calendar,
        // the last array item, then to group listing.
        back(activity);
        assertEquals(CalendarFragment.class, content(activity).getClass());
        back(activity);
        assertEquals(GroupListingFragment.class, content(activity).getClass());
    }

    @Test
    public void logoutFromTheMenuDropsTheSessionAndOpensSignIn() throws Exception {
        server.register();
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();

        // Logout first asks for confirmation; the positive button below confirms it, and each step
        // is followed by idling the looper.
        shadowOf(activity).clickMenuItem(R.id.menu_unauthorize);
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming finishes the activity and clears the stored API token, and the next started
        // activity is the entry point.
        assertTrue(activity.isFinishing());
        assertNull(PreferencesManager.getDecryptedApiToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Robolectric records started intents without running them, so the entry point is built
        // from the intent and polled until it shows RegistrationFragment2.
        DirectoryEntryPoint entry = Robolectric.buildActivity(DirectoryEntryPoint.class, next).setup().get();
        SeedServer.await(() -> entry.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RegistrationFragment2));
    }

    @Test
    public void theSyncHandsFirebasesPushTokenToTheServer() throws Exception {
        // Firebase's servers gave the device its token: FirebaseMessaging keeps it in its own store
        Context context = ApplicationProvider.getApplicationContext();
        // Reflection reaches FirebaseMessaging's non-public token store so the test can plant a
        // token as if the library had received it; setAccessible makes the calls possible.
        Method clear = FirebaseMessaging.class.getDeclaredMethod("clearStoreForTest");
        Method getStore = FirebaseMessaging.class.getDeclaredMethod("getStore", Context.class);
        clear.setAccessible(true);
        getStore.setAccessible(true);
        // Clearing first drops any token left by an earlier test in the same process.
        clear.invoke(null);
        Object store = getStore.invoke(null, context);
        Method save = store.getClass().getDeclaredMethod("saveToken", String.class, String.class, String.class, String.class);
        save.setAccessible(true);
        // The token is saved under the app's default sender id and its current versionCode.
        save.invoke(store, "", context.getString(R.string.gcm_defaultSenderId), "fcm-device-1",
                String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode));
        try {
            server.launchSignedIn();
            // The device row appears only after the sync sends the token, so the test polls for
            // it; contactId "1" ties it to the signed-up user's contact.
            SeedServer.await(() -> server.row("device", "deviceToken", "fcm-device-1") != null);
            assertEquals("1", server.row("device", "deviceToken", "fcm-device-1").get("contactId"));
        } finally {
            // the store outlives the test (a static of FirebaseMessaging)
            clear.invoke(null);
        }
    }

    @Test
    public void permissionsReviewListsTheAppsPermissions() throws Exception {
        server.register();
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();

        shadowOf(activity).clickMenuItem(R.id.menu_permissions);
        // The permissions dialog is a DialogFragment that appears asynchronously under this tag,
        // so it is polled for before it is cast.
        SeedServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("permissionsDialog") != null);
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("permissionsDialog");
        List<String> shown = texts(dialog.requireView());
        // Only a subset of the permission names is required; the full list of shown texts is the
        // failure message.
        assertTrue(shown.toString(), shown.containsAll(List.of("ACCESS_FINE_LOCATION", "BLUETOOTH_SCAN", "FOREGROUND_SERVICE")));
    }

    @Test
    public void aboutAndFeedbackFromTheMenu() throws Exception {
        server.register();
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();

        shadowOf(activity).clickMenuItem(R.id.about_this_app);
        shadowOf(Looper.getMainLooper()).idle();
        // the app's name and the manifest's version
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(activity.getString(R.string.app_name) + "\n1"));

        // Feedback starts a chooser; the mail intent is wrapped in its EXTRA_INTENT, and that
        // intent's data must be the suggestion address.
        shadowOf(activity).clickMenuItem(R.id.menu_feedback);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(activity.getString(R.string.sugestion_form_address), String.valueOf(mail.getData()));
    }

    @Test
    public void resyncAndMoreReloadRequestTheirSyncs() throws Exception {
        server.register();
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();
        // The sync is run once before the settings are used, so the reload request below is
        // recorded on its own.
        server.runFullSync();

        shadowOf(activity).clickMenuItem(R.id.menu_more);
        Intent more = shadowOf(activity).getNextStartedActivity();
        // The started intent is only recorded, so AdvancedSettingsActivity is built from it by
        // hand.
        AdvancedSettingsActivity settings = Robolectric.buildActivity(AdvancedSettingsActivity.class, more).setup().get();
        // The reload button is found by its label; the confirmation dialog's positive button then
        // issues the request.
        button(settings.findViewById(android.R.id.content), settings.getString(R.string.reload_data)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // getStatus returns what ContentResolver recorded for this account, with DCApplication's
        // user key as the authority; syncExtras is the bundle of the latest request.
        Bundle extras = ShadowContentResolver.getStatus(GenericAccountService.buildAccount(),
                DCApplication.getInstance().getUserKey()).syncExtras;
        // The reload request carries a reload flag and the user's contact id, 1.
        assertTrue(extras.getBoolean("sync-reload"));
        assertEquals(1L, extras.getLong("myContactId"));

        // resync: the periodic sync for Ann
        server.runFullSync();
        // Resync is checked against the same recorded status: a periodic-type sync carrying the
        // server's token.
        shadowOf(activity).clickMenuItem(R.id.menu_resync);
        Bundle resync = ShadowContentResolver.getStatus(GenericAccountService.buildAccount(),
                DCApplication.getInstance().getUserKey()).syncExtras;
        assertEquals(SyncHelper.SyncType.Periodic.getId(), resync.getInt("sync_type"));
        assertEquals(server.token, resync.getString("token"));
    }

    @Test
    public void getHelpOnADialogOpensTheHelpAddress() throws Exception {
        NavigationActivity activity = server.launchSignedIn();
        // the network is gone: the sync's error on the main screen offers help (openHelpAddress)
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        // With no active network and the API pointed at port 1 of the loopback address, the sync's
        // requests cannot connect, so it reaches its error dialog.
        new PreferencesManager().setApiBaseUrl("http://127.0.0.1:1/api/ClientRequest/");
        server.runFullSync();
        // askForHelp returns the data of the intent started by the dialog's neutral button.
        assertEquals(activity.getString(R.string.registration_get_help_address), askForHelp(activity));

        // More (AdvancedSettingsActivity): its alert's help goes through onHelpClicked
        shadowOf(activity).clickMenuItem(R.id.menu_more);
        AdvancedSettingsActivity settings = Robolectric.buildActivity(AdvancedSettingsActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // showAlert is called directly to put up the settings screen's info dialog without a
        // failing request.
        settings.showAlert(settings.getString(R.string.error_check_connection));
        assertEquals(activity.getString(R.string.registration_get_help_address), askForHelp(settings));
    }

    @Test
    public void aDeepLinkOpensTheScreenItNames() throws Exception {
        server.register();
        // a push while the app is closed: its notification; a feature the drawer doesn't know, so
        // TileNavigator finds the home tile of that name
        receive("{\"feature\":\"Events\",\"groupId\":10,\"tag\":\"n1\",\"title\":\"Club events\"}");
        NotificationManager notifications = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the push's tag and the id 3; its title comes from the
        // payload.
        Notification posted = shadowOf(notifications).getNotification("n1", 3);
        assertEquals("Club events", posted.extras.getString(Notification.EXTRA_TITLE));
        // The content intent is a PendingIntent; its saved intent's extras are passed to launch,
        // as a tap on the notification would pass them.
        NavigationActivity activity = (NavigationActivity) SeedServer.launch(shadowOf(posted.contentIntent).getSavedIntent().getExtras());
        server.runFullSync();

        // The web fragment is polled for, because the tile is resolved only after the synced home
        // data exists.
        SeedServer.await(() -> content(activity) instanceof WebFragment);
        assertEquals(server.url("calendar").replace("api/ClientRequest/", ""),
                shadowOf(((WebFragment) content(activity)).getWebView()).getLastLoadedUrl());
    }

    @Test
    public void aPushWhileTheMainScreenShowsOpensTheDrawersScreen() throws Exception {
        NavigationActivity activity = start();
        // The activity is already showing, so receiving the push and idling the looper is enough
        // to switch screens without a new launch.
        receive("{\"feature\":\"Favorites\",\"groupId\":10}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(FavoritesFragment.class, content(activity).getClass());
    }

    @Test
    public void aViewExtraOpensThatScreenOfTheGroupWithTheFeedBelow() throws Exception {
        server.register();
        NavigationActivity home = (NavigationActivity) SeedServer.launch();
        server.runFullSync();

        // The view extra names the screen to open, and gid is the group whose screen it is.
        Intent intent = new Intent(home, NavigationActivity.class).putExtra("view", "calendar").putExtra("gid", 10L);
        NavigationActivity activity = Robolectric.buildActivity(NavigationActivity.class, intent).setup().get();
        SeedServer.await(() -> content(activity) instanceof CalendarFragment);
        // back: the home page it started with, then the feed put below
        back(activity);
        // Backs pop in order: first the home page the activity started with, then the feed placed
        // beneath it.
        assertEquals(HomePageFragment.class, content(activity).getClass());
        back(activity);
        assertEquals(FeedFragment.class, content(activity).getClass());
    }

    /** Signs Ann up, starts the app and runs the sync it asks for. */
    private NavigationActivity start() throws Exception {
        server.register();
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();
        server.runFullSync();
        // Tests look drawer items up by name, so start waits until the controller is ready and
        // resolves the last item, "Club shop".
        SeedServer.await(() -> activity.menuController.isReady() && activity.menuController.findFragmentByName("Club shop") != null);
        return activity;
    }

    private static void open(NavigationActivity activity, String item) {
        // showFragment receives the fragment the controller maps to the name, with the name as
        // title, and idling commits the transaction.
        activity.showFragment(activity.menuController.findFragmentByName(item), item);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void back(NavigationActivity activity) {
        // Only ACTION_DOWN is sent; onKeyDown is called directly instead of dispatching the key
        // through the window.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Button button(View v, String text) {
        // Depth-first search by label; contentEquals compares against the CharSequence from
        // getText. It returns null when nothing matches, which makes the caller's performClick
        // throw NullPointerException.
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }

    /** Presses Get help on the dialog the activity shows; returns the address it opened. */
    private static String askForHelp(FragmentActivity activity) throws InterruptedException {
        // Poll until the fragment exists, then idle so its dialog is created before getDialog is
        // called.
        SeedServer.await(() -> activity.getSupportFragmentManager().findFragmentByTag("infoDialog") != null);
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("infoDialog");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return String.valueOf(shadowOf(activity).getNextStartedActivity().getData());
    }

    // a push message as Firebase hands it to the app's messaging service
    private static void receive(String deepLink) {
        // Robolectric creates the service with an application context; the deep link travels as a
        // JSON string under the "deep_link" data key.
        Robolectric.buildService(PushMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("app").addData("deep_link", deepLink).build());
    }

}
