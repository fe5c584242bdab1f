/*
 * Facade: z4.a_2 is tink's DeterministicAeadConfig; a is read only so the class's static initialiser (which
 * runs register()) has run. a is AES_SIV_TYPE_URL, set in that initialiser, so reading it loads the class.
 */
@file:Suppress("ClassName")

package z4

import com.google.crypto.tink.daead.DeterministicAeadConfig

object a_2 {
    val a: String
        get() = DeterministicAeadConfig.AES_SIV_TYPE_URL
}
