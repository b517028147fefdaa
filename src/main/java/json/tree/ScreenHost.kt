/*
 * Decodes one JsonObject into a serializable class through the library's tagged decoder. Each tag
 * is a property's serial name, and the decodeTagged methods read that property's element.
 * decodeElementIndex walks the descriptor once, so an instance decodes its object a single time.
 * Values needing their own serializer are passed to json as separate decodes of the current
 * element.
 */
package json.tree

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.internal.NamedValueDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.double
import kotlinx.serialization.json.float
import kotlinx.serialization.json.int
import kotlinx.serialization.json.long
import kotlinx.serialization.modules.SerializersModule

/**
 * Decodes a class from a JsonObject, one element per property the object holds. Nested values
 * are handed to [json].
 */
@OptIn(InternalSerializationApi::class)
internal open class ScreenHost(final override val json: Json, private val value: JsonObject) :
    NamedValueDecoder(), JsonDecoder {
    /**
     * The next descriptor index to test; it is never reset, so a second pass over the same
     * instance finds nothing.
     */
    private var position = 0

    override val serializersModule: SerializersModule
        get() = json.serializersModule

    /**
     * Properties missing from the object are skipped, so they keep their defaults.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        while (position < descriptor.elementsCount) {
            // For properties a, b and c with object {a, c}, the calls return 0, then 2 after
            // skipping b, then DECODE_DONE.
            val name = elementName(descriptor, position++)
            if (name in value) return position - 1
        }
        return CompositeDecoder.DECODE_DONE
    }

    /**
     * getValue throws for an absent tag, so only names that decodeElementIndex confirmed present
     * should reach it.
     */
    open fun currentElement(tag: String): JsonElement = value.getValue(tag)

    open fun getJsonObject(): JsonObject = value

    /**
     * The element of the current property, or the whole object outside any property.
     */
    open fun currentObject(): JsonElement = currentTagOrNull?.let { currentElement(it) } ?: getJsonObject()

    override fun decodeJsonElement(): JsonElement = currentObject()

    /**
     * Returns this instead of a new decoder, so the properties are read from value with the shared
     * position.
     */
    override fun beginStructure(descriptor: SerialDescriptor): CompositeDecoder = this

    override fun endStructure(descriptor: SerialDescriptor) {}

    /**
     * Outside any property, currentObject is the whole object, so this call decodes all of it with
     * json rather than with this decoder.
     */
    override fun <T> decodeSerializableValue(deserializer: DeserializationStrategy<T>, previousValue: T?): T =
        json.decodeFromJsonElement(deserializer, currentObject())

    /**
     * An object or array where a primitive is expected throws SerializationException naming the
     * tag.
     */
    private fun primitive(tag: String): JsonPrimitive = currentElement(tag) as? JsonPrimitive
        ?: throw SerializationException("Expected a JSON primitive at '$tag'")

    /**
     * Only a JsonNull element reads as null; the quoted text "null" is a string.
     */
    override fun decodeTaggedNotNullMark(tag: String): Boolean = currentElement(tag) !== JsonNull

    override fun decodeTaggedNull(tag: String): Nothing? = null

    override fun decodeTaggedBoolean(tag: String): Boolean = primitive(tag).boolean

    /**
     * Narrowed after reading an Int, so 300 becomes 44 as a Byte.
     */
    override fun decodeTaggedByte(tag: String): Byte = primitive(tag).int.toByte()

    override fun decodeTaggedShort(tag: String): Short = primitive(tag).int.toShort()

    /**
     * The number and boolean readers parse content, so a quoted "5" still decodes as 5.
     */
    override fun decodeTaggedInt(tag: String): Int = primitive(tag).int

    override fun decodeTaggedLong(tag: String): Long = primitive(tag).long

    override fun decodeTaggedFloat(tag: String): Float = primitive(tag).float

    override fun decodeTaggedDouble(tag: String): Double = primitive(tag).double

    /**
     * single throws unless the content is exactly one character.
     */
    override fun decodeTaggedChar(tag: String): Char = primitive(tag).content.single()

    override fun decodeTaggedString(tag: String): String = primitive(tag).content

    /**
     * An unknown name gives the descriptor's unknown-name index rather than throwing here.
     */
    override fun decodeTaggedEnum(tag: String, enumDescriptor: SerialDescriptor): Int =
        enumDescriptor.getElementIndex(primitive(tag).content)
}
