package app.helper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import androidx.core.content.pm.PackageInfoCompat;

import com.seltetor.cheetahdirectoryandroidlib.DCApplication;

/**
 * Facts about the installed app.
 */
public final class AppUtils {

    private AppUtils() {
    }

    // The installed version code, or -1 when the package cannot be read.
    public static long getVersionCode() {
        Context context = DCApplication.getAppContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return PackageInfoCompat.getLongVersionCode(info);
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }
}
