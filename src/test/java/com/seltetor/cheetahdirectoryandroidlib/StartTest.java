/*
 * Tests the launcher's start against the SeedServer rule, each test going from a fresh launch to
 * either the sign-in screen, the activation screen or NavigationActivity. Shared helpers drive the
 * screens: enter types into a field and presses Next, answer waits for the result dialog and
 * returns its message, and ok dismisses it and drains the main looper. Tests that expect a refused
 * start go through assertRefused, which needs an answer dialog and then the registration fragment.
 * The static helpers are package-visible, so other tests in the package reuse them on their own
 * launches.
 */
package com.seltetor.cheetahdirectoryandroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;


import app.prefs.PreferencesManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import play.AppUpdateShadow;
import server.SeedServer;

/**
 * The start, from the launcher against the stand-in server: the update check, the automatic
 * sign-in of a stored user, sign-up with an e-mail address and activation with the code the
 * server sends (its log).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Test
    public void launchWaitsForAnImmediateUpdate() throws Exception {
        FakeAppUpdateManager play = AppUpdateShadow.fake();
        // With an update offered, the launch must show the immediate update flow and hold back the
        // registration fragment until that flow returns.
        play.setUpdateAvailable(2);
        DirectoryEntryPoint start = (DirectoryEntryPoint) SeedServer.launch();
        assertTrue(play.isImmediateFlowVisible());
        assertNull(registration(start));
        // the user leaves the update screen without updating: the start goes on
        shadowOf(start).callOnActivityResult(103, Activity.RESULT_CANCELED, null);
        // The follow-up work is posted to the main looper, so the registration fragment only
        // exists after the looper is drained.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(registration(start));
    }

    @Test
    public void storedUserSignsInByItself() throws Exception {
        // Signing in and saving the login put a stored user in place, which the launch then signs
        // in without any screen.
        server.signIn();
        server.saveLogin();
        NavigationActivity main = (NavigationActivity) SeedServer.launch();
        assertEquals(server.token, main.getToken());
    }

    @Test
    public void offlineStartGoesOnOnlyWithFreshSessionData() throws Exception {
        server.signIn();
        server.saveLogin();
        Context context = DCApplication.getAppContext();
        // A null active network makes the app see no connection at all.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        DirectoryEntryPoint start = (DirectoryEntryPoint) SeedServer.launch();
        assertEquals(context.getString(R.string.error_check_connection), answer());
        assertNotNull(registration(start));

        // Without fresh session data the offline start stops at the error and the sign-in screen;
        // after one more user-data count the same offline launch goes straight to
        // NavigationActivity.
        new PreferencesManager().incrementUserDataCount(); // as a sign-in does
        assertTrue(SeedServer.launch() instanceof NavigationActivity);
    }

    @Test
    public void refusedSignInShowsWhyAndTheSignInScreen() throws Exception {
        Context context = DCApplication.getAppContext();
        // no top group stored: the user must sign in again
        new PreferencesManager().saveLogin(1L, "t", null);
        assertRefused(context.getString(R.string.need_to_relogin));

        server.signIn();
        server.saveLogin();
        // The saved login is replaced by a token the server does not know, so verification fails.
        PreferencesManager.saveApiToken("not-the-token");
        assertRefused(context.getString(R.string.verify_token_err));

        // The login is saved again to undo the wrong token, so that only the maintenance flag
        // decides the next refusal.
        server.saveLogin();
        // The directory row is looked up with null key and value, and the maintenance message set
        // here is the text the refusal must show.
        server.row("directory", null, null).put("maintenance", "true");
        server.row("directory", null, null).put("maintenanceMessage", "Back at noon");
        assertRefused("Back at noon");

        // no server answers (the request fails without a code of its own)
        new PreferencesManager().setApiBaseUrl("http://127.0.0.1:1/api/ClientRequest/");
        // The expected text is the resource string followed by the code in brackets that the app
        // adds when the request fails without a status of its own.
        assertRefused(context.getString(R.string.apache_down_msg) + " (-5)");
    }

    @Test
    public void newUserSignsUpByEmailAndActivatesWithTheCode() throws Exception {
        DirectoryEntryPoint start = (DirectoryEntryPoint) SeedServer.launch();
        enter(start, R.id.edit_email, "ann.lee@example.org");
        // The confirmation must show before the activation screen; ok dismisses it so the code can
        // be entered.
        assertEquals("An activation code was sent to ann.lee@example.org", answer());
        ok();

        enter(start, R.id.edit_auth, server.code("ann.lee@example.org"));
        assertTrue(SeedServer.follow(start) instanceof NavigationActivity);
        // The address signs in as contact 1, which the stored preferences must now hold.
        assertEquals(Long.valueOf(1), new PreferencesManager().getContactId());
    }

    @Test
    public void badAddressOrCodeShowsWhyAndStays() throws Exception {
        DirectoryEntryPoint start = (DirectoryEntryPoint) SeedServer.launch();
        // An empty address must not produce any dialog, so no request is sent.
        enter(start, R.id.edit_email, "");
        assertNull(ShadowDialog.getLatestDialog());
        enter(start, R.id.edit_email, "ann.lee@");
        assertEquals("Unknown e-mail address", answer());
        ok();
        assertTrue(registration(start).isVisible());

        // A valid phone number moves on to the activation screen; its answer is read and dismissed
        // without checking the text.
        enter(start, R.id.edit_phone, "+1 555 0100");
        answer();
        ok();
        enter(start, R.id.edit_auth, "000000");
        assertEquals("Invalid activation code", answer());
        ok();
        // After a wrong code the activation fragment stays visible, so the next code is typed on
        // the same screen.
        assertTrue(start.getSupportFragmentManager().findFragmentByTag("activation").isVisible());

        // an expired code: back to the sign-in screen for a new one
        server.row("user", "contactId", "1").put("codeTime", "0");
        // With codeTime set to 0 the code the server issues counts as expired, and the start goes
        // back to the registration screen.
        enter(start, R.id.edit_auth, server.code("+1 555 0100"));
        assertEquals("Activation code expired", answer());
        ok();
        assertTrue(registration(start).isVisible());
    }

    @Test
    public void codeOfSeveralContactsAsksWhichOne() throws Exception {
        DirectoryEntryPoint start = (DirectoryEntryPoint) SeedServer.launch();
        enter(start, R.id.edit_email, "cora.diaz@example.org");
        answer();
        ok();
        enter(start, R.id.edit_auth, server.code("cora.diaz@example.org"));
        answer();
        ListView names = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The address belongs to several contacts, so a list asks which one; item 1 is the second
        // contact with its group in brackets.
        assertEquals("Dev Patel (Chess Circle)", names.getAdapter().getItem(1));
        shadowOf(names).performItemClick(1);

        assertTrue(SeedServer.follow(start) instanceof NavigationActivity);
        // Choosing item 1 must sign in as contact 4, the contact that item names.
        assertEquals(Long.valueOf(4), new PreferencesManager().getContactId());
    }

    /**
     * Each call is a fresh launch, so one test can check several refusals one after another.
     */
    private void assertRefused(String why) throws Exception {
        DirectoryEntryPoint start = (DirectoryEntryPoint) SeedServer.launch();
        assertEquals(why, answer());
        ok();
        assertNotNull(registration(start));
    }

    /**
     * Returns null while the registration screen has not been added, which is how the update test
     * tells that the start is still held.
     */
    private static Fragment registration(DirectoryEntryPoint start) {
        return start.getSupportFragmentManager().findFragmentByTag("registration");
    }

    /** Types into the field of the screen shown and presses its Next. */
    static void enter(DirectoryEntryPoint start, int field, String text) {
        // The field is looked up on the activity, so only a field of the screen on show is found;
        // with none shown this fails with a NullPointerException.
        EditText input = start.findViewById(field);
        // Focus comes before the text, as it would for a user typing, and then Next submits what
        // the field holds.
        input.requestFocus();
        input.setText(text);
        start.findViewById(R.id.bt_next).performClick();
    }

    /** Waits for the answer, a dialog other than the progress one, and returns its message. */
    static String answer() throws InterruptedException {
        // Polls until the latest dialog is showing and has no loading message view; the progress
        // dialog has that view, so it is skipped and only the result dialog ends the wait.
        SeedServer.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.loading_msg) == null);
        return message();
    }

    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns an empty string when there is no dialog or it has no message view, so callers
        // compare text and never handle null.
        TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
        return text == null ? "" : String.valueOf(text.getText());
    }

    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Draining the main looper after the click lets the next screen appear before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
