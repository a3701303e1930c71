/*
 * Covers the group listing, the own profile, the profile-edit page and a group's privacy screen,
 * each run against a SeedServer rule that launches a signed-in NavigationActivity before every
 * test. Screens are reached in one of two ways: SeedServer.openFromDrawer, or back, which pushes a
 * screen onto the activity's private back stack and presses Back so that the activity rebuilds it.
 * Each asynchronous step is followed by idling the main looper or by SeedServer.await, so
 * assertions see the settled UI. List contents are flattened into bracketed strings by rows and
 * names, so one assertEquals checks both order and text. Server data is read and changed through
 * the maps returned by server.row.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.ListAdapter;

import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.BaseNavActivity;
import com.seltetor.cheetahdirectoryandroidlib.DirectoryEntryPoint;
import com.seltetor.cheetahdirectoryandroidlib.service.SendUserDataIntentService;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import androidx.fragment.app.Fragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.Map;

import java.util.ArrayList;
import java.util.List;

import app.contact.FragmentBackStack;
import app.model.GroupItem;
import app.prefs.PreferencesManager;
import controllers.CheetahActivityCallbacks;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.SeedServer;

/**
 * The groups ("Spots") and the own profile as the user reaches them: Ann Lee signed in with her
 * directory synced from the stand-in server, the app started from its launcher, the screens opened
 * from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotsAndProfileTest {
    @Rule
    public final SeedServer server = new SeedServer();
    private NavigationActivity activity;

    @Before
    public void start() throws Exception {
        // Called before launchSignedIn so that it is in effect while the activity starts and first
        // syncs.
        SeedServer.runArchTasksInline();
        // Set again for each test, so no screen state carries over between tests.
        activity = server.launchSignedIn();
    }

    @Test
    public void spotsListTheUsersGroupsAndAGroupOpensWithItsMembers() {
        // The label must match the drawer entry's text, and the cast fails if the drawer opens any
        // other fragment.
        GroupListingFragment spots = (GroupListingFragment) SeedServer.openFromDrawer(activity, "Groups");
        // Exactly one group is expected, and the empty-list hint must stay hidden while the list
        // has rows.
        assertEquals("[Harbor Club]", names(spots.getListAdapter()));
        assertFalse(spots.requireView().findViewById(R.id.empty_info).isShown());

        // Clicks position 0 with no view and id 0; the idle runs the posted fragment transaction
        // before the content frame is read.
        spots.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ContactListFragment members = (ContactListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
        // ContactsTest.rows interleaves section letters with member rows, so the expected order is
        // by surname initial: D, L, then O.
        assertEquals("[D, 3 Cora Diaz, L, 1 Ann Lee, O, 2 Ben Ortiz]", ContactsTest.rows(members));
    }

    @Test
    public void myProfileOpensTheSignedEditPage() throws Exception {
        ProfileEditFragment edit = (ProfileEditFragment) SeedServer.openFromDrawer(activity, "My profile");
        // The WebView loads asynchronously, and getLastLoadedUrl stays null until the first load
        // is recorded.
        SeedServer.await(() -> shadowOf(edit.getWebView()).getLastLoadedUrl() != null);
        // the group's profile-edit application, signed for Ann in the club
        String url = shadowOf(edit.getWebView()).getLastLoadedUrl();
        // The pattern accepts the loopback host on any port, a fixed uid and gid, a numeric
        // timestamp and a 64-character lowercase hex hash; the URL is passed as the message so
        // that a failure shows it.
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/files/profile\\.html\\?uid=u1-10&gid=harbor&timestamp=\\d+&hash=[0-9a-f]{64}"));
    }

    @Test
    public void theOwnProfileShowsAnnsAttributesAndGroupsAndLogsOut() throws Exception {
        // The profile is rebuilt from a back-stack entry rather than opened from the drawer.
        ProfileFragment profile = (ProfileFragment) back(activity, new ProfileFragment());
        assertEquals("Ann Lee", ((TextView) profile.requireView().findViewById(R.id.name)).getText().toString());
        // her attributes, her groups, then the spot she may join
        assertEquals("[12 Pier Road, Bayview, +1 555 0100, ann.lee@example.org, Harbor Club, Sailing Team, Chess Circle / Cora Diaz]",
                rows(profile.getListAdapter()));

        // Logout first asks for confirmation, and the idle lets the dialog show before
        // getLatestDialog reads it.
        profile.requireView().findViewById(R.id.logout_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the logout that the positive button posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(PreferencesManager.getDecryptedApiToken());
        // follow returns the next started activity, and the cast checks that logout leads to the
        // entry point.
        DirectoryEntryPoint entry = (DirectoryEntryPoint) SeedServer.follow(activity);
        SeedServer.await(() -> entry.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof RegistrationFragment2));
    }

    @Test
    public void joiningASpotFromTheProfileAddsItAndASpotTheServerDoesNotKnowShowsTheError() throws Exception {
        ProfileFragment profile = (ProfileFragment) back(activity, new ProfileFragment());
        // the listed spot (Chess Circle) is no longer offered by the server: it answers "Group not found"
        Map<String, String> chess = server.row("group", "groupId", "20");
        chess.put("joinable", "false");
        join(profile);
        assertEquals(activity.getString(R.string.new_spots_join_error), ShadowToast.getTextOfLatestToast());
        // A refused join must leave no membership row on the server.
        assertNull(server.row("member", "extUserId", "u1-20"));

        chess.put("joinable", "true");
        join(profile);
        assertEquals(activity.getString(R.string.new_spots_join_success), ShadowToast.getTextOfLatestToast());
        // A successful join creates the membership with contact id 1.
        assertEquals("1", server.row("member", "extUserId", "u1-20").get("contactId"));
        // The joinable row leaves the list at once, before any sync.
        assertFalse(rows(profile.getListAdapter()).contains("Chess Circle"));
        // the profile refreshes when the next sync ends: the spot is among her groups
        server.runFullSync();
        // The idle delivers the profile's refresh after the sync ends.
        shadowOf(Looper.getMainLooper()).idle();
        // The joined group now sits in alphabetical order among the groups, and no joinable row is
        // left.
        assertEquals("[12 Pier Road, Bayview, +1 555 0100, ann.lee@example.org, Chess Circle, Harbor Club, Sailing Team]", rows(profile.getListAdapter()));
    }

    @Test
    public void aPrivacyChangeOnTheGroupsPrivacyScreenReachesTheServer() throws Exception {
        GroupPrivacyFragment privacy = (GroupPrivacyFragment) back(activity, GroupPrivacyFragment.newInstance(10L, "Harbor Club"));
        ListView list = privacy.getListView();
        // the address is hidden from the club; Ann shows it
        Switch hideAddress = null;
        // Each row is built through getView, because the list need not have laid out its children;
        // if no row matches, hideAddress stays null.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView text = row.findViewById(R.id.text);
            // contentEquals compares the resource string with the CharSequence shown, whatever its
            // type.
            if (text != null && activity.getString(R.string.directory_privacy_hide_address).contentEquals(text.getText())) {
                hideAddress = row.findViewById(R.id.toggle);
            }
        }
        // Clearing the hide-address switch means showing the address; the pending value is stored
        // at once as "no".
        hideAddress.setChecked(false);
        assertEquals("no", new PreferencesManager().getPendingHideAddress());
        // the upload starts five seconds after the last toggle
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        // The fifth second reaches the delay, and the upload service is started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent upload = shadowOf(activity.getApplication()).getNextStartedService();
        // The service is only created here; its work is run by the reflective call below.
        SendUserDataIntentService service = Robolectric.buildService(SendUserDataIntentService.class, upload).create().get();
        // onHandleIntent is declared on the superclass and is not public, so it is looked up there
        // and made accessible; invoking it runs the upload synchronously.
        Method handle = SendUserDataIntentService.class.getSuperclass().getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        server.call(() -> handle.invoke(service, upload));
        // The server's flag for attribute 102 in the group turns to "false" once the upload is
        // handled.
        assertEquals("false", server.row("attributeGroup", "attributeId", "102").get("private"));
    }

    /** Taps Join on the profile's spot row and waits for the join task's answer. */
    private void join(ProfileFragment profile) throws Exception {
        ListView list = profile.getListView();
        // Only the first GroupItem row is used; the method returns after its join.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (list.getAdapter().getItem(i) instanceof GroupItem) {
                // Clearing the last toast makes the await below wait for this join's answer, not
                // for an earlier one.
                ShadowToast.reset();
                // getView builds a fresh row whose Join button carries the adapter's click
                // listener.
                list.getAdapter().getView(i, null, list).findViewById(R.id.joinGroup).performClick();
                SeedServer.await(() -> ShadowToast.getTextOfLatestToast() != null);
                return;
            }
        }
        // Reached only when the list has no GroupItem row.
        throw new AssertionError("no spot to join");
    }

    /**
     * The screen rebuilt as the activity rebuilds its history: an entry pushed on its back stack as
     * the activity pushes them (FragmentBackStack.push of the screen), then back: the stack's pop
     * builds the screen from the entry and the activity shows it.
     */
    static Fragment back(NavigationActivity activity, CheetahActivityCallbacks screen) throws Exception {
        // backStack is declared on BaseNavActivity, not on NavigationActivity, so the field is
        // looked up there.
        Field backStack = BaseNavActivity.class.getDeclaredField("backStack");
        backStack.setAccessible(true);
        ((FragmentBackStack) backStack.get(activity)).push(screen);
        // Back pops the pushed entry, so the activity shows the screen built from it.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        // Returns whatever fragment the content frame holds; callers cast it to the screen they
        // pushed.
        return activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
    }

    private static String rows(ListAdapter list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItem(i);
            // Groups give their name, attributes their value and a joinable row "group / contact",
            // so the profile's mixed list compares as one string.
            out.add(row instanceof Group ? ((Group) row).getName() : row instanceof ComplexAttribute ? ((ComplexAttribute) row).getValue()
                    : row instanceof GroupItem ? ((GroupItem) row).groupName + " / " + ((GroupItem) row).contactName : String.valueOf(row));
        }
        // List.toString yields the form "[a, b]" used by the expected values.
        return out.toString();
    }

    private static String names(ListAdapter groups) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < groups.getCount(); i++) {
            // Assumes every item is a Group; any other item throws ClassCastException.
            out.add(((Group) groups.getItem(i)).getName());
        }
        return out.toString();
    }
}
