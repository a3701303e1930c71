/*
 * Reports failures from the app in two ways: it copies the local database into the external files
 * directory, and it sends exceptions to Firebase Crashlytics or to Analytics events. Reports are
 * tagged with the stored contact id and the device's first IPv4 and IPv6 addresses. Each reporting
 * method reads the contact id from a new PreferencesManager and the addresses from a new
 * DeviceInfo, which also replaces DeviceInfo.instance. The Analytics methods cap free text with
 * truncate, while logErrorWithTrace only writes to the local Logger.
 */
package app.helper

import android.os.Bundle
import app.prefs.PreferencesManager
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.orhanobut.logger.Logger
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.PrintWriter
import java.io.StringWriter
import kotlin.math.min

object CrashReporter {

    @JvmStatic
    fun backupDatabase(): File? {
        try {
            val externalFilesDir = DCApplication.instance().getExternalFilesDir(null)
            if (externalFilesDir == null || !externalFilesDir.canWrite()) {
                Logger.e("External Files Directory cannot be written into. File: $externalFilesDir")
                return null
            }

            val currentDB = DCApplication.instance().getDatabasePath("cheetahdirectory")
            val backupDB = File(externalFilesDir, "cheetahdirectory_backup.db")

            // An existing backup is deleted first; the result of the delete is only logged, and
            // FileOutputStream truncates the file in any case.
            if (backupDB.exists())
                Logger.d("Backup database existed and its deletion success= ${backupDB.delete()}")

            if (currentDB.exists()) {
                // use closes both channels, and the whole source size is transferred starting at
                // offset 0 of the backup.
                FileInputStream(currentDB).channel.use { src ->
                    FileOutputStream(backupDB).channel.use { dst ->
                        dst.transferFrom(src, 0, src.size())
                    }
                }

                return backupDB
            }
            Logger.e("Current database does not exist File: $currentDB")
        } catch (e: Exception) {
            Logger.e(e, "During database duplication")
        }
        return null
    }

    @JvmStatic
    fun stackTraceToString(throwable: Throwable): String {
        val sw = StringWriter()
        val pw = PrintWriter(sw)
        throwable.printStackTrace(pw)
        return sw.toString()
    }

    @JvmStatic
    fun logThrowableEvent(ex: Throwable, info: String) {
        val contactId = PreferencesManager().contactId

        FirebaseCrashlytics.getInstance().setCustomKey("contactId", contactId.toString())

        val deviceInfo = DeviceInfo()
        val IPv4: String? = deviceInfo.getIpAddress(true)
        val IPv6: String? = deviceInfo.getIpAddress(false)


        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.instance())
        val bundle = Bundle()
        bundle.putString("IPv4", IPv4)
        bundle.putString("IPv6", IPv6)
        bundle.putString("contactId", contactId.toString())


        val exMessage = truncate(ex.message, 90)
        bundle.putString("message", exMessage)
        bundle.putString("info", info)

        bundle.putString("contactId_and_message", "ContactId: $contactId Message: ${truncate(ex.message, 30)}")

        mFirebaseAnalytics.logEvent("ThrowableAsEvent", bundle)
    }

    @JvmStatic
    fun logThrowableWithCode(ex: Throwable, info: String, errorCode: Int) {
        val contactId = PreferencesManager().contactId

        FirebaseCrashlytics.getInstance().setCustomKey("contactId", contactId.toString())

        val deviceInfo = DeviceInfo()
        val IPv4: String? = deviceInfo.getIpAddress(true)
        val IPv6: String? = deviceInfo.getIpAddress(false)

        val exMessage = truncate(ex.message, 90)

        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(DCApplication.instance())
        val bundle = Bundle()
        bundle.putString("IPv4", IPv4)
        bundle.putString("IPv6", IPv6)
        bundle.putString("info", truncate(info, 100))
        bundle.putString("contactId", contactId.toString())
        bundle.putString("error_code", errorCode.toString())

        bundle.putString("contactId_and_error_code", "ContactId: $contactId Code: $errorCode")

        bundle.putString("message", exMessage)
        // exMessage is already cut to 90 characters, so this yields its first 30, the same as
        // cutting the raw message.
        bundle.putString("contactId_and_message", "ContactId: $contactId Message: ${truncate(exMessage, 30)}")

        mFirebaseAnalytics.logEvent("ThrowableAsEvent", bundle)
    }

    @JvmStatic
    fun recordException2(ex: Throwable) {

        val contactId = PreferencesManager().contactId

        FirebaseCrashlytics.getInstance().setCustomKey("contactId", contactId.toString())

        val deviceInfo = DeviceInfo()
        val IPv4: String? = deviceInfo.getIpAddress(true)
        val IPv6: String? = deviceInfo.getIpAddress(false)

        IPv4?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("IPv4", it)

        }
        IPv6?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("IPv6", it)
        }

        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    @JvmStatic
    fun recordException(ex: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    @JvmStatic
    fun recordExceptionWithInfo(ex: Throwable, info: String) {
        val contactId = PreferencesManager().contactId

        FirebaseCrashlytics.getInstance().setCustomKey("contactId", contactId.toString())
        FirebaseCrashlytics.getInstance().setCustomKey("info", info)

        val deviceInfo = DeviceInfo()
        val IPv4: String? = deviceInfo.getIpAddress(true)
        val IPv6: String? = deviceInfo.getIpAddress(false)

        IPv4?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("IPv4", it)

        }
        IPv6?.let {
            FirebaseCrashlytics.getInstance().setCustomKey("IPv6", it)
        }

        FirebaseCrashlytics.getInstance().recordException(ex)

    }

    @JvmStatic
    fun logErrorWithTrace(message:String, throwable: Throwable){
        Logger.e(message + " Stacktrace: " + stackTraceToString(throwable))
    }

    /**
     * Returns at most the first maxChars characters, or an empty string for null: "abcdef" with 3
     * gives "abc", and "ab" with 3 stays "ab".
     */
    private fun truncate(s: String?, maxChars: Int): String =
        (s ?: "").substring(0, min(s?.length ?: 0, maxChars))
}
