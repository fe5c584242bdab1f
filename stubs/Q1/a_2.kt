/* Facade: Q1.a_2 is androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner; a(composer) is its current value. */
@file:Suppress("ClassName")

package Q1

import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import facade.composeValue

object a_2 {
    @JvmStatic
    fun a(composer: P.m_2): ViewModelStoreOwner? = composeValue(composer) { LocalViewModelStoreOwner.current }
}
