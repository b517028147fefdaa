/*
 * Zero-argument function that reads the current values of six StateFlows and passes them to a
 * CombineFunction6. It returns that result and recomputes it on every invoke.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

class CombineLambda6(
        private val combiner: CombineFunction6,
        private val firstSource: StateFlow<Any?>,
        private val secondSource: StateFlow<Any?>,
        private val thirdSource: StateFlow<Any?>,
        private val fourthSource: StateFlow<Any?>,
        private val fifthSource: StateFlow<Any?>,
        private val sixthSource: StateFlow<Any?>
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        val value = firstSource.value
        val value1 = secondSource.value
        val value2 = thirdSource.value
        val value3 = fourthSource.value
        val value4 = fifthSource.value
        val value5 = sixthSource.value
        // The combiner gets the six values in constructor order, first source first.
        return combiner(value, value1, value2, value3, value4, value5)
    }
}
