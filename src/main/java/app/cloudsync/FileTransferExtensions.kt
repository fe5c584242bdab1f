package app.cloudsync

import archive.ArchiveStore
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.VoiceNote
import notes.NotesStore

/** Fetches the audio and document files of the downloaded notes and folders that are not on the device. */
suspend fun FileTransferRepository.downloadMissingFiles(notes: List<VoiceNote>, archives: List<ArchiveFolder>) =
    MissingFilesDownloader(notes, this, archives).downloadMissingFiles()

/** Uploads the local audio of the notes, then the generated reports, that have no object key yet. */
suspend fun FileTransferRepository.uploadLocalFiles(notes: NotesStore, archives: ArchiveStore) =
    SyncSequence(this, notes, archives).sync()
