package common

import P.m_2
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * The dismiss button of the folder screen's dialogs; a tap closes the dialog: kind 6 the removal
 * confirmation, 7 the item preview ("关闭"), 8 the add dialog, 9 the pick dialog.
 */
class DialogDismissButton(
    private val state: MutableState<*>,
    private val kind: Int,
) : Function2<m_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, changed: Int) {
        val content: @Composable () -> Unit = {
            TextButton(onClick = {
                when (kind) {
                    // Kinds 8 and 9 hold a Boolean visibility flag. Every other kind holds a
                    // nullable value whose null means closed.
                    8, 9 -> (state as MutableState<Boolean>).value = false
                    else -> (state as MutableState<Any?>).value = null
                }
            }) {
                // Only the preview reads 关闭; every other kind reads 取消.
                Text(if (kind == 7) "关闭" else "取消")
            }
        }
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
