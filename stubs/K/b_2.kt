/*
 * Facade: K.b_2, an R8 merge; V is androidx.lifecycle.viewmodel.compose's viewModel(modelClass,
 * viewModelStoreOwner, factory, extras) (the key argument dropped as the decompiled calls write it); L the
 * neutral stance option's icon (Icons.Outlined.Public).
 */
@file:Suppress("ClassName")

package K

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.viewModel
import facade.composeValue
import androidx.compose.material.icons.outlined.Public

object b_2 {
    @JvmStatic
    fun L(): androidx.compose.ui.graphics.vector.ImageVector =
        androidx.compose.material.icons.Icons.Outlined.Public

    @JvmStatic
    fun <VM : ViewModel> V(
        modelClass: Class<VM>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory?, extras: CreationExtras,
        composer: P.m_2,
    ): VM = composeValue(composer) { viewModel(modelClass.kotlin, owner, null, factory, extras) }
}
