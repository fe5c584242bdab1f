package app.ui.template

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selrivel.deal.service.template.UserTemplateStore
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class TemplateViewModel(
    context: Context,
    userTemplateStore: UserTemplateStore,
) : ViewModel() {

    val templateStore = userTemplateStore

    /**
     * A blank or whitespace-only query shows every template; otherwise id or displayName must
     * contain it, ignoring case.
     */
    val query = MutableStateFlow("")
    val queryState = query.asStateFlow()

    /**
     * This flag marks a finished import for the badge, not an import in progress.
     */
    val importing = MutableStateFlow(false)
    /**
     * The filtered list starts lazily and holds an empty list until it is first collected.
     */
    val importingState = importing.asStateFlow()

    /** User templates filtered by the current query. */
    val filteredTemplates: StateFlow<List<MdTemplate>> =
        combine(
            templateStore.templates
                .map { userTemplates -> userTemplates.map { templateStore.toMdTemplate(it) } }
                .stateIn(viewModelScope, SharingStarted.Lazily, emptyList()),
            query,
        ) { all, q -> if (q.isBlank()) all else all.filter { it.id.contains(q, true) || it.displayName.contains(q, true) } }
            .stateIn(viewModelScope, SharingStarted.Lazily, emptyList())
}
