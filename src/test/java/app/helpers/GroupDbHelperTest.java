package app.helpers;

import static org.junit.Assert.assertEquals;


import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;
import app.prefs.DatabaseFactory;

import java.util.ArrayList;
import java.util.List;

import app.sync.DirectoryClient;
import org.junit.Test;
import org.junit.Rule;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.RobolectricTestRunner;
import sync.SyncWriter;

/**
 * The Spots screen's data: after the sync's group step has stored the stand-in server's groups and
 * members, the user's top-level groups list and a group's home lists its sub-groups with their
 * member counts.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupDbHelperTest {
    @Rule
    public final SeedServer server = new SeedServer();

    @Test
    public void listsTheUsersGroupsAndASpotsSubGroupsWithTheirMembers() throws Exception {
        String token = server.signIn();
        server.call(() -> {
            new DirectoryClient(1L, token).fetchWithCallback(new SyncWriter(DatabaseFactory.getInstance().getOffTopGroups(), 1L, 1L));
            return null;
        });

        List<String> top = new ArrayList<>();
        for (Group g : AppDatabase.shared().groupModel().getTopLevelGroups()) {
            top.add(g.getName());
        }
        assertEquals("[Harbor Club]", top.toString());

        List<String> sub = new ArrayList<>();
        for (Object g : GroupDbHelper.getSubGroups(10L, false)) {
            sub.add(((Group) g).getName() + " " + ((Group) g).getMembersCount());
        }
        assertEquals("[Sailing Team 2]", sub.toString());
    }
}
