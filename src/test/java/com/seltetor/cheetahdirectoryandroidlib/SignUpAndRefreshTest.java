/*
 * Runs two user journeys against a SeedServer rule loaded from its own XML directory. The first
 * signs up a new phone number and checks that the activity holds the token stored in that user's
 * server row. It then runs the sync the sign-up requested and reads the synced names off the
 * Contacts screen. The second waits for a tile on the home page, renames it in the server row and
 * backdates the last download. A leave and return then has to show the new name.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static server.SeedServer.texts;

import java.util.Date;

import app.prefs.PreferencesManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SeedServer;

/**
 * A new user's session and the home page's refresh, from the launcher on a directory of the test's
 * own (src/test/resources/home.xml, a garden society).
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpAndRefreshTest {
    @Rule
    public final SeedServer server = new SeedServer("src/test/resources/home.xml");

    @Test
    public void theSyncThatSignUpRequestsBringsTheDirectoryWithTheIssuedToken() throws Exception {
        // Called before the launch so it already applies to the tasks that the start and the
        // sign-up schedule.
        SeedServer.runArchTasksInline();
        DirectoryEntryPoint start = (DirectoryEntryPoint) SeedServer.launch();
        StartTest.enter(start, R.id.edit_phone, "+1 555 0300");
        StartTest.answer();
        StartTest.ok();
        // The code is looked up for the exact number typed above; a code for any other number
        // would not activate this sign-up.
        StartTest.enter(start, R.id.edit_auth, server.code("+1 555 0300"));
        NavigationActivity main = (NavigationActivity) SeedServer.follow(start);
        // The expected token comes from the server's user row with contactId 2, the row this
        // sign-up creates or matches, so the activity must hold the token that row was issued.
        assertEquals(server.row("user", "contactId", "2").get("token"), main.getToken());

        // Sign-up only requests the sync; running it here, before the drawer opens Contacts, is
        // what puts both synced names on that screen.
        server.runRequestedSync();
        String shown = texts(SeedServer.openFromDrawer(main, "Contacts").requireView()).toString();
        assertTrue(shown, shown.contains("Lena Vogt") && shown.contains("Mia Chen"));
    }

    @Test
    public void aTileRenamedOnTheServerShowsWhenTheHomePageResumes() throws Exception {
        server.register();
        NavigationActivity main = (NavigationActivity) SeedServer.launch();
        SeedServer.await(() -> texts(main.findViewById(R.id.recyclerview)).contains("Gardeners"));

        server.row("tile", "tileId", "1").put("name", "Growers");
        // the user is away longer than the refresh interval
        PreferencesManager prefs = new PreferencesManager();
        prefs.setLastJsonsDownload(new Date(prefs.getLastJsonsDownload() - DCApplication.getInstance().getRefreshInterval()));
        SeedServer.leaveAndReturn(main);
        // Only a refresh on resume can bring the new tile name, since the row was changed after
        // the first load.
        SeedServer.await(() -> texts(main.findViewById(R.id.recyclerview)).contains("Growers"));
    }
}
