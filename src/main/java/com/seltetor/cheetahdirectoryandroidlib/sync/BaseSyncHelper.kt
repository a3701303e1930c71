/*
 * Holds the shared state for sync helpers: context, account name, last sync time and a
 * PreferencesManager. A companion supplies the user key from the application singleton, a log tag
 * and a fixed sync interval. incrementIoErrors counts an I/O failure in a SyncResult.
 */
package com.seltetor.cheetahdirectoryandroidlib.sync

import android.content.Context
import android.content.SyncResult
import app.helper.LogTags as LogHelper
import app.prefs.PreferencesManager
import app.util.TimeConstants
import com.seltetor.cheetahdirectoryandroidlib.DCApplication

abstract class BaseSyncHelper (mContext: Context) {
    protected var context: Context = mContext
    protected var accountName: String? = null
    protected var lastSyncTime: Long? = null
    @JvmField
    protected var preferences: PreferencesManager = PreferencesManager()



    companion object Companion {
        // Reads the key from the application singleton on every call; no value is cached.
        @JvmStatic
        fun getUserKey() : String{
            return DCApplication.getInstance().getUserKey()
        }

        // The tag is built from SyncHelper's class, not from BaseSyncHelper.
        @JvmField
        protected val TAG = LogHelper.tagFor(
            SyncHelper::class.java
        )

        /** Gets the sync interval; it is a fixed value and the context is not used.  */
        @JvmStatic
        fun getSyncInterval(context: Context?): Long{
            return TimeConstants.twelveHoursMillis
        }
    }


    /**
     * Skips the increment when the result or its stats is null.
     */
    protected fun incrementIoErrors(result: SyncResult?) {
        if (result != null && result.stats != null) {
            ++result.stats.numIoExceptions
        }
    }
}
