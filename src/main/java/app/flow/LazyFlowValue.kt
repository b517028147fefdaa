/*
 * StateFlow adapter whose value and replay cache come from calling initializer. Collection
 * forwards the wrapped flow with consecutive equal values removed.
 */
package app.flow

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged

@Deprecated("")
class LazyFlowValue<T : Any?>(val flow: Flow<T>, val initializer: () -> T) : StateFlow<T> {
    
    /**
     * Not cached: every read, including replayCache, runs initializer again.
     */
    override val value: T
        get() = initializer()
    
    override val replayCache: List<T>
        get() = listOf(value)
    
    @OptIn(InternalCoroutinesApi::class)
    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        // The caller's Job is taken before collecting, so the method can end by throwing its
        // cancellation exception, since StateFlow.collect never returns normally.
        val job = coroutineContext[Job.Key]
        flow.distinctUntilChanged().collect(collector)
        // Never returns normally: waits until the collecting job is no longer active
        while (job == null || job.isActive) {
        }
        throw job.getCancellationException()
    }
}
