/*
 * Parses JSON text into a tree of JsonElement values with a hand-written tokenizer. TokenReader
 * owns the only cursor, pos, and every reading method advances it, so calls must follow the order
 * of the text: token peeks past whitespace, then consume or a read method moves on. Nested values
 * go through elementReader, a DeepRecursiveFunction built once per decoder around
 * readElementLambda, which readDeep and readArray call for each member. Errors surface as
 * SerializationException naming the cursor position.
 */
package json.tree

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonUnquotedLiteral

/**
 * Reads JSON text into JsonElements, one element per call of readElementLambda on a deep
 * recursive function.
 */
class JsonStreamDecoder(text: String) {
    /**
     * Public, so code handed the decoder reads through the same cursor.
     */
    val reader = TokenReader(text)

    private val elementReader = DeepRecursiveFunction<Unit, JsonElement> { readElementLambda(this@JsonStreamDecoder) }

    /**
     * A quoted string, or an unquoted literal: a number, true, false or null.
     */
    @OptIn(ExperimentalSerializationApi::class)
    fun readPrimitive(isString: Boolean): JsonElement {
        if (isString) return JsonPrimitive(reader.readString())
        val literal = reader.readLiteral()
        // Only the exact text null becomes JsonNull; any other literal, such as true, 12 or 1.50,
        // keeps its raw text unparsed.
        return if (literal == "null") JsonNull else JsonUnquotedLiteral(literal)
    }

    /**
     * Reads an object. The scope's own suspending calls are out of reach from here, so each value
     * is read by a deep recursive function of its own.
     */
    fun readDeep(scope: DeepRecursiveScope<Unit, JsonElement>): JsonElement {
        reader.consume(TokenReader.BEGIN_OBJ)
        val content = LinkedHashMap<String, JsonElement>()
        // An empty object returns at once, before the loop that insists on a quoted key.
        if (reader.token() == TokenReader.END_OBJ) {
            reader.consume(TokenReader.END_OBJ)
            return JsonObject(content)
        }
        while (true) {
            // Requiring a quoted key here also rejects a trailing comma, as in {"a":1,}.
            if (reader.token() != TokenReader.STRING) reader.fail("Expected a quoted key")
            val key = reader.readString()
            reader.consume(TokenReader.COLON)
            // A repeated key overwrites the earlier value but keeps its first position, since
            // LinkedHashMap keeps the order of first insertion.
            content[key] = elementReader(Unit)
            when (reader.token()) {
                TokenReader.COMMA -> reader.consume(TokenReader.COMMA)
                TokenReader.END_OBJ -> {
                    reader.consume(TokenReader.END_OBJ)
                    return JsonObject(content)
                }
                else -> reader.fail("Expected ',' or '}'")
            }
        }
    }

    fun readArray(): JsonElement {
        reader.consume(TokenReader.BEGIN_LIST)
        val content = ArrayList<JsonElement>()
        if (reader.token() == TokenReader.END_LIST) {
            reader.consume(TokenReader.END_LIST)
            return JsonArray(content)
        }
        while (true) {
            // Elements keep their text order, and after each one only ',' or ']' may follow.
            content.add(elementReader(Unit))
            when (reader.token()) {
                TokenReader.COMMA -> reader.consume(TokenReader.COMMA)
                TokenReader.END_LIST -> {
                    reader.consume(TokenReader.END_LIST)
                    return JsonArray(content)
                }
                else -> reader.fail("Expected ',' or ']'")
            }
        }
    }

    /**
     * Splits JSON text into tokens; [token] looks at the next one without taking it.
     */
    class TokenReader(private val text: String) {
        private var pos = 0

        /**
         * Skipping whitespace moves pos, but the classified character stays for consume or a read
         * method. Anything other than the seven structural characters, such as digits, letters or
         * '-', is OTHER, and the end of the text is EOF.
         */
        fun token(): Byte {
            skipWhitespace()
            if (pos >= text.length) return EOF
            return when (text[pos]) {
                '"' -> STRING
                ',' -> COMMA
                ':' -> COLON
                '{' -> BEGIN_OBJ
                '}' -> END_OBJ
                '[' -> BEGIN_LIST
                ']' -> END_LIST
                else -> OTHER
            }
        }

        /**
         * Returns Nothing, so it can stand on the right of ?: or end a when branch.
         */
        fun fail(message: String): Nothing = throw SerializationException("$message at position $pos")

        fun consume(expected: Byte) {
            if (token() != expected) fail("Unexpected token")
            // Moves past exactly one character, which is all a structural token or an opening
            // quote takes.
            pos++
        }

        fun readString(): String {
            // Leaves pos after the closing quote; the result is built from the characters in
            // between.
            consume(STRING)
            val result = StringBuilder()
            while (true) {
                if (pos >= text.length) fail("Unterminated string")
                val c = text[pos++]
                when (c) {
                    '"' -> return result.toString()
                    '\\' -> {
                        if (pos >= text.length) fail("Unterminated escape")
                        when (val e = text[pos++]) {
                            '"', '\\', '/' -> result.append(e)
                            'b' -> result.append('\b')
                            'f' -> result.append('\u000C')
                            'n' -> result.append('\n')
                            'r' -> result.append('\r')
                            't' -> result.append('\t')
                            'u' -> {
                                if (pos + 4 > text.length) fail("Unterminated escape")
                                // Exactly four characters are parsed in base 16: 0041 gives 65,
                                // appended as 'A'. Each escape yields one UTF-16 char, so a
                                // surrogate pair takes two escapes.
                                val code = text.substring(pos, pos + 4).toIntOrNull(16) ?: fail("Invalid escape")
                                result.append(code.toChar())
                                pos += 4
                            }
                            else -> fail("Invalid escape")
                        }
                    }
                    else -> result.append(c)
                }
            }
        }

        fun readLiteral(): String {
            if (token() != OTHER) fail("Expected a literal")
            val start = pos
            // Stops at whitespace, a structural character, a quote or the end of the text, so in
            // true,] the literal is true.
            while (pos < text.length && text[pos] !in " \t\n\r,:{}[]\"") pos++
            return text.substring(start, pos)
        }

        private fun skipWhitespace() {
            // Only the four JSON whitespace characters are skipped.
            while (pos < text.length && text[pos] in " \t\n\r") pos++
        }

        companion object {
            /**
             * These kinds are only compared with one another, so only their distinctness matters.
             */
            const val OTHER: Byte = 0
            const val STRING: Byte = 1
            const val COMMA: Byte = 4
            const val COLON: Byte = 5
            const val BEGIN_OBJ: Byte = 6
            const val END_OBJ: Byte = 7
            const val BEGIN_LIST: Byte = 8
            const val END_LIST: Byte = 9
            const val EOF: Byte = 10
        }
    }
}
