/*
 * Fills a lazy list with one row per folder item. A tap on a row either hands a note id to
 * onOpenNote or puts the item's title and text into previewItem for a reader to show. The bin icon
 * only stores the item id in pendingRemoveId, so confirming and removing are left to whatever
 * watches that state.
 */
package lists

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrivel.deal.data.model.ArchiveFolder
import model.ItemDetail

/**
 * The folder's items in the folder screen's list: a tap on a recording with its note opens the note,
 * on anything else shows its text (ArchiveItemHandler kind 0); the bin asks to remove the item.
 */
class ArchiveItemsContent(
    private val folder: ArchiveFolder,
    private val onOpenNote: (String) -> Unit,
    private val previewItem: MutableState<ItemDetail?>,
    private val pendingRemoveId: MutableState<String?>,
    private val kind: Int,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Rows are keyed by item id, so ids must be unique: two items with one id make the lazy
        // list throw.
        scope.items(folder.items, key = { it.id }) { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // Copying the property into a local lets the isNullOrEmpty check
                        // smart-cast it to a non-null String for onOpenNote.
                        val noteId = item.sourceNoteId
                        // Both tests must hold: a "recording" whose sourceNoteId is null or ""
                        // falls through to the preview, like any other type.
                        if (item.type == "recording" && !noteId.isNullOrEmpty()) {
                            onOpenNote(noteId)
                        } else {
                            // A new ItemDetail is assigned on each tap, and any previous preview
                            // is overwritten.
                            previewItem.value = ItemDetail(item.title, item.content)
                        }
                    }
                    .padding(horizontal = 25.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the text column all the width the bin leaves, which keeps the
                // bin at the row's right edge.
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(item.title, style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium))
                    // Only the first 16 characters are kept, which for an ISO instant string is
                    // yyyy-MM-ddTHH:mm; a shorter string is shown whole.
                    Text(item.createdAt.take(16), style = TextStyle(color = Color(0xFF999999), fontSize = 13.sp))
                }
                // The bin's own clickable sits inside the row's clickable and takes the tap first,
                // so tapping it never opens or previews the item.
                Icon(
                    imageVector = Icons.Filled.Delete,
                    contentDescription = "删除",
                    modifier = Modifier.size(20.dp).clickable { pendingRemoveId.value = item.id },
                    tint = Color(0xFFBEBEBE)
                )
            }
        }
    }
}
