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

import com.seltetor.cheetahdirectoryandroidlib.AdvancedSettingsActivityTest;
import com.seltetor.cheetahdirectoryandroidlib.R;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import app.prefs.PreferencesManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import server.DirectoryServer;

/**
 * Sign-up with an e-mail address against the stand-in server: a known address gets a code (the
 * server logs it), the server's answer is shown and OK moves on to activation; an unknown address
 * shows the server's message and stays; an empty one sends nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdvancedSettingsActivityTest.NoPendingSync.class)
public class RegistrationTest {
    private final List<String> serverLog = new CopyOnWriteArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override public void publish(LogRecord record) { serverLog.add(record.getMessage()); }
        @Override public void flush() { }
        @Override public void close() { }
    };
    private DirectoryServer server;

    @Before
    public void startServer() throws Exception {
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
    }

    @After
    public void stopServer() {
        Logger.getLogger(DirectoryServer.class.getName()).removeHandler(logHandler);
        server.stop();
    }

    @Test
    public void knownEmailGetsCodeAndMovesOnToActivation() throws Exception {
        SignUpHost host = Robolectric.buildActivity(SignUpHost.class).setup().get();
        AlertDialog answer = submit(host, "ann.lee@example.org");

        assertTrue(serverLog.contains("Activation code for ann.lee@example.org: " + code()));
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
        assertTrue(serverLog.isEmpty());
    }

    private AlertDialog submit(SignUpHost host, String email) throws InterruptedException {
        EditText input = host.findViewById(R.id.edit_email);
        input.requestFocus();
        input.setText(email);
        host.findViewById(R.id.bt_next).performClick();
        long deadline = System.currentTimeMillis() + 10_000;
        while (!(ShadowDialog.getLatestDialog() instanceof AlertDialog
                && !message((AlertDialog) ShadowDialog.getLatestDialog()).isEmpty())
                && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private String code() {
        for (String line : serverLog) {
            if (line.startsWith("Activation code for ")) return line.substring(line.lastIndexOf(' ') + 1);
        }
        return null;
    }

    private static String message(AlertDialog dialog) {
        TextView text = dialog.findViewById(android.R.id.message);
        return text == null ? "" : text.getText().toString();
    }
}
