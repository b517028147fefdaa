/*
 * Presents a byte string stored as slices of several byte arrays without joining them, reading
 * every operation through the two-half directory. Positional reads and comparisons take the
 * starting segment index from SegmentLookup.segment, then walk forward segment by segment, cutting
 * each step at a segment end. Text, lowercase and string conversions first copy all slices into
 * one array with toByteArrayInternal and then delegate to a plain ByteString. The hash code is
 * computed once and cached in hash, and write links the slices into a Buffer as Segment objects
 * built over the same arrays.
 */
package io.bytes

import io.bytes.internal.SegmentLookup
import java.security.MessageDigest

/**
 * An immutable byte string composed of segments of byte arrays.
 *
 * [directory] has two halves: the first holds the cumulative end
 * position of each segment, the second holds the start offset of
 * each segment within its byte array.
 */
class SegmentedByteString internal constructor(
    @Transient val segments: Array<ByteArray>,
    @Transient val directory: IntArray
) : ByteString(EMPTY.data) {
    /**
     * The last entry of the first directory half is the cumulative end of the final segment, so it
     * is the total length.
     */
    override val size: Int
        get() = directory.get(segments.size - 1)

    override fun utf8(): String = ByteString(toByteArrayInternal()).utf8()

    override fun toByteArray(): ByteArray = toByteArrayInternal()

    override fun getByte(pos: Int): Byte {
        // Throws ArrayIndexOutOfBoundsException for a pos outside 0 until size before any segment
        // lookup.
        ByteStringUtil.checkOffsetAndCount(directory.get(segments.size - 1).toLong(), pos.toLong(), 1)
        val segment = SegmentLookup.segment(this, pos)
        // Example: with directory [3, 8, 0, 2], pos 4 falls in segment 1, so segmentPos is 3,
        // shift is 2 and the byte read is segments[1][3].
        val segmentPos = if (segment == 0) 0 else directory[segment - 1]
        val shift = directory[segments.size + segment]

        return segments[segment][pos - segmentPos + shift]
    }

    override fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        var _otherOffset = otherOffset
        var _offset = offset
        var localByteCount = byteCount
        // Out-of-range arguments give false instead of throwing.
        if (_offset < 0 || _offset > size - localByteCount
            || _otherOffset < 0 || _otherOffset > other.size - localByteCount
        ) {
            return false
        }

        var s = SegmentLookup.segment(this, _offset)
        while (localByteCount > 0) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val start = directory[segments.size + s];
            // Each step stops at the current segment's end: with segment ends [3, 8], offset 1 and
            // byteCount 5 compare 2 bytes in segment 0 and then 3 bytes in segment 1.
            val stepSize = minOf(localByteCount, segmentSize + segmentOffset - _offset)
            if (!ByteStringUtil.rangeEquals(
                    segments[s], _offset - segmentOffset + start, other,
                    _otherOffset, stepSize
                )
            ) {
                return false
            }
            _offset += stepSize
            _otherOffset += stepSize
            localByteCount -= stepSize
            s++
        }
        return true
    }

    override fun startsWith(prefix: ByteString, byteCount: Int): Boolean {
        // Fails when this string is shorter than byteCount; the bounds of prefix are checked by
        // its own rangeEquals.
        if (size - byteCount < 0) return false
        var s = SegmentLookup.segment(this, 0)
        var localByteCount = byteCount
        var p = 0
        var _offset = 0

        while (localByteCount > 0) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val start = directory[segments.size + s]
            val stepSize = minOf(localByteCount, segmentSize + segmentOffset - _offset)
            // Roles are reversed here: prefix compares its bytes from p against the current slice
            // of segments[s], passed as the other array.
            if (!prefix.rangeEquals(
                    p,
                    segments[s],
                    _offset - segmentOffset + start,
                    stepSize
                )
            ) {
                return false
            }

            p += stepSize
            _offset += stepSize
            localByteCount -= stepSize
            s++
        }
        return true
    }

    override fun toAsciiLowercase(): ByteString =
        ByteString(toByteArrayInternal()).toAsciiLowercase()

    override fun base64(): String {
        throw NullPointerException()
    }

    override fun digest(algorithm: String): ByteString {
        val messageDigest: MessageDigest = MessageDigest.getInstance(algorithm)
        var localPos = 0
        // Feeds each slice to the digest in order, so the result matches digesting the joined
        // bytes.
        for (s in segments.indices) {

            val start = directory[segments.size + s]
            val segmentPos = directory[s]
            val segmentSize = segmentPos - localPos
            messageDigest.update(segments[s], start, segmentSize)
            localPos = segmentPos
        }
        return ByteString(messageDigest.digest())
    }

    override fun equals(other: Any?): Boolean {
        // Equal when lengths match and every byte matches, checked by startsWith over the full
        // size.
        return other === this || other is ByteString
                && other.size == size
                && startsWith(other, size)
    }

    /**
     * A cached value of 0 counts as not yet computed, so a string whose hash really is 0 is
     * recomputed on each call.
     */
    override fun hashCode() = hash.takeUnless { it == 0 }
        ?: run {
            var localResult = 1
            var localPos = 0
            for (s in segments.indices) {

                val start = directory[segments.size + s]
                val segmentPos = directory[s]
                val segmentEnd = start + (segmentPos - localPos)
                for (j in start until segmentEnd) {
                    // Folds the bytes in logical order, each step multiplying by 31 and adding the
                    // signed byte value.
                    localResult = 31 * localResult + segments[s].get(j)
                }
                localPos = segmentPos
            }
            localResult
        }.also {
            hash = it
        }

    override fun toString(): String = ByteString(toByteArrayInternal()).toString()

    /**
     * localPos holds the previous segment's cumulative end, so subtracting it from the current end
     * gives each slice length.
     */
    fun toByteArrayInternal(): ByteArray {
        val result = ByteArray(size)
        var resultPos = 0
        var localPos = 0
        for (s in segments.indices) {

            val start = directory[segments.size + s]
            val segmentPos = directory[s]
            val segmentSize = segmentPos - localPos
            segments[s].copyInto(
                result,
                resultPos,
                start,
                start + segmentSize
            )
            resultPos += segmentSize
            localPos = segmentPos
        }
        return result
    }

    /**
     * Appends the first offset bytes of this string to buffer; offset acts as a byte count, not as
     * a start position.
     */
    override fun write(buffer: Buffer, offset: Int) {
        var _offset = offset
        var localOffset = 0
        var s = SegmentLookup.segment(this, 0)

        while (localOffset < _offset) {
            val segmentOffset = if (s == 0) 0 else directory[s - 1]
            val segmentSize = directory[s] - segmentOffset
            val shift = directory[segments.size + s]

            // The step is cut at both the requested count and the segment end; with ends [3, 8]
            // and offset 5 the steps are 3 and then 2.
            val stepSize = minOf(_offset, segmentSize + segmentOffset) - localOffset
            val start = localOffset - segmentOffset + shift
            val segment = Segment(segments[s], start, start + stepSize, true)
            // An empty buffer gets the new segment as a one-element ring pointing to itself;
            // otherwise it is appended after the prev of head.
            if (buffer.head == null) {
                segment.prev = segment
                segment.next = segment
                buffer.head = segment
            } else {
                buffer.head!!.prev!!.append(segment)
            }

            localOffset += stepSize
            s++
        }
        // The buffer size is raised once, by the total byte count, after all segments are linked.
        buffer.size += _offset.toLong()
    }
}
