/*
 * Facade: A6.h, the R8-merged builder block of the polymorphic and sealed serializers' descriptors
 * (selector 14: PolymorphicSerializer; kotlinx.serialization.e_2 points here with selector 0:
 * SealedClassSerializer). It adds the elements of the serializer's own descriptor, "type" and "value",
 * with their annotations, and the descriptor's annotations.
 */
@file:Suppress("ClassName")

package A6

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class h(val selector: Int, val serializer: Any?) : (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {
        val descriptor = (serializer as KSerializer<*>).descriptor
        for (index in 0 until descriptor.elementsCount) {
            builder.element(
                descriptor.getElementName(index),
                descriptor.getElementDescriptor(index),
                descriptor.getElementAnnotations(index),
                descriptor.isElementOptional(index),
            )
        }
        builder.annotations = descriptor.annotations
    }
}
