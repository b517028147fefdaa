package app.flow

/**
 * Exposes a four-argument function as a suspend function. invoke forwards a through d unchanged
 * and returns the result without suspending.
 */
class SuspendFunctionRef4(private val target: (Any?, Any?, Any?, Any?) -> Any?) : suspend (Any?, Any?, Any?, Any?) -> Any? {
    
    override suspend operator fun invoke(
            a: Any?,
            b: Any?,
            c: Any?,
            d: Any?
    ): Any? = target.invoke(a, b, c, d)
}
