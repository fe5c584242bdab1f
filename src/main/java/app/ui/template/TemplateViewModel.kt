package app.ui.template

import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import app.core.ReportFlowHandler
import app.document.DocTemplate
import app.sync.ReportFilterCoroutine
import java.io.File
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrivel.deal.service.template.UserTemplateStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class TemplateViewModel(
    context: Context,
    userTemplateStore: UserTemplateStore,
) : ViewModel() {

    val templateStore = userTemplateStore

    /**
     * A blank or whitespace-only query shows every template; otherwise its text or its category
     * must contain it, ignoring case.
     */
    val query = MutableStateFlow("")
    val queryState = query.asStateFlow()

    /**
     * This flag marks a finished import for the badge, not an import in progress.
     */
    val uploadSucceeded = MutableStateFlow(false)
    val uploadSucceededState = uploadSucceeded.asStateFlow()

    /** The query and the upload flag under the names the templates tab reads. */
    val search get() = queryState
    val uploadSuccess get() = uploadSucceededState

    fun setSearch(text: String) {
        query.value = text
    }

    fun clearSearch() = setSearch("")

    /**
     * Imports the picked file under its display name (else the uri's last segment); a cancelled pick
     * (null) does nothing.
     */
    fun uploadTemplate(context: Context, uri: Uri?) {
        if (uri == null) return
        val name = runCatching {
            context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { if (it.moveToFirst()) it.getString(0) else null }
        }.getOrNull() ?: uri.lastPathSegment ?: "template"
        viewModelScope.launch { ImportTemplateStatusCoroutine(uri, name) }
    }

    /**
     * User templates (under 我的模板) filtered by the current query, grouped by category. The filtered
     * list starts lazily and holds an empty list until it is first collected.
     */
    @Suppress("UNCHECKED_CAST")
    val filteredTemplates: StateFlow<List<TemplateGroup>> =
        combine(
            templateStore.templates
                .transform<List<UserTemplateStore.UserTemplate>, List<MdTemplate>> { userTemplates -> ReportFlowHandler(this, 2, templateStore).emit(userTemplates) }
                .stateIn(viewModelScope, SharingStarted.Lazily, emptyList<MdTemplate>()),
            query,
        ) { all, q -> ReportFilterCoroutine(3, null, 2).invoke(all, q, null) as List<TemplateGroup> }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /** Deletes one of the user's templates (category 我的模板): its file and its entry. */
    fun deleteUserTemplate(template: DocTemplate) {
        if (template.category != "我的模板") return
        val dir = File(templateStore.context.filesDir, "UserTemplates")
        val entry = templateStore.templates.value.firstOrNull { File(dir, it.fileName).absolutePath == template.userFileAbsolutePath } ?: return
        File(dir, entry.fileName).delete()
        templateStore.templates.value = templateStore.templates.value.filter { it.id != entry.id }
        templateStore.persistent.save("user_templates_v1", templateStore.templates.value, templateStore.templatesSerializer)
    }
}
