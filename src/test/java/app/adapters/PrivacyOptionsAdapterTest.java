package app.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Switch;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.service.SendUserDataIntentService;

import java.time.Duration;

import app.prefs.PreferencesManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * A privacy switch of the profile: the choice is kept as pending at once, and five seconds after
 * the last toggle DCApplication.savePrivacySettings starts the upload service, which sends the
 * pending choices to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PrivacyOptionsAdapterTest {

    @Test
    public void aToggledChoiceIsKeptAndUploadedAfterTheLastToggle() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PrivacyOptionsAdapter adapter = new PrivacyOptionsAdapter(activity, PrivacyOptionsAdapter.PrivacyCategory.Directory);
        // the rows: hide all, work phone, cell phone, address, e-mail, home phone
        View emailRow = adapter.getView(4, null, new FrameLayout(activity));
        Switch toggle = emailRow.findViewById(R.id.toggle);
        // nothing chosen yet shows as hidden; the user shows the e-mail
        assertTrue(toggle.isChecked());
        toggle.setChecked(false);

        assertEquals("no", new PreferencesManager().getPendingHideEmail());
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertNull(app.getNextStartedService());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent upload = app.getNextStartedService();
        assertEquals(SendUserDataIntentService.class.getName(), upload.getComponent().getClassName());
    }
}
