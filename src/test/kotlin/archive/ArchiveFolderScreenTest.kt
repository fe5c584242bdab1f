/*
 * Shows ArchiveFolderScreen for folder f1, with FolderViewModel supplied through a custom
 * ViewModelStoreOwner. It then imports a text file into the empty folder and opens it. The stores
 * are seeded in init, and the owner's factory binds the view model to f1 through its
 * SavedStateHandle. The test feeds the document picker's result by hand and checks that the file's
 * text is shown in place, without the open callback firing.
 */
package archive

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.archive.ui.FolderViewModel
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.VoiceNote
import notes.NotesStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import storage.PersistentStore

/** The ArchiveFolder route's screen (ComposeScreenHelpers.ArchiveFolderScreen) over the stores, as the graph builds its view model. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArchiveFolderScreenTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val archive = ArchiveStore(PersistentStore(activity))
    private val notes = NotesStore(PersistentStore(activity))
    private val note = VoiceNote(title = "周一客户会谈", transcript = "预算三十万", duration = 12.0, audioFileName = "a.wav")
    /**
     * Collects every value the screen passes to its third callback; the import test expects none.
     */
    private val opened = mutableListOf<String>()

    init {
        // f1 starts with no items, which is why showFolder first finds 文件夹为空.
        archive.replaceFolders(listOf(ArchiveFolder(id = "f1", name = "客户A", createdAt = "2025-01-02T03:04:05Z")))
        notes.addNote(note)
    }

    /**
     * Provided as LocalViewModelStoreOwner, so a view model that the screen asks this owner for is
     * built by the factory below. That view model uses folderId f1 and the test's own stores.
     */
    private class Owner(archive: ArchiveStore, notes: NotesStore) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer { FolderViewModel(SavedStateHandle(mapOf("folderId" to "f1")), archive, notes) }
        }
    }

    private fun ComposeUiTest.showFolder() {
        setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides Owner(archive, notes), LocalContext provides activity) {
                ArchiveFolderScreen({}, {}, { opened += it }, null, currentComposer, 0)
            }
        }
        onNodeWithText("文件夹为空").assertExists()
        // The header's clickables are the back arrow and the add button.
        onAllNodes(hasClickAction()).get(1).performClick()
    }

    @Test
    fun anImportedTextFileShowsItsText() = runComposeUiTest {
        showFolder()
        onNodeWithText("导入文本文件").performClick()
        val uri = Uri.parse("content://files/notes.txt")
        // The stream is registered before the result arrives, so the screen can read the URI as
        // soon as it handles the result.
        shadowOf(activity.contentResolver).registerInputStream(uri, "报价单：十台设备".byteInputStream())
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        // waitForIdle lets the import finish and recompose before the new item is clicked; the
        // item is shown under the URI's last path segment.
        waitForIdle()

        onNodeWithText("notes.txt").performClick()
        onNodeWithText("报价单：十台设备").assertExists()
        assertEquals(emptyList<String>(), opened)
    }
}
