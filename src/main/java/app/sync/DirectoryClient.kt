/*
 * Wraps the directory API for one user and auth token. Most calls forward to ApiService and return
 * the result's data cast to a list, pair or number when its isSelected flag is set; otherwise they
 * throw CheetahException carrying the result title. Contact syncing also prunes local contacts and
 * treats a no-contacts error as zero. The two token methods get the Firebase token asynchronously,
 * send it on the IO scheduler and report failures to the logs and CrashReporter, not to the
 * caller.
 */
package app.sync

import android.util.Log
import androidx.core.util.Pair
import io.reactivex.functions.Consumer
import api.ApiService
import app.helper.CrashReporter
import app.helper.LogTags.tagFor
import app.model.ListItem
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.CTU
import com.seltetor.cheetahdirectoryandroidlib.reminders.ReminderScheduler
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException
import com.google.firebase.messaging.FirebaseMessaging
import com.orhanobut.logger.Logger
import io.reactivex.schedulers.Schedulers
import sync.SyncWriter
import io.reactivex.Completable
import java.util.Date

class DirectoryClient(private val userId :Long, private val authToken: String) : TokenRegistrar {

    /**
     * Supplies the date format that turns lastSync into the server's timestamp string.
     */
    private val dateUtil = CTU()

    fun release()
    {

    }
    @Throws(CheetahException::class)
    fun findNewGroups(): List<*>{
        val result = ApiService.fetchAttributes(userId,authToken)
        // isSelected acts as the success flag; when it is false, the result title becomes the
        // exception message.
        if(result.isSelected){
            return result.data as List<*>
        }
        throw CheetahException("Invalid finding new groups request: ${result.title}")
    }
    @Throws(CheetahException::class)
    fun getAttributeTypes(): List<*>{
        val result = ApiService.fetchGroups(userId,authToken)
        if(result.isSelected){
            return result.data as List<*>
        }
        throw CheetahException("Invalid attribute types request: ${result.title}")
    }

    /**
     * Returns the contact count the server reports for the directory; on success it first calls
     * deleteByAbsentFromSync for that directory.
     */
    fun syncContacts(directoryId: Long): Int{
        var result: ListItem? = null
        try {
            result = ApiService.fetchDirectoryId(directoryId, userId, authToken)
            if (result.isSelected) {
                AppDatabase.shared().contactModel().deleteByAbsentFromSync(directoryId)
            } else {
                val errorMessage = result.title
                // a "no contacts found" error means zero contacts
                return if (errorMessage?.lowercase()?.contains("no contacts found") == true) {
                    0
                } else {
                    throw CheetahException("Invalid contact request: ${errorMessage}")
                }
            }
        }
        catch (e:CheetahException){
            throw e
        }
        catch (e: Exception){
            // Other exceptions are recorded and then rethrown.
            CrashReporter.recordExceptionWithInfo(e,"While getting contacts")
            throw e
        }
        // Reached only when isSelected was true, so result has been assigned; the data must be an
        // Int or the cast throws.
        return result!!.data as Int
    }

    /**
     * Formats lastSync without a time zone and passes callback through; unlike the getters, it
     * reads data as Boolean without checking isSelected.
     */
    fun syncContactsSince(lastSync: Date,callback: FavoriteState) : Boolean{
        val result = ApiService.modifyFavorite(userId, authToken,dateUtil.yyyy_MM_dd__HHmmss__NoTZ.format(lastSync),callback)
        return result.data as Boolean
    }

    @Throws(CheetahException::class)
    fun getFavoriteContacts(): List<*>{
        val result = ApiService.fetchFavorites(userId,authToken)
        if(result.isSelected){
            return result.data as List<*>
        }
        throw CheetahException("Invalid favorite contact request: ${result.title}")
    }

    @Throws(CheetahException::class)
    fun getFeatures(): List<*>{
        val result = ApiService.fetchFeatureList(userId, authToken)
        if(result.isSelected){
            return result.data as List<*>
        }
        throw CheetahException("Invalid features request: ${result.title}")
    }

    @Throws(CheetahException::class)
    fun getGroupStatus(): List<*>{
        val result = ApiService.fetchStatus(userId,authToken)
        if(result.isSelected){
            return result.data as List<*>
        }
        throw CheetahException("Invalid group status request: ${result.title}")
    }

    /**
     * Nothing is returned; the directory changes are handed to callback.
     */
    fun fetchWithCallback(callback: SyncWriter){
        ApiService.fetchDirectoryChanges(userId,authToken,callback)
    }

    @Throws(CheetahException::class)
    fun getNotificationChannels(): List<*>{
        val result = ApiService.fetchGroupList(userId,authToken)
        if(result.isSelected){
            return result.data as List<*>
        }
        throw CheetahException("Invalid notification channel request: ${result.title}")
    }

    @Throws(CheetahException::class)
    fun getProfile(): Pair<*,*>{
        val result = ApiService.fetchAttributeList(userId,authToken)
        if(result.isSelected){
            return result.data as Pair<*,*>
        }
        throw CheetahException("Invalid Profile request: ${result.title}")
    }

    /**
     * Both steps are asynchronous: the API call runs only after Firebase delivers a token, and
     * then on the IO scheduler, so this returns before registration completes.
     */
    override fun registerToken()
    {
        FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
            try {
                Completable.fromAction { ApiService.registerNotificationToken(userId,authToken,token) }.subscribeOn(
                    Schedulers.io())
                    .subscribe({}, object : Consumer<Any> {
                        @Throws(Throwable::class)
                        override fun accept(throwable: Any) {
                            // The error consumer is typed Any, so the throwable is cast back
                            // before being logged to Log, Logger and CrashReporter.
                            val throwable: Throwable = throwable as Throwable
                            Log.e(tag,throwable.message.toString())
                            Logger.e(throwable, "")
                            CrashReporter.recordException(throwable)
                        }
                    })
            } catch (e: Exception) {
                // Only catches failures while building or subscribing; errors inside the action
                // reach the error consumer instead.
                Log.e("Token", e.message.toString())
            }
        }
    }

    fun uploadFirebaseToken() {
        // Skips the upload entirely when reminders are disabled.
        if (!ReminderScheduler.isEnabled()) return

        // The token comes from the application, and the log line runs only if registration
        // returned without throwing.
        DCApplication.getInstance().getFirebaseToken().addOnSuccessListener { token ->
            try {
                Completable.fromAction {
                    ApiService.registerNotificationToken(userId, authToken, token);
                    Log.d(
                        tag,"Sending firebase token: $token to the server"
                    )
                }
                    .subscribeOn(Schedulers.io()).subscribe({}, object : Consumer<Any> {
                        @Throws(Throwable::class)
                        override fun accept(throwable: Any) {
                            val throwable = throwable as Throwable
                            Log.e(
                                tag,
                                throwable.message.toString())
                            Logger.e(throwable, "")
                            CrashReporter.recordExceptionWithInfo(
                                throwable,
                                "while sending fir token"
                            )
                        }
                    })
            } catch (e: Exception) {
                Log.e(tag, e.message.toString())
            }
        }
        .addOnFailureListener { e ->
            Logger.d(e.toString(), *emptyArray<Any>())
            CrashReporter.recordException(e)
            e.printStackTrace()
        }
    }

    companion object{
        /**
         * Log tag shared by both token methods' error handlers.
         */
        private val tag = tagFor(DirectoryClient::class.java)
    }
}
