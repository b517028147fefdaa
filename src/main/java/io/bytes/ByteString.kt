/*
 * Wraps one byte array as an immutable value: readers get copies or derived strings. Equality and
 * prefix tests funnel into rangeEquals, which subclasses may override. write links the array into
 * a Buffer without copying it, and hashCode is computed lazily into hash.
 */
package io.bytes

import java.security.MessageDigest
import java.util.Base64

/**
 * An immutable string of bytes, held in one array.
 */
open class ByteString(val data: ByteArray) {
    /**
     * Cached [hashCode]; 0 means not computed yet.
     */
    @Transient
    internal var hash: Int = 0

    open val size: Int
        get() = data.size

    open fun utf8(): String = String(data, Charsets.UTF_8)

    /**
     * Returns a copy, so callers cannot change data through it.
     */
    open fun toByteArray(): ByteArray = data.copyOf()

    open fun getByte(pos: Int): Byte = data[pos]

    /**
     * Returns true if [byteCount] bytes of this string starting at [offset] equal those of
     * [other] starting at [otherOffset]; out-of-range requests return false.
     */
    open fun rangeEquals(offset: Int, other: ByteArray, otherOffset: Int, byteCount: Int): Boolean {
        // The subtraction form keeps the bounds test from overflowing; for example, size 5, offset
        // 3 and byteCount 3 fail because 3 > 5 - 3.
        return offset >= 0 && offset <= data.size - byteCount
                && otherOffset >= 0 && otherOffset <= other.size - byteCount
                && ByteStringUtil.rangeEquals(data, offset, other, otherOffset, byteCount)
    }

    /**
     * Returns true if this string begins with the first [byteCount] bytes of [prefix].
     */
    open fun startsWith(prefix: ByteString, byteCount: Int): Boolean {
        if (size - byteCount < 0) return false
        // The length check runs on the receiver; prefix.rangeEquals then also returns false when
        // prefix has fewer than byteCount bytes.
        return prefix.rangeEquals(0, data, 0, byteCount)
    }

    /**
     * Returns this string with A to Z turned into a to z; other bytes stay as they are.
     */
    open fun toAsciiLowercase(): ByteString {
        var i = 0
        // Scans without allocating and returns this when no A to Z byte occurs. At the first such
        // byte, for example index 2 of abC, it copies the array once and lowercases the rest
        // inside the copy.
        while (i < data.size) {
            val c = data[i]
            if (c < 'A'.code.toByte() || c > 'Z'.code.toByte()) {
                i++
                continue
            }
            val lowercase = data.copyOf()
            // 'A' - 'a' is -32, so subtracting it adds 32: 'C' (67) becomes 'c' (99).
            lowercase[i++] = (c - ('A' - 'a')).toByte()
            while (i < lowercase.size) {
                val d = lowercase[i]
                if (d >= 'A'.code.toByte() && d <= 'Z'.code.toByte()) {
                    lowercase[i] = (d - ('A' - 'a')).toByte()
                }
                i++
            }
            return ByteString(lowercase)
        }
        return this
    }

    open fun base64(): String = Base64.getEncoder().encodeToString(data)

    open fun digest(algorithm: String): ByteString =
        ByteString(MessageDigest.getInstance(algorithm).digest(data))

    /**
     * Appends the first [offset] bytes of this string to [buffer], sharing the array.
     */
    open fun write(buffer: Buffer, offset: Int) {
        // shared is true because the segment points at this string's own array, which must stay
        // unchanged.
        val segment = Segment(data, 0, offset, true)
        if (buffer.head == null) {
            // A lone segment links to itself, forming a one-element circular list.
            segment.prev = segment
            segment.next = segment
            buffer.head = segment
        } else {
            // head.prev is the tail, so the new segment goes at the end.
            buffer.head!!.prev!!.append(segment)
        }
        buffer.size += offset.toLong()
    }

    override fun equals(other: Any?): Boolean {
        return other === this || other is ByteString
                && other.size == data.size
                && other.rangeEquals(0, data, 0, data.size)
    }

    /**
     * A content hash of exactly 0 cannot be told apart from not computed, so such arrays are
     * rehashed on every call.
     */
    override fun hashCode(): Int = hash.takeUnless { it == 0 }
        ?: data.contentHashCode().also {
            hash = it
        }

    override fun toString(): String = if (data.isEmpty()) {
        "[size=0]"
    } else {
        "[hex=" + data.joinToString("") { with(ByteStringUtil) { it.toHex() } } + "]"
    }

    companion object {
        @JvmField
        val EMPTY = ByteString(ByteArray(0))
    }
}
