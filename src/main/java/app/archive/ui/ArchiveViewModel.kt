package app.archive.ui

import androidx.lifecycle.ViewModel
import app.archive.ArchiveStore

class ArchiveViewModel(
    val archiveStore: ArchiveStore
) : ViewModel() {
    /**
     * Exposes the store's folders directly; the view model adds no copy or filtering of its own.
     */
    val folders = archiveStore.folders

    /** The same list under the name the archive-search route reads. */
    val items get() = folders
}
