package screens

/** The folder screen's view model under the name ComposeScreenHelpers.ArchiveFolderScreen gives it. */
typealias ArchiveFolderViewModel = app.archive.ui.FolderViewModel
