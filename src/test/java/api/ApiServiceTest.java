package api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;

import app.model.ListItem;
import app.prefs.PreferencesManager;
import app.result.ContactListResult;

import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException;

import java.io.File;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.DirectoryServer;

/**
 * The app's ApiService against the stand-in directory server on loopback, called on a worker
 * thread as the tasks call it.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private final List<String> serverLog = new CopyOnWriteArrayList<>();
    private final Logger logger = Logger.getLogger(DirectoryServer.class.getName());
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

    @Before
    public void startServer() throws Exception {
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        logger.addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        logger.removeHandler(logHandler);
        worker.shutdownNow();
        server.stop();
    }

    @Test
    public void phoneActivationReadsTheUsersContactFromTheSeed() throws Exception {
        assertTrue(onWorker(() -> ApiService.authenticate("+1 555 0100")).isSelected());
        String code = null;
        for (String line : serverLog) {
            Matcher m = Pattern.compile("Activation code for \\+1 555 0100: (\\d+)").matcher(line);
            if (m.matches()) {
                code = m.group(1);
            }
        }
        String activationCode = code;
        ListItem activated = onWorker(() -> ApiService.fetchContacts("+1 555 0100", activationCode, null, null));

        assertTrue(activated.isSelected());
        assertEquals(Long.valueOf(1), ((ContentValues) activated.getChildren().get(0)).getAsLong("contactid"));
        assertEquals("Lee", ((ContactListResult) activated.getData()).getContactAndProps().contact.getLastName());
    }

    @Test
    public void serverErrorReplyTakesTheErrorResponsePath() throws Exception {
        // as VerifyContactCallable does: a CheetahException from the call becomes an ErrorResponse
        ListItem response = onWorker(() -> {
            try {
                return ApiService.authenticate("");
            } catch (CheetahException e) {
                return new ErrorResponse(e.getErrorCode(), e.getMessage());
            }
        });

        assertTrue(response instanceof ErrorResponse);
        assertEquals(-115, response.getCount());
        assertFalse(response.isSelected());
    }

    private ListItem onWorker(Callable<ListItem> call) throws Exception {
        return worker.submit(call).get();
    }
}
