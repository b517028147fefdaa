/*
 * Zero-argument function that reads five StateFlows and returns the combiner's result, recomputed
 * on every invoke.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

class CombineLambda5(
        private val combiner: (Any?, Any?, Any?, Any?, Any?) -> Any?,
        private val firstSource: StateFlow<Any?>,
        private val secondSource: StateFlow<Any?>,
        private val thirdSource: StateFlow<Any?>,
        private val fifthSource: StateFlow<Any?>,
        private val fourthSource: StateFlow<Any?>
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        val value = firstSource.value
        val value1 = secondSource.value
        val value2 = thirdSource.value
        // value3 is read from fourthSource, the last constructor parameter, and value4 from
        // fifthSource, the fifth parameter. Callers must pass the sources in that order.
        val value3 = fourthSource.value
        val value4 = fifthSource.value
        return combiner(value, value1, value2, value3, value4)
    }
}
