package itemlist

/** The archive-search route's view model under the name the navigation graph imports; the class is app.archive.ui.ArchiveViewModel. */
typealias ItemListViewModel = app.archive.ui.ArchiveViewModel
