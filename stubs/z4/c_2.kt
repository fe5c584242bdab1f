/*
 * Facade: z4.c_2 is tink's DeterministicAeadWrapper; b is its WRAPPER instance, which u4.n_2.h registers.
 * WRAPPER and the constructor are private in tink 1.24.0, so b is the public DeterministicAeadWrapper.register(),
 * which registers WRAPPER (and its legacy primitive constructor) with tink's primitive registry.
 */
@file:Suppress("ClassName")

package z4

import com.google.crypto.tink.daead.DeterministicAeadWrapper

object c_2 {
    @JvmField
    val b: () -> Unit = { DeterministicAeadWrapper.register() }
}
