package screens

import P.m_2
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * Fixed content of the folder screen's dialogs: titles and texts, and the confirm slots of the add and
 * pick dialogs, which have no confirm action (their options act when tapped; the dismiss button closes).
 */
object ArchiveFolderDialogSlots {
    /**
     * A null text draws nothing, so the add and pick dialogs get an empty confirm slot.
     */
    @JvmField
    val addDialogConfirm = X.b_2(-1931205411, Slot(null), false)

    @JvmField
    val addDialogTitle = X.b_2(1528203707, Slot("添加内容"), false)

    @JvmField
    val pickDialogConfirm = X.b_2(-1123547490, Slot(null), false)

    @JvmField
    val pickDialogTitle = X.b_2(336061598, Slot("选择录音"), false)

    @JvmField
    val removeDialogTitle = X.b_2(-589121533, Slot("删除确认"), false)

    @JvmField
    val removeDialogText = X.b_2(1950530852, Slot("确定从文件夹中移除该条目吗？"), false)

    /**
     * The text is fixed at construction, and each slot is an object field built once and shared by
     * every dialog showing it.
     */
    private class Slot(private val text: String?) : Function2<m_2, Int, Unit> {
        @Suppress("UNCHECKED_CAST")
        override fun invoke(composer: m_2, changed: Int) {
            val content: @Composable () -> Unit = { if (text != null) Text(text) }
            (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
        }
    }
}
