/*
 * Facade: v4.e_2 is tink's AES-SIV key manager (R8-merged selector 8 over the KeyTypeManager base), built
 * from the AesSivKey proto class and its primitive factories. tink 1.24.0 has no KeyTypeManager and keeps
 * that manager's constructor private, so register(newKeyAllowed), which u4.n_2.f calls, hands on to the
 * public AesSivKeyManager.register(newKeyAllowed), registering the same key manager with the Registry.
 */
@file:Suppress("ClassName")

package v4

import com.google.crypto.tink.daead.AesSivKeyManager
import com.google.crypto.tink.internal.PrimitiveFactory

class e_2(val keyClass: Class<*>, val factories: Array<out PrimitiveFactory<*, *>>, val selector: Int) {
    fun register(newKeyAllowed: Boolean) = AesSivKeyManager.register(newKeyAllowed)
}
