/* Stand-in: h3.c_2 is androidx.security.crypto.MasterKeys; a is sKeyGenLock, held around master key creation. */
@file:Suppress("ClassName")

package h3

object c_2 {
    @JvmField
    val a = Any()
}
