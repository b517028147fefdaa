/*
 * Finds the segment holding a byte by binary search over cumulative ends.
 */
package io.bytes.internal

import io.bytes.SegmentedByteString
import java.util.Arrays

object SegmentLookup {
    /**
     * Returns the index of the segment holding byte [pos]: the first segment whose cumulative end
     * is past it.
     */
    fun segment(byteString: SegmentedByteString, pos: Int): Int {
        val i = Arrays.binarySearch(byteString.directory, 0, byteString.segments.size, pos + 1)
        // For ends [3, 7, 10], pos 2 searches 3 and hits index 0; pos 3 searches 4, misses, and
        // inv gives insertion point 1.
        return if (i >= 0) i else i.inv()
    }
}
