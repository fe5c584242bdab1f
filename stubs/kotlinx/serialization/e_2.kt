/*
 * Facade: kotlinx.serialization.e_2 is SealedClassSerializer's descriptor builder block (R8-merged,
 * selector 0), the same merged lambda as A6.h.
 */
@file:Suppress("FunctionName")
@file:JvmName("SealedDescriptorBlock")

package kotlinx.serialization

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

fun e_2(serializer: KSerializer<*>, selector: Int): (ClassSerialDescriptorBuilder) -> Unit =
    A6.h(selector, serializer)
