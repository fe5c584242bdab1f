/*
 * Facade: kotlinx.serialization.json.l_2 is kotlinx.serialization.json.JsonElementSerializer's descriptor
 * block; a(builder) adds JsonElement's sealed elements (JsonPrimitive, JsonNull, JsonLiteral, JsonObject,
 * JsonArray). The library keeps that block private, so their names and descriptors are read from the
 * library's own JsonElement descriptor.
 */
@file:Suppress("ClassName")

package kotlinx.serialization.json

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

object l_2 {
    @JvmStatic
    fun a(builder: ClassSerialDescriptorBuilder) {
        val descriptor = JsonElement.serializer().descriptor
        for (i in 0 until descriptor.elementsCount) {
            builder.element(descriptor.getElementName(i), descriptor.getElementDescriptor(i))
        }
    }
}
