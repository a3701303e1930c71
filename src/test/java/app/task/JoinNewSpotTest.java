package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.NewSpot;

import java.util.List;

import app.helpers.AttributeTypeCache;
import app.model.GroupItem;
import app.sync.DirectoryClient;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.RobolectricTestRunner;
import results.JoinNewSpotResult;

/**
 * Joining a spot as the profile's join action does: the spots the sync found are listed, the
 * join task asks the stand-in server, and the profile takes a result that is a success with an OK
 * answer as joined (and drops the spot from the list); a spot the server doesn't offer comes back
 * with the server's error.
 */
@RunWith(RobolectricTestRunner.class)
public class JoinNewSpotTest {
    @Rule
    public final SeedServer server = new SeedServer();
    private String token;

    @Before
    public void signIn() throws Exception {
        token = server.signIn();
    }

    @Test
    @SuppressWarnings("unchecked")
    public void joinsASpotTheServerOffersAndReportsTheErrorOfOneItDoesNot() throws Exception {
        // the sync's new-spots step
        List<NewSpot> found = (List<NewSpot>) server.call(() -> new DirectoryClient(1L, token).findNewGroups());
        AppDatabase.shared().newSpotModel().insert(found);
        List<GroupItem> spots = AttributeTypeCache.queryAttributeTypes();
        assertEquals(1, spots.size());
        GroupItem chess = spots.get(0);
        assertEquals("Chess Circle", chess.spotName);

        JoinNewSpotResult joined = join(chess);
        assertTrue(joined.isSuccess() && joined.getStatus().isSelected());
        AttributeTypeCache.removeAttributeType(joined.getAttributeType());
        assertTrue(AttributeTypeCache.queryAttributeTypes().isEmpty());

        JoinNewSpotResult unknown = join(new GroupItem("Rowing", 99L, 3L, "Cora Diaz"));
        assertFalse(unknown.getStatus().isSelected());
        assertEquals("Group not found", unknown.getStatus().getTitle());
    }

    private JoinNewSpotResult join(GroupItem spot) throws Exception {
        return (JoinNewSpotResult) server.run(new JoinNewSpotCallable("ProfileFragment", spot, 1L, token));
    }
}
