package app.report

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * 用系统应用（如 WPS / Word）打开生成的文档：按扩展名给出类型，由用户在选择器里挑应用。
 */
fun openDocument(context: Context, file: File) {
    val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase()) ?: "*/*"
    val view = Intent(Intent.ACTION_VIEW)
        .setDataAndType(Uri.fromFile(file), type)
        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    // FLAG_ACTIVITY_NEW_TASK lets the chooser start from a context that is not an activity.
    context.startActivity(Intent.createChooser(view, "打开文档").addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
