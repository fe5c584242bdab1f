/* Facade: androidx.lifecycle.g0_2 is androidx.lifecycle.ViewModelProvider, read for its Companion. */
@file:Suppress("ClassName")

package androidx.lifecycle

object g0_2 {
    @JvmField
    val Companion: ViewModelProvider.Companion = ViewModelProvider.Companion
}
