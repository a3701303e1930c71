package app.checkin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.seltetor.cheetahdirectoryandroidlib.BaseCheetahHostActivity;
import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Feature;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import server.SeedServer;

/**
 * The stand-in server (a test rule) with Ann (contact 1) signed in and her directory synced as the
 * app's sync adapter does it; check-in events at the server's places are added to the Harbor Club
 * (group 10) as the app keeps them: a check-in application and the check-in process application
 * whose URL names the place. start() then launches the app signed in and open() picks a drawer item.
 */
final class CheckInFixture extends SeedServer {
    NavigationActivity activity;

    CheckInFixture() {
    }

    /** On the directory of that file instead of the seed. */
    CheckInFixture(String directory) {
        super(directory);
    }

    @Override
    protected void before() throws Exception {
        super.before();
        signIn();
        saveLogin();
        BaseCheetahHostActivity.authToken = token; // the process-wide session token outlives a test
        runFullSync();
    }

    /** Launches the app signed in (the main screen). */
    NavigationActivity start() throws Exception {
        activity = (NavigationActivity) launch();
        return activity;
    }

    /** Picks the drawer's item of that name, as the drawer does: its screen replaces the content. */
    Fragment open(String name) {
        return openFromDrawer(activity, name);
    }

    /** The screen in the content frame. */
    Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
    }

    private Dialog pressed;

    /** The dialog on screen, once one shows (not the one last pressed). */
    AlertDialog dialog() throws InterruptedException {
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog() != pressed
                && ShadowDialog.getLatestDialog().isShowing() && hasButtons((AlertDialog) ShadowDialog.getLatestDialog()));
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Not a progress dialog. */
    private static boolean hasButtons(AlertDialog dialog) {
        return dialog.getButton(DialogInterface.BUTTON_POSITIVE).getVisibility() == View.VISIBLE
                || dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility() == View.VISIBLE;
    }

    /** The message of the dialog on screen. */
    String message() throws InterruptedException {
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Presses the button (DialogInterface.BUTTON_POSITIVE ...) of the dialog on screen. */
    void press(int button) throws InterruptedException {
        AlertDialog dialog = dialog();
        pressed = dialog;
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The group's check-ins run without maps (the NoGPS feature). */
    void noGps() {
        Feature feature = new Feature();
        feature.setFeatureId(90);
        feature.setGroupId(10L);
        feature.setName("NoGPS");
        feature.setEnabled(true);
        AppDatabase.shared().featureModel().insert(java.util.Collections.singletonList(feature));
    }

    /** A check-in event at the place, open from an hour ago to an hour from now. */
    CheckInItem place(long applicationId, int placeId, long registrationId) {
        AppDatabase db = AppDatabase.shared();
        db.applicationModel().insert(application(applicationId, "checkin", null));
        db.applicationModel().insert(application(applicationId + 1, "checkin_process", url("checkin?place=" + placeId)));

        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        CheckInItem item = new CheckInItem();
        item.setRegistrationId(registrationId);
        item.setApplicationId(applicationId);
        item.setApplication_type("checkin");
        item.setName("Event " + registrationId);
        item.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(now)));
        item.setDate_utc(utc.format(new Date(now)));
        item.setCheck_in_time_utc(utc.format(new Date(now - 3_600_000)));
        item.setCheck_in_end_time_utc(utc.format(new Date(now + 3_600_000)));
        item.setCheck_out_time_utc(utc.format(new Date(now + 7_200_000)));
        item.setType(CheckInItem.ServerCheckInType.IN_OUT);
        item.setRequire_check_in_beacon(true);
        item.setRequire_check_out_beacon(false);
        item.setRequire_check_in_gps(false);
        item.setRequire_check_out_gps(false);
        item.setIs_checked_in(false);
        item.setIs_checked_out(false);
        item.setIs_end_user(true);
        db.checkInItemModel().insert(item);
        return item;
    }

    static CheckInItem item(long registrationId) {
        return AppDatabase.shared().checkInItemModel().getCheckInItem(registrationId);
    }

    private static RApplication application(long id, String type, String url) {
        RApplication application = new RApplication();
        application.setApplicationId(id);
        application.setGroupId(10L);
        application.setExtGroupID("harbor");
        application.setType(type);
        application.setName(type);
        application.setViewer_xml_url(url);
        return application;
    }
}
