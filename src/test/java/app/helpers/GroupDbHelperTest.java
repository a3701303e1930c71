package app.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import app.prefs.DatabaseFactory;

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
import app.model.ListItem;
import app.prefs.PreferencesManager;
import app.sync.DirectoryClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import sync.SyncWriter;
import server.DirectoryServer;

/**
 * The Spots screen's data: after the sync's group step has stored the stand-in server's groups and
 * members, the user's top-level groups list and a group's home lists its sub-groups with their
 * member counts.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDbHelperTest {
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
    private String token;

    @Before
    public void start() throws Exception {
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
        assertTrue(worker.submit(() -> ApiService.authenticate("+1 555 0100")).get().isSelected());
        String code = null;
        for (String line : serverLog) {
            Matcher m = Pattern.compile("Activation code for \\+1 555 0100: (\\d+)").matcher(line);
            if (m.matches()) {
                code = m.group(1);
            }
        }
        String activationCode = code;
        ListItem activated = worker.submit(() -> ApiService.fetchContacts("+1 555 0100", activationCode, null, null)).get();
        token = ((ContentValues) activated.getChildren().get(0)).getAsString("token");
    }

    @After
    public void stop() {
        worker.shutdownNow();
        Logger.getLogger(DirectoryServer.class.getName()).removeHandler(logHandler);
        server.stop();
    }

    @Test
    public void listsTheUsersGroupsAndASpotsSubGroupsWithTheirMembers() throws Exception {
        worker.submit(() -> {
            new DirectoryClient(1L, token).fetchWithCallback(new SyncWriter(DatabaseFactory.getInstance().getOffTopGroups(), 1L, 1L));
            return null;
        }).get();

        List<String> top = new ArrayList<>();
        for (Group g : AppDatabase.shared().groupModel().getTopLevelGroups()) {
            top.add(g.getName());
        }
        assertEquals("[Harbor Club]", top.toString());

        List<String> sub = new ArrayList<>();
        for (Object g : GroupDbHelper.getSubGroups(10L, false)) {
            sub.add(((Group) g).getName() + " " + ((Group) g).getMembersCount());
        }
        assertEquals("[Sailing Team 2]", sub.toString());
    }
}
