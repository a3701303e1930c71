/*
 * Gathers device details: the OS version, a stored or newly obtained device id, the current
 * display, and the first non-loopback IP address of a chosen family. Constructing a DeviceInfo
 * sets the companion's instance. Because that property is lateinit, reading instance before any
 * DeviceInfo has been built throws.
 */
package app.helper

import android.app.Activity
import android.content.Context
import android.os.Build
import android.provider.Settings
import android.view.Display
import android.view.WindowManager
import app.prefs.PreferencesManager
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.google.firebase.installations.FirebaseInstallations
import java.net.NetworkInterface
import java.util.Collections
import java.util.Locale

class DeviceInfo {

    // Every new instance becomes the shared one.
    init {
        instance = this
    }

    companion object InstanceHolder {
        lateinit var instance: DeviceInfo
    }

    fun isActivityVisible(activity: Activity): Boolean = DCApplication.instance().isActivityVisible(activity)

    fun getOsVersion(): String {
        val currentapiVersion = Build.VERSION.SDK_INT
        // Combines the release name with the API level, for example "Android 13 (33)".
        return "Android " + Build.VERSION.RELEASE + " ($currentapiVersion)"
    }

    fun getDeviceId(): String? {
        // A stored id is returned at once. Otherwise, on Q and later, the Firebase installation id
        // is fetched asynchronously and stored only when it arrives, so this call returns null.
        // Older versions store and return ANDROID_ID right away.
        var deviceId = PreferencesManager.getDeviceUuid()

        if (deviceId == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FirebaseInstallations.getInstance().id.addOnSuccessListener {
                    PreferencesManager.setDeviceUuid(it)
                }
            } else {
                deviceId = Settings.Secure.getString(DCApplication.instance().contentResolver, Settings.Secure.ANDROID_ID)
                PreferencesManager.setDeviceUuid(deviceId)
            }
        }

        return deviceId
    }

    fun getDisplay(context: Context): Display {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return context.display as Display
        } else {
            @Suppress("DEPRECATION")
            return (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        }
    }

    /**
     * Walks every interface and every address and returns the first non-loopback address of the
     * requested family. A colon in the text marks IPv6. No match, or any exception, gives an empty
     * string.
     */
    fun getIpAddress(useIPv4: Boolean): String {
        try {
            val interfaces: List<NetworkInterface> = Collections.list(NetworkInterface.getNetworkInterfaces())
            for (intf in interfaces) {
                val addrs = Collections.list(intf.inetAddresses)
                for (addr in addrs) {
                    if (!addr.isLoopbackAddress) {
                        val sAddr = addr.hostAddress!!
                        val isIPv4 = sAddr.indexOf(':') < 0
                        if (useIPv4) {
                            if (isIPv4) return sAddr
                        } else {
                            if (!isIPv4) {
                                // IPv6 results lose the zone after '%' and are uppercased, so
                                // "fe80::1%wlan0" becomes "FE80::1".
                                val delim = sAddr.indexOf('%') // drop ip6 zone suffix
                                return if (delim < 0) sAddr.uppercase(Locale.getDefault()) else sAddr.substring(
                                    0,
                                    delim
                                )
                                    .uppercase(Locale.getDefault())
                            }
                        }
                    }
                }
            }
        } catch (ignored: Exception) {
        } // errors are ignored and an empty string is returned
        return ""
    }
}
