package app.checkin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import androidx.work.impl.WorkManagerImpl;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.reminders.MyWorker;
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler;
import com.seltetor.cheetahdirectoryandroidlib.service.AutoCheckInService;

import org.altbeacon.beacon.Beacon;
import org.altbeacon.beacon.Identifier;
import org.altbeacon.beacon.Region;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import server.SeedServer;

/**
 * An event with automatic beacon check-in, as the check-in sync schedules it: at its reminder time
 * the worker starts the auto check-in service (a foreground service with its notification), which
 * ranges the club's beacon and, once it is seen, checks the user in on the server by itself, keeps
 * the check-in and stops.
 */
@RunWith(RobolectricTestRunner.class)
public class AutoCheckInServiceTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void theBeaconSeenChecksTheUserIn() throws Exception {
        checksInOnTheBeacon(fixture.place(80, 2, 900));
    }

    @Test
    public void anEventWithNoCheckOutTimeIsCheckedInToo() throws Exception {
        CheckInItem item = fixture.place(80, 2, 900);
        item.setCheck_out_time_utc(null);
        checksInOnTheBeacon(item);
    }

    private void checksInOnTheBeacon(CheckInItem item) throws Exception {
        item.setAutomatic_beacon(true);
        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        item.setReminder_time_utc(utc.format(new Date(System.currentTimeMillis() + 2_000)));
        AppDatabase.shared().checkInItemModel().update(item);

        ReminderScheduler.scheduleCheckIns(Collections.singletonList(item), 1L, fixture.token);
        Application app = ApplicationProvider.getApplicationContext();
        // WorkManager keeps the reminder; at its time it runs MyWorker with the reminder's data
        WorkInfo reminder = WorkManager.getInstance(app).getWorkInfosByTag("reminder").get().get(0);
        Data input = fixture.call(() -> WorkManagerImpl.getInstance(app).getWorkDatabase().workSpecDao().getWorkSpec(reminder.getId().toString()).input);
        new MyWorker(app, new WorkerParameters(reminder.getId(), input, reminder.getTags(), new WorkerParameters.RuntimeExtras(),
                0, 0, Runnable::run, null, null, null, null)).doWork();
        Intent started = shadowOf(app).getNextStartedService();
        Region region = new Region("monitored region", Identifier.parse(app.getString(R.string.beacon_uuid)), null, null);
        // no beacon seen yet (AltBeacon's manager and its ranging results outlive a test)
        DCApplication.instance().getBeaconManager().getRegionViewModel(region).getRangedBeacons().setValue(Collections.emptyList());
        ServiceController<AutoCheckInService> controller = Robolectric.buildService(AutoCheckInService.class, started).create().startCommand(0, 1);
        AutoCheckInService service = controller.get();
        Notification foreground = shadowOf(service).getLastForegroundNotification();
        assertTrue(foreground.extras.getString(Notification.EXTRA_TITLE).endsWith(app.getString(R.string.autocheckin)));

        Beacon beacon = new Beacon.Builder().setId1(region.getId1().toString()).setId2("1").setId3("2")
                .setTxPower(-59).setRssi(-60).build();
        SeedServer.await(() -> DCApplication.instance().getBeaconManager().getRegionViewModel(region).getRangedBeacons().hasObservers());
        assertFalse(fixture.log.stream().anyMatch(l -> l.contains("action=autocheckin"))); // not before the beacon
        DCApplication.instance().getBeaconManager().getRegionViewModel(region).getRangedBeacons()
                .setValue(Collections.singletonList(beacon));
        SeedServer.await(() -> fixture.log.stream().anyMatch(l -> l.contains("placeId=2, contactId=1") && l.contains("action=autocheckin")));
        // the service keeps the check-in and stops itself; Android then destroys it, which ends its
        // thread (left running, it went on into the next test's start)
        SeedServer.await(() -> shadowOf(service).isStoppedBySelf());
        assertTrue(CheckInFixture.item(900).is_checked_in());
        controller.destroy();
    }
}
