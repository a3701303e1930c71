package tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.AppSubItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.GroupMember;

import app.feed.PostAction;
import app.result.TaskType;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.RobolectricTestRunner;
import taskresults.CommentsTaskResult;
import upload.UploadTask;

/**
 * A text post as FilePickFormFragment sends it: it goes to the group's feed application, signed
 * for the member, and the server then has the post (its comments can be asked for); the server
 * refuses a text post without text.
 */
@RunWith(RobolectricTestRunner.class)
public class UploadTaskTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Before
    public void signIn() throws Exception {
        server.signIn();
        AppDatabase.shared().applicationModel().insert(server.feed);
        Group club = new Group();
        club.setGroupId(10);
        club.setName("Harbor Club");
        club.setTopLevelGroupId(10L);
        AppDatabase.shared().groupModel().insert(club);
        GroupMember member = new GroupMember();
        member.setGroupMemberId(1);
        member.setContactId(1);
        member.setGroupId(10);
        member.setExtUserId("u1-10");
        AppDatabase.shared().groupMemberModel().insert(member);
    }

    @Test
    public void aTextPostReachesTheGroupsFeed() throws Exception {
        assertTrue(server.run(post("Boat wash", "Saturday at 10, bring buckets.")).isSuccess());

        CommentsTaskResult comments = (CommentsTaskResult) server.run(new CommentTask("CommentsFragment",
                TaskType.GetComments, "72", server.feed, "u1-10", 10L, 1L, server.token, "post-4"));
        assertTrue(comments.isSuccess());
        assertEquals(0, comments.getComments().size());

        assertFalse(server.run(post("Boat wash", null)).isSuccess());
    }

    private UploadTask post(String name, String description) {
        AppSubItem item = new AppSubItem();
        item.setName(name);
        item.setDescription(description);
        item.setType("item");
        item.setDate("2024-03-09 10:00:00");
        return new UploadTask("FilePickFormFragment", TaskType.UploadItem, 1L, server.token, PostAction.POST,
                null, 10L, item);
    }
}
