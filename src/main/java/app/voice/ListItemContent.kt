/*
 * Holds fixed composable item bodies for the notes list: the header, the empty-state view and a
 * bottom spacer, handed straight to item() as content.
 */
package app.voice

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.NotesEmptyState
import ui.NotesHeader

/**
 * Composable lambdas for header, empty-state, and footer item content.
 */
object ListItemContent {
    val HEADER_ITEM: @Composable LazyItemScope.() -> Unit = {
        NotesHeader()
    }

    val EMPTY_ITEM: @Composable LazyItemScope.() -> Unit = {
        NotesEmptyState()
    }

    /**
     * Leaves 80 dp of blank space after the last note.
     */
    val FOOTER_ITEM: @Composable LazyItemScope.() -> Unit = {
        Spacer(Modifier.height(80.dp))
    }
}
