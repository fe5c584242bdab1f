/*
 * Builds the picker's lazy list: a fixed "picker" item holding PickerHeader, then a "section"
 * header and one row per element, only when sections is non-empty. onSectionClick is cast to
 * (Any?) -> Unit to fit the row renderer.
 */
package app.files

import A0.IndexKeyLambda
import app.functions.LambdaFunction
import app.report.ListIndexAccessor
import androidx.compose.foundation.lazy.LazyListScope

@Suppress("UNCHECKED_CAST")
class PickerListContent(
    val sections: List<Any?>,
    val onPickFiles: () -> Unit,
    val showLoading: Boolean,
    val onSectionClick: (String) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        lazyListScope.item(key = "picker") {
            PickerHeader(onPickFiles, showLoading)
        }
        // An empty list produces only the picker header, with no section header or rows.
        if (sections.isNotEmpty()) {
            lazyListScope.item(key = "section", content = SelectionHeaderContent(0, sections))
            lazyListScope.items(
                sections.size,
                key = IndexKeyLambda(LambdaFunction(4), 16, sections),
                contentType = ListIndexAccessor(3, sections),
                itemContent = ArchiveItemContent(sections, onSectionClick as (Any?) -> Unit, 0),
            )
        }
    }
}
