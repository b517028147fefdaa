package io.bytes

import io.bytes.internal.HexDigits

/**
 * Byte array helpers and constants.
 */
internal object ByteStringUtil {
    init {
        // Creates a default cursor instance; the result is not kept.
        Buffer.Cursor()
    }

    const val SENTINEL = -1234567890

    /**
     * Returns true if [byteCount] bytes of [a] starting at [aOffset]
     * equal those of [b] starting at [bOffset].
     */
    fun rangeEquals(
        a: ByteArray, aOffset: Int,
        b: ByteArray, bOffset: Int, byteCount: Int
    ): Boolean {
        for (i in 0 until byteCount) {
            if (a[i + aOffset] != b[i + bOffset]) return false
        }
        return true
    }

    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        // Because infix or binds tighter than <, (offset or byteCount) is negative when either
        // value is. Comparing size - offset avoids overflow in offset + byteCount.
        if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException(
                "size=" + size + " offset=" + offset + " byteCount=" + byteCount
            )
        }
    }

    /**
     * The upper nibble indexes HEX_DIGITS first and the lower nibble second. For example, 0x3C
     * uses indices 3 and 12.
     */
    fun Byte.toHex() = String(HexDigits.HEX_DIGITS.let { charArrayOf(it.get(this.toInt() shr 4 and 0xf), it.get(this.toInt() and 0xf)) })
}
