package com.seltetor.cheetahdirectoryandroidlib.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.helper.NetworkUtils
import java.lang.ref.WeakReference

/**
 * The listener is held weakly; once it is collected, notifications are silently dropped.
 */
class ConnectionChangeBroadCastReceiver(listener: NetworkStateListener?) : BroadcastReceiver() {

    // the reference to a listener
    private var listenerRef: WeakReference<NetworkStateListener>? = if(listener != null) WeakReference<NetworkStateListener>(listener) else null

    /**
     * To be notified of network connected/disconnected state
     */
    interface NetworkStateListener {
        fun onNetworkStateChanged(connected: Boolean)
    }

    companion object {
        /**
         * Shared by all instances, and each new receiver resets it to the current state.
         */
        private var wasConnected = false
    }

    // get initial status
    init {
        wasConnected = NetworkUtils.isConnected()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // Check to see if we really have a connection change.
        // Ignored if connectivity status has not changed.
        val nowConnected = NetworkUtils.isConnected()
        // Only real transitions notify. The stored state updates even when no listener is left.
        if(nowConnected != wasConnected){
            wasConnected = nowConnected
            listenerRef?.run {
                get()?.onNetworkStateChanged(wasConnected)
            }
        }
    }
}
