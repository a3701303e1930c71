/*
 * Refreshes locally stored contacts for the user whose contact id is saved in preferences. runTask
 * opens the default Realm, starts a session with the decrypted API token, and returns quietly when
 * offline or in maintenance, so BackgroundTask.execute sees no exception; otherwise syncContacts
 * runs, and its failures are logged and rethrown so execute records them too. The Realm is closed
 * in the finally block on every path. deliverResult reports this task's own HomePageRefresh type.
 */
package app.task

import android.util.Log
import app.helper.NetworkUtils
import app.prefs.PreferencesManager
import results.TaskResult
import app.result.TaskType
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataException
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataParsingException
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataException
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataParsingException
import io.realm.Realm

class HomePageRefreshTask(
        receiver: String?
) : AccountTask(receiver) {
    private lateinit var realm: Realm
    private var myContactId: Long = 0
    /**
     * This private field hides the base class's type, so the getType override is what makes
     * results carry HomePageRefresh.
     */
    private val type = TaskType.HomePageRefresh

    override fun deliverResult() {

        val activationResult = TaskResult(
                label,
                getTaskName(),
                getType(),
                succeeded)
        listener?.onResult(activationResult)
    }

    override fun getType(): TaskType? {
        return type
    }

    @Throws(GroupDataException::class, GroupDataParsingException::class, UserDataException::class,
            UserDataParsingException::class)
    override fun runTask() {

        realm = Realm.getDefaultInstance()
        try {
            val mPrefs =  PreferencesManager()

            // A missing contact id throws before the session starts, and the Realm is still closed
            // by the finally block.
            myContactId = mPrefs.getContactId() ?: throw Exception("myContactId is null")
            initSession(PreferencesManager.getDecryptedApiToken())

            if (!NetworkUtils.isNetworkAvailable()) {
                return
            }

            val mResult = NetworkUtils.getMaintenanceInfo()
            if (mResult.maintenance) {
                return
            }


            try {
                syncContacts(myContactId)
            } catch (e: Exception) {
                Log.e(getTaskName(), e.message
                        ?: "Exception during downloading Group And User Data", e)
                throw e
            }
        } finally {
            realm.close()
        }

    }


}
