package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.fragment.WebFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import server.SeedServer;

/**
 * On a club of the test's own (src/test/resources/checkin.xml), after the sync only: the drawer's
 * Check-in admin item lists the events the user administers by day; an event's attendance opens
 * the admin application's page for it, signed for the user; its scan screen reads a member's card
 * with the camera (FileCamera: a frame of an image file) and checks the member in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp") // a screen tall enough for the list to lay out both days' rows
public class SelfCheckInFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture("src/test/resources/checkin.xml");
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theAdministeredEventsAreListedAndTheirAttendanceOpensTheSignedAdminPage() throws Exception {
        RecyclerView rows = openAdminList();
        assertNull(CheckInListFragmentTest.find(rows, "Club barbecue")); // the same day as the briefing, administered by another member

        CheckInListFragmentTest.find(rows, "Erg test night").findViewById(R.id.attendance).performClick();
        SeedServer.await(() -> fixture.shown() instanceof WebFragment);
        String url = fixture.shown().requireArguments().toString();
        assertTrue(url, url.contains("/checkin?place=7&admin=1&uid=lr-1&gid=lakeside&") && url.contains("registration_id=802"));
    }

    @Test
    @Config(shadows = {FileCamera.class, FileCamera.Analysis.class})
    public void aScannedMembersCodeChecksItsHolderIn() throws Exception {
        SelfCheckinAdminScanFragment scan = openScan();
        FileCamera.show(qrCode("lr-2")); // Eli Brook's membership card (contact 2)

        SeedServer.await(() -> scan.requireView().findViewById(R.id.green_frame).getVisibility() == View.VISIBLE);
        assertEquals("Checked in at Boathouse", ((TextView) scan.requireView().findViewById(R.id.green_text)).getText().toString());
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=7, contactId=2") && l.contains("action=auto")));
        assertTrue(AppDatabase.shared().checkInItemModel().getCheckInAdminItems(30L).stream().noneMatch(i -> i.is_checked_in())); // not the admin's
    }

    @Test
    @Config(shadows = {FileCamera.class, FileCamera.Analysis.class})
    public void aCodeOfNoMemberShowsTheServersRefusal() throws Exception {
        SelfCheckinAdminScanFragment scan = openScan();
        FileCamera.show(qrCode("lr-99"));

        SeedServer.await(() -> scan.requireView().findViewById(R.id.red_frame).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) scan.requireView().findViewById(R.id.red_text)).getText().toString().startsWith("Unknown user"));
        assertFalse(fixture.log.stream().anyMatch(l -> l.contains("Check-in record")));
    }

    /** The app started as the synced user, the drawer's Check-in admin item picked: its list, once both events show. */
    private RecyclerView openAdminList() throws Exception {
        fixture.start();
        RecyclerView rows = fixture.open(fixture.activity.getString(R.string.checkin_in_admin_title))
                .requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> CheckInListFragmentTest.find(rows, "Coxswain briefing") != null
                && CheckInListFragmentTest.find(rows, "Erg test night") != null);
        return rows;
    }

    /** The admin check-in screen, then the scan screen of the event Ann administers on 2 May. */
    private SelfCheckinAdminScanFragment openScan() throws Exception {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        CheckInListFragmentTest.find(openAdminList(), "Coxswain briefing").findViewById(R.id.scan).performClick();
        SeedServer.await(() -> fixture.shown() instanceof SelfCheckinAdminScanFragment);
        SelfCheckinAdminScanFragment scan = (SelfCheckinAdminScanFragment) fixture.shown();
        SeedServer.await(() -> scan.getCheckInItem() != null);
        return scan;
    }

    /** An image file of the text as a QR code. */
    private File qrCode(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240);
        BufferedImage image = new BufferedImage(matrix.getWidth(), matrix.getHeight(), BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                image.setRGB(x, y, matrix.get(x, y) ? 0x000000 : 0xffffff);
            }
        }
        File file = folder.newFile(text + ".png");
        ImageIO.write(image, "png", file);
        return file;
    }
}
