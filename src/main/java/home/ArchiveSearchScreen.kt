/*
 * The query lives in remembered state. On each recomposition it is trimmed and used to filter the
 * folders by name and their files by title. Results go into a lazy list with a folders section and
 * a files section, or into a centred message when both are empty. Every result row reports only a
 * folder id through onOpenFolder. ArchiveSearchRouteScreen adapts the navigation graph's call: it
 * keeps only the ArchiveFolder elements of an untyped list before showing the screen.
 */
package home

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import app.theme.title
import com.selrivel.deal.data.model.ArchiveFolder

/**
 * 归档搜索页：按输入的文字查找归档文件夹和其中的文件；点文件夹或文件打开所在文件夹。
 *
 * An empty query lists every folder. A match is a folder whose name, or a file whose title, contains
 * the query, ignoring case.
 */
@Composable
fun ArchiveSearchScreen(
    folders: List<ArchiveFolder>,
    onBack: () -> Unit,
    onOpenFolder: (String) -> Unit,
) {
    // The state is kept with remember, not rememberSaveable, so the query survives recomposition
    // but not a configuration change or leaving the screen.
    var query by remember { mutableStateOf("") }
    // Matching uses the trimmed text while the field shows the raw input, so a query of only
    // spaces counts as empty and lists every folder.
    val text = query.trim()
    // Filtering runs on every recomposition without remember, so it follows changes to the folders
    // as well as to the query.
    val matchedFolders = if (text.isEmpty()) folders else folders.filter { it.name.contains(text, ignoreCase = true) }
    val matchedItems = if (text.isEmpty()) {
        emptyList()
    } else {
        // Each matching file is paired with its folder. For example, the query "plan" against
        // folder A holding "Plan.docx" and "notes" gives one pair, A with Plan.docx. The same
        // matching title in two folders gives two rows.
        folders.flatMap { folder ->
            folder.items.filter { it.title.contains(text, ignoreCase = true) }.map { folder to it }
        }
    }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppTheme.colors.background)
            .statusBarsPadding()
            .navigationBarsPadding(),
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(start = 8.dp, top = 4.dp, end = AppTheme.spacing.horizontal, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            IconButton(onClick = onBack) {
                Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "返回", tint = AppTheme.colors.textPrimary)
            }
            OutlinedTextField(
                value = query,
                onValueChange = { query = it },
                modifier = Modifier.weight(1f),
                singleLine = true,
                placeholder = { Text("搜索文件夹和文件") },
            )
        }

        // With an empty query, both lists are empty only when there are no folders at all, which
        // is why the message differs.
        if (matchedFolders.isEmpty() && matchedItems.isEmpty()) {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(
                    if (text.isEmpty()) "暂无归档文件夹" else "没有找到相关内容",
                    color = AppTheme.colors.textTertiary,
                    style = AppTheme.typography.body,
                )
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
            ) {
                if (matchedFolders.isNotEmpty()) {
                    item { SectionTitle("文件夹") }
                    // The "folder_" and "item_" prefixes keep a folder and a file with the same id
                    // from clashing in one LazyColumn. The file key also includes the folder id,
                    // so the same file id in two folders still gets distinct keys.
                    items(matchedFolders, key = { "folder_" + it.id }) { folder ->
                        ResultRow(Icons.Filled.Folder, folder.title, "${folder.items.size} 个文件") {
                            onOpenFolder(folder.id)
                        }
                    }
                }
                if (matchedItems.isNotEmpty()) {
                    item { SectionTitle("文件") }
                    // A file opens the folder it is filed in.
                    items(matchedItems, key = { (folder, item) -> "item_" + folder.id + "_" + item.id }) { (folder, item) ->
                        ResultRow(Icons.Filled.Description, item.title, folder.title) {
                            onOpenFolder(folder.id)
                        }
                    }
                }
            }
        }
    }
}

@Composable
private fun SectionTitle(text: String) {
    Text(
        text,
        modifier = Modifier.padding(start = AppTheme.spacing.horizontal, top = AppTheme.spacing.medium, end = AppTheme.spacing.horizontal),
        color = AppTheme.colors.textSecondary,
        style = AppTheme.typography.caption,
    )
}

@Composable
internal fun ResultRow(icon: ImageVector, title: String, detail: String, onClick: () -> Unit) {
    // The outer padding comes before background and clickable, so the rounded card and its tap
    // area are both inset from the screen edges. The inner padding then spaces the content inside
    // the card.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.spacing.horizontal)
            .background(AppTheme.colors.surface, RoundedCornerShape(12.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 14.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = AppTheme.colors.primary)
        Spacer(modifier = Modifier.width(12.dp))
        // The text column takes the remaining width, and maxLines = 1 keeps a long title or detail
        // from making the row taller.
        Column(modifier = Modifier.weight(1f)) {
            Text(title, color = AppTheme.colors.textPrimary, maxLines = 1, style = AppTheme.typography.title)
            Spacer(modifier = Modifier.height(2.dp))
            Text(detail, color = AppTheme.colors.textTertiary, maxLines = 1, style = AppTheme.typography.caption)
        }
    }
}

/**
 * The ArchiveSearch route's screen in the compiled form the navigation graph calls (RouteContent
 * case 8, with the folders collected from `ArchiveViewModel.folders`): the composer passed explicitly,
 * reaching [ArchiveSearchScreen] through a composable lambda.
 */
fun ArchiveSearchRouteScreen(items: List<*>, onBack: () -> Unit, onOpenFolder: (String) -> Unit, composer: Composer, changed: Int) {
    // The list from the graph is untyped, so only ArchiveFolder elements are kept and any other
    // element is dropped.
    val content: @Composable () -> Unit = {
        ArchiveSearchScreen(folders = items.filterIsInstance<ArchiveFolder>(), onBack = onBack, onOpenFolder = onOpenFolder)
    }
    // The composable lambda is invoked as a plain function, with the composer returned by P.unwrap
    // and the caller's changed bits.
    @Suppress("UNCHECKED_CAST")
    (content as (Composer, Int) -> Unit)(P.unwrap(composer), changed)
}
