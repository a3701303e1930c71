/*
 * Walks a check-in through the accounts step. The test uses an event with no beacon requirement in
 * a NoGPS group. The first check-in is turned back by the server, which names the place's
 * accounts, and the accounts screen lists them. After one account is ticked, a second check-in
 * succeeds, and both the server log and the stored item confirm it.
 */
package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.SeedServer;

/**
 * A place that keeps accounts (the Clubhouse) refuses a plain check-in and names them; the screen
 * then offers them, and the account the user ticks is checked in with the user.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckInAccountsFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void theTickedAccountIsCheckedInWithTheUser() throws Exception {
        // Without NoGPS, picking the event would open CheckInMapFragment instead of the mapless
        // screen awaited below.
        fixture.noGps();
        CheckInItem item = fixture.place(90, 1, 600);
        // The fixture's events need the beacon by default; clearing that lets the press reach the
        // server instead of ending in the beacon-required refusal.
        item.setRequire_check_in_beacon(false);
        // Stored again so that the list, which is read from the database, carries the change.
        AppDatabase.shared().checkInItemModel().update(item);
        fixture.start();
        RecyclerView rows = fixture.open("Check in").requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> CheckInListFragmentTest.find(rows, "Event 600") != null);
        CheckInListFragmentTest.find(rows, "Event 600").performClick();
        SeedServer.await(() -> fixture.shown() instanceof CheckInMaplessFragment);
        CheckInMaplessFragment screen = (CheckInMaplessFragment) fixture.shown();
        // Waits for the screen's item before pressing, so the button acts on this event.
        SeedServer.await(() -> screen.getCheckInItem() != null);

        screen.requireView().findViewById(R.id.check_in_button).performClick();
        // Confirms the check-in prompt; the server's refusal that names the accounts then brings
        // up the accounts screen.
        fixture.press(DialogInterface.BUTTON_POSITIVE);
        SeedServer.await(() -> fixture.shown() instanceof CheckInAccountsFragment);
        CheckInAccountsFragment accounts = (CheckInAccountsFragment) fixture.shown();
        RecyclerView list = accounts.requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> CheckInListFragmentTest.find(list, "Marina gate") != null);
        // The hint confirms the screen is in its choose-accounts state and not showing an empty or
        // error text.
        assertEquals("Choose the accounts to check in.",
                ((TextView) accounts.requireView().findViewById(R.id.hint)).getText().toString());

        CheckInListFragmentTest.find(list, "Marina gate").performClick();
        accounts.requireView().findViewById(R.id.check_in_button).performClick();
        // Waits for the result dialog, which appears once the second request returns, before the
        // log and the database are checked.
        fixture.dialog();
        // The logged line must hold the place, the user's contact, the ticked account and the
        // checkin action in exactly this order.
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=1, contactId=1, accounts=32, action=checkin")));
        assertTrue(CheckInFixture.item(600).is_checked_in());
    }
}
