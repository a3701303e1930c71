// Waits here (not compiled) until app.helper.TileNavigator, and with it realmdata.AlertRM/UserDataRM,
// app.task.AccountTask/HomePageRefreshTask and HomePageViewModel, are in the build (tools/out-of-build.txt):
// then it goes to src/test/java/com/seltetor/cheetahdirectoryandroidlib/viewmodels/. It passed with those
// files in the build (TileNavigator stood in by its parseHttpUri alone).
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM;
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM;

import java.io.File;
import java.time.Duration;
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
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import server.DirectoryServer;

/**
 * The home page's refresh as HomePageViewModel starts it (HomePageRefreshTask in the background,
 * then the view model re-reads Realm): the signed-in user's home data comes from the stand-in
 * server into Realm, and the view model offers the group's tiles, in order, and its slider alerts.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageViewModelTest {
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
    private DirectoryServer server;

    @Before
    public void signIn() throws Exception {
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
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
            String token = ((ContentValues) activated.getChildren().get(0)).getAsString("token");
            new PreferencesManager().saveLogin(1L, token, System.currentTimeMillis());
        } finally {
            worker.shutdownNow();
        }
        Group club = new Group();
        club.setGroupId(10);
        club.setName("Harbor Club");
        club.setExtGroupId("harbor");
        AppDatabase.shared().groupModel().insert(club);
        UserAccountData.updateUserDataWithUIChosenGroup(10L);
    }

    @After
    public void stopServer() {
        Logger.getLogger(DirectoryServer.class.getName()).removeHandler(logHandler);
        server.stop();
    }

    @Test
    public void refreshLoadsTheUsersHomeDataFromTheServer() throws Exception {
        HomePageViewModel viewModel = new HomePageViewModel((DCApplication) RuntimeEnvironment.getApplication());
        assertTrue(viewModel.getSliderAlerts().getValue().isEmpty());
        // the home page follows its slider alerts
        viewModel.getSliderAlerts().getValue().addChangeListener(results -> { });
        viewModel.refreshGroupAndUserData();
        long deadline = System.currentTimeMillis() + 10_000;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        } while (viewModel.isRefreshing().getValue() && System.currentTimeMillis() < deadline);

        List<String> titles = new ArrayList<>();
        for (TileDataRM tile : viewModel.getTdList()) {
            titles.add(tile.getTitle());
        }
        assertEquals(List.of("Directory", "Events", "Check in"), titles);
        TileDataRM events = viewModel.getTdList().get(1);
        assertEquals("calendar", events.getView());
        assertEquals("calendar", events.getIconFAName());
        assertEquals(server.getBaseUrl().replace("api/ClientRequest/", "calendar"), String.valueOf(events.getUrl()));
        assertEquals(null, events.getBrowserType());

        // the group's alert for everyone and the user's own, both sliders still showing
        List<String> alerts = new ArrayList<>();
        for (AlertRM alert : viewModel.getSliderAlerts().getValue()) {
            alerts.add(alert.getTitle());
        }
        assertEquals(List.of("Spring dues are open", "Your locker key is ready"), alerts);
        assertEquals("Harbor Club", viewModel.getSubtitle());
        assertNotNull(PreferencesManager.getWebToken());
    }
}
