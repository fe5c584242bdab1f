package notes

/** The folder screen's view model under the name the recording picker rows (ComposeContentLambda kind 1) give it. */
typealias NotesViewModel = app.archive.ui.FolderViewModel
