package app.checkin;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import server.SeedServer;

/**
 * The stand-in server (a test rule) with Ann (contact 1) signed in, and the check-in places of
 * seed.xml as the app keeps them after a sync: the group, Ann's membership, the place's check-in
 * application and the check-in process application whose URL names the place.
 */
final class CheckInFixture extends SeedServer {
    @Override
    protected void before() throws Exception {
        super.before();
        CheckInHost.userId = 1L;
        CheckInHost.token = signIn();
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
        db.applicationModel().insert(application(applicationId + 1, groupId, "checkin_process", url("checkin?place=" + placeId)));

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
}
