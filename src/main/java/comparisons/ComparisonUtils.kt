package comparisons

/**
 * Null-safe ordering for sort comparators: null sorts before any value.
 */
object ComparisonUtils {
    fun <T : Comparable<T>> compare(first: T?, second: T?): Int = compareValues(first, second)
}
