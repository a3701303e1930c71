/*
 * Reports a throwable three ways: its message to the Android log, the throwable to Logger, and the
 * throwable to CrashReporter.
 */
package app.checkin

import android.util.Log
import app.helper.CrashReporter
import com.orhanobut.logger.Logger

object ErrorLogHandler : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        Log.e("", throwable.message.toString())
        Logger.e(throwable, "")
        CrashReporter.recordException2(throwable)
    }
}
