/*
 * Suspends a coroutine until an RxJava 2 Single emits or a Completable finishes, then resumes with
 * the value, with Unit or with the error. Each bridge subscribes inside
 * suspendCancellableCoroutine and hands its Disposable to disposeOnCancel, so cancelling the
 * coroutine disposes the Rx subscription.
 */
package valbetec

import io.reactivex.CompletableObserver
import io.reactivex.CompletableSource
import io.reactivex.SingleObserver
import io.reactivex.SingleSource
import io.reactivex.disposables.Disposable
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun <T: Any> SingleSource<T>.await(): T {
    return suspendCancellableCoroutine<T> { cont: CancellableContinuation<T> ->
        this.subscribe(object : SingleObserver<T> {

            override fun onSubscribe(disposable: Disposable) {
                disposeOnCancel(cont, disposable)
            }

            override fun onError(e: Throwable) {
                cont.resumeWithException(e)
            }

            override fun onSuccess(value: T) {
                cont.resume(value)
            }

        })
    }
}

suspend fun CompletableSource.awaitCompletable() {
    return suspendCancellableCoroutine { cont: CancellableContinuation<Unit> ->
        this.subscribe(object : CompletableObserver {

            override fun onSubscribe(disposable: Disposable) {
                disposeOnCancel(cont, disposable)
            }

            override fun onError(e: Throwable) {
                cont.resumeWithException(e)
            }

            override fun onComplete() {
                cont.resume(Unit)
            }
        })
    }
}

/**
 * Registers disposal as the continuation's cancellation handler, so it runs only when the
 * coroutine is cancelled and not after a normal resume.
 */
fun disposeOnCancel(cont: CancellableContinuation<*>, disposable: Disposable) {
    cont.invokeOnCancellation {
        disposable.dispose()
    }
}
