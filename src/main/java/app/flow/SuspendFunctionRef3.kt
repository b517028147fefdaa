package app.flow

/**
 * Exposes a three-argument function as a suspend function. invoke forwards the arguments in order
 * and never suspends.
 */
class SuspendFunctionRef3(private val target: Function3<Any?, Any?, Any?, Any?>) : suspend (Any?, Any?, Any?) -> Any? {
    
    override suspend operator fun invoke(
            a: Any?,
            b: Any?,
            c: Any?
    ): Any? = target.invoke(a, b, c)
}
