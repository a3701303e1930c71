package app.helper

import android.content.Context
import android.net.Uri
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

object ScreenViewTracker {
    /**
     * Logs a screen view event to Firebase Analytics.
     *
     * @param context The context used to obtain the FirebaseAnalytics instance.
     * @param screenName The name of the screen being viewed.
     * @param className The class name of the screen being viewed.
     * @param url An optional URL parameter that contains a query parameter "nd". If the URL
     *            contains a query parameter "nd", its value will be included in the event log.
     */
    fun logScreenView(context: Context, screenName: String, className: String, url: String? = null) {

        var nd: String
        if (url != null) {
            try {
                // A missing nd gives "(non existent)", and a null url or a parse failure gives
                // "(not applicable)", so nd is always set.
                nd = Uri.parse(url).getQueryParameter("nd") ?: "(non existent)"
            } catch (e: Exception) {
                CrashReporter.recordException2(e)
                nd = "(not applicable)"
            }
        } else {
            nd = "(not applicable)"
        }


        FirebaseAnalytics.getInstance(context).logEvent("mobile_screen_view", Bundle().apply {
            // Each string value is capped at 100 characters.
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName.take(100))
            putString(FirebaseAnalytics.Param.SCREEN_CLASS, className.take(100))
            putString(FirebaseAnalytics.Param.ITEM_BRAND, "Android")

            putString("url", url?.take(100) ?: "(no url)")
            putString("nd", nd)
        })
    }
}
