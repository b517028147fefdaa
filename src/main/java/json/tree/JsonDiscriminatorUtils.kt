/*
 * Finds a descriptor's class discriminator, preferring the first JsonClassDiscriminator annotation
 * and falling back to the Json configuration's default.
 */
package json.tree

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonClassDiscriminator

internal fun SerialDescriptor.getClassDiscriminator(json: Json): String {
    for (i in annotations.indices) {
        when (val a = annotations[i]) {
            is JsonClassDiscriminator -> return a.discriminator
        }
    }

    return json.configuration.classDiscriminator
}
