/*
 * Runs the app's sync adapter on the rule's worker thread against the seed server and checks what
 * ends up in the Room database, the content provider and the server's log. The rule starts a fresh
 * process state and server before the @Before method runs. signIn() then activates contact 1,
 * stores her login and clears the incremental sync time and the full-sync flag. Each test calls
 * sync() first and reads the results only after it returns, since the call blocks until the
 * adapter finishes.
 */
package sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.accounts.Account;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SyncResult;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import androidx.test.core.app.ApplicationProvider;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.sync.SyncHelper;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import server.SeedServer;
import org.robolectric.RobolectricTestRunner;

import account.AccountUtils;
import android.content.Intent;
import app.userdata.UserData;
import app.userdata.GroupUserDataMap;
import com.seltetor.cheetahdirectoryandroidlib.service.SendUserDataIntentService;
import org.robolectric.Robolectric;
import api.ApiService;
import app.prefs.PreferencesManager;
import syncadapter.SyncAdapterImpl;

/**
 * A sync run of the app against the stand-in directory server on loopback, performed by the app's
 * sync adapter as the system runs it for a SyncHelper request.
 */
@RunWith(RobolectricTestRunner.class)
public class DirectorySyncTest {
    @Rule
    public final SeedServer server = new SeedServer();
    private final Context context = ApplicationProvider.getApplicationContext();
    /**
     * Contact 1 is Ann Lee in the seed, the user signIn() activates.
     */
    private final long contactId = 1L;
    private String token;

    @Before
    public void signIn() throws Exception {
        token = server.signIn();
        // signed in as Ann as the registration screens leave it, no sync done yet
        server.saveLogin();
        PreferencesManager prefs = new PreferencesManager();
        // Without this reset, sync state stored earlier in the process could steer the adapter
        // away from a first, complete sync.
        prefs.setIncSyncTime(null);
        prefs.setFullSyncCompleted(false);
    }

    @Test
    public void fullSyncFillsTheDatabaseWithTheSeedsDirectory() throws Exception {
        sync();

        AppDatabase db = AppDatabase.shared();
        // Ann's groups 10 and 11 hold Ann, Ben and Cora; Dev is only in the chess circle
        assertEquals("Ortiz", db.contactModel().getContactByContactId(2).getLastName());
        assertEquals("Diaz", db.contactModel().getContactByContactId(3).getLastName());
        assertNull(db.contactModel().getContactByContactId(4));
        // Only Ann, Ben and Cora: contact 4 is in no group Ann belongs to, so the sync leaves it
        // out.
        assertEquals(3, count("SELECT COUNT(*) FROM contact"));
        assertEquals(2, count("SELECT COUNT(*) FROM groups"));
        assertEquals(6, count("SELECT COUNT(*) FROM attributetype"));
        assertEquals(9, count("SELECT COUNT(*) FROM attribute"));
        assertEquals(1, count("SELECT COUNT(*) FROM favorite WHERE favoriteContactId = 2"));
    }

    @Test
    public void secondSyncBringsOnlyTheContactsChangedOnTheServer() throws Exception {
        sync();
        AppDatabase db = AppDatabase.shared();
        // Removing Ann and Cora locally shows which contacts the next sync sends back: only those
        // the server reports as changed can return.
        db.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM contact WHERE contactId IN (1, 3)");
        // The pause of over a second keeps Ann's update apart in time from the first sync.
        Thread.sleep(1100);
        // Ann hides her e-mail address: the server marks her contact changed
        new PreferencesManager().setTmpHideEmail("yes");
        // Hiding the e-mail address through updateAttributes marks contact 1 changed on the
        // server; isSelected() on the returned ListItem must be true for the call to count as
        // accepted.
        assertTrue(server.call(() -> ApiService.updateAttributes(contactId, token,
                db.applicationModel().getApplicationsByAppTypes(List.of("contact_update")))).isSelected());

        sync();

        // Ann comes back because she changed, while Cora, unchanged, stays deleted; a full resync
        // would have restored both.
        assertNotNull(db.contactModel().getContactByContactId(1));
        assertNull(db.contactModel().getContactByContactId(3));
    }

    @Test
    public void directoryProviderAnswersWithTheSyncedContacts() throws Exception {
        sync();

        Uri contacts = Uri.parse("content://" + DCApplication.getInstance().getProviderAuthority() + "/contacts");
        try (Cursor cursor = context.getContentResolver().query(contacts, new String[]{"lastName"}, null, null, null)) {
            assertEquals(3, cursor.getCount());
            cursor.moveToFirst();
            // Asserts on the first row in the provider's own order, not on any order set by the
            // query, which passes null for it.
            assertEquals("Diaz", cursor.getString(0));
        }
        Uri ben = Uri.parse("content://" + DCApplication.getInstance().getProviderAuthority() + "/contact/2");
        try (Cursor cursor = context.getContentResolver().query(ben, new String[]{"firstName"}, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("Ben", cursor.getString(0));
            assertFalse(cursor.moveToNext());
        }
    }

    @Test
    public void pendingUserDataIsUploadedByTheService() throws Exception {
        sync();
        UserData pending = new UserData();
        pending.userKey = "ann-key";
        new PreferencesManager().setUserDataToUpload(pending);

        SendUserDataIntentService service = Robolectric.setupService(SendUserDataIntentService.class);
        // onHandleIntent is declared on the service's superclass and is not public, so it is
        // looked up there and made accessible.
        Method handle = SendUserDataIntentService.class.getSuperclass().getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        // Runs on the worker thread, as the service's handler would, because the upload makes
        // network calls.
        server.call(() -> handle.invoke(service, new Intent()));

        GroupUserDataMap failed = (GroupUserDataMap) new PreferencesManager().getPendingUserDataPair().second;
        // The pair's second value holds the uploads that failed; null or empty means every pending
        // upload went through.
        assertTrue(String.valueOf(failed.map), failed.map == null || failed.map.isEmpty());
        // The server's log line proves the data reached the server for group 10, not just that it
        // left the queue.
        assertTrue(server.log.toString(), server.log.contains("Contact data of " + contactId + " for group 10: ann-key"));
    }

    /** A full sync run by the app's sync adapter, with the extras SyncHelper.requestFullSync sends. */
    private SyncResult sync() throws Exception {
        Bundle extras = new Bundle();
        extras.putLong("myContactId", contactId);
        extras.putString("token", token);
        extras.putBoolean(ContentResolver.SYNC_EXTRAS_MANUAL, true);
        // The same extras SeedServer.runFullSync uses: a manual request for every sync type.
        extras.putInt("sync_type", SyncHelper.SyncType.Everything.getId());
        Account account = AccountUtils.getChosenAccount(context);
        String authority = DCApplication.getInstance().getUserKey();
        SyncResult result = new SyncResult();
        // call() blocks until the adapter returns, so the SyncResult it filled is complete when it
        // is returned.
        server.call(() -> {
            new SyncAdapterImpl(context, false).onPerformSync(account, extras, authority, null, result);
            return null;
        });
        return result;
    }

    private long count(String sql) {
        try (Cursor cursor = AppDatabase.shared().getOpenHelper().getReadableDatabase().query(sql)) {
            // Reads the first column of the first row; a query that yields no row would fail at
            // getLong.
            cursor.moveToFirst();
            return cursor.getLong(0);
        }
    }
}
