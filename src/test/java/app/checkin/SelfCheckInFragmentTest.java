package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.CheckInItem;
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
 * The drawer's Check-in admin item lists the events the user administers by day; an event's
 * attendance opens the admin application's page for it, signed for the user; its scan screen reads
 * a member's card with the camera (FileCamera: a frame of an image file) and checks the member in.
 */
@RunWith(RobolectricTestRunner.class)
public class SelfCheckInFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void attendanceOpensTheSignedAdminPageOfTheEvent() throws Exception {
        CheckInItem item = fixture.place(80, 2, 800);
        item.setIs_admin(true); // the event as its admin sees it
        item.setIs_end_user(false);
        AppDatabase.shared().checkInItemModel().insert(item);
        fixture.admin(85);
        fixture.start();
        RecyclerView rows = fixture.open(fixture.activity.getString(R.string.checkin_in_admin_title))
                .requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> CheckInListFragmentTest.find(rows, "Event 800") != null);

        View attendance = CheckInListFragmentTest.find(rows, "Event 800").findViewById(R.id.attendance);
        attendance.performClick();
        SeedServer.await(() -> fixture.shown() instanceof WebFragment);
        String url = fixture.shown().requireArguments().toString();
        assertTrue(url, url.contains(fixture.url("attendance")) && url.contains("uid=u1-10") && url.contains("800"));
    }

    @Test
    @Config(shadows = {FileCamera.class, FileCamera.Analysis.class})
    public void aScannedMembersCodeChecksItsHolderIn() throws Exception {
        SelfCheckinAdminScanFragment scan = openScan();
        FileCamera.show(qrCode("u2-10")); // Ben Ortiz's membership card (contact 2)

        SeedServer.await(() -> scan.requireView().findViewById(R.id.green_frame).getVisibility() == View.VISIBLE);
        assertEquals("Checked in at Marina dock B", ((TextView) scan.requireView().findViewById(R.id.green_text)).getText().toString());
        assertTrue(fixture.log.stream().anyMatch(l -> l.contains("placeId=2, contactId=2") && l.contains("action=auto")));
        assertFalse(AppDatabase.shared().checkInItemModel().getCheckInAdminItems(10L).get(0).is_checked_in()); // not the admin's
    }

    @Test
    @Config(shadows = {FileCamera.class, FileCamera.Analysis.class})
    public void aCodeOfNoMemberShowsTheServersRefusal() throws Exception {
        SelfCheckinAdminScanFragment scan = openScan();
        FileCamera.show(qrCode("u99-10"));

        SeedServer.await(() -> scan.requireView().findViewById(R.id.red_frame).getVisibility() == View.VISIBLE);
        assertTrue(((TextView) scan.requireView().findViewById(R.id.red_text)).getText().toString().startsWith("Unknown user"));
        assertFalse(fixture.log.stream().anyMatch(l -> l.contains("Check-in record")));
    }

    /** The user (admin of Event 800) opens the admin check-in screen, then the event's scan screen. */
    private SelfCheckinAdminScanFragment openScan() throws Exception {
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.CAMERA);
        CheckInItem item = fixture.place(80, 2, 800);
        item.setIs_admin(true);
        item.setIs_end_user(false);
        AppDatabase.shared().checkInItemModel().insert(item);
        fixture.admin(85);
        fixture.start();
        RecyclerView rows = fixture.open(fixture.activity.getString(R.string.checkin_in_admin_title))
                .requireView().findViewById(R.id.recyclerview);
        SeedServer.await(() -> CheckInListFragmentTest.find(rows, "Event 800") != null);
        CheckInListFragmentTest.find(rows, "Event 800").findViewById(R.id.scan).performClick();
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
