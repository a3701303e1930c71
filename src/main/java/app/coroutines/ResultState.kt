package app.coroutines

/**
 * Completed state of a cancellable continuation: its result together with the
 * cancellation handlers and the cause it was cancelled with, if any.
 */
internal data class ResultState(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: CancelHandler? = null,
    @JvmField val onCancellation: ((Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /**
     * A continuation counts as cancelled exactly when a cause was recorded.
     */
    val isCancelled: Boolean get() = cancelCause != null

    /**
     * Runs the cancel handler first, then onCancellation, both with the same cause; a null handler
     * is skipped.
     */
    fun invokeHandlers(cancelExecutor: CancelExecutor, cause: Throwable) {
        cancelHandler?.let { cancelExecutor.invokeCancelHandler(it, cause) }
        onCancellation?.let { cancelExecutor.invokeOnCancellation(it, cause) }
    }

    override fun toString(): String =
        "CompletedContinuation(result=$result, cancelHandler=$cancelHandler, onCancellation=$onCancellation" +
            ", idempotentResume=$idempotentResume, cancelCause=$cancelCause)"
}
