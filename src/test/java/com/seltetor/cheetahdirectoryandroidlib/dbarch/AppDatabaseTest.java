/*
 * Checks the shared Room-backed AppDatabase directly: it writes check-in items and a contact
 * through the DAOs and reads them back. Check-in items are added only after a check-in application
 * with APP_ID is inserted. The end-user list query has to keep only end-user rows and order them
 * newest first, and an insert with an existing key has to replace the stored row. tearDown wipes
 * the data after each test because the same database instance serves every test.
 */
package com.seltetor.cheetahdirectoryandroidlib.dbarch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.Contact;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

import app.prefs.DatabaseFactory;

@RunWith(RobolectricTestRunner.class)
public class AppDatabaseTest {

    /**
     * Every item and the application share this id, so loadCheckInItems(APP_ID) sees all the rows
     * a test inserts.
     */
    private static final long APP_ID = 7;

    @After
    public void tearDown() {
        // AppDatabase.shared() is the single instance that DatabaseFactory also returns, so
        // without this wipe rows would carry over into the next test.
        AppDatabase.shared().removeAllData();
    }

    /**
     * Builds an item with a checked-in flag, type IN_ONLY and a fixed latitude; only the id, name,
     * date and the end-user and admin flags differ between calls.
     */
    private static CheckInItem item(long registrationId, String name, String date, boolean endUser, boolean admin) {
        CheckInItem item = new CheckInItem();
        item.setRegistrationId(registrationId);
        item.setName(name);
        item.setDate(date);
        item.setApplicationId(APP_ID);
        item.setApplication_type("checkin");
        item.setIs_end_user(endUser);
        item.setIs_admin(admin);
        item.setIs_checked_in(true);
        item.setType(CheckInItem.ServerCheckInType.IN_ONLY);
        item.setLatitude(52.5);
        return item;
    }

    /**
     * Inserted before any check-in item, since the items point at this application by APP_ID.
     */
    private static void insertCheckInApplication(AppDatabase db) {
        RApplication app = new RApplication();
        app.setApplicationId(APP_ID);
        app.setGroupId(3);
        app.setName("Check-in");
        app.setType("checkin");
        db.applicationModel().insert(Arrays.asList(app));
    }

    @Test
    public void storesAndReadsCheckInItemsAndContact() {
        AppDatabase db = AppDatabase.shared();
        // Same object, not just an equal one: the factory and the database hand out one shared
        // instance.
        assertTrue(DatabaseFactory.getInstance() == db);
        assertTrue(DCApplication.getInstance() != null);
        insertCheckInApplication(db);

        db.checkInItemModel().insert(item(11, "Morning shift", "2030-01-02 08:00:00", true, false));
        CheckInItem read = db.checkInItemModel().getCheckInItem(11);
        assertNotNull(read);
        assertEquals("Morning shift", read.getName());
        assertEquals(CheckInItem.ServerCheckInType.IN_ONLY, read.getType());
        assertEquals(Boolean.TRUE, read.is_checked_in());
        // Only the checked-in flag was set, so the checked-out flag reads back as null and not as
        // false.
        assertNull(read.is_checked_out());
        assertEquals(52.5, read.getLatitude(), 0.0);
        assertEquals(1, db.checkInItemModel().loadCheckInItems(APP_ID).size());

        Contact contact = new Contact();
        contact.setContactId(42);
        contact.setFirstName("Ada");
        contact.setLastName("Lovelace");
        db.contactModel().insert(contact);
        Contact readContact = db.contactModel().getContactByContactId(42);
        assertEquals("Ada Lovelace", readContact.getName());
        // An unknown contact id gives null rather than an exception.
        assertNull(db.contactModel().getContactByContactId(43));
    }

    @Test
    public void endUserListSkipsAdminRowsAndPutsNewestFirst() {
        AppDatabase db = AppDatabase.shared();
        insertCheckInApplication(db);
        // Three rows with different keys: two end-user rows and one admin-only row whose date
        // falls between theirs.
        db.checkInItemModel().insert(Arrays.asList(
                item(1, "Old", "2030-01-01 08:00:00", true, false),
                item(2, "New", "2030-03-01 08:00:00", true, false),
                item(3, "Admin only", "2030-02-01 08:00:00", false, true)));
        // Same key (registrationId, is_end_user, is_admin): REPLACE overwrites the stored row.
        db.checkInItemModel().insert(item(1, "Old renamed", "2030-01-01 08:00:00", true, false));

        List<CheckInItem> items = db.checkInItemModel().loadCheckInItems(APP_ID);
        // Two rows, not three: the admin-only row is left out of the end-user list, and the second
        // insert of item 1 replaced the first instead of adding a row.
        assertEquals(2, items.size());
        assertEquals("New", items.get(0).getName());
        // Newest first: the row with the later date comes before the renamed older one.
        assertEquals("Old renamed", items.get(1).getName());
    }
}
