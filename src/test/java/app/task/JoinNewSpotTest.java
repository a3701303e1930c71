package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;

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
import app.helpers.AttributeTypeCache;
import app.model.GroupItem;
import app.model.ListItem;
import app.prefs.PreferencesManager;
import app.sync.DirectoryClient;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import results.JoinNewSpotResult;
import results.TaskResult;
import server.DirectoryServer;

/**
 * Joining a spot as the profile's join action does: the spots the sync found are listed, the
 * join task asks the stand-in server, and the profile takes a result that is a success with an OK
 * answer as joined (and drops the spot from the list); a spot the server doesn't offer comes back
 * with the server's error.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinNewSpotTest {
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
    @SuppressWarnings("unchecked")
    public void joinsASpotTheServerOffersAndReportsTheErrorOfOneItDoesNot() throws Exception {
        // the sync's new-spots step
        List<NewSpot> found = (List<NewSpot>) worker.submit(() -> new DirectoryClient(1L, token).findNewGroups()).get();
        AppDatabase.shared().newSpotModel().insert(found);
        List<GroupItem> spots = AttributeTypeCache.queryAttributeTypes();
        assertEquals(1, spots.size());
        GroupItem chess = spots.get(0);
        assertEquals("Chess Circle", chess.spotName);

        JoinNewSpotResult joined = join(chess);
        assertTrue(joined.isSuccess() && joined.getStatus().isSelected());
        AttributeTypeCache.removeAttributeType(joined.getAttributeType());
        assertTrue(AttributeTypeCache.queryAttributeTypes().isEmpty());

        JoinNewSpotResult unknown = join(new GroupItem("Rowing", 99L, 3L, "Cora Diaz"));
        assertFalse(unknown.getStatus().isSelected());
        assertEquals("Group not found", unknown.getStatus().getTitle());
    }

    private JoinNewSpotResult join(GroupItem spot) throws Exception {
        List<TaskResult> results = new ArrayList<>();
        JoinNewSpotCallable task = new JoinNewSpotCallable("ProfileFragment", spot, 1L, token);
        task.setListener(results::add);
        worker.submit(task::execute).get();
        task.deliverResult();
        return (JoinNewSpotResult) results.get(0);
    }
}
