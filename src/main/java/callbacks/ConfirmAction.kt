package callbacks

import P.m_2
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import model.ItemDetail
import app.archive.ui.FolderViewModel

/**
 * The confirm button of the folder screen's dialogs: kind 2 removes the pending item from the folder
 * (receiver the view model, subject the item id), kind 3 copies the previewed item's text (receiver the
 * context, subject the ItemDetail); either closes its dialog through [state].
 */
class ConfirmAction(
    private val receiver: Any,
    private val subject: Any,
    private val state: MutableState<*>,
    private val kind: Int,
) : Function2<m_2, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: m_2, changed: Int) {
        // Called below in its (Composer, Int) form, so the button is emitted into the caller's
        // composition with the caller's changed flags.
        val content: @Composable () -> Unit = {
            TextButton(onClick = {
                if (kind == 2) {
                    (receiver as FolderViewModel).removeItem(subject as String)
                } else {
                    // Every kind other than 2 takes this branch, so receiver must be a Context and
                    // subject an ItemDetail, or these casts throw on tap.
                    val context = receiver as Context
                    val detail = subject as ItemDetail
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The title is only the clip's label; the text placed on the clipboard is the
                    // item's content.
                    clipboard.setPrimaryClip(ClipData.newPlainText(detail.title, detail.content))
                    Toast.makeText(context, "已复制原文", Toast.LENGTH_SHORT).show()
                }
                (state as MutableState<Any?>).value = null
            }) {
                Text(if (kind == 2) "删除" else "复制")
            }
        }
        (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
    }
}
