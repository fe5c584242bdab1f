package archive

import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import storage.PersistentStore

/**
 * 归档仓库：归档文件夹及其中的条目，经 PersistentStore 持久化。
 */
class ArchiveStore(
    val persistent: PersistentStore
) {

    val serializer = ListSerializer(ArchiveFolder.serializer())

    /**
     * Storage is read only once, here. Callers may set this flow directly (a new folder goes in
     * front); such edits persist only when save() is called.
     */
    val foldersFlow = MutableStateFlow(persistent.read(KEY_FOLDERS, serializer) ?: emptyList())
    val folders: StateFlow<List<ArchiveFolder>> = foldersFlow.asStateFlow()

    /** Writes the whole folder list. */
    fun save() {
        // Every save rewrites the full folder list under one key.
        persistent.write(KEY_FOLDERS, foldersFlow.value, serializer)
    }

    /** Replaces the list without saving; save() writes it. */
    fun replaceFolders(folders: List<ArchiveFolder>) {
        foldersFlow.value = folders
    }

    /** Removes every folder with this id and saves. */
    fun deleteFolder(id: String) {
        // An unknown id still saves, rewriting an unchanged list.
        foldersFlow.update { list -> list.filter { it.id != id } }
        save()
    }

    /**
     * Puts the item in front of the folder's items and saves; an unknown folderId changes nothing
     * but still saves.
     */
    fun addItem(item: ArchiveItem, folderId: String) {
        // The new item goes first. If several folders share the id, each of them gets the item.
        foldersFlow.update { list ->
            list.map { if (it.id == folderId) it.copy(items = listOf(item) + it.items) else it }
        }
        save()
    }

    companion object {
        /**
         * Stored folders live under this key, so renaming it leaves earlier data unread.
         */
        private const val KEY_FOLDERS = "archive_folders_v1"
    }
}
