/*
 * Runs UI tests against its own XML directory, each starting from a launched NavigationActivity
 * with a signed-in user and a synced directory. Tests move through the drawer, the contact list's
 * fast-scroll index, contact pages, group pages and the profile, then read the adapters back as
 * strings. Several helpers here and in ContactsTest do the work: draw lays the window out at a
 * fixed size so that list rows get positions, touch sends a tap at a point, and click taps a group
 * row by name. A second rows helper turns list rows into text.
 */
package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Checkable;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.view.fastscroll.FastScrollRecyclerView;

import dialogs.AppSelectDialogFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SeedServer;

/**
 * Contacts, groups and the profile on a directory of its own (src/test/resources/contacts.xml):
 * Mia Brandt signed in with the rowing club synced, the app started from its launcher.
 */
@RunWith(RobolectricTestRunner.class)
public class ClubDirectoryTest {
    @Rule
    public final SeedServer server = new SeedServer("src/test/resources/contacts.xml");
    /**
     * Reassigned when the screen is recreated, so later steps in that test use the new activity.
     */
    private NavigationActivity activity;

    @Before
    public void start() throws Exception {
        SeedServer.runArchTasksInline();
        // Called after the inline switch so the sync run by the signed-in launch completes before
        // the test starts.
        activity = server.launchSignedIn();
    }

    @Test
    public void theContactsIndexScrollsToALettersHeaderAndATouchOnANameOpensTheContactWithItsPosition() {
        ContactListFragment list = (ContactListFragment) SeedServer.openFromDrawer(activity, "Contacts");
        // Letter headers come before each contact in last-name order; a contact row shows its id
        // and name.
        assertEquals("[A, 2 Tom Archer, B, 1 Mia Brandt, C, 3 Lena Cole, F, 4 Omar Fisher, K, 5 Ida Kane, Y, 6 Paul Young]", ContactsTest.rows(list));
        // as a screenshot draws the screen, the index column in the theme's primary colour
        View root = activity.getWindow().getDecorView();
        // Measuring and laying out at 480 by 400 gives the list its size and child views, which
        // the index geometry and the view-holder lookups below need.
        draw(root);

        // a touch on the column's C scrolls to C's header and opens no one
        FastScrollRecyclerView contacts = list.requireView().findViewById(R.id.fast_scroll_rv);
        // the column's place, as each submission of the list sets it (the inline tasks submitted it
        // before the list's first layout, which on a device comes first)
        contacts.buildSections();
        // The index cells run A, B, C from indexTop, so indexTop + 2.5 × itemHeight is the middle
        // of the third cell, C; indexX + 5 is just inside the column.
        touch(contacts, contacts.indexX + 5, contacts.indexTop + contacts.itemHeight * 2.5f);
        draw(root);
        // C's header sits at adapter position 4 (A, contact, B, contact, C), so the list must
        // scroll until it is the first visible row.
        assertEquals(4, ((LinearLayoutManager) contacts.getLayoutManager()).findFirstVisibleItemPosition());
        // The same fragment is still shown, so the touch on the index opened no contact.
        assertSame(list, SeedServer.content(activity));

        // a touch on a name opens that contact
        contacts.scrollToPosition(0);
        draw(root);
        // Position 1 is the first contact under the first header; the draw after scrolling to the
        // top makes its view holder exist.
        View tom = contacts.findViewHolderForAdapterPosition(1).itemView;
        // x = 100 lies inside the row and away from the index column, so the touch reaches the row
        // and not the index.
        touch(contacts, 100, tom.getTop() + tom.getHeight() / 2f);
        // The content frame now holds the contact's page, and its rows are read through the list
        // adapter.
        String toms = rows(((ContactFragment) SeedServer.content(activity)).getListAdapter());
        assertTrue(toms.contains("Captain: Board"));
        // his groups are those he is a member of: the club, not its Juniors
        assertTrue(toms.contains("Lakeside Rowing") && !toms.contains("Juniors"));
    }

    @Test
    public void aFavouriteFromTheServerOpensStarredAndUnstarringRemovesIt() throws Exception {
        Fragment favorites = SeedServer.openFromDrawer(activity, "Favorites");
        assertEquals("[C, 3 Lena Cole]", ContactsTest.rows(favorites));
        // Row 0 is the letter header, so row 1 is the only favourite.
        ContactFragment lena = open(favorites, 1);
        Checkable star = lena.requireView().findViewById(R.id.add_to_faves);
        assertTrue(star.isChecked());

        ((View) star).performClick();
        // The click writes asynchronously, so the test waits until the local favourite for the
        // pair 1 and contact 3 is gone.
        SeedServer.await(() -> AppDatabase.shared().favoriteDao().getFavorite(1L, 3L) == null);
        // The deletion must also reach the server, where the favourite row with id 700 disappears.
        assertNull(server.row("favorite", "favoriteId", "700"));
        assertEquals("[]", ContactsTest.rows(SeedServer.openFromDrawer(activity, "Favorites")));
    }

    @Test
    public void theClubsGroupHomeCountsTheMembersOfItsGroups() {
        // Row 3 of the contact list is the second contact, under the second letter header.
        ContactFragment mia = open(SeedServer.openFromDrawer(activity, "Contacts"), 3);
        click(mia.getListView(), "Lakeside Rowing");
        GroupHomeFragment home = (GroupHomeFragment) SeedServer.content(activity);
        // A group row is shown as its name and member count, so the club's home lists one child
        // group with 3 members.
        assertEquals("[Juniors 3]", rows(home.getListAdapter()));
    }

    @Test
    public void aGroupOfTheProfilesEditListOpensItsPrivacyWithTheStoredSwitches() throws Exception {
        ProfileFragment profile = (ProfileFragment) SpotsAndProfileTest.back(activity, new ProfileFragment());
        // Edit mode has to be on, after the looper drains, before the group rows open their
        // privacy page.
        profile.requireView().findViewById(R.id.toggle_edit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With edit mode on, tapping the group opens its privacy page instead of the group.
        click(profile.getListView(), "Lakeside Rowing");

        GroupPrivacyFragment privacy = (GroupPrivacyFragment) SeedServer.content(activity);
        List<String> on = new ArrayList<>();
        ListView list = privacy.getListView();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            Checkable toggle = row.findViewById(R.id.toggle);
            if (toggle != null && toggle.isChecked()) {
                on.add(((TextView) row.findViewById(R.id.text)).getText().toString());
            }
        }
        assertEquals("[Hide my address]", on.toString());
    }

    @Test
    public void theChoiceOfProfileEditPagesOutlivesARecreatedScreen() throws Exception {
        ProfileFragment profile = (ProfileFragment) SpotsAndProfileTest.back(activity, new ProfileFragment());
        profile.requireView().findViewById(R.id.profile_picture).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // the screen is made again (as on a rotation) while the choice shows
        activity = (NavigationActivity) SeedServer.recreate(activity);
        // Finding the choice dialog fragment after recreation shows it was restored; if it was
        // not, get() throws and fails the test.
        Fragment choice = activity.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AppSelectDialogFragment).findFirst().get();
        ListView pages = ((AlertDialog) ((AppSelectDialogFragment) choice).getDialog()).getListView();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < pages.getCount(); i++) {
            names.add(String.valueOf(pages.getItemAtPosition(i)));
        }
        // Sorted, so the check does not depend on the order in which the pages are listed.
        assertEquals("[Edit my crew form, Edit my details]", names.stream().sorted().collect(Collectors.toList()).toString());
    }

    /**
     * Taps a row of any screen built on the fast-scroll list and returns the contact page it
     * opens; the row's view holder must already exist.
     */
    private ContactFragment open(Fragment list, int row) {
        ((RecyclerView) list.requireView().findViewById(R.id.fast_scroll_rv)).findViewHolderForAdapterPosition(row).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (ContactFragment) SeedServer.content(activity);
    }

    private static void draw(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        // Layout follows the exact measure at the same size, so child views get real positions.
        root.layout(0, 0, 480, 400);
        // Drawing into a bitmap of the same size runs the views' drawing, including the index
        // column.
        root.draw(new Canvas(Bitmap.createBitmap(480, 400, Bitmap.Config.ARGB_8888)));
    }

    /** A finger down and up at that point of the view. */
    private static void touch(View view, float x, float y) {
        // Both events share the down time and come 50 ms apart at the same point, which reads as a
        // tap; the looper is drained so the tap's posted work runs.
        long time = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the list's row of the group of that name. */
    private static void click(ListView list, String group) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Non-group rows such as headers and positions are skipped, and only the first group
            // with that name is tapped.
            if (list.getAdapter().getItem(i) instanceof Group && group.equals(((Group) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(null, i, 0);
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // An AssertionError names the missing group so a failed lookup is clear.
        throw new AssertionError("no row " + group);
    }

    /** The list's positions ("type: groups") and groups ("name count") as its rows show them. */
    private static String rows(ListAdapter list) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object row = list.getItem(i);
            // Position rows are Pairs, written as "first: second"; other rows that are neither
            // Pair nor Group are left out.
            if (row instanceof Pair) {
                out.add(((Pair<?, ?>) row).first + ": " + ((Pair<?, ?>) row).second);
            } else if (row instanceof Group) {
                // Group rows are written as the texts of a freshly inflated row view joined by
                // spaces, so name and count come from the view itself.
                out.add(String.join(" ", SeedServer.texts(list.getView(i, null, null))));
            }
        }
        return out.toString();
    }
}
