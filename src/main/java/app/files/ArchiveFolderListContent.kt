/*
 * Fills a lazy list for the archive picker. With mode 0, the folders list is read as archive
 * folders, and each folder that has content adds a header item followed by one row per item in it.
 * Any other mode adds one row per element of the list directly. ItemRowContent draws every row,
 * marks it selected when selectedIds holds its id, and passes that id to onItemClick.
 */
package app.files

import A0.IndexKeyLambda
import app.functions.LambdaFunction
import app.report.ListIndexAccessor
import app.report.ReportContentLambda
import androidx.compose.foundation.lazy.LazyListScope
import com.selrivel.deal.data.model.ArchiveFolder

/** LazyColumn 内容：mode 0 按文件夹分段列出归档条目，其他 mode 直接列出语音笔记 */
class ArchiveFolderListContent(
    val folders: List<Any?>,
    val selectedIds: Set<String>,
    val onItemClick: (String) -> Unit,
    val mode: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        when (mode) {
            0 -> {
                for (folder in folders as List<ArchiveFolder>) {
                    // Folders with empty content are skipped entirely, so a header never appears
                    // without rows beneath it.
                    if (folder.content.isNotEmpty()) {
                        lazyListScope.item(key = "section_${folder.id}", content = P.composable(ReportContentLambda(2, folder)))
                        lazyListScope.items(
                            folder.content.size,
                            key = IndexKeyLambda(LambdaFunction(5), 14, folder.content),
                            contentType = ListIndexAccessor(1, folder.content),
                            itemContent = ItemRowContent(folder.content, selectedIds, onItemClick, 0),
                        )
                    }
                }
            }

            else -> {
                // The list is handed to the row renderer with kind 1, which casts each element to
                // VoiceNote, so non-zero modes need a list of voice notes.
                lazyListScope.items(
                    folders.size,
                    key = IndexKeyLambda(LambdaFunction(6), 15, folders),
                    contentType = ListIndexAccessor(2, folders),
                    itemContent = ItemRowContent(folders, selectedIds, onItemClick, 1),
                )
            }
        }
    }
}
