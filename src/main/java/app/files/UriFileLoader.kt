package app.files

import android.net.Uri
import app.document.UploadedFile

// ─── Utility: load URIs into UploadedFiles ─────────────────────────────────────

/** Converts a list of URIs into [UploadedFile] instances by reading bytes from the content resolver. */
class UriFileLoader(
    val viewModel: ImportViewModel,
    val uris: List<Uri>
) {
    suspend fun load(): List<UploadedFile> {
        val list = mutableListOf<UploadedFile>()

        for (uri in uris) {
            val context = viewModel.context

            // A failed or empty name query falls back to "file", which has no extension and so is
            // decoded as text.
            val fileName = runCatching {
                context.contentResolver.query(uri, arrayOf("_display_name"), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) cursor.getString(0) else null
                }
            }.getOrNull() ?: "file"

            // Unreadable URIs are skipped entirely, so the result can be shorter than uris.
            val bytes = runCatching {
                context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            }.getOrNull() ?: continue

            // The extension is lowercased so the binaryExtensions check ignores case; a name
            // without a dot gives an empty extension.
            val extension = fileName.substringAfterLast('.', "").lowercase()
            // Extensions in binaryExtensions get no text; everything else is decoded as UTF-8.
            val text = if (extension in UploadedFile.binaryExtensions) ""
            else runCatching { String(bytes, Charsets.UTF_8) }.getOrDefault("")

            list.add(UploadedFile(name = fileName, text = text, bytes = bytes, size = bytes.size))
        }

        return list
    }
}
