/*
 * Zero-argument function that reads three StateFlows' current values in constructor order and
 * returns the combiner's result. Nothing is cached, so each invoke recomputes it.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

class CombineLambda3(
        private val combiner: (Any?, Any?, Any?) -> Any?,
        private val firstSource: StateFlow<Any?>,
        private val secondSource: StateFlow<Any?>,
        private val thirdSource: StateFlow<Any?>
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        val value = firstSource.value
        val value1 = secondSource.value
        val value2 = thirdSource.value
        return combiner(value, value1, value2)
    }
}
