package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.LiveData;
import androidx.paging.PagedList;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ComplexContact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Favorite;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.ContactsStats;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.ApiService;
import app.contact.FavoritesHelper;
import app.model.ListItem;
import app.prefs.PreferencesManager;
import app.sync.DirectoryClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.DirectoryServer;

/**
 * The contact list's data as ContactListFragment asks ContactsViewModel for it, after the sync's
 * contact step has stored the stand-in server's contacts: letter sections in order, the search, the
 * filters (group, favourites) and the empty result; and a favourite set through FavoritesHelper
 * (what the contact page's favourite toggle runs) reaching the server and the Favorites list.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactsViewModelTest {
    private final List<String> serverLog = new CopyOnWriteArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            serverLog.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private DirectoryServer server;
    private ContactsViewModel model;
    private String token;

    @Before
    public void syncContacts() throws Exception {
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override
            public void executeOnDiskIO(Runnable runnable) {
                runnable.run();
            }

            @Override
            public void postToMainThread(Runnable runnable) {
                runnable.run();
            }

            @Override
            public boolean isMainThread() {
                return true;
            }
        });
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
        token = activate("+1 555 0100");
        // the sync's contact step, then its rebuild of the list rows
        assertEquals(Integer.valueOf(3), worker.submit(() -> new DirectoryClient(1L, token).syncContacts(1L)).get());
        AppDatabase.shared().complexContactModel().refreshFromContacts();
        model = new ContactsViewModel(RuntimeEnvironment.getApplication());
    }

    @After
    public void stop() {
        worker.shutdownNow();
        Logger.getLogger(DirectoryServer.class.getName()).removeHandler(logHandler);
        server.stop();
        ArchTaskExecutor.getInstance().setDelegate(null);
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
        assertTrue(worker.submit(() -> favorites.updateFavorite(true, 3L, null)).get());

        assertEquals("[-68 D, 3 Cora Diaz]", rows(model.getContacts(-1, -1, -1, true, "")));
        // the server keeps it: the user's favourites now name Cora
        ListItem onServer = worker.submit(() -> ApiService.fetchFavorites(1L, token)).get();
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

    private String activate(String phone) throws Exception {
        assertTrue(worker.submit(() -> ApiService.authenticate(phone)).get().isSelected());
        String code = null;
        for (String line : serverLog) {
            Matcher m = Pattern.compile("Activation code for \\+1 555 0100: (\\d+)").matcher(line);
            if (m.matches()) {
                code = m.group(1);
            }
        }
        String activationCode = code;
        ListItem activated = worker.submit(() -> ApiService.fetchContacts(phone, activationCode, null, null)).get();
        return ((ContentValues) activated.getChildren().get(0)).getAsString("token");
    }
}
