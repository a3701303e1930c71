/*
 * Runs UI tests from a launched NavigationActivity with a signed-in user and a synced default
 * directory. They cover the contact list with its search, the right-hand filter menu with
 * favourite and position filters, a contact's attribute rows and the intents they start, and
 * favourites set from a contact page. Each step drives a screen, drains the main looper or awaits
 * a condition, and then reads the list adapter back through rows or values. rows is
 * package-visible, and ClubDirectoryTest reads its fast-scroll lists through it.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;


import adapters.ContactsAdapter;
import api.ApiService;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SeedServer;

/**
 * The contact screens as the user reaches them: Ann Lee signed in with her directory synced from
 * the stand-in server, the app started from its launcher, the screens opened from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    @Rule
    public final SeedServer server = new SeedServer();
    private NavigationActivity activity;

    @Before
    public void start() throws Exception {
        SeedServer.runArchTasksInline();
        activity = server.launchSignedIn();
    }

    @Test
    public void contactsListShowsLettersInOrderAndSearchNarrowsIt() {
        ContactListFragment list = (ContactListFragment) SeedServer.openFromDrawer(activity, "Contacts");
        // Headers hold a letter and contact rows hold the id and name, sorted by last name.
        assertEquals("[D, 3 Cora Diaz, L, 1 Ann Lee, O, 2 Ben Ortiz]", rows(list));

        // The query narrows the list to the contact whose name contains "ort", along with its
        // letter header.
        search(list, "ort");
        assertEquals("[O, 2 Ben Ortiz]", rows(list));

        search(list, "zz");
        assertEquals("[]", rows(list));
        // With no match the list is empty and the empty-state view must be on screen.
        assertTrue(list.requireView().findViewById(R.id.empty_info).isShown());
    }

    @Test
    public void aFavouritesFilterOnTheRightMenuNarrowsTheListAndIsClearedAgain() {
        ContactListFragment list = (ContactListFragment) SeedServer.openFromDrawer(activity, "Contacts");
        // The filter menu opens in the drawer fragment, which the looper has to drain before the
        // view is read.
        shadowOf(activity).clickMenuItem(R.id.filter_btn);
        shadowOf(Looper.getMainLooper()).idle();
        View menu = activity.getSupportFragmentManager().findFragmentById(R.id.drawer).requireView();

        // After the touch on the right switch, apply narrows the list to one contact, which the
        // next assertion checks.
        touch(menu.findViewById(R.id.rightSwitch));
        menu.findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[O, 2 Ben Ortiz]", rows(list));

        // Touching the left switch and applying again brings back all three contacts.
        touch(menu.findViewById(R.id.leftSwitch));
        menu.findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[D, 3 Cora Diaz, L, 1 Ann Lee, O, 2 Ben Ortiz]", rows(list));
    }

    @Test
    public void aPositionChosenOnTheWheelNarrowsAGroupsMembersAndIsClearedAgain() throws Exception {
        // the club's skippers, synced from the server
        server.add("positionType", Map.of("positionTypeId", "1", "groupId", "10", "name", "Skipper"));
        // Makes contact 2 the holder of that position type in group 10.
        server.add("position", Map.of("positionId", "1", "positionTypeId", "1", "groupId", "10", "contactId", "2"));
        // A full sync is needed so the new position type and position reach the app's database
        // before the group opens.
        server.runFullSync();
        GroupListingFragment spots = (GroupListingFragment) SeedServer.openFromDrawer(activity, "Groups");
        // The first group row opens that group's members as a contact list in the content frame.
        spots.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ContactListFragment members = (ContactListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
        shadowOf(activity).clickMenuItem(R.id.filter_btn);
        shadowOf(Looper.getMainLooper()).idle();
        View menu = activity.getSupportFragmentManager().findFragmentById(R.id.drawer).requireView();
        // the menu offers the position filters once it has loaded the group's position types
        SeedServer.await(() -> menu.findViewById(R.id.filter_3).getVisibility() == View.VISIBLE);

        // Turning the wheel by one item moves from its first entry to the position type, which the
        // filter label then shows.
        chooseOnTheWheel(menu, 1);
        assertEquals("Skipper", ((TextView) menu.findViewById(R.id.filter_2)).getText().toString());
        menu.findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[O, 2 Ben Ortiz]", rows(members));

        // Turning back by one item returns to the first entry, and applying that clears the
        // position filter.
        chooseOnTheWheel(menu, -1);
        menu.findViewById(R.id.applyBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[D, 3 Cora Diaz, L, 1 Ann Lee, O, 2 Ben Ortiz]", rows(members));
    }

    /** Opens the position filter's wheel, turns it by the items (a drag, up for later items) and takes it with Done. */
    private void chooseOnTheWheel(View menu, int turn) {
        // The wheel opens as the fragment tagged "bottom"; the looper is drained so its view
        // exists.
        menu.findViewById(R.id.filter_2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View wheel = activity.getSupportFragmentManager().findFragmentByTag("bottom").requireView();
        // The drag goes to the barrel view, and Done takes the item it has settled on.
        drag(wheel.findViewById(R.id.barrel), turn);
        wheel.findViewById(R.id.done).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aContactOpensWithItsAttributesAndTheirTapsStartTheIntents() {
        ContactFragment page = openCora();
        ListView attributes = page.getListView();
        // Only attribute rows are collected, in the order the page lists them.
        assertEquals("[cora.diaz@example.org, +1 555 0199, +1 555 0150, coradiaz]", values(attributes));

        click(attributes, "+1 555 0150");
        // The phone row opens a choice dialog; item 0 dials, and item 1 (below) opens a text
        // message to the same number.
        page.dialog.getListView().performItemClick(null, 0, 0);
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+1 555 0150", call.getAction() + " " + call.getData());
        click(attributes, "+1 555 0150");
        page.dialog.getListView().performItemClick(null, 1, 0);
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " smsto:+1 555 0150", sms.getAction() + " " + sms.getData());

        click(attributes, "cora.diaz@example.org");
        Intent mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // The address is passed as the first entry of the EXTRA_EMAIL array, not as the intent's
        // data.
        assertEquals("cora.diaz@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        click(attributes, "coradiaz");
        Intent twitter = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://twitter.com/coradiaz", twitter.getAction() + " " + twitter.getData());
    }

    @Test
    public void aFavouriteSetOnAContactReachesTheServerAndShowsOnTheFavoritesScreen() throws Exception {
        openCora().requireView().findViewById(R.id.add_to_faves).performClick();
        // The favourite is saved asynchronously, so the test waits for the local row of the pair 1
        // and contact 3 before asking the server.
        SeedServer.await(() -> AppDatabase.shared().favoriteDao().getFavorite(1L, 3L) != null);
        boolean onServer = false;
        // Asks the server for the favourites of user 1 with the session token; the contact counts
        // as sent only if the server's list includes contact id 3.
        for (Object f : (List<?>) server.call(() -> ApiService.fetchFavorites(1L, server.token)).getData()) {
            onServer |= ((Favorite) f).getFavoriteContactId() == 3;
        }
        assertTrue(onServer);

        // Contact 2 is already a favourite, so the screen shows both contacts under their letter
        // headers.
        assertEquals("[D, 3 Cora Diaz, O, 2 Ben Ortiz]", rows(SeedServer.openFromDrawer(activity, "Favorites")));
    }

    private ContactFragment openCora() {
        ContactListFragment list = (ContactListFragment) SeedServer.openFromDrawer(activity, "Contacts");
        RecyclerView rows = list.requireView().findViewById(R.id.fast_scroll_rv);
        // Position 1 is the first contact row, just after the first letter header.
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ContactFragment) activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
    }

    // a finger's drag along the vertical wheel by the items (of the wheel's five visible ones), then its release
    private static void drag(View wheel, int items) {
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f;
        // Five items fill the wheel's height, so one item is a fifth of it; a positive count moves
        // the finger up. With a height of 500 and one item, by is −100.
        float by = -items * wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            // Ten moves, 20 ms apart, each go a tenth of the way: for the example, y − 10, y − 20
            // … y − 100.
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y + by * step / 10, 0));
        }
        // The up event comes well after the last move, at the final point, and idling a second
        // lets the wheel settle on its item.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, x, y + by, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void touch(View view) {
        // Only a down event at the view's corner is sent; the tests rely on it alone changing the
        // switch, as the following apply shows.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    private static void click(ListView list, String value) {
        // Matches attribute rows by value, taps the first match and drains the looper so the
        // resulting intent or dialog is in place.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof ComplexAttribute && value.equals(((ComplexAttribute) row).getValue())) {
                list.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + value);
    }

    private static String values(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof ComplexAttribute) {
                out.add(((ComplexAttribute) row).getValue());
            }
        }
        return out.toString();
    }

    /**
     * Submitting is off; narrowing happens from the query text once the looper is drained.
     */
    private static void search(ContactListFragment list, String text) {
        ((SearchView) list.requireView().findViewById(R.id.searchbox)).setQuery(text, false);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String rows(androidx.fragment.app.Fragment screen) {
        ContactsAdapter adapter = (ContactsAdapter) ((RecyclerView) screen.requireView().findViewById(R.id.fast_scroll_rv)).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ComplexContact c = adapter.getItem(i);
            // A row with a negative contact id is a letter header, and its last name holds the
            // letter; any other row is written as its id and name.
            out.add(c.getContactId() < 0 ? c.getLastName() : c.getContactId() + " " + c.getName());
        }
        return out.toString();
    }
}
