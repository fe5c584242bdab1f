package app.cloudsync

import android.content.Context
import app.docs.api.ApiService
import archive.ArchiveStore
import com.selrivel.deal.data.api.ObjectKeyBody
import com.selrivel.deal.data.api.RegisterObjectBody
import com.selrivel.deal.data.api.SignPutBody
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import kotlinx.coroutines.flow.update
import notes.NotesStore
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

class FileTransferRepository(
    val context: Context,
    apiService: ApiService,
    okHttpClient: OkHttpClient,
) {
    val api = apiService
    val okHttp = okHttpClient

    /** Download a signed-URL file to [dest]. */
    suspend fun downloadObject(objectKey: String, dest: File) {
        val signed = api.signGet(ObjectKeyBody(objectKey))
        val req = Request.Builder().url(signed.url).get().build()
        okHttp.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) throw IllegalStateException("download failed: ${resp.code}")
            // Creates missing parent folders before opening the output stream, which would
            // otherwise fail.
            dest.parentFile?.mkdirs()
            val body = resp.body ?: throw IllegalStateException("empty body")
            // A copy cut short is deleted, so a later sync sees no file and fetches it again.
            try {
                dest.outputStream().use { out ->
                    body.byteStream().use { input -> input.copyTo(out) }
                }
            } catch (e: Throwable) {
                dest.delete()
                throw e
            }
        }
    }

    /** Upload generated reports that have local files but no server object key. */
    suspend fun uploadGeneratedReports(archiveStore: ArchiveStore) {
        // Works on a copy of the folders and, only when at least one upload succeeded, writes the new
        // keys into the store's current folders, so a run with no uploads leaves the store untouched
        // and items edited or added while the uploads ran are kept.
        val folders = archiveStore.folders.value.toMutableList()
        var changed = false
        folders.forEachIndexed { fi, folder ->
            val items = folder.items.toMutableList()
            items.forEachIndexed { ii, item ->
                if (item.type != "generatedReport" || !item.documentObjectKey.isNullOrEmpty()) return@forEachIndexed
                val file = localFile(item) ?: return@forEachIndexed
                if (!file.exists()) return@forEachIndexed
                // A failed upload is skipped; the item keeps no object key.
                runCatching {
                    val mime = mimeTypeOf(file.name)
                    val key = uploadToSignedUrl(file, "doc", item.id, mime)
                    items[ii] = item.withDocumentObjectKey(key)
                    changed = true
                }
            }
            // Runs for every folder, even when nothing changed, so the list keeps its original
            // order and length.
            folders[fi] = folder.copy(items = items)
        }
        if (changed) {
            val keys = folders.flatMap { it.items }.mapNotNull { item -> item.documentObjectKey?.let { item.id to it } }.toMap()
            archiveStore.foldersFlow.update { current ->
                current.map { folder ->
                    folder.copy(items = folder.items.map { item ->
                        if (item.documentObjectKey.isNullOrEmpty()) keys[item.id]?.let(item::withDocumentObjectKey) ?: item else item
                    })
                }
            }
            archiveStore.save()
        }
    }

    /** Upload voice notes that have local files but no server object key. */
    suspend fun uploadVoiceNotes(notesStore: NotesStore) {
        val notes = notesStore.notes.value
        for (note in notes) {
            if (!note.audioObjectKey.isNullOrEmpty()) continue
            val file = File(File(context.filesDir, "audio"), note.audioFileName)
            if (!file.exists()) continue
            // A failed upload is skipped; the note keeps no object key.
            runCatching {
                // Always labelled audio/wav, whatever the file's extension.
                val key = uploadToSignedUrl(file, "audio", note.id, "audio/wav")
                // Updates by id through the store rather than the snapshot taken at the start, so
                // edits made to other notes in the meantime are kept.
                notesStore.updateNote(note.id) { it.copy(audioObjectKey = key) }
            }
        }
    }

    // ── helpers ─────────────────────────────────────────────────────

    fun mimeTypeOf(name: String): String = when (name.substringAfterLast('.', "").lowercase()) {
        "docx" -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
        "doc" -> "application/msword"
        "pdf" -> "application/pdf"
        "wav" -> "audio/wav"
        "mp3" -> "audio/mpeg"
        "m4a" -> "audio/mp4"
        "txt" -> "text/plain"
        else -> "application/octet-stream"
    }

    /**
     * Asks the server to sign a PUT, uploads the file, then registers the returned key with its
     * size. Returns the key only after all three steps succeed, and any failure throws before
     * registration.
     */
    suspend fun uploadToSignedUrl(file: File, kind: String, entityId: String, contentType: String): String {
        // A file with no extension is signed as "bin", so the server always receives a non-blank
        // extension.
        val ext = file.extension.ifBlank { "bin" }
        val signed = api.signPut(SignPutBody(kind = kind, ext = ext, contentType = contentType, entityId = entityId))
        val body = file.asRequestBody(contentType.toMediaType())
        val req = Request.Builder().url(signed.uploadUrl).put(body).build()
        // The signed URL is fetched before the body is sent, so a failed PUT leaves a signed key
        // that is never registered or returned.
        okHttp.newCall(req).execute().use { resp ->
            if (!resp.isSuccessful) throw IllegalStateException("upload failed: ${resp.code}")
        }
        api.registerObject(RegisterObjectBody(objectKey = signed.objectKey, sizeBytes = file.length()))
        return signed.objectKey
    }

    /**
     * Looks in filesDir/docs first and falls back to cacheDir/docs. The fallback path is returned
     * even when it does not exist, so callers must check exists().
     */
    fun localFile(item: ArchiveItem): File? {
        val name = item.documentFileName ?: return null
        val docs = File(context.filesDir, "docs")
        val f = File(docs, name)
        if (f.exists()) return f
        val cache = File(context.cacheDir, "docs")
        return File(cache, name)
    }
}
