/*
 * take keeps the first maxLength characters; a negative maxLength throws.
 */
package text

/**
 * Cuts typed text down to a field's maximum length; shorter text comes back unchanged.
 */
object TextTruncator {
    fun truncate(maxLength: Int, text: String): String = text.take(maxLength)
}
