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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The membership card shows the member's external user id as a QR code that a scanner reads back.
 */
@RunWith(RobolectricTestRunner.class)
public class QrCodeMembershipFragmentTest {
    @Test
    public void cardShowsTheMembersIdAsAReadableQrCode() throws Exception {
        CheckInHost host = Robolectric.buildActivity(CheckInHost.class).setup().get();
        QrCodeMembershipFragment card = QrCodeMembershipFragment.Factory.create(10L, "u1-10");
        host.showFragment(card, "badge");

        ImageView qrCode = card.requireView().findViewById(R.id.qrcode);
        Bitmap bitmap = ((BitmapDrawable) qrCode.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)));
        assertEquals("u1-10", new QRCodeReader().decode(image).getText());
        assertEquals("u1-10", ((TextView) card.requireView().findViewById(R.id.ext_user_id)).getText().toString());
    }
}
