package app.flow

import kotlinx.coroutines.flow.StateFlow

/**
 * On each invoke, applies function to source's current value, so no result is kept between calls.
 */
class ValueLambda(
        private val function: (Any?) -> Any?,
        private val source: StateFlow<Any?>
) : Function0<Any?> {
    
    override fun invoke(): Any? {
        val value = source.value
        return function(value)
    }
}
