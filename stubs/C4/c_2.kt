/*
 * Facade: C4.c_2 is tink's PrimitiveFactory (com.google.crypto.tink.internal), R8-merged: selector 11 is the
 * AES-SIV key manager's factory, which makes the DeterministicAead (tink's subtle.AesSiv) from an AesSivKey
 * proto's key value.
 */
@file:Suppress("ClassName")

package C4

import com.google.crypto.tink.internal.PrimitiveFactory
import com.google.crypto.tink.proto.AesSivKey
import com.google.crypto.tink.subtle.AesSiv
import java.security.GeneralSecurityException

class c_2<P : Any>(val selector: Int, private val primitiveClass: Class<P>) :
    PrimitiveFactory<P, AesSivKey>(primitiveClass) {
    override fun getPrimitive(key: AesSivKey): P = when (selector) {
        11 -> primitiveClass.cast(AesSiv(key.keyValue.toByteArray()))
        else -> throw GeneralSecurityException("no primitive factory $selector")
    }
}
