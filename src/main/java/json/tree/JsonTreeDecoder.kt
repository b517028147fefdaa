/*
 * Decodes a JsonObject as a map, handing out key and value element indices alternately and reading
 * keys and values from the object.
 */
package json.tree

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class JsonTreeDecoder(json: Json, private val jsonObject: JsonObject) :
    ScreenHost(json, jsonObject) {
    private val keys = jsonObject.keys.toList()
    private val size: Int = keys.size * 2
    private var index = -1

    /*
     * Every key takes two element indices: the even one decodes the key
     * itself, the odd one that follows decodes its value.
     */
    override fun decodeElementIndex(descriptor: SerialDescriptor): Int {
        // With keys a and b, size is 4, so calls return 0, 1, 2, 3, then DECODE_DONE; the body
        // returns on its first pass, so the loop acts as one check.
        while (index < size - 1) {
            index++
            return index
        }
        return CompositeDecoder.DECODE_DONE
    }

    override fun elementName(descriptor: SerialDescriptor, index: Int): String {
        return keys[index / 2]
    }

    /**
     * An even index yields the tag itself as a string primitive; an odd one looks up the value
     * under that tag, and getValue throws if it is absent.
     */
    override fun currentElement(tag: String): JsonElement = if (index % 2 == 0) {
        JsonPrimitive(tag)
    } else {
        jsonObject.getValue(tag)
    }

    override fun getJsonObject(): JsonObject = jsonObject

    override fun currentObject(): JsonElement = jsonObject

    override fun endStructure(descriptor: SerialDescriptor) {}
}
