/*
 * Runs ReportFixture's view model through extraction, review, an edit and generation. The main
 * looper is driven until each StateFlow reaches the expected state. The resulting document is then
 * read back with DocsServer.textLines.
 */
package docs

import android.os.Looper
import app.report.ReportState
import kotlinx.coroutines.flow.StateFlow
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.DocsServer
import testing.ReportFixture

/** The report view model as the graph builds it, from a chosen template and a selected note. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class ReportPipelineTest {
    private val fixture = ReportFixture("13800138002")
    private val vm = fixture.vm

    @After
    fun stop() = fixture.close()

    /** Runs the main looper (the view model's scope) until [done] holds. */
    private fun <T> await(flow: StateFlow<T>, done: (T) -> Boolean): T {
        // The limit is 30 seconds, and the failure message shows the last value seen.
        val deadline = System.currentTimeMillis() + 30_000
        while (!done(flow.value)) {
            check(System.currentTimeMillis() < deadline) { "still ${flow.value}" }
            // Idling the main looper runs the view model's queued work, and the short sleep gives
            // background calls time to post their results.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return flow.value
    }

    @Test
    fun extractedFactsAreReviewedEditedAndTheDocumentHoldsTheEdit() {
        vm.startExtraction()
        await(vm.statusFlow) { it is ReportState.Reviewing }
        val section = "录音：星河科技首次拜访"
        // Facts are grouped under a section named after the source recording, in template order,
        // with the recording's point added as 要点1.
        assertEquals(listOf("客户名称" to "星河科技", "年营收" to "1200万元", "要点1" to "对方希望下月签约。"), vm.factsFlow.value[section]!!.map { it.key to it.value })
        assertEquals(3, vm.statsFlow.value.filled)

        // Replaces the first fact's value in that section. The document must carry the edited
        // value, not the extracted one.
        vm.editFact(section, 0, "星河科技有限公司")
        vm.confirmAndGenerate()
        await(vm.statusFlow) { it is ReportState.Done }
        // The file flow is awaited on its own rather than assumed to be set once the status is
        // Done.
        val document = await(vm.docxFileFlow) { it != null }!!
        val lines = DocsServer.textLines(document.readBytes())
        assertEquals("尽职调查报告", lines.first())
        assertTrue(lines.toString(), "客户名称：星河科技有限公司" in lines && "年营收：1200万元" in lines)
    }
}
