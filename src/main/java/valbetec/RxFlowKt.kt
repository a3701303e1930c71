/*
 * Converts a coroutine Flow into RxJava 2 types. toFlowable wraps the Publisher from
 * kotlinx-coroutines-reactive. toObservable launches one collecting coroutine per subscriber,
 * which pushes items, completion or errors into that subscriber's emitter.
 */
package valbetec

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.reactive.asPublisher

fun <T: Any> Flow<T>.toFlowable(context: CoroutineContext = EmptyCoroutineContext): Flowable<T> {
    return Flowable.fromPublisher(this.asPublisher(context))
}

fun <T: Any> Flow<T>.toObservable(context: CoroutineContext = EmptyCoroutineContext): Observable<T> {
    return Observable.create { emitter -> collectInto(context, emitter) }
}

// Collects the flow in a global coroutine and forwards values and the terminal event to the emitter.
private fun <T: Any> Flow<T>.collectInto(context: CoroutineContext, emitter: ObservableEmitter<T>) {
    // Unconfined starts collecting on the subscribing thread. ATOMIC makes the coroutine start
    // running even if it is cancelled first, so the catch block still reaches the emitter.
    val job = GlobalScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC) {
        try {
            collect { value -> emitter.onNext(value) }
            emitter.onComplete()
        } catch (e: Throwable) {
            if (e !is CancellationException) {
                if (!emitter.tryOnError(e)) {
                    handleUndeliverableException(e, coroutineContext)
                }
            } else {
                emitter.onComplete()
            }
        }
    }
    // When the Observable is disposed, RxJava calls cancel on this JobCancellable, which wraps the
    // collecting job.
    emitter.setCancellable(JobCancellable(job))
}
