package archive

/** The archive's folder-list view model under the name the folder picker rows (ComposeContentLambda) give it. */
typealias ArchiveViewModel = app.archive.ui.ArchiveViewModel
