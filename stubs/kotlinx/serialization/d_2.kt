/* Facade: kotlinx.serialization.d_2 is PolymorphicSerializer; a is its baseClass. */
@file:Suppress("ClassName")

package kotlinx.serialization

import kotlin.reflect.KClass

typealias d_2 = PolymorphicSerializer<*>

val PolymorphicSerializer<*>.a: KClass<*> get() = baseClass
