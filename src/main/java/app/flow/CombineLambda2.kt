/*
 * Zero-argument function that reads the current values of two StateFlows and returns the
 * combiner's result, recomputed on every call.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

class CombineLambda2(
        private val combiner: (Any?, Any?) -> Any?,
        private val firstSource: StateFlow<Any?>,
        private val secondSource: StateFlow<Any?>
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        val value = firstSource.value
        val value1 = secondSource.value
        return combiner(value, value1)
    }
}
