package app.archive.ui

/** The folder screen's view model as its recording picker (VoiceNoteActions kind 1) uses it: folderId, archiveStore, notesStore. */
typealias RecordingPicker = FolderViewModel
