package app.archive.ui

import archive.ArchiveStore
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The archive store's folder list as the folder delete action (ItemClickActions kind 4) writes it:
 * the store's writable flow, typed as loosely as that action builds the new list, and its save.
 */
class FolderRepository(
    private val store: ArchiveStore,
) {
    /**
     * The unchecked cast lets the delete action write a list of any element type into the store's
     * flow.
     */
    @Suppress("UNCHECKED_CAST")
    val folders: MutableStateFlow<Any?> get() = store.foldersFlow as MutableStateFlow<Any?>

    fun saveFolders() = store.save()
}
