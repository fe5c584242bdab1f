/*
 * Tests TemplateScreen over a UserTemplateStore in a Robolectric ComponentActivity. The view model
 * is built by the Owner's factory, the same way the graph builds it. `upload` stands in for the
 * system file picker. It clicks the upload button and registers a generated docx under a content
 * URI. It then answers the activity-for-result request that the click started and waits for the
 * success message and the new card. The test then covers the 我的模板 group, search filtering,
 * picking, the no-match message, clearing the search and deleting by long press. Persistence is
 * checked with a second store.
 */
package app.ui.template

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.runComposeUiTest
import androidx.compose.ui.test.hasSetTextAction
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.document.DocTemplate
import com.selrivel.deal.service.template.UserTemplateStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.DocsServer
import storage.PersistentStore

/** The home screen's templates tab (TemplateScreen) over the user-template store, as the graph builds its view model. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TemplateTabTest {
    /**
     * A real, set-up activity, because uploads go through its content resolver and its started
     * activities, both shadowed by Robolectric.
     */
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    private val store = UserTemplateStore(activity, PersistentStore(activity))
    /**
     * Collects the templates handed to `onPickTemplate`, so that picking can be checked.
     */
    private val picked = mutableListOf<DocTemplate>()

    /**
     * An inner class, so the factory can use the test's activity and store.
     */
    private inner class Owner : ViewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val viewModelStore = ViewModelStore()
        override val defaultViewModelProviderFactory: ViewModelProvider.Factory = viewModelFactory {
            initializer { TemplateViewModel(activity.applicationContext, store) }
        }
    }

    /**
     * Each poll idles the main looper before checking. The wait gives up after 5 s.
     */
    private fun ComposeUiTest.settleUntil(condition: () -> Boolean) =
        waitUntil(timeoutMillis = 5_000) { shadowOf(Looper.getMainLooper()).idle(); condition() }

    private fun ComposeUiTest.shown(text: String) = onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    /** Picks a file through the upload button's launcher and waits for the upload message and its card. */
    private fun ComposeUiTest.upload(name: String) {
        onNodeWithContentDescription("上传模板").performClick()
        // The card shows the file name without its extension, which is why `upload` waits for the
        // part before the first '.'.
        val uri = Uri.parse("content://picker/$name")
        // The stream is registered before the result is delivered, so the resolver can open the
        // URI when the screen reads it.
        shadowOf(activity.contentResolver).registerInputStream(uri, DocsServer.docx(listOf("甲方：", "乙方：")).inputStream())
        // This is the picker request that the upload click started. Answering it with RESULT_OK
        // and the URI completes the upload.
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        settleUntil { shown("模板上传成功") && shown(name.substringBefore('.')) }
    }

    @Test
    fun uploadedTemplatesAreGroupedSearchedPickedAndDeleted() = runComposeUiTest {
        setContent {
            CompositionLocalProvider(LocalViewModelStoreOwner provides Owner(), LocalContext provides activity) {
                TemplateScreen(onPickTemplate = { picked += it })
            }
        }
        upload("采购合同.docx")
        upload("拜访纪要.docx")
        onNodeWithText("我的模板").assertExists()
        onNodeWithText("采购合同").assertExists()

        // Searching for 合同 filters out 拜访纪要. Picking the remaining card passes exactly that
        // template to the callback.
        onNode(hasSetTextAction()).performTextInput("合同")
        settleUntil { !shown("拜访纪要") }
        onNodeWithText("采购合同").performClick()
        assertEquals(listOf("采购合同"), picked.map { it.name })

        onNode(hasSetTextAction()).performTextInput("报价")
        // A search with no matching template shows the empty-result message.
        settleUntil { shown("未找到匹配的模板") }
        // Clearing the search brings both cards back.
        onNodeWithContentDescription("清空").performClick()
        settleUntil { shown("拜访纪要") && shown("采购合同") }

        // A long press opens the 删除 action for that card.
        onNodeWithText("采购合同").performTouchInput { longClick() }
        onNodeWithText("删除").performClick()
        settleUntil { !shown("采购合同") }
        onNodeWithText("拜访纪要").assertExists()
        // A new store over fresh persistence still sees only the remaining template, so the
        // deletion was saved.
        assertEquals(listOf("拜访纪要"), UserTemplateStore(activity, PersistentStore(activity)).templates.value.map { it.name })
    }
}
