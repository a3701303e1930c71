package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import java.util.regex.Pattern;

import app.helper.LogTags;

/**
 * Miscellaneous methods used for common application tasks.
 *
 */
public abstract class DimensionUtils {

    private static final String tag = LogTags.tagFor(DimensionUtils.class);
    private static final Pattern htmlEntityPattern = Pattern.compile(".*&\\S;.*");
    private static final long startTimeMillis = System.currentTimeMillis();

    /**
     Converts dp unit to equivalent pixels, depending on device density.
     */
    public static int dpToPx(int dp) {
        // DCApplication.getInstance() must already be initialised before this is called.
        DisplayMetrics displayMetrics = DCApplication.getInstance().getResources().getDisplayMetrics();
        // Rounds to the nearest pixel; for example, 16 dp at density 2.0 gives 32 px.
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics));
        return px;
    }

    /**
     * Tablets are the devices whose smallest screen side is at least 600 dp.
     */
    public static boolean isTablet(Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.smallestScreenWidthDp >= 600;
    }

    /**
     * An empty bitmap of the given size in dp.
     */
    public static Bitmap createBitmap(int widthDp, int heightDp) {
        return Bitmap.createBitmap(dpToPx(widthDp), dpToPx(heightDp), Bitmap.Config.ARGB_8888);
    }

    /**
     * The width of the activity's window in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        return activity.getResources().getDisplayMetrics().widthPixels;
    }
}
