package com.seltetor.cheetahdirectoryandroidlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import com.seltetor.cheetahdirectoryandroidlib.account.GenericAccountService;

import app.prefs.PreferencesManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;

/**
 * More > Reload data: the user confirms, the screen blocks, and a full sync that first drops the
 * stored data is requested for the signed-in user.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancedSettingsActivityTest {

    @Test
    public void reloadConfirmedRequestsFullSyncWithReload() {
        new PreferencesManager().saveLogin(7L, "token-7", System.currentTimeMillis());
        AdvancedSettingsActivity activity = Robolectric.buildActivity(AdvancedSettingsActivity.class).setup().get();

        button(activity.findViewById(android.R.id.content), activity.getString(R.string.reload_data)).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        chooser.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(ShadowDialog.getLatestDialog() != chooser && ShadowDialog.getLatestDialog().isShowing());
        Bundle extras = ShadowContentResolver.getStatus(GenericAccountService.buildAccount(),
                DCApplication.getInstance().getUserKey()).syncExtras;
        assertTrue(extras.getBoolean("sync-reload"));
        assertEquals(7L, extras.getLong("myContactId"));
        assertTrue(activity.getSharedPreferences("feed_reloaded_data", 0).getBoolean("feed_user_reloaded_data", false));
    }

    private static Button button(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return (Button) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                Button b = button(((ViewGroup) v).getChildAt(i), text);
                if (b != null) return b;
            }
        }
        return null;
    }
}
