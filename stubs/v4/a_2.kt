/* Stand-in: v4.a_2 is tink's AeadConfig; a() is register(), which registers the Aead primitive wrapper. */
@file:Suppress("ClassName")

package v4

object a_2 {
    @JvmStatic
    fun a() = u4.n_2.h(u4.a_2::class.java)
}
