/* Facade: A6.a_2 is kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder (the receiver of a buildSerialDescriptor block). */
@file:Suppress("ClassName")

package A6

typealias a_2 = kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
