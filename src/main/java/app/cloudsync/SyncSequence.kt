/*
 * Uploads voice notes, then generated reports; an exception from the first upload stops the
 * second.
 */
package app.cloudsync

import archive.ArchiveStore
import notes.NotesStore

internal class SyncSequence(
    private val syncer: FileTransferRepository,
    private val notes: NotesStore,
    private val archives: ArchiveStore
) {
    suspend fun sync() {
        syncer.uploadVoiceNotes(notes)
        syncer.uploadGeneratedReports(archives)
    }
}
