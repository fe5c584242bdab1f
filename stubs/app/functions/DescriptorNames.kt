/*
 * Facade: the kotlinx-serialization names app.functions.FunctionDispatch uses unqualified: CardDescriptor is
 * SerialDescriptor (names / elementDescriptors by index, as PluginGeneratedSerialDescriptor keeps them),
 * BuilderScope is ClassSerialDescriptorBuilder, ContextualKind is SerialKind.CONTEXTUAL.
 */
package app.functions

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind

typealias CardDescriptor = SerialDescriptor
typealias BuilderScope = ClassSerialDescriptorBuilder

@OptIn(ExperimentalSerializationApi::class)
val ContextualKind: SerialKind get() = SerialKind.CONTEXTUAL

val SerialDescriptor.names: List<String> get() = List(elementsCount) { getElementName(it) }

val SerialDescriptor.elementDescriptors: List<SerialDescriptor> get() = List(elementsCount) { getElementDescriptor(it) }
