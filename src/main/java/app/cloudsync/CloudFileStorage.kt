package app.cloudsync

import archive.ArchiveStore
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.VoiceNote
import notes.NotesStore

/** The file storage under the name CloudSyncManager gives it; the class is FileTransferRepository. */
typealias CloudFileStorage = FileTransferRepository

/** Fetches the audio and document files of the downloaded notes and folders that are not on the device. */
suspend fun CloudFileStorage.downloadMissingFiles(notes: List<VoiceNote>, archives: List<ArchiveFolder>) =
    MissingFilesDownloader(notes, this, archives).downloadMissingFiles()

/** Uploads the local audio of the notes, then the generated reports, that have no object key yet. */
suspend fun CloudFileStorage.uploadLocalFiles(notes: NotesStore, archives: ArchiveStore) =
    SyncSequence(this, notes, archives).sync()
