package app.actions

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableState

/**
 * The archive folder's "导入文本文件" card (FolderActionsContent): closes the add dialog ([dialog]) and
 * opens the file picker for text files. [kind] is the merged lambda's selector and picks nothing here.
 */
class LauncherClick(
    private val launcher: ManagedActivityResultLauncher<*, *>,
    @Suppress("unused") private val kind: Int,
    private val dialog: MutableState<*>,
) : () -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (dialog as MutableState<Boolean>).value = false
        (launcher as ManagedActivityResultLauncher<String, *>).launch("text/*")
    }
}
