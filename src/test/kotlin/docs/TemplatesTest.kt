/*
 * Tests TemplateViewModel with a UserTemplateStore over PersistentStore. Imported files appear
 * under 我的模板, filter by query, and deleting one removes both its file and its record.
 * ReportFilterCoroutine is also called directly, to check how built-in and user templates are
 * matched, grouped by category and ordered. groups() pumps the main looper before reading, so the
 * filtered flow has caught up with each change.
 */
package docs

import android.net.Uri
import android.os.Looper
import app.document.DocTemplate
import app.sync.ReportFilterCoroutine
import app.ui.template.ImportTemplateCoroutine
import app.ui.template.TemplateGroup
import app.ui.template.TemplateViewModel
import androidx.lifecycle.viewModelScope
import com.selrivel.deal.service.template.UserTemplateStore
import java.io.File
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.DocsServer
import storage.PersistentStore

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class TemplatesTest {
    private val context = RuntimeEnvironment.getApplication()
    private val persistent = PersistentStore(context)
    private val vm = TemplateViewModel(context, UserTemplateStore(context, persistent))

    private fun groups(): List<TemplateGroup> {
        // Idles the main looper 50 times with short sleeps, so pending flow updates have run
        // before the value is read.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(5) }
        return vm.filteredTemplates.value
    }

    private fun import(name: String) = runBlocking {
        // Writes a docx with two blank fields into the cache directory as the picked file.
        val picked = File(context.cacheDir, name).apply { writeBytes(DocsServer.docx(listOf("甲方：", "乙方："))) }
        // The import is an extension on the view model, run inside runBlocking, and must return
        // true.
        assertTrue(vm.ImportTemplateCoroutine(Uri.fromFile(picked), name))
    }

    @Test
    fun importedTemplatesAreListedUnderMyTemplatesSearchedAndDeleted() {
        // Collects filteredTemplates in the view model's scope for the rest of the test, while
        // imports and queries change it.
        vm.viewModelScope.launch { vm.filteredTemplates.collect {} }
        import("采购合同.docx")
        import("拜访纪要.docx")
        val mine = groups().single()
        assertEquals("我的模板", mine.category)
        // Each four-character name shows its first three characters as line1 and the last as
        // line2. The later import, 拜访纪要, comes first.
        assertEquals(listOf("拜访纪" to "要", "采购合" to "同"), mine.templates.map { it.line1 to it.line2 })

        vm.query.value = "合同"
        val contract = groups().single().templates.single()
        assertEquals("采购合", contract.line1)
        // The remaining template points at a file that exists on disk.
        assertTrue(File(contract.userFileAbsolutePath!!).exists())

        vm.deleteUserTemplate(contract)
        assertEquals(emptyList<TemplateGroup>(), groups())
        // Deleting removes the file as well as the list entry.
        assertFalse(File(contract.userFileAbsolutePath!!).exists())
        // A fresh store over the same PersistentStore sees only the remaining template, so the
        // delete was persisted.
        assertEquals(listOf("拜访纪要"), UserTemplateStore(context, persistent).templates.value.map { it.name })
    }

    @Test
    fun searchKeepsTemplatesMatchingTextOrCategoryGroupedByCategoryMostUsedFirst() {
        // The last argument orders templates within a category: id 3 with 7 comes before id 1 with
        // 5 under 合同.
        val templates = listOf(
            DocTemplate(1, "合同", "采购", "合同", 5),
            DocTemplate(2, "报告", "尽职调查", "报告", 9),
            DocTemplate(3, "合同", "租赁", "协议", 7),
            DocTemplate(4, "我的模板", "销售", "合同模板", 0),
        )
        @Suppress("UNCHECKED_CAST")
        fun search(query: String) = (ReportFilterCoroutine(3, null, 2).invoke(templates, query, null) as List<TemplateGroup>)
            .map { group -> group.category to group.templates.map { it.id } }

        // Query 合同 matches ids 1 and 3 by category and id 4 by its text 合同模板. Id 2 does not match,
        // so the 报告 group is dropped.
        assertEquals(listOf("合同" to listOf(3, 1), "我的模板" to listOf(4)), search("合同"))
        // A blank query keeps every template. The groups come as 报告, 合同, 我的模板, which follows their
        // highest values 9, 7 and 0.
        assertEquals(listOf("报告" to listOf(2), "合同" to listOf(3, 1), "我的模板" to listOf(4)), search(" "))
    }
}
