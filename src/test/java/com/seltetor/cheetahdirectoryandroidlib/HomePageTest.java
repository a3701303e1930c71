/*
 * Drives NavigationActivity under Robolectric and checks what its home page renders: the tile
 * grid, the alert slider and the toolbar subtitle. Each test signs a user up through the
 * SeedServer rule and launches the app. It then polls until the grid yields eight texts, a glyph
 * and a label for each of four top-level tiles, before asserting. The tap and glyph helpers drive
 * the grid by adapter position. They also turn Font Awesome icons into the one-character strings
 * the tiles show, so expectations compare directly with rendered text.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static server.SeedServer.content;
import static server.SeedServer.texts;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.fragment.ContactListFragment;
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.UserDataRM;

import java.util.Date;
import java.util.List;

import app.home.HomePageFragment;
import com.mikepenz.iconics.typeface.library.fontawesome.FontAwesome.Icon;
import app.prefs.PreferencesManager;
import io.realm.Realm;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.SeedServer;

/**
 * The home page NavigationActivity opens after sign-up: the signed-in user's home data from the
 * stand-in server (group-data, user-data) as tiles and slider alerts, and what a tile opens.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest {
    /**
     * JUnit creates a new test instance for each test, so every test gets its own server rule.
     */
    @Rule
    public final SeedServer server = new SeedServer();

    @Test
    public void staleHomeDataIsRefreshedFromTheServerAndShown() throws Exception {
        // Sign-up stores home data in Realm; the steps below take it away so that the launch has
        // to fetch it again.
        server.register();
        // the home data kept at sign-up is gone and older than the refresh interval
        Realm.getDefaultInstance().executeTransaction(r -> {
            // All four kinds of home data are cleared in one transaction, so no tile or alert kept
            // from sign-up can satisfy the assertions; only the server's answer can fill the grid.
            r.delete(UserDataRM.class);
            r.delete(GroupDataRM.class);
            r.delete(TileDataRM.class);
            r.delete(AlertRM.class);
        });
        // Date(0) is the epoch, so the time since the last download exceeds any refresh interval.
        new PreferencesManager().setLastJsonsDownload(new Date(0));

        // The cast holds only because a signed-up user lands on NavigationActivity as the last
        // launched screen.
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();
        // The refresh is asynchronous, so the test polls for four tiles times two texts before
        // asserting.
        SeedServer.await(() -> texts(activity.findViewById(R.id.recyclerview)).size() == 8);

        // the top-level tiles, in order, each with its Font Awesome glyph or, for an unknown name, the question-circle
        assertEquals(List.of(glyph(Icon.faw_address_book), "Directory", glyph(Icon.faw_calendar), "Events", glyph(Icon.faw_map_marker), "Check in",
                glyph(Icon.faw_question_circle), "Racing"), texts(activity.findViewById(R.id.recyclerview)));
        // the group's alert for everyone and Ann's own
        assertEquals(List.of("Spring dues are open", "Pay by April 1.", "Your locker key is ready", ""),
                texts(activity.findViewById(R.id.static_alerts)));
        // The subtitle shows the name of the group whose tiles are displayed.
        assertEquals("Harbor Club", ((TextView) activity.findViewById(R.id.ab_subtitle)).getText().toString());
        // Fetching the home data also leaves a web token in the preferences.
        assertNotNull(PreferencesManager.getWebToken());
    }

    @Test
    public void aTileOpensItsScreenOrItsWebPage() throws Exception {
        server.register();
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();
        SeedServer.await(() -> texts(activity.findViewById(R.id.recyclerview)).size() == 8);

        // Position 0 is the first tile, which opens the contact list as the content fragment.
        tap(activity, 0);
        assertEquals(ContactListFragment.class, content(activity).getClass());

        // Back is sent as a key event to the activity, and the looper is idled so the fragment pop
        // runs before the assertion.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomePageFragment.class, content(activity).getClass());
        // Returning rebuilds the grid, so the test waits again; without this,
        // findViewHolderForAdapterPosition in tap could return null.
        SeedServer.await(() -> texts(activity.findViewById(R.id.recyclerview)).size() == 8);

        // "Events" links to the club's calendar page
        tap(activity, 1);
        WebFragment web = (WebFragment) content(activity);
        // The expected URL is the server URL with the API path removed, so tile links resolve
        // against the server root rather than the API endpoint.
        assertEquals(server.url("calendar").replace("api/ClientRequest/", ""), shadowOf(web.getWebView()).getLastLoadedUrl());
    }

    @Test
    public void aSubmenuTileShowsItsTilesBehindBack() throws Exception {
        server.register();
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();
        SeedServer.await(() -> texts(activity.findViewById(R.id.recyclerview)).size() == 8);

        // Position 3 is the tile whose unknown icon name showed the question-circle; it is a
        // submenu, so the grid is replaced in place instead of a screen being opened.
        tap(activity, 3);
        // A Back tile is put first inside a submenu, so the single child tile sits at position 1.
        assertEquals(List.of(glyph(Icon.faw_arrow_left), "Back", glyph(Icon.faw_trophy), "Results"), texts(activity.findViewById(R.id.recyclerview)));
        // "Results" opens outside the app
        tap(activity, 1);
        // Opening outside the app means an activity intent whose data is the page URL, not a
        // WebFragment.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(server.url("files/results.html").replace("api/ClientRequest/", ""), String.valueOf(opened.getData()));

        // The count is asserted without polling, so the top-level tiles must be back as soon as
        // the looper is idle.
        tap(activity, 0);
        assertEquals(8, texts(activity.findViewById(R.id.recyclerview)).size());
    }

    @Test
    public void aMemberOfTwoClubsSwitchesTheHomePageToTheOtherOne() throws Exception {
        // Cora Diaz belongs to the Harbor Club and to the Chess Circle
        server.registerAs("+1 555 0102");
        NavigationActivity activity = (NavigationActivity) SeedServer.launch();
        SeedServer.await(() -> texts(activity.findViewById(R.id.recyclerview)).size() == 8);
        assertEquals("Harbor Club", ((TextView) activity.findViewById(R.id.ab_subtitle)).getText().toString());

        // the toolbar's group changer, there for a member of several top-level groups
        Menu menu = ((Toolbar) activity.findViewById(R.id.my_toolbar)).getMenu();
        // performIdentifierAction returns true only when the item is handled, so this also proves
        // the group changer is present.
        assertTrue(menu.performIdentifierAction(R.id.group_changer, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The chooser is an AlertDialog list; index 1 is the second group.
        ListView groups = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Chess Circle", groups.getAdapter().getItem(1));
        // Clicking and idling makes the switch complete before the checks on subtitle, tiles and
        // alerts.
        shadowOf(groups).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();

        // the chess club's name and tiles; the harbor's alert is not shown
        assertEquals("Chess Circle", ((TextView) activity.findViewById(R.id.ab_subtitle)).getText().toString());
        assertEquals(List.of(glyph(Icon.faw_list_ol), "Ladder"), texts(activity.findViewById(R.id.recyclerview)));
        // The second group shows no alerts, and the slider is hidden entirely instead of left
        // empty.
        assertEquals(View.GONE, activity.findViewById(R.id.static_alerts).getVisibility());
        // The choice is stored in UserAccountData as the group's id, 20, not as its name.
        assertEquals(Long.valueOf(20), UserAccountData.instance().getChosenUIGroup());
    }

    /**
     * Callers must wait for the grid first, because findViewHolderForAdapterPosition returns null
     * for a position that is not laid out.
     */
    private static void tap(NavigationActivity activity, int tile) {
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        grid.findViewHolderForAdapterPosition(tile).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Font Awesome draws each icon as one character of its font, so the tile's icon text equals
     * this string.
     */
    private static String glyph(Icon icon) {
        return String.valueOf(icon.getCharacter());
    }
}
