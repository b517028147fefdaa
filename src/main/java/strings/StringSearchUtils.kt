package strings

/**
 * String checks used when searching and filtering by text.
 */
object StringSearchUtils {
    /** True when [text] is null, empty or only whitespace. */
    fun isBlank(text: CharSequence?): Boolean = text == null || text.isBlank()
}
