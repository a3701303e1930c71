package com.seltetor.cheetahdirectoryandroidlib.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListAdapter;

import com.seltetor.cheetahdirectoryandroidlib.NavigationActivity;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Group;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import server.SeedServer;

/**
 * The groups ("Spots") and the own profile as the user reaches them: Ann Lee signed in with her
 * directory synced from the stand-in server, the app started from its launcher, the screens opened
 * from the drawer.
 */
@RunWith(RobolectricTestRunner.class)
public class SpotsAndProfileTest {
    @Rule
    public final SeedServer server = new SeedServer();
    private NavigationActivity activity;

    @Before
    public void start() throws Exception {
        SeedServer.runArchTasksInline();
        activity = server.launchSignedIn();
    }

    @Test
    public void spotsListTheUsersGroupsAndAGroupOpensWithItsMembers() {
        GroupListingFragment spots = (GroupListingFragment) SeedServer.openFromDrawer(activity, "Groups");
        assertEquals("[Harbor Club]", names(spots.getListAdapter()));
        assertFalse(spots.requireView().findViewById(R.id.empty_info).isShown());

        spots.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ContactListFragment members = (ContactListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.actvity_content_frame);
        assertEquals("[D, 3 Cora Diaz, L, 1 Ann Lee, O, 2 Ben Ortiz]", ContactsTest.rows(members));
    }

    @Test
    public void myProfileOpensTheSignedEditPage() throws Exception {
        ProfileEditFragment edit = (ProfileEditFragment) SeedServer.openFromDrawer(activity, "My profile");
        SeedServer.await(() -> shadowOf(edit.getWebView()).getLastLoadedUrl() != null);
        // the group's profile-edit application, signed for Ann in the club
        String url = shadowOf(edit.getWebView()).getLastLoadedUrl();
        assertTrue(url, url.matches("http://127\\.0\\.0\\.1:\\d+/files/profile\\.html\\?uid=u1-10&gid=harbor&timestamp=\\d+&hash=[0-9a-f]{64}"));
    }

    private static String names(ListAdapter groups) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < groups.getCount(); i++) {
            out.add(((Group) groups.getItem(i)).getName());
        }
        return out.toString();
    }
}
