package comparison

/**
 * Comparisons for sorting with a [Comparator].
 */
object ComparatorUtils {
    /**
     * Orders doubles ascending: negative when [a] is smaller, zero when equal, positive when larger.
     */
    fun compare(a: Double, b: Double): Int = a.compareTo(b)
}
