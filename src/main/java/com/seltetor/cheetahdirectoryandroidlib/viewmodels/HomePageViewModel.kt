/*
 * Backs a home screen with a group-dependent tile list, greeting, header image, colors and slider
 * alerts, drawn from Realm and the Room-style AppDatabase. Construction fixes the defaults, then
 * runs init() and subscribes to the chosen group id, which also fires the observer once at once.
 * Each change of the chosen group saves the id to UserAccountData, swaps the slider alert query
 * and rebuilds the tiles through init(). refreshGroupAndUserData runs HomePageRefreshTask in the
 * background and calls init() again on the main thread. onCleared detaches the forever-observer
 * and closes the shared Realm.
 */
package com.seltetor.cheetahdirectoryandroidlib.viewmodels

import android.app.Application
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.seltetor.cheetahdirectoryandroidlib.DCApplication
import com.seltetor.cheetahdirectoryandroidlib.R
import com.seltetor.cheetahdirectoryandroidlib.dbarch.database.AppDatabase
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.RApplication
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.UserAccountData
import com.seltetor.cheetahdirectoryandroidlib.realmdata.AlertRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.GroupDataRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.TileDataRM
import com.seltetor.cheetahdirectoryandroidlib.realmdata.UserDataRM
import com.orhanobut.logger.Logger
import io.reactivex.android.schedulers.AndroidSchedulers
import app.types.AppType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Observable
import io.realm.Realm
import io.realm.RealmList
import io.realm.RealmResults
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.task.HomePageRefreshTask
import app.helper.CrashReporter
import io.reactivex.schedulers.Schedulers
import base.DatabaseViewModel
import app.prefs.PreferencesManager

class HomePageViewModel (application: Application) : DatabaseViewModel(application) {

    /**
     * Opened on first use by whichever thread touches it first and closed in onCleared; Realm
     * instances are tied to that thread.
     */
    private val realm: Realm by lazy { Realm.getDefaultInstance() }

    private val pman: PreferencesManager by lazy { PreferencesManager() }

    public var dcApplication: DCApplication

    private val disposables: CompositeDisposable

    var isRefreshing: MutableLiveData<Boolean>

    var title: String

    var greeting: String

    var imageURL: String?

    var placeHolderImage: Drawable?

    var tdList: RealmList<TileDataRM>?

    var alertTextColor: Int

    var topBarbackgroundColor: Int

    var pressedBgColor: Int

    var pressedIconColor: Int

    var pressedTitleColor: Int

    var iconColor: Int

    var bgColor: Int

    var titleColor: Int

    val tilesClicked: MutableSet<Int>

    private val _chosenGroupId: MutableLiveData<Long?>

    val chosenGroupId: LiveData<Long?>

    private var userGroups: List<GroupDataRM>

    private var userData: List<UserDataRM>

    private val sliderAlertsLiveData: MutableLiveData<RealmResults<AlertRM>> by lazy {
        MutableLiveData(retrieveSliderAlerts())
    }

    val sliderAlerts: LiveData<RealmResults<AlertRM>>

    init {
        // Throws ClassCastException if the hosting Application is not a DCApplication.
        this.dcApplication = application as DCApplication

        this.disposables = CompositeDisposable()

        this.isRefreshing = MutableLiveData(false)

        this.title = dcApplication.appName

        this.greeting = ""

        this.imageURL = null

        this.placeHolderImage = AppCompatResources.getDrawable(dcApplication, R.drawable.my_profile_bg)

        this.tdList = null

        this.tilesClicked = HashSet<Int>()

        this.alertTextColor = Color.WHITE

        this.topBarbackgroundColor = dcApplication.toolbarColor()

        this.pressedBgColor = topBarbackgroundColor

        this.pressedIconColor = Color.WHITE

        this.pressedTitleColor = Color.WHITE

        this.iconColor = Color.parseColor("#337ab7")

        this.bgColor = Color.WHITE

        this.titleColor = Color.parseColor("#333333")

        // Starts from the group the user last chose, which the observer keeps up to date.
        this._chosenGroupId = MutableLiveData(UserAccountData.instance().chosenUIGroup)

        this.chosenGroupId = this._chosenGroupId

        this.userGroups = emptyList()

        this.userData = emptyList()

        // loads the slider alerts right away
        this.sliderAlerts = sliderAlertsLiveData
    }

    /**
     * Declared between the two init blocks so it exists before observeForever registers it.
     */
    private val chosenGroupIdObserver = Observer<Long?> {
        if (it != null) {
            UserAccountData.updateUserDataWithUIChosenGroup(it)
        }
        refreshSliderAlerts()
        init()
    }

    private fun retrieveSliderAlerts(): RealmResults<AlertRM> {
        val now = Date()
        val chosenGroupValue = chosenGroupId.value

        // Each branch's return exits the whole function. With a group chosen, only that group's
        // alerts are kept; with none, every group's slider alerts are. Both keep alerts whose
        // endDate is still ahead, order them by startDate and cap them at 10. Results load
        // asynchronously, so the list may be empty until Realm fills it.
        return chosenGroupValue?.let { groupId ->
            return realm.where(AlertRM::class.java)
                    .equalTo("alertTypeStr", "slider")
                    .equalTo("groupId", groupId)
                    .greaterThan("endDate", now)
                    .sort("startDate")
                    .limit(10)
                    .findAllAsync()
        } ?: run {
            return realm.where(AlertRM::class.java)
                    .equalTo("alertTypeStr", "slider")
                    .greaterThan("endDate", now)
                    .sort("startDate")
                    .limit(10)
                    .findAllAsync()
        }
    }

    private fun refreshSliderAlerts() {
        // Listeners on the old results are removed first so that results that are no longer shown
        // stop calling back.
        sliderAlertsLiveData.value?.removeAllChangeListeners()
        sliderAlertsLiveData.value = retrieveSliderAlerts()
    }

    init {

        // Property initializers and init blocks run in order, so the colors, LiveData and observer
        // are all set by now.
        init()

        // The LiveData already holds a value, so the observer runs at once. Construction therefore
        // calls init() a second time and refreshes the alerts.
        _chosenGroupId.observeForever(chosenGroupIdObserver)

    }


    /**
     * Searches the Realm groups loaded by init(). Returns null when no id is chosen or no loaded
     * group matches, for example before the first init().
     */
    fun getChosenGroup(): GroupDataRM? {
        val chosenGroupId = this._chosenGroupId.value
        val chosenGroup: GroupDataRM? = this.userGroups.find {
            it.groupId == chosenGroupId
        }

        return chosenGroup
    }

    private fun getChosenUserData(): UserDataRM? {
        val chosenGroupId = this._chosenGroupId.value
        val chosenUserData: UserDataRM? = this.userData.find {
            it.groupId == chosenGroupId
        }
        return chosenUserData
    }

    val subtitle: String?
        get() {
            val chosenGroup = this.getChosenGroup()

            // Prefers the Realm group's name. If the id is set but not in userGroups, for example
            // id 7 missing from Realm, it asks the database for group 7. Returns null with no id.
            return when {
                chosenGroup != null -> {
                    chosenGroup.name
                }
                this.chosenGroupId.value != null -> {
                    val groupDao = AppDatabase.shared().groupModel()
                    val group = groupDao.getGroup(this.chosenGroupId.value!!)
                    group?.name
                }
                else -> {
                    null
                }
            }
        }

    val welcomeText: String
        get() {
            // A non-empty group greeting wins. Otherwise a profile first name "Ana" gives "Welcome
            // Ana", and a missing profile or name gives "Welcome".
            return if (greeting.isNotEmpty()) {
                greeting
            } else {
                val firstName = pman.getProfile()?.contact?.firstName
                if (firstName != null) {
                    "Welcome " + firstName
                } else {
                    "Welcome"
                }
            }
        }

    private val dateFormat = SimpleDateFormat("yyyy/MM/dd hh:mm:ss", Locale.US)

    fun init() {
        //MARK: Initialize realm related info
        this.userGroups = realm.where(GroupDataRM::class.java).sort("groupId").findAll()
        this.userData = realm.where(UserDataRM::class.java).sort("groupId").findAll()

        val data = UserAccountData.instance()
        val defaultTiles: RealmList<TileDataRM>?

        var chosenUIGroup: Long? = data.chosenUIGroup
        if (chosenUIGroup == null) {
            val groupDao = AppDatabase.shared().groupModel()
            chosenUIGroup = groupDao.getEnabledTopLevelGroupId()
        }
        val prospective = data.isProspective
        val app: RApplication?

        if (chosenUIGroup != null) {
            // Prospective users get the "Home" SHTML app of the group. Others get its profile-edit
            // app. With no such app, the defaults stay empty.
            if (prospective) {
                val appDao = AppDatabase.shared().applicationModel()
                val result = appDao.getApplicationsByGroupIdAndTypesAndNames(
                    chosenUIGroup,
                    listOf(AppType.SHTML.type),
                    listOf("Home")
                )
                app = result.firstOrNull()
            } else {
                val appDao = AppDatabase.shared().applicationModel()
                app = appDao.getApplicationByGroupIdAndType(
                    chosenUIGroup,
                    AppType.PROFILE_EDIT.type
                )
            }
        } else {
            app = null
        }

        if (app == null) {
            defaultTiles = RealmList()
        } else if (prospective) {
            defaultTiles = RealmList(TileDataRM(status = 0, label = "Intake", groupId = app.groupId, fontAwesomeIcon = "door-open", code = "home_intake"))
        } else {
            defaultTiles = RealmList(TileDataRM(status = 1, label = "Profile", fontAwesomeIcon = "info", code = "Profile"))
        }

        // if there is a group, load group items, else load just the defaults.
        val chosenUserData: UserDataRM?
        val chosenGroup = this.getChosenGroup()
        // User-specific homeItems take priority over the group's tileItems. Only top-level items
        // are kept, sorted by position. A non-empty source with no top-level items yields an empty
        // list, not the defaults.
        if (chosenGroup != null) {
            greeting = chosenGroup.greeting
            imageURL = chosenGroup.bgHomeUrl

            chosenUserData = this.getChosenUserData()
            if (chosenUserData == null) {
                if (chosenGroup.tileItems.size > 0) {
                    // A fresh list is filled rather than reusing tileItems.
                    tdList = RealmList()
                    tdList!!.addAll(chosenGroup.tileItems.where().equalTo("isTopLevel", true).sort("position").findAll())
                } else {
                    tdList = defaultTiles
                }
            } else {
                tdList = RealmList()
                if (chosenUserData.homeItems.size > 0) {
                    tdList!!.addAll(chosenUserData.homeItems.where().equalTo("isTopLevel", true).sort("position").findAll())
                } else {
                    tdList = defaultTiles
                }
            }
        } else {
            // With no matching group, the greeting and image are cleared so values from a previous
            // group do not linger.
            tdList = defaultTiles
            greeting = ""
            imageURL = null
        }
    }

    override fun onCleared() {
        super.onCleared()
        // observeForever is not bound to a lifecycle, so without this the observer would keep the
        // ViewModel reachable.
        _chosenGroupId.removeObserver(chosenGroupIdObserver)
        disposables.dispose()
        disposables.clear()
        // Closing runs last, after subscriptions are disposed, so no callback uses the closed
        // Realm.
        realm.close()
    }

    fun refreshGroupAndUserData() {
        // Returns while a refresh is in progress, or if the flag is ever null, so at most one task
        // runs at a time.
        if (isRefreshing.value != false) return
        isRefreshing.value = true
        // fromCallable emits one value and then completes, so the success log is followed by the
        // completion handler.
        val disposable = Observable.fromCallable<Boolean> {
            Log.d("Thread_Debug", "Refreshing Group And User data in viewModelthread: " + Thread.currentThread().name)
            var task = HomePageRefreshTask("")
            task.execute()
            true
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe({
                                       Log.d("Thread_Debug", "Finished refreshing Group And User data in viewModelthread: " + Thread.currentThread().name)
                                   },
                                   {
                                       Log.d("Thread_Debug", "Callable error: $it")
                                       Logger.d("" + it)
                                       CrashReporter.recordException(it)
                                       // Clearing the flag on failure lets a later call retry. On
                                       // success the flag is cleared only after init() has rebuilt
                                       // the screen data.
                                       isRefreshing.value = false
                                   },
                                   {
                                       init()
                                       isRefreshing.value = false
                                   })
        disposables.add(disposable)
    }

    fun setChosenGroupId(chosenGroupId: Long) {
        // Setting the value runs the observer synchronously, so this must be called on the main
        // thread.
        this._chosenGroupId.value = chosenGroupId
    }
}
