package app.checkin;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.io.File;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import api.ApiService;
import app.prefs.PreferencesManager;
import server.DirectoryServer;

/**
 * The stand-in server with Ann (contact 1) signed in, and the check-in places of seed.xml as the
 * app keeps them after a sync: the group, Ann's membership, the place's check-in application and
 * the check-in process application whose URL names the place.
 */
final class CheckInFixture {
    final List<String> serverLog = new CopyOnWriteArrayList<>();
    private final Handler logHandler = new Handler() {
        @Override
        public void publish(LogRecord record) {
            serverLog.add(record.getMessage());
        }

        @Override
        public void flush() {
        }

        @Override
        public void close() {
        }
    };
    private DirectoryServer server;

    void start() throws Exception {
        server = new DirectoryServer(new File("stubs/server/seed.xml"), 0);
        server.start();
        Logger.getLogger(DirectoryServer.class.getName()).addHandler(logHandler);
        new PreferencesManager().setApiBaseUrl(server.getBaseUrl());
        CheckInHost.userId = 1L;
        CheckInHost.token = activate("+1 555 0100");
    }

    void stop() {
        Logger.getLogger(DirectoryServer.class.getName()).removeHandler(logHandler);
        server.stop();
    }

    /** A check-in event at the place, open from an hour ago to an hour from now. */
    CheckInItem place(long groupId, String extGroupId, String extUserId, long applicationId, int placeId, long registrationId) {
        AppDatabase db = AppDatabase.shared();
        Group group = new Group();
        group.setGroupId(groupId);
        group.setExtGroupId(extGroupId);
        db.groupModel().insert(group);
        GroupMember member = new GroupMember();
        member.setGroupMemberId(groupId * 100 + 1);
        member.setContactId(1L);
        member.setGroupId(groupId);
        member.setExtUserId(extUserId);
        db.groupMemberModel().insert(member);
        db.applicationModel().insert(application(applicationId, groupId, "checkin", null));
        db.applicationModel().insert(application(applicationId + 1, groupId, "checkin_process", server.getBaseUrl() + "checkin?place=" + placeId));

        SimpleDateFormat utc = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        utc.setTimeZone(TimeZone.getTimeZone("UTC"));
        long now = System.currentTimeMillis();
        CheckInItem item = new CheckInItem();
        item.setRegistrationId(registrationId);
        item.setApplicationId(applicationId);
        item.setName("Event " + registrationId);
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

    private static RApplication application(long id, long groupId, String type, String url) {
        RApplication application = new RApplication();
        application.setApplicationId(id);
        application.setGroupId(groupId);
        application.setType(type);
        application.setName(type);
        application.setViewer_xml_url(url);
        return application;
    }

    /** Runs the main looper until the condition holds (tasks run on background threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    private String activate(String phone) throws Exception {
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            assertTrue(worker.submit(() -> ApiService.authenticate(phone)).get().isSelected());
            String code = null;
            for (String line : serverLog) {
                Matcher m = Pattern.compile("Activation code for \\Q" + phone + "\\E: (\\d+)").matcher(line);
                if (m.matches()) {
                    code = m.group(1);
                }
            }
            String activationCode = code;
            return ((ContentValues) worker.submit(() -> ApiService.fetchContacts(phone, activationCode, null, null)).get()
                    .getChildren().get(0)).getAsString("token");
        } finally {
            worker.shutdownNow();
        }
    }
}
