/*
 * Tests the archive search screen under Robolectric. A store is seeded with two folders and one
 * item and wrapped in ArchiveViewModel. Its folders flow is collected inside setContent and passed
 * to the screen. The test then types a query, checks that the matching file and its folder show,
 * and clicks a folder to capture the id sent to the open callback.
 */
package screens

import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import app.archive.ui.ArchiveViewModel
import archive.ArchiveStore
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import home.ArchiveSearchRouteScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import storage.PersistentStore

/** The ArchiveSearch route screen with its view model built as the graph builds it (recording: app.voice.NotesJourneyTest). */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class RecordAndSearchScreensTest {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun searchFindsFoldersAndFilesAndOpensAFolder() = runComposeUiTest {
        val store = ArchiveStore(PersistentStore(context))
        store.replaceFolders(listOf(
            ArchiveFolder("f1", "客户A", "2024-05-01T00:00:00Z"),
            ArchiveFolder("f2", "报价资料", "2024-05-02T00:00:00Z"),
        ))
        // The file goes into f1, so a query matching only its title is still expected to bring up
        // f1's folder 客户A, which the check on 客户A relies on.
        store.addItem(ArchiveItem(id = "i1", title = "报价单", type = "document", createdAt = "2024-05-03T00:00:00Z"), "f1")
        val vm = ArchiveViewModel(store)
        // Written only by the open callback; it stays null unless a folder row is clicked.
        var opened: String? = null
        setContent {
            // As the graph's ArchiveSearch destination: the collected folders, then the screen in its compiled form.
            val list = vm.folders.collectAsState().value
            // The second lambda ignores its argument; the third records the id of the folder the
            // screen opens.
            ArchiveSearchRouteScreen(list, {}, { opened = it }, currentComposer, 0)
        }

        // The search field is found by its set-text action, not by a label or placeholder.
        onNode(hasSetTextAction()).performTextInput("报价")
        onNodeWithText("报价单").assertExists()
        onNodeWithText("客户A").assertExists()
        // 报价资料 matches the query by its own name, so it shows as a folder row.
        onNodeWithText("报价资料").performClick()
        // Clicking it must report its id, f2, not its name.
        assertEquals("f2", opened)
    }
}
