/* Facade: v4.a_2 is tink's AeadConfig; a() is register(). */
@file:Suppress("ClassName")

package v4

import com.google.crypto.tink.aead.AeadConfig

object a_2 {
    @JvmStatic
    fun a() = AeadConfig.register()
}
