/*
 * Stand-in for kotlinx-serialization-json's internal AbstractJsonTreeEncoder as FunctionDispatch kind 15
 * uses it: a(encoder, element) is its node-consumer lambda, putElement(currentTag, element).
 */
@file:Suppress("ClassName")

package kotlinx.serialization.json.internal

import kotlinx.serialization.json.JsonElement

abstract class d_2 {
    abstract val currentTag: String

    abstract fun putElement(key: String, element: JsonElement)

    companion object {
        @JvmStatic
        fun a(encoder: d_2, element: JsonElement) {
            encoder.putElement(encoder.currentTag, element)
        }
    }
}
