/*
 * Zero-argument function that snapshots four StateFlows and returns the combiner's result. The
 * sources are read one after another in constructor order and passed in that order, with no
 * caching between calls.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

class CombineLambda4(
        private val combiner: (Any?, Any?, Any?, Any?) -> Any?,
        private val firstSource: StateFlow<Any?>,
        private val secondSource: StateFlow<Any?>,
        private val thirdSource: StateFlow<Any?>,
        private val fourthSource: StateFlow<Any?>
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        val value = firstSource.value
        val value1 = secondSource.value
        val value2 = thirdSource.value
        val value3 = fourthSource.value
        return combiner(value, value1, value2, value3)
    }
}
