/*
 * Fetches remote audio and document objects that have no local copy, checking that each target
 * path lies within its allowed directory before downloading. Voice notes are handled first, then
 * every item of every archive folder.
 */
package app.cloudsync

import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import java.io.File
import kotlinx.coroutines.CancellationException

internal class MissingFilesDownloader(
    private val voiceNotes: List<VoiceNote>,
    private val syncer: FileTransferRepository,
    private val archiveFolders: List<ArchiveFolder>
) {
    /**
     * Items with no object key, or whose local file already exists, are skipped, so existing files
     * are never overwritten.
     */
    suspend fun downloadMissingFiles() {
        voiceNotes.forEach { note ->
            val objectKey = note.audioObjectKey ?: return@forEach
            val audioDir = File(syncer.context.filesDir, "audio")
            val target = File(audioDir, note.audioFileName)
            if (!isInside(audioDir, target)) return@forEach
            if (!target.exists()) {
                // A failed download is skipped so the remaining files are still fetched; a
                // cancellation ends the sync.
                runCatching { syncer.downloadObject(objectKey, target) }.onFailure { if (it is CancellationException) throw it }
            }
        }
        val archiveItems = buildList<ArchiveItem> {
            for (folder in archiveFolders) addAll(folder.items)
        }
        archiveItems.forEach { item ->
            val objectKey = item.documentObjectKey ?: return@forEach
            // A null local file means the item has no usable path, so it is skipped.
            val target = syncer.localFile(item) ?: return@forEach
            // As with audio, a file name that resolves outside the docs directories is never written.
            val docsDirs = listOf(syncer.context.filesDir, syncer.context.cacheDir).map { File(it, "docs") }
            if (docsDirs.none { isInside(it, target) }) return@forEach
            if (!target.exists()) {
                runCatching { syncer.downloadObject(objectKey, target) }.onFailure { if (it is CancellationException) throw it }
            }
        }
    }

    private fun isInside(dir: File, file: File): Boolean = runCatching {
        // The separator suffix keeps a sibling such as "audio2/x" from matching "audio", and a
        // path equal to the directory itself fails. Any exception while resolving canonical paths
        // gives false, so the file is skipped.
        file.canonicalPath.startsWith(dir.canonicalPath + File.separator)
    }.getOrDefault(false)
}
