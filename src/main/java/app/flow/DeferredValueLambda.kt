/*
 * On each invoke, maps source's current value to another StateFlow and returns that flow's current
 * value.
 */
package app.flow

import kotlinx.coroutines.flow.StateFlow

class DeferredValueLambda(
        private val transform: (Any?) -> StateFlow<Any?>,
        private val source: StateFlow<Any?>
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        val value = source.value
        return transform(value).value
    }
}
