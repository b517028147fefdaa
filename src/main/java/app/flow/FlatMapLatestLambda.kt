package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * Suspend step that takes an upstream value t and sends every item of the flow transform(t) to the
 * collector. It returns only when that inner flow completes.
 */
class FlatMapLatestLambda(private val transform: (Any?) -> Flow<Any?>) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    
    override suspend operator fun invoke(
            collector: FlowCollector<Any?>,
            t: Any?
    ) {
        collector.emitAll(transform(t))
    }
}
