package app.task

import app.prefs.PreferencesManager
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.GroupsDataContainerJSON
import com.seltetor.cheetahdirectoryandroidlib.networking.homepage.UserDataContainerJSON
import com.seltetor.cheetahdirectoryandroidlib.networking.moshi.MyMoshi
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.UserDataRM
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataException
import com.seltetor.cheetahdirectoryandroidlib.tasks.GroupDataParsingException
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataException
import com.seltetor.cheetahdirectoryandroidlib.tasks.UserDataParsingException
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import io.realm.Realm
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.http.GET
import retrofit2.http.Query
import java.util.Date

/**
 * Base of the tasks that sign a user in (LogUserInCallable, RegisterUserTask) or refresh the
 * home page (HomePageRefreshTask): after the session is set up, the home data of each of the
 * user's top-level groups is downloaded as JSON (networking/homepage) and stored in Realm: the
 * group's page with its tiles and alerts (GroupDataRM, AlertRM), then the user's own tiles and
 * alerts in it (UserDataRM). The user's web token for signed web pages comes with it.
 */
abstract class AccountTask(label: String?) : BackgroundTask(label) {

    /**
     * Token of the session the home data is asked with; set by initSession. Until then the stored
     * one is used (an activation stores its new token before it downloads the home data).
     */
    private var sessionToken: String? = null

    /** The id of an anonymous sign-in; null for a user's own sign-in. */
    protected var anonymousId: String? = null

    /** The home data requests, answered at the API root by their "nd" name. */
    interface HomeDataApi {
        @GET("./")
        fun groupData(@Query("nd") nd: String, @Query("contactId") contactId: Long,
                      @Query("token") token: String?, @Query("groupId") groupId: Long): Call<GroupsDataContainerJSON>

        @GET("./")
        fun userData(@Query("nd") nd: String, @Query("contactId") contactId: Long,
                     @Query("token") token: String?, @Query("groupId") groupId: Long): Call<UserDataContainerJSON>
    }

    protected fun initSession(token: String?) {
        sessionToken = token
    }

    /**
     * The home data of the signed-in user, with the stored session token.
     */
    @Throws(GroupDataException::class, GroupDataParsingException::class, UserDataException::class,
            UserDataParsingException::class)
    protected fun loadUserData(contactId: Long?) {
        initSession(PreferencesManager.getDecryptedApiToken())
        syncContacts(contactId ?: throw UserDataException())
    }

    /**
     * Downloads the home data of every top-level group of the user and replaces the stored home
     * data with it. Marks the task succeeded when all of it is stored.
     */
    @Throws(GroupDataException::class, GroupDataParsingException::class, UserDataException::class,
            UserDataParsingException::class)
    protected fun syncContacts(myContactId: Long) {
        val api = Retrofit.Builder()
                .baseUrl(apiBaseUrl())
                .addConverterFactory(MyMoshi.createConverterFactory())
                .build()
                .create(HomeDataApi::class.java)

        val token = sessionToken ?: PreferencesManager.getDecryptedApiToken()
        val groupIds = AppDatabase.shared().groupModel().getTopLevelGroups().map { it.groupId }
        val groups = groupIds.associateWith { groupId ->
            try {
                fetch(api.groupData("group-data", myContactId, token, groupId))
            } catch (e: JsonDataException) {
                throw GroupDataParsingException(e)
            } catch (e: JsonEncodingException) {
                throw GroupDataParsingException(e)
            } catch (e: Exception) {
                throw GroupDataException(e)
            }
        }
        val users = groupIds.associateWith { groupId ->
            try {
                fetch(api.userData("user-data", myContactId, token, groupId))
            } catch (e: JsonDataException) {
                throw UserDataParsingException(e)
            } catch (e: JsonEncodingException) {
                throw UserDataParsingException(e)
            } catch (e: Exception) {
                throw UserDataException(e)
            }
        }

        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { r ->
            r.delete(UserDataRM::class.java)
            r.delete(GroupDataRM::class.java)
            r.delete(TileDataRM::class.java)
            r.delete(AlertRM::class.java)
            groups.forEach { (groupId, container) ->
                container.groups.forEach { group ->
                    r.insertOrUpdate(GroupDataRM(groupId, group))
                    group.alerts.forEach { r.insertOrUpdate(AlertRM(it, groupId, group.extGroupId)) }
                }
            }
            // UserDataRM picks the group's stored tiles, so the groups go in first.
            users.forEach { (groupId, container) ->
                container.groupData.forEach { r.insertOrUpdate(UserDataRM(groupId, it, r)) }
            }
        } }

        users.values.flatMap { it.securityData }.firstNotNullOfOrNull { it.webToken }?.let {
            PreferencesManager.saveWebToken(it)
        }
        getStore().setLastJsonsDownload(Date())
        succeeded = true
    }

    private fun <T> fetch(call: Call<T>): T {
        val response = call.execute()
        if (!response.isSuccessful) {
            throw IllegalStateException("HTTP " + response.code())
        }
        return response.body() ?: throw IllegalStateException("empty answer")
    }

    /** The API root the other requests go to (see api.RequestFactory). */
    private fun apiBaseUrl(): String {
        val prefs = getStore()
        return prefs.apiBaseUrl
                ?: if (prefs.isStgState) "https://stage-api.service.example/api/ClientRequest/"
                else "https://api.service.example/api/ClientRequest/"
    }
}
