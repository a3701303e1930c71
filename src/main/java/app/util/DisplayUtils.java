package app.util;

import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

import java.util.regex.Pattern;

import app.helper.LogTags;

/**
 * Miscellaneous methods used for common application tasks.
 *
 */
public abstract class DisplayUtils {

    private static final String tag = LogTags.tagFor(DisplayUtils.class);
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

}
