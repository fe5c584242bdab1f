/*
 * Facade: A6.b_2 is kotlinx.serialization's ContextDescriptor; A6.b_2(descriptor, baseClass) is its
 * constructor, built through the module-internal descriptor.withContext(baseClass).
 */
@file:Suppress("FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package A6

import kotlin.reflect.KClass
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.withContext

fun b_2(descriptor: SerialDescriptor, baseClass: KClass<*>): SerialDescriptor = descriptor.withContext(baseClass)
