package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.R;


import app.prefs.PreferencesManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import server.SeedServer;

/**
 * Sign-up with an e-mail address against the stand-in server: a known address gets a code (the
 * server logs it), the server's answer is shown and OK moves on to activation; an unknown address
 * shows the server's message and stays; an empty one sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Test
    public void knownEmailGetsCodeAndMovesOnToActivation() throws Exception {
        SignUpHost host = Robolectric.buildActivity(SignUpHost.class).setup().get();
        AlertDialog answer = submit(host, "ann.lee@example.org");

        assertTrue(server.log.contains("Activation code for ann.lee@example.org: " + code()));
        assertEquals("An activation code was sent to ann.lee@example.org", message(answer));
        assertTrue(new PreferencesManager().loadActivation());
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.activationShown);
    }

    @Test
    public void unknownEmailShowsServerMessageAndStays() throws Exception {
        SignUpHost host = Robolectric.buildActivity(SignUpHost.class).setup().get();
        AlertDialog answer = submit(host, "nobody@example.org");

        assertEquals("Unknown e-mail address", message(answer));
        answer.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(host.activationShown);
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("registration").isVisible());
    }

    @Test
    public void emptyEmailSendsNothing() throws Exception {
        SignUpHost host = Robolectric.buildActivity(SignUpHost.class).setup().get();
        host.findViewById(R.id.edit_email).requestFocus();
        host.findViewById(R.id.bt_next).performClick();
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();

        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(server.log.isEmpty());
    }

    private AlertDialog submit(SignUpHost host, String email) throws InterruptedException {
        EditText input = host.findViewById(R.id.edit_email);
        input.requestFocus();
        input.setText(email);
        host.findViewById(R.id.bt_next).performClick();
        SeedServer.await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !message((AlertDialog) ShadowDialog.getLatestDialog()).isEmpty());
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String code() {
        for (String line : server.log) {
            if (line.startsWith("Activation code for ")) return line.substring(line.lastIndexOf(' ') + 1);
        }
        return null;
    }

    private static String message(AlertDialog dialog) {
        TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }
}
