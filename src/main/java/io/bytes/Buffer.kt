/*
 * Tracks a buffer's segment list and its total byte count; ByteString.write updates both together.
 */
package io.bytes

/**
 * Bytes held as a circular list of segments; [head] is the first one, or null when empty.
 */
class Buffer {
    var head: Segment? = null

    var size: Long = 0L

    /**
     * A cursor over a buffer's segments.
     */
    class Cursor
}
