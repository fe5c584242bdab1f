/*
 * Facade: u4.n_2 is tink's Registry as the inlined DeterministicAeadConfig.register() calls it: h(wrapper) is
 * registerPrimitiveWrapper and f(manager, newKeyAllowed) registerKeyManager. Neither is public in that form in
 * tink 1.24.0 (wrappers go to the internal MutablePrimitiveRegistry, and the AES-SIV key manager is no longer
 * a KeyTypeManager), so each hands on to the public register method doing that same registration: z4.c_2.b
 * (DeterministicAeadWrapper.register()) and v4.e_2.register (AesSivKeyManager.register(newKeyAllowed)).
 */
@file:Suppress("ClassName")

package u4

object n_2 {
    @JvmStatic
    fun h(wrapper: () -> Unit) = wrapper()

    @JvmStatic
    fun f(manager: v4.e_2, newKeyAllowed: Boolean) = manager.register(newKeyAllowed)
}
