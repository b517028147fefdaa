package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow that applies transform to each upstream value and re-emits the result, like map. Each
 * collect starts a fresh upstream collection.
 */
class TransformFlow(
        private val upstream: Flow<Any?>,
        private val transform: (Any?) -> Any?
) : Flow<Any?> {
    
    override suspend fun collect(collector: FlowCollector<Any?>) {
        upstream.collect(object : FlowCollector<Any?> {
            override suspend fun emit(value: Any?) {
                // transform runs in the collector's coroutine. An exception from it propagates out
                // through upstream.collect.
                val transformed = transform.invoke(value)
                collector.emit(transformed)
            }
        })
    }
}
