/* Facade: A6.c_2, an R8 merge of kotlinx.serialization's PolymorphicKind objects: a is OPEN, b is SEALED. */
@file:Suppress("ClassName")
@file:OptIn(ExperimentalSerializationApi::class)

package A6

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.descriptors.PolymorphicKind

object c_2 {
    @JvmField
    val a: PolymorphicKind = PolymorphicKind.OPEN

    @JvmField
    val b: PolymorphicKind = PolymorphicKind.SEALED
}
