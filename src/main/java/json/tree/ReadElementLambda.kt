package json.tree

import kotlinx.serialization.json.JsonElement

/**
 * Reads one element on the deep recursive stack, chosen by the reader's next token code.
 */
suspend fun DeepRecursiveScope<Unit, JsonElement>.readElementLambda(
    decoder: JsonStreamDecoder,
): JsonElement {
    // Codes 1 and 0 both read a primitive, differing only in the flag; any unlisted code fails.
    return when (decoder.reader.token().toInt()) {
        1 -> decoder.readPrimitive(true)
        0 -> decoder.readPrimitive(false)
        6 -> decoder.readDeep(this)
        8 -> decoder.readArray()
        else -> decoder.reader.fail("Can't begin reading element, unexpected token")
    }
}
