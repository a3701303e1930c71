package com.seltetor.cheetahdirectoryandroidlib.viewmodels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.paging.PagedList;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.disposables.Disposable;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import synctask.FeedSyncTask;
import server.SeedServer;

/**
 * The feed list after a feed sync from the stand-in server: the posts of the user's groups,
 * newest first, each with its application; an application filter narrows it to that feed.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedListingViewModelTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Before
    public void syncFeeds() throws Exception {
        server.signIn();
        AppDatabase.shared().applicationModel().insert(feed(72, 10, "harbor"));
        AppDatabase.shared().applicationModel().insert(feed(75, 11, "harbor-sailing"));
        member(10, "Harbor Club", "u1-10");
        member(11, "Sailing Team", "u1-11");
        Bundle extras = new Bundle();
        extras.putLong("myContactId", 1L);
        extras.putString("token", server.token);
        assertTrue(server.call(() -> new FeedSyncTask(RuntimeEnvironment.getApplication(), extras).sync()));
    }

    @Test
    public void theFeedShowsTheNewestPostFirstAndAFilterNarrowsIt() throws Exception {
        FeedListingViewModel model = new FeedListingViewModel((Application) RuntimeEnvironment.getApplication());

        List<AppSubItem> all = first(model.getAppSubItems(null, null, null, null));
        assertEquals(List.of("post-2", "post-1"), ids(all));
        assertEquals("Crew practice moved to Saturday 9am.", all.get(0).getName());
        assertEquals(75L, all.get(0).getPostLoadedApplication().getApplicationId());

        assertEquals(List.of("post-1"), ids(first(model.getAppSubItems(new long[]{72}, null, null, null))));
    }

    private RApplication feed(long id, long groupId, String extGroupId) {
        RApplication application = new RApplication();
        application.setApplicationId(id);
        application.setGroupId(groupId);
        application.setType("activity");
        application.setName("Club feed");
        application.setExtGroupID(extGroupId);
        application.setViewer_xml_url(server.feed.getViewer_xml_url());
        return application;
    }

    // Ann's membership of the group, by which the feed requests name her there.
    private static void member(long groupId, String name, String extUserId) {
        Group group = new Group();
        group.setGroupId(groupId);
        group.setName(name);
        AppDatabase.shared().groupModel().insert(group);
        GroupMember member = new GroupMember();
        member.setGroupMemberId(groupId);
        member.setContactId(1);
        member.setGroupId(groupId);
        member.setExtUserId(extUserId);
        AppDatabase.shared().groupMemberModel().insert(member);
    }

    @SuppressWarnings("unchecked")
    private static List<AppSubItem> first(Flowable feed) throws InterruptedException {
        List<PagedList<AppSubItem>> lists = new ArrayList<>();
        Disposable subscription = ((Flowable<PagedList<AppSubItem>>) feed).subscribe(lists::add);
        long deadline = System.currentTimeMillis() + 10_000;
        while (lists.isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        subscription.dispose();
        return new ArrayList<>(lists.get(0));
    }

    private static List<String> ids(List<AppSubItem> posts) {
        List<String> ids = new ArrayList<>();
        for (AppSubItem post : posts) {
            ids.add(post.getId());
        }
        return ids;
    }
}
