/*
 * Facade: JsonObject.a(entry), the minified name of JsonObject.toString's entry lambda: the key quoted as
 * a JSON string, ':', then the value's JSON text. The library's quoting is reached through JsonPrimitive.
 */
package kotlinx.serialization.json

fun JsonObject.Companion.a(entry: Map.Entry<*, *>): CharSequence = buildString {
    append(JsonPrimitive(entry.key as String).toString())
    append(':')
    append(entry.value)
}
