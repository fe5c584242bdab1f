package app.input

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Mic
import androidx.compose.ui.graphics.vector.ImageVector

/** Shared view parts under the name the decompiled files import. */
object LetterQuoteView {
    /** The recording icon (the add-recording card, a folder's recording rows). */
    fun icon(): ImageVector = Icons.Filled.Mic
}
