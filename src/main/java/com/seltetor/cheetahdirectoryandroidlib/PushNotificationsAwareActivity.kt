/*
 * Adds push-notification handling to the navigation activity base. EventBus deep-link events open
 * the fragment named by the event, and a local receiver listens for TOKEN_REFRESHED broadcasts.
 * The receiver is built and registered in onCreate, registered again in onResume and unregistered
 * in onPause, with receiverRegistered guarding against double registration. EventBus registration
 * follows onStart and onStop.
 */
package com.seltetor.cheetahdirectoryandroidlib

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.seltetor.cheetahdirectoryandroidlib.dbarch.utils.DeepLinkNotification
import com.orhanobut.logger.Logger
import app.helper.CrashReporter
import app.helper.DeviceInfo
import state.FragmentState
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import state.NavActivityState
import app.task.SubscribeNotificationChannelsCallable

/**
 * Activity that listens for token refresh broadcasts and deep link notifications.
 */
abstract class PushNotificationsAwareActivity<AT : NavActivityState, FT : FragmentState> : BaseNavActivity<AT, FT>() {

    /**
     * Runs on the main thread; nothing happens when menuController is null or no fragment matches
     * event.feature, which also serves as the tag.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: DeepLinkNotification) {
        Logger.d("" + event)
        menuController?.run {
            findFragmentByName(event.feature)?.let {
                showFragment(it, "" + event.feature)
            }
        }
    }

    /**
     * Assigned in onCreate before the first registration, which it must precede.
     */
    private lateinit var mRegistrationBroadcastReceiver: BroadcastReceiver
    /**
     * Reset only after unregistering succeeds; on failure it stays true.
     */
    private var receiverRegistered = false

    override fun onDataReady(intent: Intent?) {
        // Notification channels are subscribed only while the activity is visible.
        if (DeviceInfo.instance.isActivityVisible(this)) {
            addObserver(SubscribeNotificationChannelsCallable())
        }
    }

    private fun registerTokenReceiver() {
        if (!receiverRegistered) {
            LocalBroadcastManager.getInstance(this).registerReceiver(mRegistrationBroadcastReceiver, IntentFilter(TOKEN_REFRESHED))
            receiverRegistered = true
        }
    }

    private fun unregisterTokenReceiver() {
        try {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mRegistrationBroadcastReceiver)
            receiverRegistered = false
        } catch (e: Exception) {
            CrashReporter.recordException2(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        mRegistrationBroadcastReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                // Its only action on a token refresh is calling getCurrentState().
                getCurrentState()
            }
        }

        registerTokenReceiver()
    }

    override fun onPause() {
        unregisterTokenReceiver()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Registration errors on resume are reported instead of thrown.
        try {
            registerTokenReceiver()
        } catch (e: Exception) {
            CrashReporter.recordException2(e)
        }
    }

    override fun onStart() {
        super.onStart()
        // EventBus needs the registered class to have an @Subscribe method, which onMessageEvent
        // supplies.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    companion object {
        private const val TOKEN_REFRESHED = "TOKEN_REFRESHED"
    }
}
