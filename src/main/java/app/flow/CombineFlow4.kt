/*
 * Combines the given flows each time it is collected and hands the first six latest values to a
 * CombineFunction6, emitting each result downstream.
 */
package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

class CombineFlow4(
        private val flows: Array<out Flow<Any?>>,
        private val combiner: CombineFunction6
) : Flow<Any?> {
    
    override suspend fun collect(collector: FlowCollector<Any?>) {
        // Nothing emits until every flow has produced a value. Fewer than six flows makes
        // values[5] throw, and emissions from any further flow still re-invoke the combiner.
        combine(*flows) { values: Array<Any?> ->
            combiner(
                    values[0],
                    values[1],
                    values[2],
                    values[3],
                    values[4],
                    values[5]
            )
        }.collect(collector)
    }
}
