package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats;

import java.util.ArrayList;
import java.util.List;

import api.ApiService;
import app.contact.FavoritesHelper;
import app.model.ListItem;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The contact list's data as ContactListFragment asks ContactsViewModel for it, after the sync's
 * contact step has stored the stand-in server's contacts: letter sections in order, the search, the
 * filters (group, favourites) and the empty result; and a favourite set through FavoritesHelper
 * (what the contact page's favourite toggle runs) reaching the server and the Favorites list.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsViewModelTest {
    @Rule
    public final SeedServer server = new SeedServer();
    private ContactsViewModel model;
    private String token;

    @Before
    public void syncContacts() throws Exception {
        SeedServer.runArchTasksInline();
        token = server.signIn();
        // the sync's contact step, then its rebuild of the list rows
        assertEquals(3, server.syncContacts());
        model = new ContactsViewModel(RuntimeEnvironment.getApplication());
    }

    @Test
    public void listsContactsByLetterAndNarrowsBySearchAndFilter() {
        assertEquals("[D 2, L 2, O 2]", stats(model.getContactsStats(-1, -1, -1, false, "")));
        assertEquals("[-68 D, 3 Cora Diaz, -76 L, 1 Ann Lee, -79 O, 2 Ben Ortiz]",
                rows(model.getContacts(-1, -1, -1, false, "")));

        // the search matches the start of a first or last name
        assertEquals("[O 2]", stats(model.getContactsStats(-1, -1, -1, false, "ort")));
        assertEquals("[-79 O, 2 Ben Ortiz]", rows(model.getContacts(-1, -1, -1, false, "ort")));

        // a group filter keeps its members; cleared (-1), all come back
        GroupMember member = new GroupMember();
        member.setGroupMemberId(1);
        member.setContactId(3);
        member.setGroupId(20);
        AppDatabase.shared().groupMemberModel().insert(member);
        assertEquals("[-68 D, 3 Cora Diaz]", rows(model.getContacts(20, -1, -1, false, "")));
        assertEquals(6, rows(model.getContacts(-1, -1, -1, false, "")).split(",").length);

        // no match: no letters, which the list shows as its empty text
        assertEquals("[]", stats(model.getContactsStats(-1, -1, -1, false, "zz")));
    }

    @Test
    public void favouriteSetOnTheServerShowsInTheFavoritesList() throws Exception {
        assertEquals("[]", rows(model.getContacts(-1, -1, -1, true, "")));

        FavoritesHelper favorites = new FavoritesHelper(1L, token);
        assertTrue(server.call(() -> favorites.updateFavorite(true, 3L, null)));

        assertEquals("[-68 D, 3 Cora Diaz]", rows(model.getContacts(-1, -1, -1, true, "")));
        // the server keeps it: the user's favourites now name Cora
        ListItem onServer = server.call(() -> ApiService.fetchFavorites(1L, token));
        boolean cora = false;
        for (Object f : (List<?>) onServer.getData()) {
            cora |= ((Favorite) f).getFavoriteContactId() == 3;
        }
        assertTrue(cora);
    }

    private static <T> T value(LiveData<T> data) {
        List<T> seen = new ArrayList<>();
        data.observeForever(seen::add);
        return seen.get(seen.size() - 1);
    }

    private static String stats(LiveData<List<ContactsStats>> data) {
        List<String> out = new ArrayList<>();
        for (ContactsStats s : value(data)) {
            out.add(s.letter + " " + s.rowcount);
        }
        return out.toString();
    }

    private static String rows(LiveData<PagedList<ComplexContact>> data) {
        List<String> out = new ArrayList<>();
        for (ComplexContact c : value(data)) {
            out.add(c.getContactId() + " " + (c.getContactId() < 0 ? c.getLastName() : c.getName()));
        }
        return out.toString();
    }
}
