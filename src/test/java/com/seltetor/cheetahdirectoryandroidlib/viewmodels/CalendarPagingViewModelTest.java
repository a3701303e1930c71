/*
 * Tests CalendarPagingViewModel.getCalendarStats on rows written by a CalendarSyncTask run in
 * setup. Setup signs in, inserts two calendar applications and the matching group memberships into
 * AppDatabase, and then syncs with contact id 1 and the server's token. days subscribes to the
 * returned LiveData and pumps the main looper until the first list arrives, returning each row's
 * main_date in order. The assertions cover one month, the next month, a span of two months, a
 * group filter and an empty month.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CalendarStats;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import synctask.CalendarSyncTask;
import server.SeedServer;

/**
 * The calendar's month after a calendar sync from the stand-in server: each month shows the days
 * of its events, the next month its own, a group filter narrows them and a month without events
 * has no rows (the screen's empty state).
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarPagingViewModelTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Before
    public void syncCalendars() throws Exception {
        // signIn must come first, because the sync below reads server.token.
        server.signIn();
        // Calendar 73 belongs to group 10 and calendar 74 to group 11, matching the memberships
        // inserted below.
        AppDatabase.shared().applicationModel().insert(calendar(73, 10, "harbor"));
        AppDatabase.shared().applicationModel().insert(calendar(74, 11, "harbor-sailing"));
        member(10, "Harbor Club", "u1-10");
        member(11, "Sailing Team", "u1-11");
        Bundle extras = new Bundle();
        // Contact 1 is the contact that member gives every membership.
        extras.putLong("myContactId", 1L);
        extras.putString("token", server.token);
        // sync must return true, or setup fails before any test runs.
        assertTrue(server.call(() -> new CalendarSyncTask(RuntimeEnvironment.getApplication(), extras).sync()));
    }

    @Test
    public void aMonthShowsItsEventDays() throws Exception {
        CalendarPagingViewModel model = new CalendarPagingViewModel((Application) RuntimeEnvironment.getApplication());

        // The end bound carries 23:59:59 so that events on the month's last day still fall inside
        // the range.
        assertEquals(List.of("2024-04-06"), days(model.getCalendarStats(null, null, "2024-04-01", "2024-04-30 23:59:59", false)));
        assertEquals(List.of("2024-05-11", "2024-05-18"), days(model.getCalendarStats(null, null, "2024-05-01", "2024-05-31 23:59:59", false)));
        // A range spanning two months yields the dates of both, in ascending order.
        assertEquals(List.of("2024-04-06", "2024-05-11", "2024-05-18"), days(model.getCalendarStats(null, null, "2024-04-01", "2024-05-31 23:59:59", false)));
        // Filtering by group 11 keeps only the date that belongs to that group's calendar.
        assertEquals(List.of("2024-05-18"), days(model.getCalendarStats(11L, null, "2024-04-01", "2024-05-31 23:59:59", false)));
        // A month with no events yields an empty list, not a missing one.
        assertEquals(List.of(), days(model.getCalendarStats(null, null, "2024-06-01", "2024-06-30 23:59:59", false)));
    }

    // Ann's membership of the group, by which the calendar requests name her there.
    private static void member(long groupId, String name, String extUserId) {
        Group group = new Group();
        group.setGroupId(groupId);
        group.setName(name);
        AppDatabase.shared().groupModel().insert(group);
        GroupMember member = new GroupMember();
        // The member id reuses the group id, so each group gets one distinct membership row.
        member.setGroupMemberId(groupId);
        member.setContactId(1);
        member.setGroupId(groupId);
        member.setExtUserId(extUserId);
        AppDatabase.shared().groupMemberModel().insert(member);
    }

    private RApplication calendar(long id, long groupId, String extGroupId) {
        RApplication application = new RApplication();
        application.setApplicationId(id);
        application.setGroupId(groupId);
        application.setType("calendar");
        application.setName("Events");
        application.setExtGroupID(extGroupId);
        // String.replace swaps every occurrence of "feed" in the feed's viewer URL to reach the
        // calendar endpoint.
        application.setViewer_xml_url(server.feed.getViewer_xml_url().replace("feed", "calendar"));
        return application;
    }

    private static List<String> days(LiveData<List<CalendarStats>> stats) throws InterruptedException {
        List<List<CalendarStats>> seen = new ArrayList<>();
        // observeForever needs no lifecycle owner; the observer is never removed.
        stats.observeForever(seen::add);
        // Polls for at most ten seconds: 50 ms of looper time plus a real 20 ms sleep per round,
        // so background queries can finish.
        long deadline = System.currentTimeMillis() + 10_000;
        while (seen.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        List<String> days = new ArrayList<>();
        // Only the first emission is read; if none arrived before the deadline, get(0) throws
        // IndexOutOfBoundsException.
        for (CalendarStats day : seen.get(0)) {
            days.add(day.main_date);
        }
        return days;
    }
}
