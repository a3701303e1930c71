/*
 * Passes the extras of each broadcast it receives to one listener, which it holds only through a
 * weak reference. If no listener was given, or it has since been garbage collected, the broadcast
 * is silently dropped.
 */
package com.seltetor.cheetahdirectoryandroidlib.broadcastreceiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.helper.LogTags
import java.lang.ref.WeakReference

class ServiceResultBroadcastReceiver(resultReceiver: ServiceResultListener?) : BroadcastReceiver() {

    // the reference to a listener
    private var receiverRef: WeakReference<ServiceResultListener>? = if(resultReceiver != null) WeakReference<ServiceResultListener>(resultReceiver) else null

    /**
     * To be notified of a service result
     */
    interface ServiceResultListener {
        fun onServiceResult(result: Bundle?)
    }

    companion object {
        private val logTag = LogTags.tagFor(ServiceResultBroadcastReceiver::class.java)
    }

    /**
     * Intent extras may be null, and they are passed on unchanged.
     */
    override fun onReceive(context: Context, intent: Intent) {
        receiverRef?.run {
            get()?.onServiceResult(intent.extras)
        }
    }
}
