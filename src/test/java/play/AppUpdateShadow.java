package play;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Google Play's side of the update check, which can't be had here: Play's factory hands out its
 * own FakeAppUpdateManager, one per process (a test's application). It answers that no update is
 * available unless a test sets one on {@link #fake()}.
 */
@Implements(AppUpdateManagerFactory.class)
public class AppUpdateShadow {
    private static Context owner;
    private static FakeAppUpdateManager fake;

    @Implementation
    protected static AppUpdateManager create(Context context) {
        return fake();
    }

    public static FakeAppUpdateManager fake() {
        if (owner != RuntimeEnvironment.getApplication()) {
            owner = RuntimeEnvironment.getApplication();
            fake = new FakeAppUpdateManager(owner);
        }
        return fake;
    }
}
