package com.seltetor.cheetahdirectoryandroidlib

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import app.crypto.CipherStore

/**
 * The application object named in the manifest. It holds the process-wide singletons and knows
 * which activity is in the foreground.
 */
class DCApplication : Application() {

    private val cipherStore: CipherStore by lazy { CipherStore() }

    private var resumedActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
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

    /** The key store type the cipher keys are kept in. */
    fun getAndroidKeyStore(): String = "AndroidKeyStore"

    fun isActivityVisible(activity: Activity): Boolean = resumedActivity === activity

    /** The authority of DCDirectoryProvider, as declared in the manifest and res/xml/syncadapter.xml. */
    fun getProviderAuthority(): String = "com.seltetor.cheetahdirectoryandroidlib.directory"

    /** The marker a user may type before an e-mail address at registration; it is not sent. */
    fun getKeyPrefix(): String = "##KEY"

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
    }
}
