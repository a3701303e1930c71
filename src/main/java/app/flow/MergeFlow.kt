/*
 * Merges several flows into one channel-backed flow. collectTo launches one coroutine for each
 * source in the producer scope, and all of them emit into a single shared ChannelCollector, so
 * values from different sources interleave.
 */
package app.flow

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
internal class MergeFlow<T>(private val flows: Iterable<Flow<T>>,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.BUFFERED,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND) :
ChannelFlow<T> (context, capacity, onBufferOverflow)
{

    /**
     * Returns as soon as the launches are done; the producer scope stays open until every child
     * collection finishes, and a failure in one cancels the others.
     */
    override suspend fun collectTo(scope: ProducerScope<T>) {
        val noDupCollector = ChannelCollector(scope)
        for (flow in flows) {
            scope.launch {
                flow.collect(noDupCollector)
            }
        }
    }
    /**
     * Called when operators such as buffer or flowOn fuse with this flow; it keeps the same
     * sources and applies the new settings.
     */
    override fun create(
        context: CoroutineContext,
        capacity: Int,
        onBufferOverflow: BufferOverflow
    )
            : ChannelFlow<T> = MergeFlow(this.flows, context, capacity, onBufferOverflow)
}
