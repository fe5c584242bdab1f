/*
 * Tests ArchiveScreen with an ArchiveViewModel over an ArchiveStore that starts with one folder of
 * two items. Each screen callback appends a label to `calls`. The first test checks three things:
 * a blank name creates nothing, a padded name is trimmed and the folder is put first and saved,
 * and deleting needs a confirmation. The second test checks that the folder, the search icon and
 * the AI bar fire their callbacks in the order they are clicked.
 */
package app.viewparent

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import archive.ArchiveStore
import app.archive.ui.ArchiveViewModel
import com.selrivel.deal.data.model.ArchiveFolder
import com.selrivel.deal.data.model.ArchiveItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.PersistentStore

/** The home shell's archive tab (ArchiveScreen) over the archive store, its view model made by the owner's factory. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ArchiveTabTest {
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val archive = ArchiveStore(PersistentStore(activity))
    /**
     * Records each callback as "open <id>", "search" or "ai", in call order.
     */
    private val calls = mutableListOf<String>()

    init {
        val item = { id: String -> ArchiveItem(id = id, title = id, type = "text", createdAt = "2025-01-02T03:04:05Z") }
        // The store is filled before any screen is shown, so the tab starts with folder f1 and
        // shows its item count as 2 个文件.
        archive.replaceFolders(listOf(ArchiveFolder(id = "f1", name = "客户A", createdAt = "2025-01-02T03:04:05Z", items = listOf(item("a"), item("b")))))
    }

    /**
     * `showTab` makes a new Owner each time, so each composition gets its own ViewModelStore and
     * its own view model.
     */
    private class Owner(archive: ArchiveStore) : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer { ArchiveViewModel(archive) }
        }
    }

    private fun ComposeUiTest.showTab() = setContent {
        CompositionLocalProvider(LocalViewModelStoreOwner provides Owner(archive), LocalContext provides activity) {
            ArchiveScreen(onOpenFolder = { calls += "open $it" }, onOpenSearch = { calls += "search" }, onOpenAiChat = { calls += "ai" })
        }
    }

    @Test
    fun createAFolderThenDeleteItAfterConfirming() = runComposeUiTest {
        showTab()
        onNodeWithText("2 个文件").assertExists()
        // A blank name adds no folder.
        onNodeWithContentDescription("新建文件夹").performClick()
        onNodeWithText("创建").performClick()
        assertEquals(1, archive.folders.value.size)

        onNodeWithContentDescription("新建文件夹").performClick()
        onNodeWithText("创建新文件夹").assertExists()
        // The name is typed with spaces around it. The saved folder name has none, so the name is
        // trimmed.
        onNode(hasSetTextAction()).performTextInput("  合同  ")
        onNodeWithText("创建").performClick()
        onNodeWithText("创建成功").assertExists()
        // The new folder's card shows 0 items.
        onNodeWithText("0 个文件").assertExists()
        // The new folder goes in front, and the list is saved.
        assertEquals(listOf("合同", "客户A"), ArchiveStore(PersistentStore(activity)).folders.value.map { it.name })

        // The new folder is first in the list, so the first 删除 button is its own, and the dialog
        // asks about 合同.
        onAllNodesWithText("删除")[0].performClick()
        onNodeWithText("确定删除「合同」吗？").assertExists()
        onNodeWithText("确认删除").performClick()
        onNodeWithText("合同").assertDoesNotExist()
        // After confirming, a fresh store has only the seeded folder's id.
        assertEquals(listOf("f1"), ArchiveStore(PersistentStore(activity)).folders.value.map { it.id })
    }

    @Test
    fun aFolderTheSearchIconAndTheAiBarCallTheirCallbacks() = runComposeUiTest {
        showTab()
        onNodeWithText("客户A").performClick()
        onNodeWithContentDescription("搜索").performClick()
        onNodeWithText("帮助你回答、生成任何内容").performClick()
        // The list equals the click order: folder, search icon, AI bar. Each callback fired
        // exactly once.
        assertEquals(listOf("open f1", "search", "ai"), calls)
    }
}
