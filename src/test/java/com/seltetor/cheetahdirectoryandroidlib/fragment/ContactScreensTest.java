package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListAdapter;
import android.widget.ListView;

import android.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexAttribute;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;

import java.util.ArrayList;
import java.util.List;

import adapters.ContactsAdapter;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The contact screens opened from the test host over the contacts the sync stored from the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactScreensTest {
    @Rule
    public final SeedServer server = new SeedServer();
    private FeedHost host;
    private final List<ActivityController<?>> hosts = new ArrayList<>();

    @Before
    public void syncContacts() throws Exception {
        SeedServer.runArchTasksInline();
        FeedHost.userId = 1L;
        FeedHost.token = server.signIn();
        assertEquals(3, server.syncContacts());
        host = open(FeedHost.class);
    }

    @After
    public void stop() {
        // the screens stop watching the database before it changes under the next tests
        for (ActivityController<?> screen : hosts) {
            screen.destroy();
        }
        // the database outlives the test: the next tests start without these contacts
        AppDatabase.shared().removeAllData();
    }

    @Test
    public void contactsListShowsLettersInOrderAndSearchNarrowsIt() {
        ContactListFragment list = ContactListFragment.Factory.fromArguments("Contacts");
        host.showFragment(list, list.getName());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.requireView().findViewById(R.id.fast_scroll_rv);
        assertEquals("[D, 3 Cora Diaz, L, 1 Ann Lee, O, 2 Ben Ortiz]", rows((ContactsAdapter) rows.getAdapter()));

        ((SearchView) list.requireView().findViewById(R.id.searchbox)).setQuery("ort", false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[O, 2 Ben Ortiz]", rows((ContactsAdapter) rows.getAdapter()));
    }

    @Test
    public void contactPageShowsAttributesAndTheirTapsStartTheIntents() {
        // the app's categories: "phone" and "social" (a Twitter name)
        androidx.sqlite.db.SupportSQLiteDatabase db = AppDatabase.shared().getOpenHelper().getWritableDatabase();
        db.execSQL("UPDATE attributetype SET category = 'phone' WHERE attributeTypeId = 2");
        db.execSQL("INSERT INTO attributetype VALUES (6, 10, 'twitter', 'social', 0)");
        db.execSQL("INSERT INTO attribute (attributeId, attributeTypeId, contactId, groupId, value1, validated, from_vms) VALUES (103, 6, 1, 10, 'annlee', 1, 0)");
        AppDatabase.shared().complexContactModel().refreshFromContacts();

        ContactFragment page = ContactFragment.newInstance("Ann Lee", 1L);
        host.showFragment(page, page.getName());
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = page.getListView();
        assertEquals("[12 Pier Road, Bayview, ann.lee@example.org, +1 555 0100, annlee]", values(list));

        list.performItemClick(null, 3, 0);
        page.dialog.getListView().performItemClick(null, 0, 0);
        Intent call = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL + " tel:+1 555 0100", call.getAction() + " " + call.getData());

        list.performItemClick(null, 2, 0);
        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("ann.lee@example.org", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);

        list.performItemClick(null, 4, 0);
        Intent twitter = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " https://twitter.com/annlee", twitter.getAction() + " " + twitter.getData());
    }

    @Test
    public void favouriteSetOnTheContactPageShowsOnTheFavoritesScreen() throws Exception {
        ContactFragment page = ContactFragment.newInstance("Cora Diaz", 3L);
        host.showFragment(page, page.getName());
        shadowOf(Looper.getMainLooper()).idle();
        page.requireView().findViewById(R.id.add_to_faves).performClick();
        SeedServer.await(() -> AppDatabase.shared().favoriteDao().getFavorite(1L, 3L) != null);

        FavoritesFragment favorites = FavoritesFragment.Factory.newInstance("Favorites");
        host.showFragment(favorites, favorites.getName());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = favorites.requireView().findViewById(R.id.fast_scroll_rv);
        assertEquals("[D, 3 Cora Diaz]", rows((ContactsAdapter) rows.getAdapter()));
    }

    @Test
    public void spotsListTheUsersGroupsAndAGroupOpensWithItsMembers() {
        group(10, "Harbor Club", 1, 3);
        group(20, "Chess Circle", 3);
        FeedHost spots = open(FeedHost.class);
        GroupListingFragment listing = GroupListingFragment.newInstance("Spots");
        spots.showFragment(listing, listing.getName());
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter groups = listing.getListAdapter();
        assertEquals(2, groups.getCount());
        assertEquals("Harbor Club", ((Group) groups.getItem(0)).getName());
        assertEquals("Chess Circle", ((Group) groups.getItem(1)).getName());

        listing.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ContactListFragment members = (ContactListFragment) spots.shown();
        RecyclerView rows = members.requireView().findViewById(R.id.fast_scroll_rv);
        assertEquals("[D, 3 Cora Diaz, L, 1 Ann Lee]", rows((ContactsAdapter) rows.getAdapter()));
    }

    private static void group(long id, String name, long... contactIds) {
        Group group = new Group();
        group.setGroupId(id);
        group.setName(name);
        group.setTopLevelGroupId(id);
        AppDatabase.shared().groupModel().insert(group);
        for (long contactId : contactIds) {
            GroupMember member = new GroupMember();
            member.setGroupMemberId(id * 10 + contactId);
            member.setContactId(contactId);
            member.setGroupId(id);
            AppDatabase.shared().groupMemberModel().insert(member);
        }
    }

    private <T extends android.app.Activity> T open(Class<T> type) {
        ActivityController<T> screen = Robolectric.buildActivity(type).setup();
        hosts.add(screen);
        return screen.get();
    }

    private static String values(ListView list) {
        List<String> out = new ArrayList<>();
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            if (row instanceof ComplexAttribute) {
                out.add(((ComplexAttribute) row).getValue());
            }
        }
        return out.toString();
    }

    private static String rows(ContactsAdapter adapter) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ComplexContact c = adapter.getItem(i);
            out.add(c.getContactId() < 0 ? c.getLastName() : c.getContactId() + " " + c.getName());
        }
        return out.toString();
    }
}
