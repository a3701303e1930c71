/*
 * Wraps a FlowCollector so each value is passed through runInContext with a fixed coroutine
 * context and thread-context state captured once at construction, not once per emission.
 */
package app.flow

import internals.ThreadContextState
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

internal class ContextPreservingCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {

    private val contextState: Any = ThreadContextState.capture(context)
    private val action: suspend (T) -> Unit = { collector.emit(it) }

    override suspend fun emit(value: T) {
        runInContext(context, value, contextState, action)
    }

}
