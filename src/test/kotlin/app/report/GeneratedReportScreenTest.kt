/*
 * Shows the generated-report route screen over the view model from a ReportFixture for one phone,
 * inside a real activity context. The view model extracts facts as soon as it is used. The test
 * waits for the review screen and checks the extracted values and the filled count. It then
 * confirms and waits for the generated docx to be offered. The fixture is closed after each test.
 */
package app.report

import androidx.activity.ComponentActivity
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.test.ComposeUiTest
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.runComposeUiTest
import app.deal.nav.GeneratedReportRouteScreen
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.ReportFixture
import testing.awaitMain

/** 文档生成页 as the graph reaches it (app.deal.nav.GeneratedReportRouteScreen), its view model built as the graph builds it. */
@OptIn(ExperimentalTestApi::class)
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class GeneratedReportScreenTest {
    /**
     * The fixture owns the view model and the servers behind it; stop closes it.
     */
    private val fixture = ReportFixture("13800138003")
    private val vm = fixture.vm
    private val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()

    @After
    fun stop() = fixture.close()

    private fun ComposeUiTest.show() = setContent {
        CompositionLocalProvider(LocalContext provides activity) {
            // The empty lambda ignores navigation; currentComposer and 0 follow the route screen's
            // call shape.
            GeneratedReportRouteScreen({}, vm, currentComposer, 0)
        }
    }

    /** Runs the view model's looper until [text] is on screen. */
    private fun ComposeUiTest.awaitText(text: String) =
        awaitMain { onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun extractedFactsAreReviewedAndConfirmedIntoADocument() = runComposeUiTest {
        show()
        awaitText("确认并生成文档")
        onNodeWithText("星河科技").assertExists()
        onNodeWithText("1200万元").assertExists()
        // Three template fields were filled by the extraction.
        onNodeWithText("3 已填充").assertExists()

        onNodeWithText("确认并生成文档").performClick()
        // Confirming produces the document, whose .docx name is shown next to the external open
        // action.
        awaitText("外部打开")
        onNodeWithText(".docx", substring = true).assertExists()
    }
}
