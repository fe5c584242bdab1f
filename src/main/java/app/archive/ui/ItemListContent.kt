/*
 * Draws one row of a folder's lazy list from its index, choosing the layout by kind. Archive items
 * become a full-width tappable row with a type-dependent icon tile, the title, a formatted
 * creation time, a delete icon and a trailing arrow. Voice notes are handed to ItemCard. Each
 * click handler is an ItemRowClick or ItemClickActions object created inside remember and keyed on
 * the row's data, so it survives recomposition until that data changes. Implementing a composable
 * (LazyItemScope, Int) function type lets an instance serve directly as index-based item content.
 */
package app.archive.ui

import android.content.Context

import com.selrivel.deal.data.model.ArchiveItem
import com.selrivel.deal.data.model.VoiceNote

import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Description
import androidx.compose.material3.Icon
import androidx.compose.material3.Text

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.files.ItemClickActions
import app.input.LetterQuoteView
import app.voice.NotesViewModel
import app.notes.ui.ItemCard

// Row content for the folder's lazy lists: kind 0 shows archive items, any other kind voice notes.
@Suppress("UNCHECKED_CAST")
internal class ItemListContent(
    val items: List<Any?>,
    val onItemClick: Function1<*, Unit>,
    val host: Any?,
    val hostState: Any?,
    val kind: Int
) : @Composable (LazyItemScope, Int) -> Unit {
    /**
     * index must lie within items. Otherwise the list lookup in either branch throws
     * IndexOutOfBoundsException before anything is drawn.
     */
    @Composable
    override operator fun invoke(scope: LazyItemScope, index: Int) {
        // Kind selects how items and the untyped host fields are cast: 0 expects ArchiveItem rows
        // with host a MutableState, any other kind expects VoiceNote rows with host a
        // NotesViewModel and hostState a Context. A mismatched kind fails with ClassCastException
        // at the cast.
        when (kind) {
            0 -> {
                val item = items[index] as ArchiveItem
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            onClick = remember(item, onItemClick) {
                                // The host cast runs inside the remember calculation. A host that
                                // is not a MutableState therefore fails on the row's first
                                // composition, or when item or onItemClick changes, not at tap
                                // time.
                                ItemRowClick(item, onItemClick, host as MutableState<*>, 0)
                            }
                        )
                        .padding(horizontal = 25.dp, vertical = 14.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Only a type of exactly "recording" gets the first tint pair and the
                    // recording icon. Any other type, such as "text" from
                    // FolderViewModel.importText, gets the second pair and a document icon. Each
                    // tile background repeats its icon's RGB at alpha 0x1A instead of 0xFF.
                    Box(
                        modifier = Modifier
                            .size(44.dp)
                            .background(
                                Color(if (item.type == "recording") 0x1A10A026 else 0x1A789DC5),
                                RoundedCornerShape(10.dp)
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = if (item.type == "recording") LetterQuoteView.icon() else Icons.Filled.Description,
                            contentDescription = null,
                            tint = Color(if (item.type == "recording") 0xFF10A026 else 0xFF789DC5)
                        )
                    }
                    Spacer(Modifier.width(14.dp))
                    // weight(1f) comes from the enclosing Row. It lets the text column take the
                    // leftover width, so the delete and arrow icons stay at the end.
                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.spacedBy(4.dp)
                    ) {
                        Text(
                            item.title,
                            style = TextStyle(color = Color.Black, fontSize = 16.sp, fontWeight = FontWeight.Medium)
                        )
                        // Falls back to the first 16 characters of the raw timestamp when it cannot be parsed.
                        val createdAt = item.createdAt
                        // Instant.parse accepts ISO-8601 UTC instants such as those
                        // Instant.now().toString() writes in FolderViewModel. A parsed value is
                        // shown as local time in the device's default zone.
                        val date = runCatching {
                            Instant.parse(createdAt).atZone(ZoneId.systemDefault()).toLocalDateTime()
                                .format(DateTimeFormatter.ofPattern("yyyy年M月d日 HH:mm"))
                        }.getOrElse { createdAt.take(16) }
                        Text(
                            date,
                            style = TextStyle(color = Color(0xFF999999), fontSize = 13.sp)
                        )
                    }
                    Icon(
                        imageVector = Icons.Filled.Delete,
                        contentDescription = "删除",
                        modifier = Modifier
                            .size(20.dp)
                            .clickable(
                                onClick = remember(item) {
                                    // Keyed only on item, so a new hostState object on its own
                                    // does not rebuild this handler. In kind 0, hostState must be
                                    // a MutableState despite its Any? type, or this cast throws on
                                    // first composition.
                                    ItemClickActions(6, item, hostState as MutableState<*>, false)
                                }
                            ),
                        tint = Color(0xFFBEBEBE)
                    )
                    Spacer(Modifier.width(10.dp))
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        modifier = Modifier.size(14.dp),
                        tint = Color(0xFFCCCCCC)
                    )
                }
            }

            else -> {
                val note = items[index] as VoiceNote
                val controller = host as NotesViewModel
                val context = hostState as Context
                // Both handlers are remembered per row. Each note keeps its own pair across
                // recompositions and gets new ones when the note, controller or context changes.
                val onNoteClick = remember(controller, note, context) {
                    ItemRowClick(controller, note, context, 1)
                }
                val onNoteAction = remember(controller, note) {
                    ItemClickActions(controller, 8, note)
                }
                // The cast of onItemClick to (VoiceNote) -> Unit is unchecked. After erasure only
                // the Function1 type is verified here, so a callback written for another parameter
                // type fails only when ItemCard invokes it.
                ItemCard(note, onItemClick as (VoiceNote) -> Unit, onNoteClick, onNoteAction)
            }
        }
    }
}
