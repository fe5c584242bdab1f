/* Facade: androidx.lifecycle.i0_2 is androidx.lifecycle.ViewModelStoreOwner. */
@file:Suppress("ClassName")

package androidx.lifecycle

typealias i0_2 = ViewModelStoreOwner
