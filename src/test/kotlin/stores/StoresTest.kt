/*
 * Checks that NotesStore and ArchiveStore write through PersistentStore, so that a second store
 * built on the same application reads what the first saved. The notes test covers ordering,
 * in-place update and the fields a note gets by default. The archive test covers item order and
 * folder deletion. It also checks that replaceFolders changes only the in-memory list until save
 * is called.
 */
package stores

import notes.NotesStore
import archive.ArchiveStore
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.PersistentStore

/** The notes and archive stores as the dependency graph builds them (ProviderFactory ids 8, 9). */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class StoresTest {
    /**
     * A getter, so every use builds a new PersistentStore; each reopened store shares no instance
     * with the one that wrote.
     */
    private val persistent get() = PersistentStore(RuntimeEnvironment.getApplication())

    @Test
    fun notesAreAddedNewestFirstUpdatedAndKeptAcrossInstances() {
        val store = NotesStore(persistent)
        store.addNote(VoiceNote(title = "一", duration = 1.0, audioFileName = "1.wav"))
        // Positional form with an empty title; the test expects this note back titled "转写中..."
        // with the store's provider, "dashscope".
        val second = VoiceNote(60.0, "", "2.wav", store.provider)
        store.addNote(second)
        // The lambda sets transcript, while the check reads content, so this expects content to
        // follow the transcript.
        store.updateNote(second.id) { it.copy(transcript = "你好") }

        val reopened = NotesStore(persistent)
        // Newest first: the second note added comes back at the head.
        assertEquals(listOf("转写中...", "一"), reopened.notes.value.map { it.title })
        assertEquals("你好", reopened.notes.value.first().content)
        assertEquals("dashscope", reopened.notes.value.first().provider)
    }

    @Test
    fun foldersAndItemsAreSavedAndReplacedFoldersOnlyOnPersist() {
        val store = ArchiveStore(persistent)
        // the folder-creation dialog sets the flow itself, then saves
        store.foldersFlow.value = listOf(folder("a"), folder("b"))
        store.save()
        store.addItem(item("i1"), "a")
        store.addItem(item("i2"), "a")
        store.deleteFolder("b")

        val reopened = ArchiveStore(persistent)
        assertEquals(listOf("a"), reopened.folders.value.map { it.id })
        // Items are placed first in the folder, so i2, added after i1, comes first.
        assertEquals(listOf("i2", "i1"), reopened.folders.value.single().items.map { it.id })

        reopened.replaceFolders(listOf(folder("c")))
        // A fresh store still reads "a": replaceFolders did not persist "c" until the save below.
        assertEquals(listOf("a"), ArchiveStore(persistent).folders.value.map { it.id })
        reopened.save()
        assertEquals(listOf("c"), ArchiveStore(persistent).folders.value.map { it.id })
    }

    private fun folder(id: String) = ArchiveFolder(id = id, name = id, createdAt = "2024-03-05T08:30:00Z")

    private fun item(id: String) = ArchiveItem(id = id, title = id, type = "recording", createdAt = "2024-03-05T08:30:00Z")
}
