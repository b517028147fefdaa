package app.flow

/**
 * Suspend combiner that packs three values into a Triple in argument order, so (1, 2, 3) becomes
 * Triple(1, 2, 3).
 */
class TripleCombiner : suspend (Any?, Any?, Any?) -> Triple<Any?, Any?, Any?> {
    
    override suspend operator fun invoke(
            a: Any?,
            b: Any?,
            c: Any?
    ): Triple<Any?, Any?, Any?> {
        return Triple(a, b, c)
    }
}
