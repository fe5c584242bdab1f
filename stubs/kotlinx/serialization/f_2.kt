/*
 * Facade: kotlinx.serialization.f_2 is SealedClassSerializer, named by its public interface KSerializer
 * (the class itself is behind an internal-API opt-in).
 */
@file:Suppress("ClassName")

package kotlinx.serialization

typealias f_2 = KSerializer<*>
