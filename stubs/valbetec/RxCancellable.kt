// Stands for kotlinx-coroutines-rx2's RxCancellable and handleUndeliverableException, which RxFlowKt
// (a copy of that library's Flow-to-Observable code) calls: they are internal there, so no code
// outside that library can call the real ones.
package valbetec

import io.reactivex.functions.Cancellable
import io.reactivex.plugins.RxJavaPlugins
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlin.coroutines.CoroutineContext

/** Disposing the Rx side cancels the coroutine that feeds it. */
internal class JobCancellable(private val job: Job) : Cancellable {
    override fun cancel() {
        job.cancel()
    }
}

/**
 * An error that the Rx side can no longer take goes to RxJavaPlugins; if the plugin handler itself
 * throws, the coroutine's exception handling gets it.
 */
@OptIn(InternalCoroutinesApi::class)
internal fun handleUndeliverableException(cause: Throwable, context: CoroutineContext) {
    try {
        RxJavaPlugins.onError(cause)
    } catch (e: Throwable) {
        cause.addSuppressed(e)
        handleCoroutineException(context, cause)
    }
}
