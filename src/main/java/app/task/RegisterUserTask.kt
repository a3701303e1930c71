/*
 * Activates a user with a verification code sent by email or phone. runTask keeps a Realm open
 * around registerUser, which checks the network and maintenance state, resets account data, calls
 * the API, applies the login result, stores the returned contact data, syncs contacts, picks the
 * chosen group and starts the session. registerUser writes response, activated and contactId, and
 * deliverResult packs them into an ActivationResult, so it belongs after execute. Every Exception
 * that reaches registerUser's outer catch becomes an ApiError response with activated left false.
 */
package app.task

import android.os.Bundle
import android.util.Log
import api.ErrorResponse as ApiError
import api.ApiService
import api.FavoritesHandler
import app.result.ContactListResult
import app.helper.CrashReporter
import app.helper.NetworkUtils
import app.model.ListItem
import app.prefs.PreferencesManager
import app.task.result.ActivationResult
import app.result.TaskType
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM
import com.seltetor.cheetahdirectoryandroidlib.tasks.JSONDataException
import com.seltetor.cheetahdirectoryandroidlib.utils.CheetahException
import com.google.firebase.analytics.FirebaseAnalytics
import io.realm.Realm

class RegisterUserTask(
        receiver: String,
        private val code: String,
        private val number: String,
        private val method: String,
        private var contactId: Long?,
        private val groupId: Long?
) : AccountTask(receiver) {
    /**
     * Opened in runTask and closed in its finally block; it is also handed to FavoritesHandler
     * after success and after a JSON data failure.
     */
    private lateinit var realm: Realm
    /**
     * Holds either the server reply or an ApiError. It stays null when method matches neither
     * activation value.
     */
    private var response: ListItem? = null
    /**
     * Becomes true only as the last step of a complete successful run.
     */
    private var activated: Boolean = false
    private val taskName = "register_user_task"

    /**
     * Replaces the base class's simple class name in logs and in the delivered result.
     */
    override fun getTaskName(): String = taskName

    /**
     * contactId goes in through a string template, so a null id is logged as the text "null".
     * logActivationSuccess differs only in the SUCCESS flag.
     */
    private fun logActivationFailure(verificationMethod: String?) {
        val analytics = FirebaseAnalytics.getInstance(DCApplication.instance.getContext())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "$contactId")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "verify")
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, false)
        bundle.putString(FirebaseAnalytics.Param.METHOD, verificationMethod)
        analytics.logEvent("ActivateUser", bundle)
    }

    private fun logActivationSuccess(verificationMethod: String?) {
        val analytics = FirebaseAnalytics.getInstance(DCApplication.instance.getContext())
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "$contactId")
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "verify")
        bundle.putBoolean(FirebaseAnalytics.Param.SUCCESS, true)
        bundle.putString(FirebaseAnalytics.Param.METHOD, verificationMethod)
        analytics.logEvent("ActivateUser", bundle)
    }

    override fun deliverResult() {

        // Uses TaskType.Activation directly instead of getType().
        val activationResult = ActivationResult(
                label = label,
                taskName = getTaskName(),
                type = TaskType.Activation,
                succeeded = succeeded,
                apiResponse = response,
                verificationCode = code,
                activated = activated,
                contactId = contactId,
                currentAnonymousId = anonymousId)
        listener?.onResult(activationResult)
    }


    override fun runTask() {

        realm = Realm.getDefaultInstance()
        try {
            registerUser()
        } finally {
            realm.close()
        }
    }

    private fun registerUser() {

        val prefs = PreferencesManager()

        // Both early exits come before UserAccountData.reset, so offline or maintenance leaves
        // local account data untouched.
        if (!NetworkUtils.isNetworkAvailable()) {
            response = ApiError(-116)
            return
        }

        val mResult = NetworkUtils.getMaintenanceInfo()
        if (mResult.maintenance) {
            response = ApiError(-117, mResult.message)
            return
        }


        UserAccountData.reset()

        // With a groupId, every other stored group is deleted. User data is updated here only when
        // contactId is also known.
        if (groupId != null) {
            AppDatabase.shared().groupModel().deleteGroupsBesides(groupId)
            if (contactId != null) {
                UserAccountData.updateUserData(contactId, groupId)
            }
        }

        try {
            // Activate


            if (method == PreferencesManager.ActivationMethod.EMAIL.value) {
                response = ApiService.fetchContactsWithUrl(number, code, contactId, groupId)
            } else if (method == PreferencesManager.ActivationMethod.PHONE.value) {
                response = ApiService.fetchContacts(number, code, contactId, groupId)
            }

            // Catches a null response, including an unrecognised method, as well as an explicit
            // false.
            if (response?.isSelected != true) {
                logActivationFailure(method)
                activated = false
                return
            }

            val mapResult = prefs.processLoginResult(response, groupId)

            // The second half of this pair is used further down. A false first value returns
            // without an analytics event.
            if (mapResult?.first != true) {
                activated = false
                return
            }

            logActivationSuccess(method)

            prefs.setLastDatabaseVersion(42)

            // A non-null payload of another type throws ClassCastException, which ends up as the
            // default ApiError().
            val result = response?.getData() as ContactListResult?
            val cap = result?.contactAndProps

            if (cap != null) {
                AppDatabase.shared().contactModel().insert(cap.contact)
                // Failures here are reported and swallowed. The contact insert sits outside this
                // inner try, so its failure reaches the outer catches.
                try {
                    if (cap.groups != null)
                        AppDatabase.shared().groupModel().insert(cap.groups!!)

                    if (cap.photos != null)
                        AppDatabase.shared().photoModel().insert(cap.photos!!)

                    if (cap.positions != null)
                        AppDatabase.shared().positionModel().insert(cap.positions!!)
                }catch (e: Exception){
                    CrashReporter.recordException2(e)
                }
                try {
                    // Falls back from groupId to the enabled top-level group. With neither, it
                    // throws, which wipes the database below.
                    val selectedGroupId = groupId
                            ?: (AppDatabase.shared().groupModel().getEnabledTopLevelGroupId()
                            ?: throw Exception("Group Exception is null"))
                    val myContactId = contactId
                            ?: (prefs.getContactId() ?: throw Exception("My Contact Exception is null"))

                    FavoritesHandler.setRealm(realm)

                    syncContacts(myContactId)
                    // Sorting ascending means the smallest synced groupId wins, so with groups 7
                    // and 3 the UI group becomes 3, ahead of selectedGroupId.
                    val groupData = realm.where(GroupDataRM::class.java).sort("groupId").findFirst()
                    if (groupData != null) {
                        UserAccountData.updateUserDataWithUIChosenGroup(groupData.groupId.toLong())
                    } else {
                        UserAccountData.updateUserDataWithUIChosenGroup(selectedGroupId)
                    }


                } catch (e: Exception) {
                    Log.e(getTaskName(), e.message ?: "", e)
                    AppDatabase.shared().removeAllData()
                    throw e
                }

            }
            // Update contactId with new data

            val resultMap = mapResult?.second
            // The server's contact id replaces the constructor value, so deliverResult reports the
            // id the server returned.
            if (resultMap != null) {
                val myContactIdTemp = resultMap.first
                        ?: throw Exception("No myContactID")

                contactId = myContactIdTemp

                // init session
                initSession(resultMap.second?.first)
                // update user info
                val acctKey = resultMap.second?.second
                UserAccountData.updateUserData(contactId, acctKey, groupId)

                // anonymousId is inherited, and being present marks this login as anonymous.
                if (anonymousId != null) {
                    prefs.setLoginType(PreferencesManager.LoginType.ANONYMOUS)
                }
            }
            activated = true

        } catch (e: CheetahException) {
            logActivationFailure(method)
            response = ApiError(e.errorCode)

        } catch (e: JSONDataException) {
            e.printStackTrace()
            logActivationFailure(method)
            response = ApiError(e.getErrorCode(), e.describe())
            // clear data
            prefs.clearSession()
            prefs.logout()
            prefs.clearLoginType()

            PreferencesManager.deleteAccountData()
            AppDatabase.shared().removeAllData()

            FavoritesHandler.setRealm(realm)
        } catch (e: Exception) {
            e.printStackTrace()
            logActivationFailure(method)
            response = ApiError()

        }

    }


}
