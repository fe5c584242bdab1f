package app.actions

import androidx.compose.runtime.MutableState

/**
 * The archive folder's "进入该文件夹 AI 对话" card (FolderActionsContent): closes the add dialog
 * ([dialog]) and hands [value] (the folder) to [callback]. [kind] is the merged lambda's selector.
 */
class CallbackClick<T>(
    private val callback: (T) -> Unit,
    private val value: T,
    private val dialog: MutableState<*>,
    @Suppress("unused") private val kind: Int,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (dialog as MutableState<Boolean>).value = false
        // The dialog state is set to false before the callback runs, so a callback that navigates
        // leaves it closed.
        callback(value)
    }
}
