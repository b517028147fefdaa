/*
 * Combines the given flows each time it is collected and passes the first five latest values to
 * the combiner, emitting each result downstream.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombineFlow3(
        private val flows: Array<out Flow<Any?>>,
        private val combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?
) : Flow<Any?> {
    
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // combine emits only after every flow has produced a value. The array needs at least five
        // flows or values[4] throws, and an emission from any extra flow still re-runs the
        // combiner.
        combine(*flows) { values: Array<Any?> ->
            combiner(
                    values[0],
                    values[1],
                    values[2],
                    values[3],
                    values[4]
            )
        }.collect(collector)
    }
}
