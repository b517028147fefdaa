package sets

/**
 * Set changes that return a new set and leave the given one unchanged.
 */
object SetOperations {
    /** The set with [element] added. */
    fun <T> with(set: Set<T>, element: T): Set<T> = set + element

    /** The set with [element] removed. */
    fun <T> without(set: Set<T>, element: T): Set<T> = set - element
}
