package app.flow

/**
 * Wraps a plain two-argument function as a suspend function. invoke calls it directly, without
 * suspending.
 */
class SuspendFunctionRef2(private val target: Function2<Any?, Any?, Any?>) : suspend (Any?, Any?) -> Any? {
    
    override suspend operator fun invoke(
            a: Any?,
            b: Any?
    ): Any? = target.invoke(a, b)
}
