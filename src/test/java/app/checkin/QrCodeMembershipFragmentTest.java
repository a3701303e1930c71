/*
 * Checks that the membership card encodes the member's external user id. The test inserts a badge
 * application for group 10, starts the app through CheckInFixture, and opens the card from the
 * drawer by its title. It then reads the QR image back with ZXing.
 */
package app.checkin;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.seltetor.cheetahdirectoryandroidlib.R;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase;
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * In a group with the member badge application, the drawer's Membership card shows the member's
 * external user id in the group as a QR code that a scanner reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeMembershipFragmentTest {
    @Rule
    public final CheckInFixture fixture = new CheckInFixture();

    @Test
    public void cardShowsTheMembersIdAsAReadableQrCode() throws Exception {
        RApplication badge = new RApplication();
        badge.setApplicationId(95);
        badge.setGroupId(10L);
        badge.setType("html");
        badge.setName("Badge");
        // The viewer URL is served by the fixture under this name. This is what makes group 10 a
        // badge group.
        badge.setViewer_xml_url(fixture.url("mobile-member_badge"));
        AppDatabase.shared().applicationModel().insert(badge);
        fixture.start();
        // The card is found by its drawer title. The cast fails if another screen opens instead.
        QrCodeMembershipFragment card = (QrCodeMembershipFragment) fixture.open(fixture.activity.getString(R.string.membership_card_qr));

        ImageView qrCode = card.requireView().findViewById(R.id.qrcode);
        // The drawable must be a BitmapDrawable for its pixels to be readable.
        Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        // HybridBinarizer turns the ARGB pixels into black and white modules before QRCodeReader
        // decodes them.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        // The decoded text and the visible text must both be the same id.
        assertEquals("u1-10", new QRCodeReader().decode(image).getText());
        assertEquals("u1-10", ((TextView) card.requireView().findViewById(R.id.ext_user_id)).getText().toString());
    }
}
