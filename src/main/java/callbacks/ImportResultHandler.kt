package callbacks

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import android.widget.Toast
import app.archive.ui.FolderViewModel

/**
 * The result of the folder screen's file picker: the chosen text file is read and filed in the folder
 * under its display name. Nothing happens when the picker is left without a choice.
 */
class ImportResultHandler(
    private val context: Context,
    private val kind: Int,
    private val viewModel: FolderViewModel,
) : (Any?) -> Unit {

    override fun invoke(result: Any?) {
        // A picker left without a choice gives null, and the handler returns before touching the
        // resolver.
        val uri = result as Uri? ?: return
        // A stream that cannot be opened also ends quietly. The bytes are decoded as UTF-8, with
        // malformed sequences replaced.
        val text = context.contentResolver.openInputStream(uri)?.use { it.readBytes().decodeToString() } ?: return
        // The name is the provider's display name, else the URI's last segment, else a fixed
        // label.
        val name = context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "导入文件"
        viewModel.importText(name, text)
        Toast.makeText(context, "导入成功", Toast.LENGTH_SHORT).show()
    }
}
