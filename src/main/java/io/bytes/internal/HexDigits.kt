/*
 * Maps a four-bit value to its hex character, for example 11 to 'b'.
 */
package io.bytes.internal

object HexDigits {
    /**
     * The sixteen lowercase hex digits, indexed by nibble value.
     */
    val HEX_DIGITS: CharArray =
        charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')
}
