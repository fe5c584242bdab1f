/*
 * Facade: W2.t_2, an R8 merge of top-level functions: j0 rememberLauncherForActivityResult (written
 * (contract, onResult, composer)), l0 Modifier.rotate(degrees).
 */
@file:Suppress("ClassName", "UNCHECKED_CAST")

package W2

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import facade.composeValue

object t_2 {
    @JvmStatic
    fun j0(contract: ActivityResultContract<*, *>, onResult: (Any?) -> Unit, composer: P.m_2): ManagedActivityResultLauncher<*, *> =
        composeValue(composer) {
            rememberLauncherForActivityResult(contract as ActivityResultContract<Any?, Any?>, onResult)
        }

    @JvmStatic
    fun l0(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
