/*
 * One node of a buffer's circular doubly linked list, exposing the window pos to limit of its
 * array.
 */
package io.bytes

/**
 * A slice of a byte array, from [pos] up to [limit], linked into a buffer's circular list.
 * A [shared] segment's array is also used elsewhere, so it must not be written to.
 */
class Segment(
    val data: ByteArray,
    var pos: Int,
    var limit: Int,
    var shared: Boolean
) {
    var next: Segment? = null

    var prev: Segment? = null

    /**
     * Links [segment] in right after this one and returns it.
     */
    fun append(segment: Segment): Segment {
        segment.prev = this
        segment.next = next
        // next must be non-null, so this segment must already be in a list.
        next!!.prev = segment
        next = segment
        return segment
    }
}
