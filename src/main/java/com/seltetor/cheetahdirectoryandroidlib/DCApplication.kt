package com.seltetor.cheetahdirectoryandroidlib

import com.google.firebase.FirebaseApp
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import app.helper.DeviceInfo
import app.helper.ServiceStarter
import com.seltetor.cheetahdirectoryandroidlib.service.SendUserDataIntentService
import android.util.TypedValue
import androidx.core.content.ContextCompat
import androidx.work.Configuration
import android.util.Patterns
import dialogs.DialogFactory
import java.lang.ref.WeakReference
import java.util.regex.Pattern
import app.crypto.CipherStore
import app.prefs.PreferencesManager
import com.seltetor.cheetahdirectoryandroidlib.dbarch.pojo.ContactAndProps
import app.util.DimensionUtils
import com.facebook.drawee.backends.pipeline.Fresco
import com.mikepenz.iconics.Iconics
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import org.altbeacon.beacon.BeaconManager

/**
 * The application object named in the manifest. It holds the process-wide singletons and knows
 * which activity is in the foreground.
 */
class DCApplication : Application(), Configuration.Provider {

    private val cipherStore: CipherStore by lazy { CipherStore() }

    private var resumedActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        // Android runs FirebaseInitProvider first; Robolectric starts no providers (the call is a no-op once started)
        FirebaseApp.initializeApp(this)
        // Avatars load through Fresco's SimpleDraweeView; native code off, images kept in Java memory.
        Fresco.initialize(this, ImagePipelineConfig.newBuilder(this).setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build(), null, false)
        // Iconics 4.0.2 keeps its init provider off (is_iconics_content_provider_enabled) and asks the
        // application to start it: it registers the fonts that the define_font_ strings name
        Iconics.init(this)
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                resumedActivity = activity
            }
            override fun onActivityPaused(activity: Activity) {
                if (resumedActivity === activity) resumedActivity = null
            }
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    fun getCryptoHelper(): CipherStore = cipherStore

    /** The same cipher, under the name the sync code uses. */
    fun getCipher(): CipherStore = cipherStore

    /** The small icon and the accent colour of the app's notifications. */
    fun getNotificationIcon(): Int = R.drawable.contacts

    /** AltBeacon's manager of this process: the screens and AutoCheckInService range through it. */
    fun getBeaconManager(): BeaconManager = BeaconManager.getInstanceForApplication(this)

    /** The proximity UUID of the places' beacons, ranged when a place names none of its own. */
    fun getBeaconUuid(): String = getString(R.string.beacon_uuid)

    fun getNotificationColor(): Int = toolbarColor()

    fun getContext(): Context = applicationContext

    /** Run by DirectoryEntryPoint on each start: makes the shared DeviceInfo the screens read (DeviceInfo.instance). */
    fun init() {
        DeviceInfo()
    }

    /** The activity the start and sign-in screens run in (DirectoryEntryPoint). */
    private var hostActivity: WeakReference<Activity>? = null

    fun setHostActivity(activity: Activity) {
        hostActivity = WeakReference(activity)
    }

    /**
     * After a sign-in: drops the process-wide token of the previous session, so the next host
     * activity takes the new one (from its extras, else the preferences).
     */
    fun clearSession() {
        BaseCheetahHostActivity.authToken = null
    }

    /**
     * The theme of the signed-in screens: they set their own Toolbar as the action bar. (Not named
     * getThemeResId: that is a hidden Context method, which returns the manifest theme.)
     */
    fun getAppThemeResId(): Int = R.style.AppTheme_NoActionBar

    /** The text of the main screen's toolbar. */
    fun getToolbarTitle(): String = appName

    fun isTablet(): Boolean = DimensionUtils.isTablet(this)

    // Whether the contact lists offer the filter menu.
    fun isFilterEnabled(): Boolean = true

    // Whether posting to the feed first asks the user to accept the upload terms (res/values/config.xml).
    fun isUploadTermsEnabled(): Boolean = resources.getBoolean(R.bool.upload_terms_enabled)

    // The main-thread handler that screens post delayed work to.
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    // Uploads the privacy choices kept in the preferences, with any pending profile changes.
    fun savePrivacySettings() {
        ServiceStarter.startService(this, null, SendUserDataIntentService::class.java, null)
    }

    // A user has just been activated: the user data kept for upload (device, privacy) goes to the server.
    fun onUserActivated() {
        ServiceStarter.startService(this, null, SendUserDataIntentService::class.java, null)
    }

    // The signed-in user's own contact with its groups and photos, as kept in the preferences.
    fun getMyProfile(): ContactAndProps? = PreferencesManager().getProfile()

    // Whether e-mail attributes show their category alone, without the type name.
    fun isEmailTypeHidden(): Boolean = false

    /** The key store type the cipher keys are kept in. */
    fun getAndroidKeyStore(): String = "AndroidKeyStore"

    fun isActivityVisible(activity: Activity): Boolean = resumedActivity === activity

    /** The authority of DCDirectoryProvider, as declared in the manifest and res/xml/syncadapter.xml. */
    fun getProviderAuthority(): String = "com.seltetor.cheetahdirectoryandroidlib.directory"

    /** The marker a user may type before an e-mail address at registration; it is not sent. */
    fun getKeyPrefix(): String = "##KEY"

    /** Typed after the address at sign-up, it asks for the DC environment (as "##DC" does). */
    fun getDcTag(): String = "##DC"

    /** What the sign-up screen takes as a phone number and as an e-mail address. */
    fun getPhonePattern(): Pattern = Patterns.PHONE

    fun getEmailPattern(): Pattern = Patterns.EMAIL_ADDRESS
    /** The action of the local broadcasts the services send their results with. */
    fun getBroadcastAction(): String = "$packageName.SERVICE_RESULT"

    /** The actions of the broadcasts the screens refresh, reload or reset on. */
    fun getSyncAction(): String = "$packageName.SYNC"

    fun getRefreshAction(): String = "$packageName.REFRESH"

    fun getReloadAction(): String = "$packageName.RELOAD"

    fun getResetAction(): String = "$packageName.RESET"

    /**
     * The actions of the broadcasts SyncHelper sends while a sync adapter run goes on: the ones the
     * screens listen for (start: sync, a step: reload with its sync_step_name, finished: refresh,
     * an error: reset with its error_code).
     */
    fun getSyncStartAction(): String = getSyncAction()

    fun getSyncStepAction(): String = getReloadAction()

    fun getSyncFinishedAction(): String = getRefreshAction()

    fun getSyncErrorAction(): String = getResetAction()

    /** The content authority the app's sync adapter syncs (res/xml/syncadapter.xml). */
    fun getUserKey(): String = getProviderAuthority()

    /** This device's push notification token. */
    fun getFirebaseToken(): Task<String> = FirebaseMessaging.getInstance().token

    /** The network is back: the screens that are showing refresh their data. */
    fun reconnect() {
        sendBroadcast(Intent(getRefreshAction()).setPackage(packageName))
    }

    /** The application's name as the user sees it. */
    val appName: String
        get() = getString(R.string.app_name)

    /** How long the home page data stays fresh before it is downloaded again: 5 minutes, in ms. */
    fun getRefreshInterval(): Long = 5 * 60 * 1000L

    /** The kind of device the app runs on, for the sign-in log. */
    fun getAppType(): String = if (isTablet()) "tablet" else "phone"

    /** The colour of the toolbars: the theme's primary colour. */
    fun toolbarColor(): Int = primaryColor().data

    /** The colour resource of the theme's primary colour. */
    fun getThemeColorRes(): Int = primaryColor().resourceId

    // resolved on the app's theme: the Application context's own theme is the platform default
    private fun primaryColor(): TypedValue {
        val value = TypedValue()
        android.view.ContextThemeWrapper(this, getAppThemeResId()).theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true)
        return value
    }

    /** WorkManager (the reminders' MyWorker) starts on first use, with the default configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    companion object {
        // Java reads the field (DCApplication.instance) or getInstance(); Kotlin calls instance().
        @get:JvmName("instanceProperty")
        lateinit var instance: DCApplication

        @JvmStatic
        fun instance(): DCApplication = instance

        @JvmStatic
        fun getInstance(): DCApplication = instance

        @JvmStatic
        fun getAppContext(): Context = instance.applicationContext

        @JvmStatic
        fun C(): Application = instance

        /** Tints an icon with a colour resource. */
        @JvmStatic
        fun colorFilter(colorRes: Int): ColorFilter =
            PorterDuffColorFilter(ContextCompat.getColor(instance, colorRes), PorterDuff.Mode.SRC_IN)

        /** Lower-cases the attribute categories the contact page compares. */
        @JvmField
        val locale: java.util.Locale = java.util.Locale.ROOT

        /** The signed-in user's session, kept in the preferences. */
        @JvmStatic
        fun getSession(): PreferencesManager = PreferencesManager()

        /** The colour of a resource id read from the theme. */
        @JvmStatic
        fun resolveColor(colorRes: Int): Int = ContextCompat.getColor(instance, colorRes)

        /** The dialogs the sign-up steps show. */
        @JvmStatic
        fun getDialogFactory(): DialogFactory = DialogFactory()

        /** The app's build-time switches (res/values/config.xml). */
        @JvmField
        val settings = Settings()
    }

    class Settings {
        /** Whether people who are not in the directory are offered the Get Started page. */
        fun isSelfRegistrationAllowed(): Boolean = instance.resources.getBoolean(R.bool.self_registration_allowed)
    }
}
