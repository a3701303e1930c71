/*
 * Checks that copyReminderExtras keeps only the four reminder keys of an intent, with their types.
 * It also checks that an intent without extras gives an empty bundle.
 */
package app.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IntentExtrasCopierTest {

    @Test
    public void onlyTheReminderExtrasAreCopied() {
        Intent intent = new Intent()
                .putExtra("registrationId", 12L)
                .putExtra("applicationId", 70L)
                .putExtra("reminder_type", 2)
                .putExtra("deep_link", "feed")
                .putExtra("view", "contacts");

        Bundle copy = IntentExtrasCopier.copyReminderExtras(intent);

        // A size of 4 shows that "view" is the only key that was left out.
        assertEquals(4, copy.size());
        assertEquals(12L, copy.getLong("registrationId"));
        assertEquals(70L, copy.getLong("applicationId"));
        assertEquals(2, copy.getInt("reminder_type"));
        assertEquals("feed", copy.getString("deep_link"));
        assertFalse(copy.containsKey("view"));
        // An intent without extras gives an empty bundle, not null.
        assertTrue(IntentExtrasCopier.copyReminderExtras(new Intent()).isEmpty());
    }
}
