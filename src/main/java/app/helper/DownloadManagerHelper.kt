/*
 * Helps open web content and downloads. It gives a Custom Tabs builder in the app's toolbar color,
 * checks that the system downloads provider package is enabled, and shows a prompt that sends the
 * user to that package's settings page.
 */
package app.helper

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.widget.Toast
import androidx.browser.customtabs.CustomTabsIntent
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R

object DownloadManagerHelper {
    @JvmStatic
    fun createCustomTabsBuilder(): CustomTabsIntent.Builder {
        val builder = CustomTabsIntent.Builder()
        builder.setToolbarColor(DCApplication.instance().toolbarColor())

        return builder
    }

    @JvmStatic
    fun isDownloadManagerEnabled(): Boolean {
        val mPackageManager = DCApplication.instance().packageManager
        val state = mPackageManager.getApplicationEnabledSetting("com.android.providers.downloads")
        // The default and enabled states both count as enabled; only the three disabled states
        // return false.
        return state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER && state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED
    }

    @JvmStatic
    fun showDownloadManagerDialog(context:Context){
        Toast.makeText(context, context.getString(R.string.enable_download_manager) + DCApplication.instance().appName, Toast.LENGTH_LONG).show()

        // Open app settings page
        try {
            val uri: Uri = Uri.parse(StringBuilder().apply {
                append("package:")
                append("com.android.providers.downloads")
            }.toString())
            // Opens the details page of the downloads provider; if no activity handles that, the
            // general applications list opens instead.
            val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(uri)

            context.startActivity(i)
        } catch (e : ActivityNotFoundException) {
            // Fallback to general settings page
            val i = Intent(Settings.ACTION_MANAGE_APPLICATIONS_SETTINGS)
            context.startActivity(i)
        }
    }
}
