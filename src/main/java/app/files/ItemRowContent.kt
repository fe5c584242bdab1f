/*
 * Draws one lazy-list row for the element at index. Kind 0 casts it to ArchiveItem and leaves
 * drawing to ArchiveUi.drawArchiveItem. Any other kind casts it to VoiceNote and builds the row
 * inline. In both cases, selection means selectedIds contains the element's id. The click handler
 * is an ItemClickActions with a matching kind (0 for archive items, 1 for voice notes) that sends
 * that id to onItemClick. The items list must hold the type that kind expects, or the cast fails.
 */
package app.files

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote

/** 列表行：kind 0 为归档条目，其他 kind 为语音笔记 */
class ItemRowContent(
    val items: List<Any?>,
    val selectedIds: Set<String>,
    val onItemClick: (String) -> Unit,
    val kind: Int,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (kind) {
            0 -> {
                val item = items[index] as ArchiveItem
                val contains = selectedIds.contains(item.id)
                // remember, keyed on the callback and the item, keeps the same action object
                // across recompositions and rebuilds it only when either key changes.
                val onClick = remember(onItemClick, item) { ItemClickActions(onItemClick, 0, item) }
                ArchiveUi.drawArchiveItem(item, contains, onClick)
            }
            else -> {
                val note = items[index] as VoiceNote
                val contains = selectedIds.contains(note.id)
                // Uses action kind 1, which reads the id from a VoiceNote, to match the element
                // type of this branch.
                val onClick = remember(onItemClick, note) { ItemClickActions(onItemClick, 1, note) }
                Row(
                    modifier = Modifier.fillMaxWidth()
                        .clickable(onClick = onClick)
                        .padding(horizontal = 18.dp, vertical = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Both the icon and its tint switch on the selection flag, so a selected note
                    // gets a different icon and the accent colour.
                    Icon(
                        if (contains) K3.a_2.S() else a.a_2.v(),
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = if (contains) ArchiveUi.colorAccentBlue else ArchiveUi.colorUnselected,
                    )
                    // weight(1f) gives the text column all the width left after the icon and
                    // spacing, so long content cannot push the row wider.
                    Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
                        // maxLines = 1 stops a long title from adding lines and making the row
                        // taller.
                        Text(
                            note.title,
                            maxLines = 1,
                            style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
                        )
                        // Duration and creation time sit side by side, 8dp apart, both in the
                        // muted 13sp style.
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            Text(
                                note.formatDuration(),
                                style = TextStyle(color = ArchiveUi.colorMutedText, fontSize = 13.sp),
                            )
                            Text(
                                note.formatCreatedAt(),
                                style = TextStyle(color = ArchiveUi.colorMutedText, fontSize = 13.sp),
                            )
                        }
                    }
                }
            }
        }
    }
}
